/*
 * Computes one GLP-SP bill breakdown in the constructor, using the same fixed, energy and FCA
 * steps as the GLP-SL variant. It additionally charges duty on the rounded sub total. The amounts
 * must be computed in order: the sub total needs the three charges, duty needs the sub total, and
 * the total needs both. Detail strings are built last so they can quote the final numbers.
 */
package com.rensafen.lightbill.claculation_files

class GLPSP_total_calculation (language:String,cycle:String, load:Double, units:Double, fcaRate:Double, dutyRate:Double) {

    val GLPSP_fix_charges_rate: Double = 70.0
    val GLPSP_unit_rate: Double = 3.90
    var GLPSP_mf: Int = 1
    var GLPSP_fix_charges: Double = 0.0
    var GLPSP_fix_charges_detail = ""
    var GLPSP_energy_charges: Double = 0.0
    var GLPSP_energy_charges_detail = ""
    var GLPSP_reactive_charges: Double = 0.0
    var GLPSP_reactive_charges_detail = ""
    var GLPSP_FCA_charges: Double = 0.0
    var GLPSP_FCA_charges_detail = ""
    var GLPSP_sub_total: Double = 0.0
    var GLPSP_duty_charges: Double = 0.0
    var GLPSP_duty_charges_detail = ""
    var GLPSP_total: Double = 0.0

    init {
        // any cycle other than "Monthly" doubles the fixed charge
        var multiFactor =  1
        if (cycle == "Monthly") {multiFactor = 1}
        else {multiFactor = 2}
        GLPSP_mf = multiFactor
        // The flat per-connection charge ignores load: 70.0 when the cycle is monthly, otherwise
        // 140.0.
        GLPSP_fix_charges = Math.round(GLPSP_fix_charges_rate * GLPSP_mf * 100.0) / 100.0
        GLPSP_fix_charges_detail = ""
        GLPSP_energy_charges = Math.round(GLPSP_unit_rate * units * 100.0) / 100.0
        GLPSP_energy_charges_detail = ""
        GLPSP_reactive_charges_detail = ""
        // Units times the supplied FCA rate, rounded to two decimals.
        GLPSP_FCA_charges = Math.round(units * fcaRate * 100.0) / 100.0
        GLPSP_FCA_charges_detail = ""
        GLPSP_sub_total = Math.round((GLPSP_fix_charges+GLPSP_energy_charges+GLPSP_reactive_charges+GLPSP_FCA_charges) * 100.0) / 100.0
        // dutyRate is a percentage of the sub total
        GLPSP_duty_charges = Math.round( GLPSP_sub_total * dutyRate) / 100.0
        GLPSP_duty_charges_detail = ""
        // Continuing the example, 580.0 + 87.0 gives a total of 667.0.
        GLPSP_total = Math.round((GLPSP_sub_total+GLPSP_duty_charges) * 100.0) / 100.0

        if (language=="en") {
            GLPSP_fix_charges_detail = "For GLP-SP " + "${GLPSP_fix_charges_rate * GLPSP_mf}" + " per connection"
            GLPSP_energy_charges_detail = "For $units" + " Units X ${GLPSP_unit_rate}" + " Rs/Units = $GLPSP_energy_charges"
            GLPSP_reactive_charges_detail = "No Reactive charges for GLP-SP"
            GLPSP_FCA_charges_detail = "$units" + " Units X " + "$fcaRate" + " Rs/Units = $GLPSP_FCA_charges"
            // The "1 to 4" label refers to the four charges summed into the sub total, and the
            // string quotes the dutyRate percentage as given.
            GLPSP_duty_charges_detail = "$GLPSP_sub_total" +" (total of 1 to 4) X ${dutyRate}" + " %= $GLPSP_duty_charges"
        }else{
            GLPSP_fix_charges_detail = "GLP-SP વીજ કનેક્શન માટે " + "${GLPSP_fix_charges_rate * GLPSP_mf}" + " પ્રતિ કનેકશન"
            GLPSP_energy_charges_detail = "$units" + " યુનિટ X ${GLPSP_unit_rate}" + " Rs પ્રતિ યુનિટ = $GLPSP_energy_charges"
            GLPSP_reactive_charges_detail = "GLP-SP ટેરીફમાં રીએક્ટીવ ચાર્જ લાગતો નથી."
            GLPSP_FCA_charges_detail = "$units" + " યુનિટ X " + "$fcaRate" + " Rs પ્રતિ યુનિટ = $GLPSP_FCA_charges"
            GLPSP_duty_charges_detail = "$GLPSP_sub_total" +" (1 થી 4 નું ટોટલ) X ${dutyRate} %= $GLPSP_duty_charges"
        }

    }
}
