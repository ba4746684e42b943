/*
 * Works out a WW-MU bill in the constructor. A fixed charge per horsepower, scaled by a
 * billing-cycle multiplier, is added to unit-based energy and FCA charges. Each part is rounded to
 * two decimals before being summed, and the labels are built last so they show those rounded
 * values in English or Gujarati. Reactive and duty charges are always zero, and the fields are
 * read by callers once construction finishes.
 */
package com.rensafen.lightbill.claculation_files

class WWMU_total_calculation(WWMU_SI_language:String,WWMU_SI_cycle:String,hp:Double,units:Double,fcaRate:Double,duty:Double) {

    val WWMU_fix_charges_rate:Double = 20.0
    var WWMU_fix_charges: Double = 0.0
    var WWMU_fix_charges_detail: String = ""

    val WWMU_unit_rate:Double = 3.20
    var WWMU_mf:Int = 1
    var WWMU_energy_charges:Double = 0.0
    var WWMU_energy_charges_detail: String = ""

    var WWMU_reactive_charges:Double = 0.0
    var WWMU_reactive_charges_detail: String = ""

    var WWMU_FCA_charges:Double = 0.0
    var WWMU_FCA_charges_detail:String = ""

    var WWMU_sub_total:Double=0.0
    var WWMU_duty_charges:Double=0.0
    var WWMU_duty_charges_detail:String=""
    var WWMU_total:Double=0.0


    init {
        //MF
        WWMU_mf=1
        // The multiplier is 1 only for the exact string "Monthly"; every other cycle doubles the
        // fixed charge below and is used for nothing else here.
        if(WWMU_SI_cycle=="Monthly"){
            WWMU_mf=1
        }
        else{
            WWMU_mf=2
        }

        //Fix Charges
        WWMU_fix_charges=(WWMU_fix_charges_rate*hp*WWMU_mf)
        // For example, 5 hp on a non-monthly cycle gives 20.0 × 5 × 2 = 200.0, which is then
        // rounded to two decimals.
        WWMU_fix_charges=(Math.round(WWMU_fix_charges*100.0)/100.0)
        WWMU_fix_charges_detail= ""

        //EnergyCharges
        WWMU_energy_charges=(WWMU_unit_rate*units)
        WWMU_energy_charges=(Math.round(WWMU_energy_charges*100.0)/100.0)
        WWMU_energy_charges_detail= ""

        //Reactive Charges
        WWMU_reactive_charges= 0.0
        WWMU_reactive_charges_detail= ""

        //FCA Charges
        WWMU_FCA_charges=(units*fcaRate)
        WWMU_FCA_charges=(Math.round(WWMU_FCA_charges*100.0)/100.0)
        WWMU_FCA_charges_detail= ""

        //Sub Total
        WWMU_sub_total=(WWMU_fix_charges+WWMU_energy_charges+WWMU_reactive_charges+WWMU_FCA_charges)
        // Rounding the sum again keeps floating-point error from the addition out of the total,
        // even though each part was already rounded.
        WWMU_sub_total=(Math.round(WWMU_sub_total*100.0)/100.0)

        //Dety Detail
        WWMU_duty_charges_detail= ""
        WWMU_duty_charges=0.0

        //Total
        WWMU_total=WWMU_sub_total+WWMU_duty_charges
        WWMU_total=Math.round(WWMU_total*100.0)/100.0


        if(WWMU_SI_language=="en"){

            // The label shows the rate already multiplied by the cycle factor, so the 5 hp
            // non-monthly case reads "For 5.0 Hp X 40.0 Rs/Hp = 200.0"; Double values print
            // through their toString form, hence the ".0".
            WWMU_fix_charges_detail= "For "+hp+" Hp X "+(WWMU_fix_charges_rate*WWMU_mf)+" Rs/Hp = "+WWMU_fix_charges
            WWMU_energy_charges_detail= "For "+units+" Units X "+WWMU_unit_rate+" Rs/Units = "+WWMU_energy_charges
            WWMU_reactive_charges_detail= "No Reactive charges for WW-MU"
            WWMU_FCA_charges_detail= ""+units+" Units X "+fcaRate+" Rs/Units = "+ WWMU_FCA_charges
            WWMU_duty_charges_detail= "No Electriclty Duty on WW-MU"

        }
        else{
            // Any language value other than "en" lands here, with the same numbers as the English
            // labels but Gujarati wording.
            WWMU_fix_charges_detail= ""+hp+" Hp X "+(WWMU_fix_charges_rate*WWMU_mf)+" Rs પ્રતિ Hp = "+WWMU_fix_charges
            WWMU_energy_charges_detail= ""+units+" યુનિટ X "+WWMU_unit_rate+" Rs પ્રતિ યુનિટ = "+WWMU_energy_charges
            WWMU_reactive_charges_detail= "WW-MU ટેરીફમાં રીએક્ટીવ ચાર્જ લાગતો નથી."
            WWMU_FCA_charges_detail= ""+units+" યુનિટ X "+fcaRate+" Rs પ્રતિ યુનિટ = "+ WWMU_FCA_charges
            WWMU_duty_charges_detail= "WW-MU વીજ કનેક્શનમાં વિદ્યુત શુલ્ક લાગતો નથી."
        }
    }
}
