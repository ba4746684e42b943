/*
 * Computes a residential electricity bill entirely inside the constructor, so every result field
 * is filled once the object exists and there is nothing to call afterwards. The fixed charge comes
 * from RGP_fix_charges_calculation and the per-slab unit counts from RGP_unit_bifercation. Those
 * counts are priced at the slab rates, and the fuel adjustment is charged on all units. These
 * three amounts are summed, taxed by the duty percentage and totalled, each rounded to two
 * decimals as it is produced. Finally one set of explanatory strings is written, in English or in
 * Gujarati text.
 */
package com.rensafen.lightbill.claculation_files

/**
 * The seven constructor parameters are not properties, so they can be read only during init;
 * callers read the results from the public fields.
 */
class RGPR_calculation(RGPR_SI_language : String, RGPR_SI_cycle: String, RGPR_SI_bpl_yes_no : String, sanctionLoad : Double, eUnits : Double, fcaRate : Double, dutyChargesPercentage : Double) {

    // Additional parameters to deal with following ...
    // 1. BPL Case 1st 50 Unit rate Rs 1.5/unit


    // Reactive charges, never set for residential connections
    var RGPR_reactive_charges_ans : Double = 0.0

    //Energy Charges Variable
    val RGPR_unit_rate_below_50 : Double = 2.65
    /**
     * Rates for the upper three slabs; the lowest slab's rate is chosen later between
     * RGPR_unit_rate_below_50 and the BPL rate.
     */
    val RGPR_unit_rate_50_to_100 : Double = 3.10
    val RGPR_unit_rate_100_to_250 : Double = 3.75
    val RGPR_unit_rate_above_250 : Double = 4.90

    // assign BPL Case "Yes Category" specific parameters
    val RGP_bpl_units_rate_first_50 = 1.50


    //Fix Charges Variables
    lateinit var RGPR_fix_charges_cal : RGP_fix_charges_calculation
    var RGPR_fix_charges_ans : Double = 0.0
    var RGPR_fix_charges_detail_ans : String = ""

    /**
     * Assigned near the start of init, before any step reads it.
     */
    lateinit var RGPR_bifercation_data : RGP_unit_bifercation
    var RGPR_units_below_50_data : Double = 0.0
    var RGPR_units_50_to_100_data : Double = 0.0
    var RGPR_units_100_to_250_data : Double = 0.0
    var RGPR_units_above_250_data : Double =0.0
    /**
     * Holds whichever first-slab rate was applied, so the detail text shows the rate actually
     * used.
     */
    var RGPR_selected_unite_rate_blow_50_unit = 0.0
    var RGPR_units_below_50_energy_charges : Double = 0.0
    var RGPR_units_50_to_100_energy_charges : Double = 0.0
    var RGPR_units_100_to_250_energy_charges : Double = 0.0
    var RGPR_units_above_250_energy_charges : Double = 0.0
    var RGPR_energy_charges_ans : Double = 0.0
    var RGPR_energy_charges_detail_ans : String = ""

    var RGPR_reactive_charges_detail_ans  : String = ""

    var RGPR_FCA_charges_ans : Double = 0.0
    var RGPR_FCA_charges_detail_ans  : String = ""

    /**
     * Holds the fix, energy and FCA charges only; RGPR_reactive_charges_ans is not added.
     */
    var RGPR_sub_total_ans : Double = 0.0

    var RGPR_duty_charges_ans : Double = 0.0
    var RGPR_duty_charges_detail_ans  : String = ""

    var RGPR_total_ans : Double = 0.0


