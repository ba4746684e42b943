/*
 * Works out a WW-NP bill in the constructor. The charge is only units times the energy rate plus
 * units times the FCA rate, each rounded to two decimals. The sub total and total are then rounded
 * again, and the labels are built last in English or Gujarati from those final values. Fix,
 * reactive and duty amounts stay at zero, and callers read the public fields after construction.
 */
package com.rensafen.lightbill.claculation_files

class WWNP_total_calculation(WWNP_SI_language:String,WWNP_SI_cycle:String,hp:Double,units:Double,fcaRate:Double,duty:Double) {

    /**
     * The setter is private and nothing in the class assigns this field, so it stays 0.0 for every
     * instance.
     */
    var WWNP_fix_charges_rate:Double = 0.0
        private set
    var WWNP_fix_charges: Double = 0.0
    var WWNP_fix_charges_detail: String = ""

    val WWNP_unit_rate:Double = 3.20
    var WWNP_mf:Int = 1
    var WWNP_energy_charges:Double = 0.0
    var WWNP_energy_charges_detail: String = ""

    var WWNP_reactive_charges:Double = 0.0
    var WWNP_reactive_charges_detail: String = ""

    var WWNP_FCA_charges:Double = 0.0
    var WWNP_FCA_charges_detail:String = ""

    var WWNP_sub_total:Double=0.0
    var WWNP_duty_charges:Double=0.0
    var WWNP_duty_charges_detail:String=""
    var WWNP_total:Double=0.0


    init {
        //MF
        WWNP_mf=1
        // The multiplier is 1 only for the exact string "Monthly" and 2 for anything else.
        if(WWNP_SI_cycle=="Monthly"){
            WWNP_mf=1
        }
        else{
            WWNP_mf=2
        }

        //Fix Charges
        WWNP_fix_charges_detail= ""

        //EnergyCharges
        WWNP_energy_charges=(WWNP_unit_rate*units)
        WWNP_energy_charges=(Math.round(WWNP_energy_charges*100.0)/100.0)
        WWNP_energy_charges_detail= ""

        //Reactive Charges
        WWNP_reactive_charges= 0.0
        WWNP_reactive_charges_detail= ""

        //FCA Charges
        WWNP_FCA_charges=(units*fcaRate)
        // For example, 100 units at an FCA rate of 0.5 give 50.0. A product such as 33.333 gives
        // 3333.3, which Math.round makes 3333, stored as 33.33.
        WWNP_FCA_charges=(Math.round(WWNP_FCA_charges*100.0)/100.0)
        WWNP_FCA_charges_detail= ""

        //Sub Total
        WWNP_sub_total=(WWNP_fix_charges+WWNP_energy_charges+WWNP_reactive_charges+WWNP_FCA_charges)
        // The fix charge is still 0.0 here, so the sub total is in effect energy plus FCA, rounded
        // once more to remove floating-point error from the sum.
        WWNP_sub_total=(Math.round(WWNP_sub_total*100.0)/100.0)

        //Dety Detail
        WWNP_duty_charges_detail= ""
        WWNP_duty_charges=0.0

        //Total
        WWNP_total=WWNP_sub_total+WWNP_duty_charges
        WWNP_total=Math.round(WWNP_total*100.0)/100.0


        // The labels come last so they quote the rounded amounts. Only "en" gives English text,
        // and every other value gives Gujarati.
        if(WWNP_SI_language=="en"){

            WWNP_fix_charges_detail= "No Fix charges for WW-NP."
            WWNP_energy_charges_detail= "For "+units+" Units X "+WWNP_unit_rate+" Rs/Units = "+WWNP_energy_charges
            WWNP_reactive_charges_detail= "No Reactive charges for WW-NP"
            WWNP_FCA_charges_detail= ""+units+" Units X "+fcaRate+" Rs/Units = "+ WWNP_FCA_charges
            WWNP_duty_charges_detail= "No Electriclty Duty on WW-NP"

        }
        else{
            WWNP_fix_charges_detail= "WW-NP વીજ કનેક્શનમાં ફિક્ષ ચાર્જ લાગતો નથી."
            WWNP_energy_charges_detail= ""+units+" યુનિટ X "+WWNP_unit_rate+" Rs પ્રતિ યુનિટ = "+WWNP_energy_charges
            WWNP_reactive_charges_detail= "WW-NP ટેરીફમાં રીએક્ટીવ ચાર્જ લાગતો નથી."
            WWNP_FCA_charges_detail= ""+units+" યુનિટ X "+fcaRate+" Rs પ્રતિ યુનિટ = "+ WWNP_FCA_charges
            WWNP_duty_charges_detail= "WW-NP વીજ કનેક્શનમાં વિદ્યુત શુલ્ક લાગતો નથી."
        }
    }
}
