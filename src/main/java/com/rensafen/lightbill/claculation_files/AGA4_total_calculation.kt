/*
 * Computes one A4 lift irrigation bill breakdown entirely in the constructor. The init block turns
 * horsepower, units and the billing cycle into rounded charge amounts and sums them. It then fills
 * explanation strings in English or the other language. Callers read the public fields afterwards;
 * nothing is recomputed if a field is later changed.
 */
package com.rensafen.lightbill.claculation_files

class AGA4_total_calculation (language:String,cycle:String, hp:Double, units:Double) {

    val AGA4_fix_charges_rate: Double = 20.0
    val AGA4_unit_rate: Double = 0.80
    var AGA4_mf: Int = 1
    var AGA4_fix_charges: Double = 0.0
    var AGA4_fix_charges_detail = ""
    var AGA4_energy_charges: Double = 0.0
    var AGA4_energy_charges_detail = ""
    var AGA4_reactive_charges: Double = 0.0
    var AGA4_reactive_charges_detail = ""
    var AGA4_FCA_charges: Double = 0.0
    var AGA4_FCA_charges_detail = ""
    var AGA4_sub_total: Double = 0.0
    var AGA4_duty_charges: Double = 0.0
    var AGA4_duty_charges_detail = ""
    var AGA4_total: Double = 0.0

    init {
        // any cycle other than "Monthly" doubles the fixed charge
        var multiFactor =  1
        if (cycle == "Monthly") {multiFactor = 1}
        else {multiFactor = 2}
        AGA4_mf = multiFactor
        // The charge scales with hp and the cycle factor and is rounded to two decimals: 5 hp on a
        // non-monthly cycle gives round(20*5*2*100)/100 = 200.0.
        AGA4_fix_charges = Math.round(AGA4_fix_charges_rate * hp * AGA4_mf * 100.0) / 100.0
        AGA4_fix_charges_detail = ""
        AGA4_energy_charges = Math.round(AGA4_unit_rate * units * 100.0) / 100.0

        AGA4_energy_charges_detail = ""
        AGA4_reactive_charges_detail = ""
        AGA4_FCA_charges_detail = ""
        // Reactive and FCA charges keep their 0.0 defaults, so the sub total is fixed plus energy:
        // 200.0 + 120.0 (150 units at 0.80) = 320.0, and the total matches because duty also stays
        // 0.0.
        AGA4_sub_total = Math.round((AGA4_fix_charges+AGA4_energy_charges+AGA4_reactive_charges+AGA4_FCA_charges) * 100.0) / 100.0
        AGA4_duty_charges_detail = ""
        AGA4_total = Math.round((AGA4_sub_total+AGA4_duty_charges) * 100.0) / 100.0

        // This runs after the amounts because the strings embed them; any language value other
        // than exactly "en" gets the second branch.
        if (language=="en") {
            AGA4_fix_charges_detail = "For $hp"+" Hp X ${AGA4_fix_charges_rate * AGA4_mf}" + " Rs/Hp = $AGA4_fix_charges"
            AGA4_energy_charges_detail = "For $units" + " Units X ${AGA4_unit_rate}" + " Rs/Units = $AGA4_energy_charges"
            AGA4_reactive_charges_detail = "No Reactive charges for A4-Lift Irrigation"
            AGA4_FCA_charges_detail = "No FCA for A4-Lift Irrigation"
            AGA4_duty_charges_detail = "No Electricity Duty on A4-Lift Irrigation"
        }else{
            AGA4_fix_charges_detail = "$hp"+" Hp X ${AGA4_fix_charges_rate * AGA4_mf}" + " Rs પ્રતિ Hp = $AGA4_fix_charges"
            AGA4_energy_charges_detail = "$units" + " યુનિટ X ${AGA4_unit_rate}" + " Rs પ્રતિ યુનિટ = $AGA4_energy_charges"
            AGA4_reactive_charges_detail = "A4-Lift Irrigation વીજ કનેક્શનમાં રીએક્ટીવ ચાર્જ લાગતો નથી."
            AGA4_FCA_charges_detail = "A4-Lift Irrigation વીજ કનેક્શનમાં FCA લાગતો નથી."
            AGA4_duty_charges_detail = "A4-Lift Irrigation વીજ કનેક્શનમાં વિદ્યુત શુલ્ક લાગતો નથી."
        }

    }
}
