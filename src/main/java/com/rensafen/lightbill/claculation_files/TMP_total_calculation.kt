/*
 * Works out a TMP bill in init. The fixed charge is a per-KW rate scaled by the cycle, and energy
 * and FCA are flat per-unit rates. The three are summed into a sub total, and duty is added as a
 * percentage of that sub total. Each amount is rounded to two decimals before the next one uses
 * it. The detail strings are built last, so they show the rounded figures. Reactive charges stay
 * 0.0.
 */
package com.rensafen.lightbill.claculation_files

class TMP_total_calculation(
    TMP_SI_language: String,
    TMP_SI_cycle: String,
    TMP_kw: Double,
    TMP_units: Double,
    TMP_fca_rate: Double,
    TMP_duty_percent: Double
) {
    val TMP_fix_charges_rate:Double=450.0
    val TMP_unit_rate:Double=4.65
    var TMP_fix_charges:Double=0.0
    var TMP_fix_charges_detail:String=""
    var TMP_energy_charges:Double=0.0
    var TMP_energy_charges_detail:String=""
    var TMP_reactive_charges:Double=0.0
    var TMP_reactive_charges_detail:String=""
    var TMP_FCA_charges:Double=0.0
    var TMP_FCA_charges_detail:String=""
    var TMP_sub_total:Double=0.0
    var TMP_duty_charges:Double=0.0
    var TMP_duty_charges_detail:String=""
    var TMP_total:Double=0.0
    /**
     * Doubles only the fixed charge. Energy and FCA are priced on the units as given.
     */
    var TMP_mf:Int=1
    init {
        TMP_mf=1
        if(TMP_SI_cycle.equals("Monthly"))
        {
            TMP_mf=1
        }
        else
        {
            TMP_mf=2
        }
        // For example, 2 KW on a monthly cycle gives 450.0 × 2 × 1 = 900.00.
        TMP_fix_charges=(TMP_fix_charges_rate*TMP_kw)*TMP_mf
        TMP_fix_charges=(Math.round(TMP_fix_charges*100.0)/100.0)
        TMP_fix_charges_detail=""
        TMP_energy_charges= (TMP_unit_rate*TMP_units)
        TMP_energy_charges=(Math.round(TMP_energy_charges*100.0)/100.0)
        TMP_energy_charges_detail=""
        TMP_reactive_charges_detail=""
        TMP_FCA_charges=TMP_units*TMP_fca_rate
        TMP_FCA_charges=Math.round(TMP_FCA_charges*100.0)/100.0
        TMP_FCA_charges_detail=""
        TMP_sub_total=TMP_fix_charges+TMP_energy_charges+TMP_reactive_charges+TMP_FCA_charges
        TMP_sub_total=Math.round(TMP_sub_total*100.0)/100.0
        // Example: a sub total of 1565.00 at 15 gives 23475.0. Rounding that and dividing by 100
        // gives 234.75, so the total is 1799.75.
        TMP_duty_charges=(TMP_sub_total*(TMP_duty_percent))
        // duty is a percentage of the sub total, rounded to two decimals
        TMP_duty_charges=Math.round(TMP_duty_charges)/100.0
        TMP_duty_charges_detail=""
        TMP_total=TMP_sub_total+TMP_duty_charges
        TMP_total=Math.round(TMP_total*100.0)/100.0
        // Only the exact code "en" gets English text. Every other value gets the Gujarati strings.
        if(TMP_SI_language.equals("en"))
        {
            // The rate shown is already multiplied by the cycle multiplier, so the line reads KW ×
            // scaled rate = fixed charge.
            TMP_fix_charges_detail="For "+TMP_kw+" KW X "+TMP_fix_charges_rate*TMP_mf+" Rs/KW = "+TMP_fix_charges
            TMP_energy_charges_detail="For "+TMP_units+" Units X "+TMP_unit_rate+" Rs/Units = "+TMP_energy_charges
            TMP_reactive_charges_detail="No Reactive charges for TMP"
            TMP_FCA_charges_detail="$TMP_units Units X "+TMP_fca_rate.toString()+" Rs/Units = "+TMP_FCA_charges
            TMP_duty_charges_detail=TMP_sub_total.toString()+" (total of 1 to 4) X "+TMP_duty_percent+" %= "+TMP_duty_charges

        }
        else
        {
            TMP_fix_charges_detail="$TMP_kw KW X "+TMP_fix_charges_rate*TMP_mf+" Rs પ્રતિ KW = "+TMP_fix_charges
            TMP_energy_charges_detail="$TMP_units યુનિટ X "+TMP_unit_rate+" Rs પ્રતિ યુનિટ = "+TMP_energy_charges
            TMP_reactive_charges_detail="TMP ટેરીફમાં રીએક્ટીવ ચાર્જ લાગતો નથી."
            TMP_FCA_charges_detail="$TMP_units યુનિટ X "+TMP_fca_rate.toString()+" Rs પ્રતિ યુનિટ = "+TMP_FCA_charges
            TMP_duty_charges_detail=TMP_sub_total.toString()+" (1 થી 4 નું ટોટલ) X "+TMP_duty_percent+" %= "+TMP_duty_charges
        }


    }

}
