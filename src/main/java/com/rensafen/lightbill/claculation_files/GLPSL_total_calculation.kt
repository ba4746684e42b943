/*
 * Computes one GLP-SL bill breakdown in the constructor. The fixed charge depends only on the
 * cycle, while energy and FCA charges scale with units. Each amount is rounded to two decimals
 * before being summed, and explanation strings are filled last in the chosen language. The load
 * and dutyRate arguments are not read by this computation, and results live only in public fields.
 */
package com.rensafen.lightbill.claculation_files

class GLPSL_total_calculation (language:String,cycle:String, load:Double, units:Double, fcaRate:Double , dutyRate:Double) {

    val GLPSL_fix_charges_rate: Double = 70.0
    val GLPSL_unit_rate: Double = 3.90
    var GLPSL_mf: Int = 1
    var GLPSL_fix_charges: Double = 0.0
    var GLPSL_fix_charges_detail = ""
    var GLPSL_energy_charges: Double = 0.0
    var GLPSL_energy_charges_detail = ""
    var GLPSL_reactive_charges: Double = 0.0
    var GLPSL_reactive_charges_detail = ""
    var GLPSL_FCA_charges: Double = 0.0
    var GLPSL_FCA_charges_detail = ""
    var GLPSL_sub_total: Double = 0.0
    var GLPSL_duty_charges: Double = 0.0
    var GLPSL_duty_charges_detail = ""
    var GLPSL_total: Double = 0.0

    init {
        // any cycle other than "Monthly" doubles the fixed charge
        var multiFactor =  1
        if (cycle == "Monthly") {multiFactor = 1}
        else {multiFactor = 2}
        GLPSL_mf = multiFactor
        // This is a flat per-connection amount that ignores load, so a non-monthly cycle always
        // gives 70*2 = 140.0.
        GLPSL_fix_charges = Math.round(GLPSL_fix_charges_rate * GLPSL_mf * 100.0) / 100.0
        GLPSL_fix_charges_detail = ""
        GLPSL_energy_charges = Math.round(GLPSL_unit_rate * units * 100.0) / 100.0
        GLPSL_energy_charges_detail = ""
        GLPSL_reactive_charges_detail = ""
        // FCA is units times the caller's rate, for example 100 units at 0.50 gives 50.0; a zero
        // rate yields 0.0 and the detail string still shows it.
        GLPSL_FCA_charges = Math.round(units * fcaRate * 100.0) / 100.0
        GLPSL_FCA_charges_detail = ""
        // Reactive stays 0.0, so 140.0 + 390.0 (100 units at 3.90) + 50.0 = 580.0.
        GLPSL_sub_total = Math.round((GLPSL_fix_charges+GLPSL_energy_charges+GLPSL_reactive_charges+GLPSL_FCA_charges) * 100.0) / 100.0
        GLPSL_duty_charges_detail = ""
        // Duty is never assigned here, so the total equals the sub total.
        GLPSL_total = Math.round((GLPSL_sub_total+GLPSL_duty_charges) * 100.0) / 100.0

        // Any language other than exactly "en" selects the second branch.
        if (language=="en") {
            GLPSL_fix_charges_detail = "For GLP-SL " + "${GLPSL_fix_charges_rate * GLPSL_mf}" + " per connection"
            GLPSL_energy_charges_detail = "For $units" + " Units X ${GLPSL_unit_rate}" + " Rs/Units = $GLPSL_energy_charges"
            GLPSL_reactive_charges_detail = "No Reactive charges for GLP-SL"
            GLPSL_FCA_charges_detail = "$units" + " Units X " + "$fcaRate" + " Rs/Units = $GLPSL_FCA_charges"
            GLPSL_duty_charges_detail = "No Electricity Duty on GLP-SL"
        }else{
            GLPSL_fix_charges_detail = "GLP-SL વીજ કનેક્શન માટે " + "${GLPSL_fix_charges_rate * GLPSL_mf}" + " પ્રતિ કનેકશન"
            GLPSL_energy_charges_detail = "$units" + " યુનિટ X ${GLPSL_unit_rate}" + " Rs પ્રતિ યુનિટ = $GLPSL_energy_charges"
            GLPSL_reactive_charges_detail = "GLP-SL ટેરીફમાં રીએક્ટીવ ચાર્જ લાગતો નથી."
            GLPSL_FCA_charges_detail = "$units" + " યુનિટ X " + "$fcaRate" + " Rs પ્રતિ યુનિટ = $GLPSL_FCA_charges"
            GLPSL_duty_charges_detail = "GLP-SL વીજ કનેક્શનમાં વિદ્યુત શુલ્ક લાગતો નથી."
        }

    }
}
