/*
 * Computes a tatkal agriculture bill in the constructor, following the same steps as the normal
 * agriculture case but with a per-unit rate of 0.80. The fixed charge comes from Hp and cycle, the
 * energy charge comes from units, and reactive, FCA and duty stay at 0.0. Amounts are rounded to
 * two decimals as they are computed. Language-specific detail texts are built afterwards from the
 * rounded results. Later changes to the public fields are not reflected in the subtotal or total.
 */
package com.rensafen.lightbill.claculation_files

//Agriculture class
class AGA3_total_calculation(AGA3_SI_language:String, AGA3_SI_cycle:String, hp:Double, units:Double){
    val AGA3_fix_charges_rate = 20.0
    val AGA3_unit_rate = 0.80
    var AGA3_mf:Int = 1
    var AGA3_fix_charges:Double = 0.0
    var AGA3_fix_charges_detail:String = ""

    var AGA3_energy_charges:Double = 0.0
    var AGA3_energy_charges_detail:String = ""

    var AGA3_reactive_charges:Double = 0.0
    var AGA3_reactive_charges_detail:String = ""

    var AGA3_FCA_charges:Double = 0.0
    var AGA3_FCA_charges_detail:String = ""

    var AGA3_sub_total:Double = 0.0

    var AGA3_duty_charges:Double = 0.0
    var AGA3_duty_charges_detail:String = ""

    var AGA3_total:Double = 0.0

    init {
        // The factor is 2 for any cycle other than exactly "Monthly".
        if (AGA3_SI_cycle=="Monthly"){AGA3_mf = 1}else{AGA3_mf = 2}
        // For example, 5 Hp on a two-month cycle gives 20 × 5 × 2 = 200.0.
        AGA3_fix_charges = Math.round(AGA3_fix_charges_rate * hp * AGA3_mf * 100)/100.0
        AGA3_fix_charges_detail = ""
        // The per-unit charge ignores the cycle factor, so 200 units × 0.80 = 160.0.
        AGA3_energy_charges = Math.round(AGA3_unit_rate * units * 100)/100.0
        AGA3_energy_charges_detail = ""
        AGA3_reactive_charges_detail = ""
        AGA3_FCA_charges_detail = ""
        // Continuing the example, the subtotal is 200.0 + 160.0 = 360.0. With duty at 0.0, the
        // total is also 360.0.
        AGA3_sub_total= Math.round((AGA3_fix_charges + AGA3_energy_charges + AGA3_reactive_charges + AGA3_FCA_charges)*100)/100.0
        AGA3_duty_charges_detail = ""
        AGA3_total = Math.round((AGA3_sub_total + AGA3_duty_charges)*100)/100.0

        // Any value other than exactly "en" gets the non-English texts. The rate shown in the
        // fixed-charge text is multiplied by the cycle factor, so it reads 40.0 on a two-month
        // cycle.
        if (AGA3_SI_language=="en"){
            AGA3_fix_charges_detail = "For " + hp + " Hp X " + AGA3_fix_charges_rate * AGA3_mf + " Rs/Hp = " + AGA3_fix_charges
            AGA3_energy_charges_detail = "For " + units + " Units X " + AGA3_unit_rate + " Rs/Units = " + AGA3_energy_charges
            AGA3_reactive_charges_detail = "No Reactive charges for A3-AG-Tatkal"
            AGA3_FCA_charges_detail = "No FCA for A3-AG-Tatkal"
            AGA3_duty_charges_detail = "No Electricity Duty on A3-AG-Tatkal"
        }
        else{
            AGA3_fix_charges_detail = hp.toString() + " Hp X " + AGA3_fix_charges_rate * AGA3_mf + " Rs પ્રતિ Hp = " + AGA3_fix_charges
            AGA3_energy_charges_detail = units.toString() + " યુનિટ X " + AGA3_unit_rate + " Rs પ્રતિ યુનિટ = " + AGA3_energy_charges
            AGA3_reactive_charges_detail = "A3-AG-Tatkal વીજ કનેક્શનમાં રીએક્ટીવ ચાર્જ લાગતો નથી."
            AGA3_FCA_charges_detail = "A3-AG-Tatkal વીજ કનેક્શનમાં FCA લાગતો નથી."
            AGA3_duty_charges_detail = "A3-AG-Tatkal વીજ કનેક્શનમાં વિદ્યુત શુલ્ક લાગતો નથી."
        }


    }
}
