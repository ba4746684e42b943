/*
 * Works out an LTMD electricity bill entirely in the constructor. The maximum demand becomes a
 * billed demand plus any overload, and the billed demand is split into three kilowatt slabs. The
 * slabs, the overload, energy, reactive energy and FCA are each priced at fixed or supplied rates,
 * and the four charges form a subtotal. A duty percentage is applied to the subtotal, and the
 * total is their sum. Money values are rounded to two decimals at each step, and the results and
 * English or Gujarati detail lines are left in public properties to read after construction.
 */
package com.rensafen.lightbill.claculation_files

//Claculate bill for LTMD type of customer
class LTMD_calculation(language:String,cycle:String,contract_load: Double, Max_Demand: Double, units: Double, Reactive_units: Double, FCA_Rate: Double, DUTY_PER: Double) {

    //Fix charges
    val LTMD_fix_charges_rate_below_40KW = 90.0
    val LTMD_fix_charges_rate_40KW_to_60KW = 130.0
    /**
     * Rates are rupees per kilowatt, and each applies only to the kilowatts in its own slab, so a
     * 45 KW billed demand pays 40 KW at 90 and 5 KW at 130.
     */
    val LTMD_fix_charges_rate_above_60KW = 195.0
    /**
     * Applies only to kilowatts of maximum demand above the contract load, on top of the slab
     * charges.
     */
    val LTMD_fix_chrges_rate_over_load = 265.0
    //Unit and reactive units rate
    val LTMD_unit_rate = 4.6
    /**
     * Rupees per KVArh of reactive energy, while the rate above is rupees per energy unit.
     */
    val LTMD_reactive_unit_rate = 0.1


    //Variable answer
    var LTMD_over_load_ans = 0.0
    /**
     * Billed demand after the overload and 85% floor rules; the slab split works from this, not
     * from the raw maximum demand.
     */
    var LTMD_counted_MD_ans = 0.0
    var LTMD_contract_load_above_60KW_ans = 0.0
    var LTMD_contract_load_40KW_to_60KW_ans = 0.0
    var LTMD_contract_load_below_40KW_ans = 0.0
    var LTMD_fix_charges_over_load_ans = 0.0
    var LTMD_fix_charges_above_60KW_ans = 0.0
    var LTMD_fix_charges_40KW_to_60KW_ans = 0.0
    var LTMD_fix_charges_below_40KW_ans = 0.0
    var LTMD_fix_charges_ans = 0.0
    var LTMD_fix_charges_detail_ans = ""
    var LTMD_energy_charges_ans = 0.0
    var LTMD_energy_charges_detail_ans = ""
    var LTMD_reactive_charges_ans = 0.0
    var LTMD_reactive_charges_detail_ans = ""

    var LTMD_FCA_charges_ans = 0.0
    var LTMD_FCA_charges_detail_ans = ""
    /**
     * Sum of fix, energy, reactive and FCA charges, the "total of 1 to 4" that duty is charged on.
     */
    var LTMD_sub_total_ans = 0.0


    var LTMD_duty_charges_ans = 0.0
    var LTMD_duty_detail_detail_ans = ""
    var LTMD_total_ans = 0.0



