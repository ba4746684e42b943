/*
 * Builds a residential electricity bill breakdown entirely in its constructor and exposes every
 * figure as a public field. Fixed charges come from RGP_fix_charges_calculation and slab units
 * from RGP_unit_bifercation. Each slab is priced and then summed into energy charges, FCA is
 * added, duty is taken as a percentage of that subtotal, and the two give the total. Each amount
 * is rounded to two decimals before it feeds the next sum. A detail string is filled for each
 * charge, in English when the language is "en" and in Gujarati otherwise.
 */
package com.rensafen.lightbill.claculation_files

class RGPU_calculation
{
    // Slab rates in Rs per unit, as the detail strings show; the below-50 rate is swapped for
    // RGP_bpl_units_rate_first_50 when the BPL flag is "Yes".
    val RGPU_unit_rate_below_50 = 3.05
    val RGPU_unit_rate_50_to_100 = 3.50
    val RGPU_unit_rate_100_to_250 = 4.15
    val RGPU_unit_rate_above_250 = 5.20

    var RGPU_reactive_charges_ans: Double=0.0
    // Declared lateinit but assigned as the first step of the constructor, so it is initialized
    // before anything reads it.
    lateinit var RGPU_fix_charges_cal: RGP_fix_charges_calculation
    var RGPU_fix_charges_ans = 0.0
    var RGPU_fix_charges_detail_ans=""
    lateinit var RGPU_bifercation_data: RGP_unit_bifercation
    var RGPU_units_below_50_data:Double=0.0
    var RGPU_units_50_to_100_data:Double=0.0
    var RGPU_units_100_to_250_data:Double=0.0
    var RGPU_units_above_250_data:Double=0.0

    val RGP_bpl_units_rate_first_50 =1.5
    var RGPU_selected_unite_rate_blow_50_unit=0.0

    var RGPU_units_below_50_energy_charges:Double=0.0
    var RGPU_units_50_to_100_energy_charges:Double=0.0
    var RGPU_units_100_to_250_energy_charges:Double=0.0
    var RGPU_units_above_250_energy_charges:Double=0.0
    var RGPU_energy_charges_ans:Double=0.0
    var RGPU_energy_charges_detail_ans:String=""

    var RGPU_reactive_charges_detail_ans:String=""

    var RGPU_FCA_charges_ans: Double=0.0
    var RGPU_FCA_charges_detail_ans:String=""
    var RGPU_sub_total_ans: Double=0.0
    var RGPU_duty_charges_ans: Double=0.0
    var RGPU_duty_charges_detail_ans:String=""
    var RGPU_total_ans: Double=0.0

