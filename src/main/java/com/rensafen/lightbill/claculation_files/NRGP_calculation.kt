/*
 * Computes an NRGP bill in a single pass of init: fixed charges on load in two slabs, energy and
 * FCA charges per unit, a duty percentage on their subtotal, and the total, each rounded to 2
 * decimals. Results and readable detail lines are left in public fields for the caller to read
 * after construction. A cycle other than "Monthly" doubles the fixed charges, and the load decides
 * the unit rate.
 */
package com.rensafen.lightbill.claculation_files

class NRGP_calculation(NRGP_SI_language: String,NRGP_SI_cycle : String,
                       NRGP_load : Double, NRGP_units : Double,  NRGP_fca_rate : Double, NRGP_duty_percent : Double)
{
    /**
     * This is the fixed charge per KW for the first 10 KW; the above-10 rate applies only to the
     * KW beyond that.
     */
    val NRGP_fix_charges_rate_below_10KW = 50.0
    val NRGP_fix_charges_rate_above_10KW = 85.0
    /**
     * Only one of these unit rates is used, picked by total load, and it applies to every unit
     * rather than to a slab.
     */
    val NRGP_unit_rate_below_10KW = 4.35
    val NRGP_unit_rate_above_10KW = 4.65

    /**
     * Never changed, so the subtotal always carries a zero reactive charge.
     */
    var NRGP_reactive_charges_ans = 0.0
    /**
     * This multiplier applies to fixed charges only; energy and FCA use the units as given.
     */
    var NRGP_mf = 1
    var NRGP_selected_unit_rate_ans = 0.0
    var NRGP_load_above_10KW_ans = 0.0
    var NRGP_load_below_10KW_ans = 0.0
    var NRGP_fix_charges_below_10KW = 0.0
    var NRGP_fix_charges_above_10KW = 0.0

    var NRGP_fix_charges_ans = 0.0
    var NRGP_fix_charges_detail_ans = ""
    var NRGP_energy_charges_ans = 0.0
    var NRGP_energy_charges_detail_ans = ""
    var NRGP_reactive_charges_detail_ans = ""
    var NRGP_FCA_charges_ans = 0.0
    var NRGP_FCA_charges_detail_ans = ""
    var NRGP_sub_total_ans= 0.0
    var NRGP_duty_charges_ans = 0.0
    var NRGP_duty_detail_detail_ans =""
    var NRGP_total_ans = 0.0

    init{
        // Exact string match, so any cycle other than "Monthly" is billed as two months.
        if(NRGP_SI_cycle == "Monthly"){
            NRGP_mf = 1
        }else{
            NRGP_mf = 2
        }

        // A load of exactly 10 KW still takes the lower slab and rate.
        if (NRGP_load<=10) {
            NRGP_selected_unit_rate_ans = NRGP_unit_rate_below_10KW
            NRGP_load_above_10KW_ans = 0.0
            NRGP_load_below_10KW_ans = NRGP_load
        }else{
            NRGP_selected_unit_rate_ans = NRGP_unit_rate_above_10KW
            NRGP_load_below_10KW_ans = 10.0
            NRGP_load_above_10KW_ans = Math.round(100.0*(NRGP_load - 10.0)) / 100.0
        }

        // For a load of 12 KW on a non-monthly cycle, 10 X 50 X 2 = 1000.0 plus 2 X 85 X 2 =
        // 340.0, so fixed charges are 1340.0.
        NRGP_fix_charges_below_10KW = Math.round(100.0 * (NRGP_load_below_10KW_ans * NRGP_fix_charges_rate_below_10KW * NRGP_mf)) / 100.0
        NRGP_fix_charges_above_10KW = Math.round(100.0 * (NRGP_load_above_10KW_ans * NRGP_fix_charges_rate_above_10KW * NRGP_mf)) / 100.0
        NRGP_fix_charges_ans = Math.round(100.0 * (NRGP_fix_charges_below_10KW+NRGP_fix_charges_above_10KW)) / 100.0

        // Continuing the example, 1000 units X 4.65 = 4650.0. With an fca rate of 2.5 the FCA line
        // is 2500.0, and the subtotal becomes 8490.0.
        NRGP_energy_charges_ans = Math.round(100.0 * (NRGP_selected_unit_rate_ans*NRGP_units)) / 100.0

        NRGP_FCA_charges_ans = Math.round(100.0 * (NRGP_units*NRGP_fca_rate)) / 100.0

        NRGP_sub_total_ans = Math.round(100.0 * (NRGP_fix_charges_ans+NRGP_energy_charges_ans+NRGP_reactive_charges_ans+NRGP_FCA_charges_ans)) / 100.0

        // duty is given in percent: sub total X percent / 100, rounded to 2 decimals
        NRGP_duty_charges_ans = Math.round(NRGP_sub_total_ans*NRGP_duty_percent) / 100.0

        // With duty at 15 percent, round(8490 X 15) / 100 = 1273.5, giving a total of 9763.5.
        NRGP_total_ans = Math.round(100.0 * (NRGP_sub_total_ans+NRGP_duty_charges_ans)) / 100.0

        // Any language code other than "en" gets the Gujarati texts. The details reuse the
        // already-rounded amounts, so they match the fields.
        if(NRGP_SI_language == "en"){
            NRGP_fix_charges_detail_ans = "First " +NRGP_load_below_10KW_ans.toString() + " KW X " +
                    (NRGP_fix_charges_rate_below_10KW * NRGP_mf).toString() + " Rs/KW = " + NRGP_fix_charges_below_10KW.toString() +
                    "\nThen " +NRGP_load_above_10KW_ans.toString() + " KW X " +
                    (NRGP_fix_charges_rate_above_10KW * NRGP_mf).toString() + " Rs/KW = " + NRGP_fix_charges_above_10KW.toString()
            NRGP_energy_charges_detail_ans = "For " + NRGP_units.toString() + " Units X " +
                    (NRGP_selected_unit_rate_ans).toString() + " Rs/Units = " + NRGP_energy_charges_ans.toString()
            NRGP_reactive_charges_detail_ans = "No Reactive charges for NRGP"
            NRGP_FCA_charges_detail_ans = NRGP_units.toString() + " Units X " + NRGP_fca_rate.toString() + " Rs/Units = " + NRGP_FCA_charges_ans.toString()
            // Items 1 to 4 in this text are the fixed, energy, reactive and FCA charges summed
            // into the subtotal.
            NRGP_duty_detail_detail_ans = NRGP_sub_total_ans.toString() + " (total of 1 to 4) X " +NRGP_duty_percent.toString() + " %= " + NRGP_duty_charges_ans.toString()
        }else{
            NRGP_fix_charges_detail_ans = "પ્રથમ " + NRGP_load_below_10KW_ans.toString() + " KW X " +
                    (NRGP_fix_charges_rate_below_10KW * NRGP_mf).toString() + " Rs પ્રતિ KW = " + NRGP_fix_charges_below_10KW.toString() +
                    "\nપછીના " +NRGP_load_above_10KW_ans.toString() + " KW X " +
                    (NRGP_fix_charges_rate_above_10KW * NRGP_mf).toString() + " Rs પ્રતિ KW = " + NRGP_fix_charges_above_10KW.toString()
            NRGP_energy_charges_detail_ans = NRGP_units.toString() + " યુનિટ X " +
                    (NRGP_selected_unit_rate_ans).toString() + " Rs પ્રતિ યુનિટ = " + NRGP_energy_charges_ans.toString()
            NRGP_reactive_charges_detail_ans = "NRGP ટેરીફમાં રીએક્ટીવ ચાર્જ લાગતો નથી."
            NRGP_FCA_charges_detail_ans = NRGP_units.toString() + " યુનિટ X " + NRGP_fca_rate.toString() + " Rs પ્રતિ યુનિટ = " + NRGP_FCA_charges_ans.toString()
            NRGP_duty_detail_detail_ans = NRGP_sub_total_ans.toString() + " (1 થી 4 નું ટોટલ) X " +NRGP_duty_percent.toString() + " %= " + NRGP_duty_charges_ans.toString()
        }
    }
}
