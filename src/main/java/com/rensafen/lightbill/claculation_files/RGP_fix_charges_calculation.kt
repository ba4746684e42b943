/*
 * Picks the monthly RGP fixed charge from the BPL flag and the connected KW, then scales it by the
 * billing cycle. Every cycle other than "Monthly" doubles the amount. For example, 5 KW with a
 * non-monthly cycle gives 45 × 2 = 90.0.
 */
package com.rensafen.lightbill.claculation_files

class RGP_fix_charges_calculation(
    RGP_input_cycle: String,
    RGP_input_bpl_yes_no: String,
    RGP_KW: Double
) {
    var RGP_fix_charges_calculation_ans:Double=0.0
    val RGP_fix_charges_below_2KW:Int=15
    val RGP_fix_charges_2KW_to_4KW:Int=25
    val RGP_fix_charges_4KW_to_6KW:Int=45
    val RGP_fix_charges_above_6KW:Int=70
    val RGP_bpl_fix_charges:Int=5
    var fix_charges_mf:Int=1
    init {
        fix_charges_mf=1
        if(RGP_input_cycle.equals("Monthly"))
        {
            fix_charges_mf=1
        }
        else
        {
            fix_charges_mf=2
        }
        // The BPL check comes first, so a "Yes" gets the BPL rate whatever the KW.
        if(RGP_input_bpl_yes_no.equals("Yes"))
        {
            RGP_fix_charges_calculation_ans=(RGP_bpl_fix_charges*fix_charges_mf).toDouble()
        }
        else if(RGP_KW>=6)
        {
            RGP_fix_charges_calculation_ans=(RGP_fix_charges_above_6KW*fix_charges_mf).toDouble()
        }
        else if(RGP_KW<6 && RGP_KW>=4)
        {
            RGP_fix_charges_calculation_ans=(RGP_fix_charges_4KW_to_6KW*fix_charges_mf).toDouble()

        }
        else if(RGP_KW<4 && RGP_KW>2)
        {
            // The lower bound is strict, so exactly 2.0 KW falls to the lowest bracket, while
            // exactly 4.0 and 6.0 KW move up a bracket.
            RGP_fix_charges_calculation_ans=(RGP_fix_charges_2KW_to_4KW*fix_charges_mf).toDouble()
        }
        else
        {
            RGP_fix_charges_calculation_ans=(RGP_fix_charges_below_2KW*fix_charges_mf).toDouble()
        }
    }
}
