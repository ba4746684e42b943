/*
 * Computes a normal metered agriculture bill in the constructor from a per-Hp fixed charge and a
 * per-unit energy charge, while reactive, FCA and duty stay at 0.0. Each amount is rounded to two
 * decimals as it is computed. The detail texts, chosen by language, are built after the amounts so
 * they quote the rounded values. The public fields only hold results, and changing one later does
 * not update the totals.
 */
package com.rensafen.lightbill.claculation_files

//Agriculture class
class AGA2_total_calculation(AGA2_SI_language:String, AGA2_SI_cycle:String, hp:Double, units:Double){
    val AGA2_fix_charges_rate = 20.0
    val AGA2_unit_rate = 0.60
    var AGA2_mf:Int = 1
    var AGA2_fix_charges:Double = 0.0
    var AGA2_fix_charges_detail:String = ""

    var AGA2_energy_charges:Double = 0.0
    var AGA2_energy_charges_detail:String = ""

    var AGA2_reactive_charges:Double = 0.0
    var AGA2_reactive_charges_detail:String = ""

    var AGA2_FCA_charges:Double = 0.0
    var AGA2_FCA_charges_detail:String = ""

    var AGA2_sub_total:Double = 0.0

    var AGA2_duty_charges:Double = 0.0
    var AGA2_duty_charges_detail:String = ""

    var AGA2_total:Double = 0.0

    init {
        // Any cycle string other than exactly "Monthly" doubles the fixed charge.
        if (AGA2_SI_cycle=="Monthly"){AGA2_mf = 1}else{AGA2_mf = 2}
        AGA2_fix_charges = Math.round(AGA2_fix_charges_rate * hp * AGA2_mf * 100)/100.0
        AGA2_fix_charges_detail = ""
        // Unlike the fixed charge, energy is not scaled by the cycle factor. For example, 150
        // units × 0.60 = 90.0, and the rounding removes any floating-point noise from the product.
        AGA2_energy_charges = Math.round(AGA2_unit_rate * units * 100)/100.0
        AGA2_energy_charges_detail = ""
        AGA2_reactive_charges_detail = ""
        AGA2_FCA_charges_detail = ""
        // For example, 3 Hp on a monthly cycle with 150 units gives 60.0 + 90.0 = 150.0. This is
        // also the total, because duty is 0.0.
        AGA2_sub_total= Math.round((AGA2_fix_charges + AGA2_energy_charges + AGA2_reactive_charges + AGA2_FCA_charges)*100)/100.0
        AGA2_duty_charges_detail = ""
        AGA2_total = Math.round((AGA2_sub_total + AGA2_duty_charges)*100)/100.0

        // Only exactly "en" selects English. The texts concatenate raw Double values, so 3 Hp
        // prints as 3.0.
        if (AGA2_SI_language=="en"){
            AGA2_fix_charges_detail = "For " + hp + " Hp X " + AGA2_fix_charges_rate * AGA2_mf + " Rs/Hp = " + AGA2_fix_charges
            AGA2_energy_charges_detail = "For " + units + " Units X " + AGA2_unit_rate + " Rs/Units = " + AGA2_energy_charges
            AGA2_reactive_charges_detail = "No Reactive charges for A2-AG-Normal"
            AGA2_FCA_charges_detail = "No FCA for A2-AG-Normal"
            AGA2_duty_charges_detail = "No Electricity Duty on A2-AG-Normal"
        }
        else{
            AGA2_fix_charges_detail = hp.toString() + " Hp X " + AGA2_fix_charges_rate * AGA2_mf + " Rs પ્રતિ Hp = " + AGA2_fix_charges
            AGA2_energy_charges_detail = units.toString() + " યુનિટ X " + AGA2_unit_rate + " Rs પ્રતિ યુનિટ = " + AGA2_energy_charges
            AGA2_reactive_charges_detail = "A2-AG-Normal વીજ કનેક્શનમાં રીએક્ટીવ ચાર્જ લાગતો નથી."
            AGA2_FCA_charges_detail = "A2-AG-Normal વીજ કનેક્શનમાં FCA લાગતો નથી."
            AGA2_duty_charges_detail = "A2-AG-Normal વીજ કનેક્શનમાં વિદ્યુત શુલ્ક લાગતો નથી."
        }


    }
}