    init {
        //Over load akarnu
        if(Max_Demand>contract_load){LTMD_over_load_ans = (Math.round((Max_Demand-contract_load)*100.0)/100.0)
            // Demand above the contract load is charged as overload, so the slabs bill only the
            // contract load: contract 45 and demand 50.3 give overload 5.3 and billed demand 45.
            LTMD_counted_MD_ans = contract_load}
        else if(Max_Demand<=(contract_load*0.85)){LTMD_over_load_ans = 0.0
            // Low demand is still billed at 85% of the contract load, so contract 50 and demand 30
            // bill 42.5.
            LTMD_counted_MD_ans = Math.round(contract_load*85/100*100.0)/100.0
        }
        else{LTMD_over_load_ans=0.0
            // Between 85% and 100% of the contract load the actual demand is billed, with 6 KW as
            // the least.
            if(Max_Demand<=6.0)LTMD_counted_MD_ans=6.0
            else{LTMD_counted_MD_ans = Max_Demand}

        }
        //break contract Load----
        if(60.0<=LTMD_counted_MD_ans){  //Charged above 60 KW, 40KW and Under 40KW
            // A billed demand of 75 KW gives 15 KW above 60, 20 KW in the middle slab and 40 KW in
            // the first.
            LTMD_contract_load_above_60KW_ans = Math.round((LTMD_counted_MD_ans-60.0)*100.0)/100.0
            LTMD_contract_load_40KW_to_60KW_ans = 20.0
            LTMD_contract_load_below_40KW_ans = 40.0
        }
        else if(60.0>LTMD_counted_MD_ans&&LTMD_counted_MD_ans>=40){  //charged for 40KW & above 40KW
            LTMD_contract_load_above_60KW_ans = 0.0
            LTMD_contract_load_40KW_to_60KW_ans = Math.round((LTMD_counted_MD_ans - 40.0)*100.0)/100.0
            LTMD_contract_load_below_40KW_ans = 40.0
        }
        else{ //charged for only below 40KW
            LTMD_contract_load_above_60KW_ans = 0.0
            LTMD_contract_load_40KW_to_60KW_ans = 0.0
            // A billed demand under 40 KW falls wholly in the first slab.
            LTMD_contract_load_below_40KW_ans = LTMD_counted_MD_ans
        }
        //Each fix charges calculation
        LTMD_fix_charges_over_load_ans = Math.round((LTMD_over_load_ans*LTMD_fix_chrges_rate_over_load)*100.0)/100.0
        // Each part is rounded before the sum, so the total matches the figures shown in the
        // detail lines.
        LTMD_fix_charges_above_60KW_ans = Math.round(LTMD_contract_load_above_60KW_ans*LTMD_fix_charges_rate_above_60KW*100.0)/100.0
        LTMD_fix_charges_40KW_to_60KW_ans = Math.round(LTMD_contract_load_40KW_to_60KW_ans*LTMD_fix_charges_rate_40KW_to_60KW*100.0)/100.0
        LTMD_fix_charges_below_40KW_ans = Math.round(LTMD_contract_load_below_40KW_ans*LTMD_fix_charges_rate_below_40KW*100.0)/100.0
        // Example with contract 45 and demand 50.3: 40 KW x 90 = 3600, plus 5 KW x 130 = 650, plus
        // 5.3 KW overload x 265 = 1404.5, gives 5654.5.
        LTMD_fix_charges_ans = Math.round((LTMD_fix_charges_below_40KW_ans +
                LTMD_fix_charges_40KW_to_60KW_ans + LTMD_fix_charges_above_60KW_ans +
                LTMD_fix_charges_over_load_ans)*100.0)/100.0
        LTMD_fix_charges_detail_ans = ""


        //Energy calculations
        LTMD_energy_charges_ans = Math.round(LTMD_unit_rate*(units)*100.0)/100.0
        LTMD_energy_charges_detail_ans = ""

        //Reactive units calculations
        LTMD_reactive_charges_ans = Math.round(LTMD_reactive_unit_rate*(Reactive_units)*100.0)/100.0
        LTMD_reactive_charges_detail_ans = ""

        //FCA charges
        LTMD_FCA_charges_ans = Math.round(units*FCA_Rate*100.0)/100.0
        LTMD_FCA_charges_detail_ans = ""

        //sub total
        LTMD_sub_total_ans = Math.round((LTMD_fix_charges_ans+LTMD_energy_charges_ans+LTMD_reactive_charges_ans+LTMD_FCA_charges_ans)*100.0)/100.0


        // DUTY_PER is a percentage, and dividing the rounded product by 100 leaves two decimals:
        // subtotal 10000.0 and DUTY_PER 15.0 give round(150000.0)/100 = 1500.0.
        LTMD_duty_charges_ans = Math.round((LTMD_sub_total_ans*DUTY_PER))/100.0
        LTMD_duty_detail_detail_ans = ""

        // Rounding again removes floating error left by adding two already rounded values.
        LTMD_total_ans = Math.round((LTMD_sub_total_ans+LTMD_duty_charges_ans)*100.0)/100.0

        //Set LTMD details------------------------------------------------------------------------------------------------------------------------------------------------------------
        if(language=="en"){
            // Detail lines are built after every number is final, so they show the rounded values.
            // Any language other than "en" gets Gujarati text. Doubles print in Kotlin's default
            // form, such as 40.0.
            LTMD_fix_charges_detail_ans = "First "+LTMD_contract_load_below_40KW_ans+ " KW X "+ LTMD_fix_charges_rate_below_40KW+" Rs/KW = "+ LTMD_fix_charges_below_40KW_ans+ "\nThen "+ LTMD_contract_load_40KW_to_60KW_ans+ " KW X "+LTMD_fix_charges_rate_40KW_to_60KW+" Rs/KW = "+ LTMD_fix_charges_40KW_to_60KW_ans+"\nThen "+ LTMD_contract_load_above_60KW_ans+ " KW X "+LTMD_fix_charges_rate_above_60KW+" Rs/KW = "+LTMD_fix_charges_above_60KW_ans+"\nOver load "+ LTMD_over_load_ans+ " KW X "+LTMD_fix_chrges_rate_over_load+" Rs/KW = "+ LTMD_fix_charges_over_load_ans
            LTMD_energy_charges_detail_ans = "For "+ units+" Units X "+LTMD_unit_rate+" Rs/Units = "+ LTMD_energy_charges_ans
            LTMD_reactive_charges_detail_ans = "For "+ Reactive_units+" KVArh X "+ LTMD_reactive_unit_rate +" Rs/KVArh = "+LTMD_reactive_charges_ans
            LTMD_FCA_charges_detail_ans = units.toString()+" Units X "+ FCA_Rate+" Rs/Units = "+ LTMD_FCA_charges_ans

            // "1 to 4" refers to the four charges added into the subtotal.
            LTMD_duty_detail_detail_ans = LTMD_sub_total_ans.toString()+" (total of 1 to 4) X "+ DUTY_PER+" %= "+LTMD_duty_charges_ans
        }
        else{
            // Same values in the same order as the English branch; only the labels differ.
            LTMD_fix_charges_detail_ans = "પ્રથમ "+LTMD_contract_load_below_40KW_ans+ " KW X "+ LTMD_fix_charges_rate_below_40KW+" Rs પ્રતિ KW = "+ LTMD_fix_charges_below_40KW_ans+ "\nપછીના "+ LTMD_contract_load_40KW_to_60KW_ans+ " KW X "+LTMD_fix_charges_rate_40KW_to_60KW+" Rs પ્રતિ KW = "+ LTMD_fix_charges_40KW_to_60KW_ans+"\nપછીના "+ LTMD_contract_load_above_60KW_ans+ " KW X "+LTMD_fix_charges_rate_above_60KW+" Rs પ્રતિ KW = "+LTMD_fix_charges_above_60KW_ans+"\n ઓવર લોડ "+ LTMD_over_load_ans+ " KW X "+LTMD_fix_chrges_rate_over_load+" Rs પ્રતિ KW = "+ LTMD_fix_charges_over_load_ans
            LTMD_energy_charges_detail_ans = units.toString()+" યુનિટ X "+LTMD_unit_rate+" Rs પ્રતિ યુનિટ = "+ LTMD_energy_charges_ans
            LTMD_reactive_charges_detail_ans = Reactive_units.toString()+" રીએક્ટીવ યુનિટ X "+ LTMD_reactive_unit_rate +" Rs પ્રતિ રીએક્ટીવ યુનિટ = "+LTMD_reactive_charges_ans
            LTMD_FCA_charges_detail_ans = units.toString()+" યુનિટ X "+ FCA_Rate+" Rs પ્રતિ યુનિટ = "+ LTMD_FCA_charges_ans
            LTMD_duty_detail_detail_ans = LTMD_sub_total_ans.toString()+" (1 થી 4 નું ટોટલ) X "+ DUTY_PER+" %= "+LTMD_duty_charges_ans

        }

    }
}
