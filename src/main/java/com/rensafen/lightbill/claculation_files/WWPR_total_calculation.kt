package com.rensafen.lightbill.claculation_files

/**
 * All amounts are built in the constructor. Each one is rounded to paise (two decimals) as soon as
 * it is computed, so the total adds up already-rounded parts.
 */
class WWPR_total_calculation(WWPR_SI_language:String,WWPR_SI_cycle:String,hp:Double,units:Double,fcaRate:Double,duty:Double) {
    //Charges for fix for WWPR
    val WWPR_fix_charges_rate=25.00
    var WWPR_fix_charges:Double
    lateinit var WWPR_fix_charges_detail:String
    //Charges for Energy for WWPR
    val WWPR_unit_rate=4.30
    var WWPR_energy_charges:Double
    lateinit var WWPR_energy_charges_detail:String
    //Reactive charges for WWPR
    var WWPR_reactive_charges:Double
    lateinit var WWPR_reactive_charges_detail:String
    //FCA charges for WWPR
    var WWPR_FCA_charges:Double
    lateinit var WWPR_FCA_charges_detail:String
    //Subtotal i.e. Total of charges for Fix,Energy,Reactive and FCA charges before duty
    var WWPR_sub_total:Double
    //Calculation of charges for Duty for WWPR
    var WWPR_duty_charges:Double
    lateinit var WWPR_duty_charges_detail:String
    //Final Total Amount for WWPR
    var WWPR_total:Double
    //Factor for Monthly or Bi monthly
    var WWPR_mf:Int
    init {
        //Charges for fix
        if(WWPR_SI_cycle=="Monthly")
            {
                WWPR_mf=1
            }
        else
            {
                // Any cycle string other than exactly "Monthly" counts as two months, which
                // doubles the fix charge.
                WWPR_mf=2
            }
        // For example, 5 Hp on a two-month cycle gives 25.00 × 5 × 2 = 250.00.
        WWPR_fix_charges=WWPR_fix_charges_rate*hp*WWPR_mf
        WWPR_fix_charges=Math.round(WWPR_fix_charges*100.00)/100.00
        // Any language code other than "en" gets the Gujarati text.
        if(WWPR_SI_language=="en")
            {
                WWPR_fix_charges_detail="For "+hp+" Hp X "+(WWPR_fix_charges_rate*WWPR_mf)+" Rs/Hp = "+WWPR_fix_charges
            }
        else
            {
                WWPR_fix_charges_detail=hp.toString()+" Hp X "+(WWPR_fix_charges_rate*WWPR_mf)+" Rs પ્રતિ Hp = "+WWPR_fix_charges
            }
        //Charges for Energy for WWPR
        WWPR_energy_charges=WWPR_unit_rate*units
        WWPR_energy_charges=Math.round(WWPR_energy_charges*100.00)/100.00
        if(WWPR_SI_language=="en")
            {
                WWPR_energy_charges_detail="For "+units+" Units X "+WWPR_unit_rate+" Rs/Units = "+WWPR_energy_charges
            }
        else
            {
                WWPR_energy_charges_detail=units.toString()+" યુનિટ X "+WWPR_unit_rate+" Rs પ્રતિ યુનિટ = "+WWPR_energy_charges
            }
        //No reactive charges for WWPR
        WWPR_reactive_charges=0.00
        if(WWPR_SI_language=="en")
            {
                WWPR_reactive_charges_detail="No Reactive charges for WW-PR"
            }
        else
            {
                WWPR_reactive_charges_detail="WW-PR ટેરીફમાં રીએક્ટીવ ચાર્જ લાગતો નથી."
            }
        //FCA charges for WWPR
        WWPR_FCA_charges=units*fcaRate
        WWPR_FCA_charges=Math.round(WWPR_FCA_charges*100.00)/100.00
        if(WWPR_SI_language=="en")
            {
                WWPR_FCA_charges_detail=units.toString()+" Units X "+fcaRate+" Rs/Units = "+WWPR_FCA_charges
            }
        else
            {
                WWPR_FCA_charges_detail=units.toString()+" યુનિટ X "+fcaRate+" Rs પ્રતિ યુનિટ = "+WWPR_FCA_charges
            }
        //Total of charges for Fix Charges,Energy Charges,FCA Charges,Average power factor(reactive charges) before duty
        WWPR_sub_total=WWPR_fix_charges+WWPR_energy_charges+WWPR_reactive_charges+WWPR_FCA_charges
        // The subtotal is rounded before duty so the duty text shows the same figure the duty is
        // computed from.
        WWPR_sub_total=Math.round(WWPR_sub_total*100.00)/100.00
        //Calculation of charges for Duty for WWPR (duty is a percentage)
        WWPR_duty_charges=WWPR_sub_total*duty
        // A single /100 both turns the percentage into a fraction and rounds to paise. For
        // example, 1234.56 × 15 = 18518.4 → 18518 → 185.18.
        WWPR_duty_charges=Math.round(WWPR_duty_charges)/100.00
        if(WWPR_SI_language=="en")
            {
                WWPR_duty_charges_detail=WWPR_sub_total.toString()+" (total of 1 to 4) X "+duty+" %= "+WWPR_duty_charges
            }
        else
            {
                WWPR_duty_charges_detail=WWPR_sub_total.toString()+" (1 થી 4 નું ટોટલ) X "+duty+" %= "+WWPR_duty_charges
            }
        //Final Ans
        WWPR_total=WWPR_sub_total+WWPR_duty_charges
        WWPR_total=Math.round(WWPR_total*100.00)/100.00
    }
}
