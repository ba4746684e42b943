/*
 * Works out a WW-GP bill entirely in the constructor. Energy and FCA charges are units times a
 * rate, each rounded to two decimals, then summed into a sub total and total, and finally one
 * label string per charge is built in English or Gujarati. Fix, reactive and duty charges stay at
 * zero. Callers read the public fields after construction, and changing a field later recomputes
 * nothing.
 */
package com.rensafen.lightbill.claculation_files

class WWGP_total_calculation(WWGP_SI_language:String,WWGP_SI_cycle:String,hp:Double,units:Double,fcaRate:Double,duty:Double) {
    var WWGP_fix_charges: Double = 0.0
    var WWGP_fix_charges_detail: String = ""

    val WWGP_unit_rate:Double = 3.20
    var WWGP_mf:Int = 1
    var WWGP_energy_charges:Double = 0.0
    var WWGP_energy_charges_detail: String = ""

    var WWGP_reactive_charges:Double = 0.0
    var WWGP_reactive_charges_detail: String = ""

    var WWGP_FCA_charges:Double = 0.0
    var WWGP_FCA_charges_detail:String = ""

    var WWGP_sub_total:Double=0.0
    var WWGP_duty_charges:Double=0.0
    var WWGP_duty_charges_detail:String=""
    var WWGP_total:Double=0.0


    init {
        //MF
        WWGP_mf=1
        // Only the exact string "Monthly" gives a multiplier of 1; any other cycle value,
        // including different casing or an empty string, gives 2.
        if(WWGP_SI_cycle=="Monthly"){
            WWGP_mf=1
        }
        else{
            WWGP_mf=2
        }

        //Fix Charges
        WWGP_fix_charges_detail= ""

        //EnergyCharges
        WWGP_energy_charges=(WWGP_unit_rate*units)
        // Math.round on the scaled value returns a Long, and dividing by 100.0 turns it back into
        // a two-decimal Double; e.g. 123.456 units gives 395.0592, stored as 395.06.
        WWGP_energy_charges=(Math.round(WWGP_energy_charges*100.0)/100.0)
        WWGP_energy_charges_detail= ""

        //Reactive Charges
        WWGP_reactive_charges= 0.0
        WWGP_reactive_charges_detail= ""

        //FCA Charges
        WWGP_FCA_charges=(units*fcaRate)
        WWGP_FCA_charges=(Math.round(WWGP_FCA_charges*100.0)/100.0)
        WWGP_FCA_charges_detail= ""

        //Sub Total
        WWGP_sub_total=(WWGP_fix_charges+WWGP_energy_charges+WWGP_reactive_charges+WWGP_FCA_charges)
        // The parts are already rounded, but their sum is rounded again so that floating-point
        // error from the addition does not reach the total.
        WWGP_sub_total=(Math.round(WWGP_sub_total*100.0)/100.0)

        //Dety Detail
        WWGP_duty_charges_detail= ""
        WWGP_duty_charges=0.0

        //Total
        WWGP_total=WWGP_sub_total+WWGP_duty_charges
        WWGP_total=Math.round(WWGP_total*100.0)/100.0


        // This runs after every amount is final, so the labels quote the rounded figures. Only
        // "en" selects English, and every other value falls through to Gujarati.
        if(WWGP_SI_language=="en"){

            WWGP_fix_charges_detail= "No Fix charges for WW-GP."
            WWGP_energy_charges_detail= "For "+units+" Units X "+WWGP_unit_rate+" Rs/Units = "+WWGP_energy_charges
            WWGP_reactive_charges_detail= "No Reactive charges for WW-GP"
            WWGP_FCA_charges_detail= ""+units+" Units X "+fcaRate+" Rs/Units = "+ WWGP_FCA_charges
            WWGP_duty_charges_detail= "No Electriclty Duty on WW-GP"

        }
        else{
            WWGP_fix_charges_detail= "WW-GP વીજ કનેક્શનમાં ફિક્ષ ચાર્જ લાગતો નથી."
            WWGP_energy_charges_detail= ""+units+" યુનિટ X "+WWGP_unit_rate+" Rs પ્રતિ યુનિટ = "+WWGP_energy_charges
            WWGP_reactive_charges_detail= "WW-GP ટેરીફમાં રીએક્ટીવ ચાર્જ લાગતો નથી."
            WWGP_FCA_charges_detail= ""+units+" યુનિટ X "+fcaRate+" Rs પ્રતિ યુનિટ = "+ WWGP_FCA_charges
            WWGP_duty_charges_detail= "WW-GP વીજ કનેક્શનમાં વિદ્યુત શુલ્ક લાગતો નથી."
        }
    }

}
