/*
 * Computes an unmetered agriculture bill entirely in its constructor. The fixed charge is 200 per
 * Hp, doubled for any cycle other than "Monthly", and every other charge stays at 0.0. Callers
 * read the public fields after construction. Nothing is recomputed if a field is changed later.
 * The detail texts are built last, so they quote the already rounded amounts.
 */
package com.rensafen.lightbill.claculation_files

//Agriculture class
class AGA1_total_calculation(AGA1_SI_language:String, AGA1_SI_cycle:String, hp:Double){
    val AGA1_fix_charges_rate = 200.0
    var AGA1_mf:Int = 1
    var AGA1_fix_charges:Double = 0.0
    var AGA1_fix_charges_detail:String = ""

    var AGA1_energy_charges:Double = 0.0
    var AGA1_energy_charges_detail:String = ""

    var AGA1_reactive_charges:Double = 0.0
    var AGA1_reactive_charges_detail:String = ""

    var AGA1_FCA_charges:Double = 0.0
    var AGA1_FCA_charges_detail:String = ""

    var AGA1_sub_total:Double = 0.0

    var AGA1_duty_charges:Double = 0.0
    var AGA1_duty_charges_detail:String = ""

    var AGA1_total:Double = 0.0

    init {
        // Only the exact string "Monthly" gives a factor of 1. Any other value, including a
        // different letter case, gives 2.
        if (AGA1_SI_cycle=="Monthly"){AGA1_mf = 1}else{AGA1_mf = 2}
        // Math.round on hundredths rounds to two decimals. For example, 5 Hp on a two-month cycle
        // gives 200 × 5 × 2 = 2000.0.
        AGA1_fix_charges = Math.round(AGA1_fix_charges_rate * hp * AGA1_mf * 100)/100.0
        AGA1_fix_charges_detail = ""
        AGA1_energy_charges_detail = ""
        AGA1_reactive_charges_detail = ""
        AGA1_FCA_charges_detail = ""
        // Energy, reactive and FCA charges stay at 0.0, so the subtotal and the total both equal
        // the fixed charge.
        AGA1_sub_total= Math.round((AGA1_fix_charges + AGA1_energy_charges + AGA1_reactive_charges + AGA1_FCA_charges)*100)/100.0
        AGA1_duty_charges_detail = ""
        AGA1_total = Math.round((AGA1_sub_total + AGA1_duty_charges)*100)/100.0

        // Any language value other than exactly "en" falls through to the second set of texts.
        if (AGA1_SI_language=="en"){
            // The rate shown is already multiplied by the cycle factor, so a non-monthly cycle
            // prints 400.0.
            AGA1_fix_charges_detail = "For " + hp + " Hp X " + AGA1_fix_charges_rate * AGA1_mf + " Rs/Hp = " + AGA1_fix_charges
            AGA1_energy_charges_detail = "No energy charges for A1-AG-Unmetered"
            AGA1_reactive_charges_detail = "No Reactive charges for A1-AG-Unmetered"
            AGA1_FCA_charges_detail = "No FCA for A1-AG-Unmetered"
            AGA1_duty_charges_detail = "No Electricity Duty on A1-AG-Unmetered"
        }
        else{
            AGA1_fix_charges_detail = hp.toString() + " Hp X " + AGA1_fix_charges_rate * AGA1_mf + " Rs પ્રતિ Hp = " + AGA1_fix_charges
            AGA1_energy_charges_detail = "A1-AG-Unmetered વીજ કનેક્શનમાં ઉર્જા ચાર્જ લાગતો નથી"
            AGA1_reactive_charges_detail = "A1-AG-Unmetered વીજ કનેક્શનમાં રીએક્ટીવ ચાર્જ લાગતો નથી."
            AGA1_FCA_charges_detail = "A1-AG-Unmetered વીજ કનેક્શનમાં FCA લાગતો નથી."
            AGA1_duty_charges_detail = "A1-AG-Unmetered વીજ કનેક્શનમાં વિદ્યુત શુલ્ક લાગતો નથી."
        }
    }
}