    // kw reaches only the fixed-charge calculation and the text. units drives both the slab split
    // and FCA. FCA_Rate is Rs per unit, and duty is a percent.
    constructor (RGPU_SI_language:String,RGPU_SI_cycle:String,RGPU_SI_bpl_yes_no:String,kw:Double,units:Double,FCA_Rate:Double, duty:Double)
    {
        // amounts are rounded half up to two decimals
        RGPU_fix_charges_cal = RGP_fix_charges_calculation(RGPU_SI_cycle,RGPU_SI_bpl_yes_no,kw)
        // Math.round on a Double returns a Long, and dividing by 100.0 turns it back into a Double
        // with two decimals, e.g. 123.456 becomes 12345.6, then 12346, then 123.46.
        RGPU_fix_charges_ans = (Math.round(RGPU_fix_charges_cal.RGP_fix_charges_calculation_ans * 100)/100.0)
        RGPU_fix_charges_detail_ans=""

        // The split of units into slabs depends on the billing cycle and is done entirely by
        // RGP_unit_bifercation; this class only multiplies each slab by its rate.
        RGPU_bifercation_data = RGP_unit_bifercation(RGPU_SI_cycle, units)
        RGPU_units_below_50_data=RGPU_bifercation_data.RGP_units_below_50
        RGPU_units_50_to_100_data=RGPU_bifercation_data.RGP_units_50_to_100
        RGPU_units_100_to_250_data=RGPU_bifercation_data.RGP_units_100_to_250
        RGPU_units_above_250_data=RGPU_bifercation_data.RGP_units_above_250

        // The comparison is exact and case-sensitive, so any value other than "Yes" gets the
        // normal 3.05 rate.
        if(RGPU_SI_bpl_yes_no=="Yes")
        {
            RGPU_selected_unite_rate_blow_50_unit=RGP_bpl_units_rate_first_50
        }
        else
        {
            RGPU_selected_unite_rate_blow_50_unit=RGPU_unit_rate_below_50
        }
        // For 40 units in the first slab, BPL gives 40 × 1.5 = 60.0 and non-BPL gives 40 × 3.05 =
        // 122.0.
        RGPU_units_below_50_energy_charges=(Math.round(RGPU_units_below_50_data * RGPU_selected_unite_rate_blow_50_unit * 100)/100.0)

        RGPU_units_50_to_100_energy_charges= Math.round(RGPU_units_50_to_100_data * RGPU_unit_rate_50_to_100 * 100)/100.0

        RGPU_units_100_to_250_energy_charges= Math.round(RGPU_units_100_to_250_data * RGPU_unit_rate_100_to_250 * 100)/100.0

        RGPU_units_above_250_energy_charges= Math.round(RGPU_units_above_250_data * RGPU_unit_rate_above_250 * 100)/100.0

        // The slab amounts are already rounded; rounding their sum again removes floating-point
        // residue such as 122.00000000000001.
        RGPU_energy_charges_ans=Math.round((RGPU_units_below_50_energy_charges+RGPU_units_50_to_100_energy_charges+RGPU_units_100_to_250_energy_charges+RGPU_units_above_250_energy_charges)*100)/100.0
        RGPU_energy_charges_detail_ans=""

        RGPU_reactive_charges_detail_ans=""

        // FCA is charged on the full unit count at one flat rate, unaffected by slabs or the BPL
        // flag.
        RGPU_FCA_charges_ans= Math.round(units * FCA_Rate*100)/100.0
        RGPU_FCA_charges_detail_ans=""

        // RGPU_reactive_charges_ans stays 0.0 and is left out of the subtotal, matching the "no
        // reactive charges" text.
        RGPU_sub_total_ans=Math.round((RGPU_fix_charges_ans+RGPU_energy_charges_ans+RGPU_FCA_charges_ans)*100)/100.0

        // Multiplying by duty percent and dividing by 100.0 after rounding yields two decimals,
        // e.g. 333.33 × 15 = 4999.95, which rounds to 5000 and gives 50.0.
        RGPU_duty_charges_ans=Math.round(RGPU_sub_total_ans*duty)/100.0
        RGPU_duty_charges_detail_ans=""
        // The language check is an exact match on "en"; every other value produces the Gujarati
        // strings.
        if (RGPU_SI_language=="en")
        {
        RGPU_fix_charges_detail_ans = "For ${kw} KW ${RGPU_fix_charges_ans} per connection"

        RGPU_energy_charges_detail_ans = "First ${RGPU_units_below_50_data} Units X ${RGPU_selected_unite_rate_blow_50_unit} Rs/Units = ${RGPU_units_below_50_energy_charges}" +
                "\nSecond ${RGPU_units_50_to_100_data} Units X ${RGPU_unit_rate_50_to_100} Rs/Units = ${RGPU_units_50_to_100_energy_charges}" +
                "\nThen ${RGPU_units_100_to_250_data} Units X ${RGPU_unit_rate_100_to_250} Rs/Units = ${RGPU_units_100_to_250_energy_charges}" +
                "\nThen ${RGPU_units_above_250_data} Units X ${RGPU_unit_rate_above_250} Rs/Units = ${RGPU_units_above_250_energy_charges}"+
                "\nTotal of above ${units} Units Energy Charges = ${RGPU_energy_charges_ans}"

        RGPU_reactive_charges_detail_ans="No Reactive charges for Residential connection"

        RGPU_FCA_charges_detail_ans="${units} Units X ${FCA_Rate} Rs/Units = ${RGPU_FCA_charges_ans}"

        RGPU_duty_charges_detail_ans="${RGPU_sub_total_ans} (total of 1 to 4) X ${duty} %= ${RGPU_duty_charges_ans}"
        }
        else
        {
            RGPU_fix_charges_detail_ans = "$kw KW માટે $RGPU_fix_charges_ans પ્રતિ કનેક્શન"
            RGPU_energy_charges_detail_ans = "પ્રથમ $RGPU_units_below_50_data યુનિટ X $RGPU_selected_unite_rate_blow_50_unit Rs પ્રતિ યુનિટ = $RGPU_units_below_50_energy_charges" +
                    "\nપછીના $RGPU_units_50_to_100_data યુનિટ X $RGPU_unit_rate_50_to_100 Rs પ્રતિ યુનિટ = $RGPU_units_50_to_100_energy_charges" +
                    "\nપછીના $RGPU_units_100_to_250_data યુનિટ X $RGPU_unit_rate_100_to_250 Rs પ્રતિ યુનિટ = $RGPU_units_100_to_250_energy_charges" +
                    "\nપછીના $RGPU_units_above_250_data યુનિટ X $RGPU_unit_rate_above_250 Rs પ્રતિ યુનિટ = $RGPU_units_above_250_energy_charges" +
                    "\nઆમ કુલ $units યુનિટ માટે કુલ ઉર્જા ખર્ચ = $RGPU_energy_charges_ans"

            RGPU_reactive_charges_detail_ans = "રહેણાંક વીજ કનેક્શનમાં રીએક્તીવ ચાર્જ લાગતો નથી."

            RGPU_FCA_charges_detail_ans = "$units યુનિટ X $FCA_Rate Rs પ્રતિ યુનિટ = $RGPU_FCA_charges_ans"

            RGPU_duty_charges_detail_ans = "$RGPU_sub_total_ans (1 થી 4 નું ટોટલ) X $duty %= $RGPU_duty_charges_ans"
        }
        // The total is the subtotal plus duty, rounded once more, e.g. 333.33 + 50.0 = 383.33.
        RGPU_total_ans=Math.round((RGPU_sub_total_ans+RGPU_duty_charges_ans)*100)/100.0
     }
}
