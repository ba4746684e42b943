/*
 * Works out a solar export bill. Export units times the export rate give an energy amount, and the
 * selected tariff's calculator supplies the fixed and reactive charges. Duty is added only when
 * the subtotal is not negative. All work runs in init, so every amount and its detail text is
 * ready once the object is constructed. Amounts are rounded to two decimals at each step, and
 * texts are English when the language is "en" and Gujarati otherwise. The FCA charge stays 0.0 and
 * only gets a detail text.
 */
package com.rensafen.lightbill.claculation_files

class solar_export_calculation(solar_ip_tariff:String,solar_ip_language:String,solar_ip_cycle: String,solar_ip_bpl_yes_no:String,solar_ip_contract_load: Double,solar_ip_actual_MD:Double,solar_ip_bill_units: Double,solar_ip_reactive_units:Double,solar_ip_solar_export_rate: Double,solar_ip_duty:Double) {
    //Call Onward Tariff
    //Energy charges for solar export
    var solar_export_energy_charges_ans:Double
    lateinit var solar_export_energy_charges_detail_ans:String
    //FCA charges for export
    var solar_FCA_charges_ans=0.0
    lateinit var solar_FCA_charges_detail_ans:String
    //fix charges for solar export
    var solar_fix_charges_ans=0.0
    lateinit var solar_fix_charges_detail_ans:String
    //Reactive charges for solar export
    var solar_reactive_charges_ans=0.0
    lateinit var solar_reactive_charges_detail_ans:String
    //Subtotal for export charges
    var solar_sub_total_ans=0.0
    //Duty charges for export units
    var solar_duty_charges_ans=0.0
    lateinit var solar_dtuty_charges_detail_ans:String
    //FInal total ans
    var solar_total_ans=0.0
    init {
        //Calculation of Energy charges for export units
        solar_export_energy_charges_ans=solar_ip_bill_units*solar_ip_solar_export_rate
        solar_export_energy_charges_ans=Math.round(solar_export_energy_charges_ans*100.00)/100.00
        solar_export_energy_charges_detail_ans=""
        solar_FCA_charges_detail_ans=""
        if(solar_ip_language=="en")
            {
                // Both figures are multiplied by -1 only for display, so -100 units and -225.0
                // print as 100.0 units and 225.0 with the CR suffix.
                solar_export_energy_charges_detail_ans="Export "+(-1)*solar_ip_bill_units+" Units X "+solar_ip_solar_export_rate+" Rs/Units = "+(-1)*solar_export_energy_charges_ans+" CR"
                solar_FCA_charges_detail_ans="No FCA Charges for export Units."
            }
        else
            {
                solar_export_energy_charges_detail_ans="એક્ષપોર્ટ "+(-1)*solar_ip_bill_units+" યુનિટ X "+solar_ip_solar_export_rate+" Rs પ્રતિ યુનિટ = "+(-1)*solar_export_energy_charges_ans+" જમા"
                solar_FCA_charges_detail_ans="એક્ષપોર્ટ યુનિટ પર ફયુલ ચાર્જ લાગતો નથી."
            }
        //Calculation of fix and reactive charge
        solar_fix_charges_detail_ans=""
        solar_reactive_charges_detail_ans=""
        if(solar_ip_tariff=="RGPR")
            {
                // Only the fixed and reactive results of the tariff calculator are copied here;
                // its remaining numeric arguments are given as 0.0.
                var RGPR_calculation_ins=RGPR_calculation(solar_ip_language,solar_ip_cycle,solar_ip_bpl_yes_no,solar_ip_contract_load,0.0,0.0,0.0)
                solar_fix_charges_ans=RGPR_calculation_ins.RGPR_fix_charges_ans
                solar_fix_charges_detail_ans=RGPR_calculation_ins.RGPR_fix_charges_detail_ans
                solar_reactive_charges_ans=RGPR_calculation_ins.RGPR_reactive_charges_ans
                solar_reactive_charges_detail_ans=RGPR_calculation_ins.RGPR_reactive_charges_detail_ans
            }
        else if(solar_ip_tariff=="RGPU")
        {
            var RGPU_calculation_ins=RGPU_calculation(solar_ip_language,solar_ip_cycle,solar_ip_bpl_yes_no,solar_ip_contract_load,0.0,0.0,0.0)
            solar_fix_charges_ans=RGPU_calculation_ins.RGPU_fix_charges_ans
            solar_fix_charges_detail_ans=RGPU_calculation_ins.RGPU_fix_charges_detail_ans
            solar_reactive_charges_ans=RGPU_calculation_ins.RGPU_reactive_charges_ans
            solar_reactive_charges_detail_ans=RGPU_calculation_ins.RGPU_reactive_charges_detail_ans
        }
        else if(solar_ip_tariff=="NRGP")
        {
            var NRGP_calculation_ins=NRGP_calculation(solar_ip_language,solar_ip_cycle,solar_ip_contract_load,0.0,0.0,0.0)
            solar_fix_charges_ans=NRGP_calculation_ins.NRGP_fix_charges_ans
            solar_fix_charges_detail_ans=NRGP_calculation_ins.NRGP_fix_charges_detail_ans
            solar_reactive_charges_ans=NRGP_calculation_ins.NRGP_reactive_charges_ans
            solar_reactive_charges_detail_ans=NRGP_calculation_ins.NRGP_reactive_charges_detail_ans
        }
        else if(solar_ip_tariff=="LTMD")
        {
            // LTMD is the only branch that forwards solar_ip_actual_MD and solar_ip_reactive_units
            // to its calculator.
            var LTMD_calculation_ins=LTMD_calculation(solar_ip_language,solar_ip_cycle,solar_ip_contract_load,solar_ip_actual_MD,0.0,solar_ip_reactive_units,0.0,0.0)
            solar_fix_charges_ans=LTMD_calculation_ins.LTMD_fix_charges_ans
            solar_fix_charges_detail_ans=LTMD_calculation_ins.LTMD_fix_charges_detail_ans
            solar_reactive_charges_ans=LTMD_calculation_ins.LTMD_reactive_charges_ans
            solar_reactive_charges_detail_ans=LTMD_calculation_ins.LTMD_reactive_charges_detail_ans
        }
        else if(solar_ip_tariff=="GLP")
        {
            var GLP_calculation_ins=GLP_calculation(solar_ip_language,solar_ip_cycle,solar_ip_contract_load,0.0,0.0,0.0)
            solar_fix_charges_ans=GLP_calculation_ins.GLP_fix_charges_ans
            solar_fix_charges_detail_ans=GLP_calculation_ins.GLP_fix_charges_detail_ans
            solar_reactive_charges_ans=GLP_calculation_ins.GLP_reactive_charges_ans
            solar_reactive_charges_detail_ans=GLP_calculation_ins.GLP_reactive_charges_detail_ans
        }
        //subtotal for export calculation
        solar_sub_total_ans=solar_fix_charges_ans+solar_export_energy_charges_ans+solar_FCA_charges_ans+solar_reactive_charges_ans
        solar_sub_total_ans=Math.round(solar_sub_total_ans*100.00)/100.00
        solar_dtuty_charges_detail_ans=""
        // A negative subtotal, meaning a net credit, skips duty and leaves solar_duty_charges_ans
        // at 0.0; for example, fixed 50.0 plus energy -225.0 gives -175.0 and no duty.
        if(solar_sub_total_ans>=0)
            {
                //duty is a percentage
                solar_duty_charges_ans=solar_sub_total_ans*solar_ip_duty
                // The product is rounded first and then divided by 100, which applies the
                // percentage and keeps two decimals: a subtotal of 150.0 at duty 15 gives 2250,
                // then 22.5.
                solar_duty_charges_ans=Math.round(solar_duty_charges_ans)/100.00
                if(solar_ip_language=="en")
                    {
                        // The "1 to 4" in this text refers to the fixed, energy, FCA and reactive
                        // lines summed into the subtotal.
                        solar_dtuty_charges_detail_ans=solar_sub_total_ans.toString()+" (total of 1 to 4) X "+solar_ip_duty+" %= "+solar_duty_charges_ans
                    }
                else
                    {
                        solar_dtuty_charges_detail_ans=solar_sub_total_ans.toString()+" (1 થી 4 નું ટોટલ) X "+solar_ip_duty+" %= "+solar_duty_charges_ans
                    }
            }
        else
            {
                if(solar_ip_language=="en")
                    {
                        solar_dtuty_charges_detail_ans="No Duty on export units."
                    }
                else
                    {
                        solar_dtuty_charges_detail_ans="એક્ષ્પોર્ટ યુનિટ પર વિદ્યુત શુલ્ક લાગતો નથી."
                    }
            }
        //Final total ans for export
        solar_total_ans=solar_sub_total_ans+solar_duty_charges_ans
        // The total can be negative, since a negative subtotal adds no duty; -175.0 stays -175.0.
        solar_total_ans=Math.round(solar_total_ans*100.00)/100.00
    }
}
