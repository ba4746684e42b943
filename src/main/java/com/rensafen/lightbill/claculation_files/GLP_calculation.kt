/*
 * Works out one GLP bill in the constructor, so every result field is ready as soon as the object
 * exists and no call order is needed. The fixed, energy and FCA charges are each rounded to two
 * decimals and summed into a subtotal. Duty is then taken on that subtotal and added to give the
 * total. The detail strings repeat the same numbers, in English when the language is "en" and in
 * the other language for any other value.
 */
package com.rensafen.lightbill.claculation_files

class GLP_calculation(GLP_SI_language :String , GLP_SI_cycle : String , contractLoad : Double , units : Double , fcaRate : Double , dutyPercent  : Double)  {

    var GLP_fix_charges_ans = 0.00
    val GLP_fix_charges_rate = 70.00
    var GLP_fix_charges_detail_ans = " "

    var GLP_energy_charges_ans = 0.00
    val GLP_unit_rate = 3.90
    var GLP_energy_charges_detail_ans  = " "

    var GLP_reactive_charges_ans = 0.00
    var GLP_reactive_charges_detail_ans  = " "

    var GLP_FCA_charges_ans = 0.00
    var GLP_FCA_charges_detail_ans = " "

    var GLP_sub_total_ans = 0.0

    var GLP_duty_charges_ans = 0.00
    var GLP_duty_detail_detail_ans = " "
    var GLP_total_ans = 0.00

    /**
     * Multiplier on the fixed charge, set once in init from the billing cycle.
     */
    var GLP_mf = 1
    init {

        // Only an exact "Monthly" gives 1; any other cycle text, including a different case, gives
        // 2 and doubles the fixed charge.
        if (GLP_SI_cycle == "Monthly")
        {
            GLP_mf = 1
        }
        else
        {
            GLP_mf = 2
        }

        // Multiplying by 100, rounding and dividing by 100.0 keeps two decimals; monthly gives
        // 70.0 and any other cycle gives 140.0.
        GLP_fix_charges_ans = Math.round( GLP_fix_charges_rate * GLP_mf * 100 ) / 100.0
        GLP_fix_charges_detail_ans = ""

        // For example, 100 units gives 3.90 × 100 = 390.0.
        GLP_energy_charges_ans = Math.round(GLP_unit_rate * units * 100) / 100.0
        GLP_energy_charges_detail_ans  = ""

        // The reactive amount is never assigned, so it stays 0.00 and adds nothing to the
        // subtotal.
        GLP_reactive_charges_detail_ans  = ""

        GLP_FCA_charges_ans = Math.round(units * fcaRate * 100) / 100.0
        GLP_FCA_charges_detail_ans = ""

        // For example, with fixed 70.0, energy 390.0, reactive 0.0 and FCA 250.0 (100 units at
        // 2.5), the subtotal is 710.0; duty at 15 gives round(10650) / 100 = 106.5, and the total
        // is 816.5.
        GLP_sub_total_ans = Math.round((GLP_fix_charges_ans + GLP_energy_charges_ans + GLP_reactive_charges_ans + GLP_FCA_charges_ans) * 100) / 100.0

        // dutyPercent is a percentage, so the division by 100 also rounds to two decimals
        GLP_duty_charges_ans = Math.round( GLP_sub_total_ans * (dutyPercent)) / 100.0
        GLP_duty_detail_detail_ans = ""

        GLP_total_ans = Math.round(( GLP_sub_total_ans + GLP_duty_charges_ans) * 100) / 100.0

        // Only an exact "en" selects the English text; every other value falls to the other
        // language.
        if(GLP_SI_language == "en")
        {
            // The text shows the raw product of rate and multiplier, such as 70.0, and not the
            // rounded field.
            GLP_fix_charges_detail_ans = "For GLP "+ (GLP_fix_charges_rate * GLP_mf) + " per connection"
            GLP_energy_charges_detail_ans = "For " +   units + " Units X " + GLP_unit_rate + " Rs/Units = " + GLP_energy_charges_ans
            GLP_reactive_charges_detail_ans = "No Reactive charges for GLP"
            GLP_FCA_charges_detail_ans = units.toString() + " Units X " + fcaRate + " Rs/Units = " + GLP_FCA_charges_ans
            GLP_duty_detail_detail_ans = GLP_sub_total_ans.toString() + " (total of 1 to 4) X " + dutyPercent + " %= " + GLP_duty_charges_ans
        }
        else
        {
            GLP_fix_charges_detail_ans = "GLP વીજ કનેક્શન માટે " +  (GLP_fix_charges_rate * GLP_mf) + " પ્રતિ કનેકશન"
            GLP_energy_charges_detail_ans = units.toString() + " યુનિટ X " + GLP_unit_rate + " Rs પ્રતિ યુનિટ = " + GLP_energy_charges_ans
            GLP_reactive_charges_detail_ans = "GLP ટેરીફમાં રીએક્ટીવ ચાર્જ લાગતો નથી."
            GLP_FCA_charges_detail_ans = units.toString() + " યુનિટ X " + fcaRate + " Rs પ્રતિ યુનિટ = " + GLP_FCA_charges_ans
            GLP_duty_detail_detail_ans = GLP_sub_total_ans.toString() + " (1 થી 4 નું ટોટલ) X " + dutyPercent + " %= " + GLP_duty_charges_ans
        }


    }


}