    init {
        // Calculation Fix Charges
        RGPR_fix_charges_cal = RGP_fix_charges_calculation(RGPR_SI_cycle,RGPR_SI_bpl_yes_no,sanctionLoad)
        // Math.round returns a Long, and dividing by 100.0 turns it back into a two-decimal
        // Double: 123.456 becomes 12346, then 123.46.
        RGPR_fix_charges_ans = Math.round(RGPR_fix_charges_cal.RGP_fix_charges_calculation_ans*100.0)/100.0
        RGPR_fix_charges_detail_ans = ""

        // Energy Charges Calculation

        //Calculate Units category based on billing cycle (Call by class created reference )
        RGPR_bifercation_data = RGP_unit_bifercation(RGPR_SI_cycle,eUnits)
        RGPR_units_below_50_data = RGPR_bifercation_data.RGP_units_below_50
        RGPR_units_50_to_100_data = RGPR_bifercation_data.RGP_units_50_to_100
        RGPR_units_100_to_250_data = RGPR_bifercation_data.RGP_units_100_to_250
        RGPR_units_above_250_data = RGPR_bifercation_data.RGP_units_above_250

        // condition wise assign rate based on BPL Yes and No
        if(RGPR_SI_bpl_yes_no == "Yes") RGPR_selected_unite_rate_blow_50_unit = RGP_bpl_units_rate_first_50
        else RGPR_selected_unite_rate_blow_50_unit = RGPR_unit_rate_below_50

        // Calculate Unit wise Energy charges and sum of it
        RGPR_units_below_50_energy_charges = Math.round(RGPR_units_below_50_data * RGPR_selected_unite_rate_blow_50_unit*100.0)/100.0
        RGPR_units_50_to_100_energy_charges = Math.round(RGPR_units_50_to_100_data * RGPR_unit_rate_50_to_100*100.0)/100.0
        RGPR_units_100_to_250_energy_charges = Math.round(RGPR_units_100_to_250_data * RGPR_unit_rate_100_to_250*100.0)/100.0
        RGPR_units_above_250_energy_charges = Math.round(RGPR_units_above_250_data * RGPR_unit_rate_above_250*100.0)/100.0
        // Each slab is rounded before the sum, and the sum is rounded again. Example: if the split
        // gives 50, 50 and 20 units, a non-BPL bill is 132.5 + 155.0 + 75.0 = 362.5. A BPL "Yes"
        // bill prices the first slab at 1.50, giving 75.0 + 155.0 + 75.0 = 305.0. Only the exact
        // string "Yes" selects the BPL rate.
        RGPR_energy_charges_ans = Math.round((RGPR_units_below_50_energy_charges + RGPR_units_50_to_100_energy_charges + RGPR_units_100_to_250_energy_charges + RGPR_units_above_250_energy_charges)*100.0)/100.0
        RGPR_energy_charges_detail_ans = ""

        RGPR_reactive_charges_detail_ans = ""

        //Here calculate FCA Charges
        RGPR_FCA_charges_ans = Math.round((eUnits * fcaRate )*100.0)/100.0
        // FCA uses the whole eUnits rather than the slabs: 120 units at 2.5 give 300.0.
        RGPR_FCA_charges_detail_ans = ""

        //Calculate Sub Total of all above
        RGPR_sub_total_ans = Math.round((RGPR_fix_charges_ans + RGPR_energy_charges_ans + RGPR_FCA_charges_ans  )*100.0)/100.0

        //Calculate DUTY Charges
        RGPR_duty_charges_ans = Math.round(RGPR_sub_total_ans * dutyChargesPercentage )/100.0
        // The duty step above multiplies by the percentage before rounding and divides by 100.0
        // after, which converts the percentage and keeps two decimals: a sub total of 500.0 at 15
        // gives round(7500.0) = 7500, then 75.0.
        RGPR_duty_charges_detail_ans = ""

        //Calculate Total of all AMount ..
        RGPR_total_ans = Math.round((RGPR_sub_total_ans + RGPR_duty_charges_ans)*100.0)/100.0


        // Only the exact code "en" selects English; any other value, including "EN", falls to the
        // Gujarati branch. Both branches overwrite every detail string that was set to "" earlier.
        if (RGPR_SI_language == "en") {
            RGPR_fix_charges_detail_ans = "For " + sanctionLoad + " KW " + RGPR_fix_charges_ans + " per connection"
            // Doubles are concatenated with their default toString, so whole numbers show as 50.0;
            // the closing total repeats the raw eUnits, not a sum of the slab counts.
            RGPR_energy_charges_detail_ans = "First " +  RGPR_units_below_50_data + " Units X " + RGPR_selected_unite_rate_blow_50_unit + " Rs/Units = " + RGPR_units_below_50_energy_charges + "\n" + "Second " + RGPR_units_50_to_100_data + " Units X " + RGPR_unit_rate_50_to_100 + " Rs/Units = " + RGPR_units_50_to_100_energy_charges + "\n" + "Then " + RGPR_units_100_to_250_data + " Units X " + RGPR_unit_rate_100_to_250 + " Rs/Units = " + RGPR_units_100_to_250_energy_charges + "\n" + "Then " + RGPR_units_above_250_data + " Units X " + RGPR_unit_rate_above_250 + " Rs/Units = " + RGPR_units_above_250_energy_charges + "\n" + "Total of above " + eUnits + " Units Energy Charges = " + RGPR_energy_charges_ans
            RGPR_reactive_charges_detail_ans = "No Reactive charges for Residential connection"
            RGPR_FCA_charges_detail_ans = "" + eUnits + " Units X " + fcaRate +" Rs/Units = " + RGPR_FCA_charges_ans
            RGPR_duty_charges_detail_ans = RGPR_sub_total_ans.toString() + " (total of 1 to 4) X " + dutyChargesPercentage + " %= " + RGPR_duty_charges_ans

        }
        else{
            // Uses the same values in the same order as the English branch, so a change to the
            // numbers in one branch needs the same change in the other.
            RGPR_fix_charges_detail_ans = sanctionLoad.toString() + " KW માટે " + RGPR_fix_charges_ans + " પ્રતિ કનેક્શન"
            RGPR_energy_charges_detail_ans = "પ્રથમ " +  RGPR_units_below_50_data + " યુનિટ X " + RGPR_selected_unite_rate_blow_50_unit + " Rs પ્રતિ યુનિટ = " + RGPR_units_below_50_energy_charges + "\n" + "પછીના " + RGPR_units_50_to_100_data + " યુનિટ X " + RGPR_unit_rate_50_to_100 + " Rs પ્રતિ યુનિટ = " + RGPR_units_50_to_100_energy_charges + "\n" + "પછીના " + RGPR_units_100_to_250_data + " યુનિટ X " + RGPR_unit_rate_100_to_250 + " Rs પ્રતિ યુનિટ = " + RGPR_units_100_to_250_energy_charges + "\n" + "પછીના " + RGPR_units_above_250_data + " યુનિટ X " + RGPR_unit_rate_above_250 + " Rs પ્રતિ યુનિટ = " + RGPR_units_above_250_energy_charges + "\n" + "આમ કુલ " + eUnits + " યુનિટ માટે કુલ ઉર્જા ખર્ચ = " + RGPR_energy_charges_ans
            RGPR_reactive_charges_detail_ans = "રહેણાંક વીજ કનેક્શનમાં રીએક્તીવ ચાર્જ લાગતો નથી."
            RGPR_FCA_charges_detail_ans = "" + eUnits + " યુનિટ X " + fcaRate + " Rs પ્રતિ યુનિટ = " + RGPR_FCA_charges_ans
            RGPR_duty_charges_detail_ans = RGPR_sub_total_ans.toString() + " (1 થી 4 નું ટોટલ) X " + dutyChargesPercentage + " %= " + RGPR_duty_charges_ans
        }

    }



}
