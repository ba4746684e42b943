/*
 * Works out an RGPU bill from import, export and solar generation readings. It does not price
 * anything itself: it hands the units to RGPU_calculation, or to solar_export_calculation when
 * export exceeds import, and copies that object's amounts and detail strings into its own fields.
 * All the work runs in init, so the fields can be read as soon as the object is built. When solar
 * is "Yes", a second RGPU_calculation priced on utilized units supplies the solar benefit figure.
 */
package com.rensafen.lightbill.claculation_files

class RGPU_total_calculation(
    RGPU_selected_language: String,
    RGPU_cycle: String,
    RGPU_bpl_yes_no: String,
    RGPU_solar_yes_no: String,
    RGPU_KW: Double,
    RGPU_import_units: Double,
    RGPU_export_units: Double,
    RGPU_solar_gen_units: Double,
    RGPU_fca_rate: Double,
    RGPU_export_rate: Double,
    RGPU_duty_rate: Double
) {
    /**
     * Each charge has a matching detail string, and the chosen calculator fills both. Every branch
     * of init assigns all of these pairs.
     */
    var RGPU_fix_charges: Double = 0.0
    var RGPU_fix_charges_detail:String=""
    var RGPU_energy_charges: Double = 0.0
    var RGPU_energy_charges_detail:String=""
    var RGPU_reactive_charges: Double = 0.0
    var RGPU_reactive_charges_detail:String=""
    var RGPU_FCA_charges: Double =0.0
    var RGPU_FCA_charges_detail:String=""
    var RGPU_duty_charges: Double = 0.0
    var RGPU_duty_charges_detail:String=""
    var RGPU_billed_units:Double=0.0
    var RGPU_total: Double = 0.0
    /**
     * Set only in the solar branch, so it stays 0.0 when solar is not "Yes".
     */
    var RGPU_solar_benifite: Double = 0.0
    /**
     * Billed units plus solar generation, for example 200.00 + 250.00 = 450.00, where 200.00 comes
     * from 300 import minus 100 export. Every branch computes it, but only the solar benefit reads
     * it.
     */
    var RGPU_untilize_units:Double=0.0

    init
    {
        // These were already declared empty; each branch below overwrites them.
        RGPU_fix_charges_detail=""
        RGPU_energy_charges_detail=""
        RGPU_reactive_charges_detail=""
        RGPU_FCA_charges_detail=""
        RGPU_duty_charges_detail=""
        // values are rounded to two decimals
        RGPU_billed_units=Math.round((RGPU_import_units-RGPU_export_units)*100.0)/100.0
        // Must run after billed units are set because it builds on them.
        RGPU_untilize_units=Math.round((RGPU_billed_units+RGPU_solar_gen_units)*100.0)/100.0
        // Any value other than "Yes", including "yes", takes the plain branch, so the export rate
        // and solar generation units are ignored.
        if(RGPU_solar_yes_no=="Yes")
        {
            // Export above import makes billed units negative, for example
            // 1180.0 - 1200.0 = -20.0. That case is billed by solar_export_calculation rather than
            // RGPU_calculation.
            if(RGPU_import_units>=RGPU_export_units)
            {
                // In this branch billed units are zero or positive, so RGPU_calculation always
                // gets a non-negative unit count.
                var rgpu_calculation_obj:RGPU_calculation=RGPU_calculation(RGPU_selected_language,RGPU_cycle,
                    RGPU_bpl_yes_no,RGPU_KW,RGPU_billed_units,RGPU_fca_rate,RGPU_duty_rate)
                // The amounts are copied field by field, so callers read results from this object
                // and never touch the calculator.
                RGPU_fix_charges=rgpu_calculation_obj.RGPU_fix_charges_ans
                RGPU_fix_charges_detail=rgpu_calculation_obj.RGPU_fix_charges_detail_ans
                RGPU_energy_charges=rgpu_calculation_obj.RGPU_energy_charges_ans
                RGPU_energy_charges_detail=rgpu_calculation_obj.RGPU_energy_charges_detail_ans
                RGPU_reactive_charges=rgpu_calculation_obj.RGPU_reactive_charges_ans
                RGPU_reactive_charges_detail=rgpu_calculation_obj.RGPU_reactive_charges_detail_ans
                RGPU_FCA_charges=rgpu_calculation_obj.RGPU_FCA_charges_ans
                RGPU_FCA_charges_detail=rgpu_calculation_obj.RGPU_FCA_charges_detail_ans
                RGPU_duty_charges=rgpu_calculation_obj.RGPU_duty_charges_ans
                RGPU_duty_charges_detail=rgpu_calculation_obj.RGPU_duty_charges_detail_ans
                RGPU_total=rgpu_calculation_obj.RGPU_total_ans
            }
            else
            {
                // The negative billed units go in as the third Double argument, and 0.0 fills the
                // second and fourth. The export rate and the tariff tag "RGPU" are passed, but not
                // the FCA rate.
                var solar_export_obj:solar_export_calculation=solar_export_calculation(
                    "RGPU",RGPU_selected_language,RGPU_cycle,RGPU_bpl_yes_no,
                    RGPU_KW,0.0,RGPU_billed_units,0.0,
                    RGPU_export_rate,RGPU_duty_rate)
                RGPU_fix_charges=solar_export_obj.solar_fix_charges_ans
                RGPU_fix_charges_detail=solar_export_obj.solar_fix_charges_detail_ans
                RGPU_energy_charges=solar_export_obj.solar_export_energy_charges_ans
                RGPU_energy_charges_detail=solar_export_obj.solar_export_energy_charges_detail_ans
                RGPU_reactive_charges=solar_export_obj.solar_reactive_charges_ans
                RGPU_reactive_charges_detail=solar_export_obj.solar_reactive_charges_detail_ans
                RGPU_FCA_charges=solar_export_obj.solar_FCA_charges_ans
                RGPU_FCA_charges_detail=solar_export_obj.solar_FCA_charges_detail_ans
                RGPU_duty_charges=solar_export_obj.solar_duty_charges_ans
                RGPU_duty_charges_detail=solar_export_obj.solar_dtuty_charges_detail_ans
                RGPU_total=solar_export_obj.solar_total_ans
            }
            // The benefit is the normal charge on utilized units (billed plus solar generation)
            // minus the actual total. For example, 500.00 - 120.00 = 380.00, rounded to two
            // decimals.
            RGPU_solar_benifite=Math.round((RGPU_calculation(RGPU_selected_language,RGPU_cycle,
                RGPU_bpl_yes_no,RGPU_KW,RGPU_untilize_units,RGPU_fca_rate,RGPU_duty_rate).RGPU_total_ans-RGPU_total)
                    * 100.0)/100.0
        }
        else
        {

            // Export units are still subtracted here, so even without solar the bill is priced on
            // import minus export.
            var rgpu_calculation_obj:RGPU_calculation=RGPU_calculation(RGPU_selected_language,RGPU_cycle,
                RGPU_bpl_yes_no,RGPU_KW,RGPU_billed_units,RGPU_fca_rate,RGPU_duty_rate)
            RGPU_fix_charges=rgpu_calculation_obj.RGPU_fix_charges_ans
            RGPU_fix_charges_detail=rgpu_calculation_obj.RGPU_fix_charges_detail_ans
            RGPU_energy_charges=rgpu_calculation_obj.RGPU_energy_charges_ans
            RGPU_energy_charges_detail=rgpu_calculation_obj.RGPU_energy_charges_detail_ans
            RGPU_reactive_charges=rgpu_calculation_obj.RGPU_reactive_charges_ans
            RGPU_reactive_charges_detail=rgpu_calculation_obj.RGPU_reactive_charges_detail_ans
            RGPU_FCA_charges=rgpu_calculation_obj.RGPU_FCA_charges_ans
            RGPU_FCA_charges_detail=rgpu_calculation_obj.RGPU_FCA_charges_detail_ans
            RGPU_duty_charges=rgpu_calculation_obj.RGPU_duty_charges_ans
            RGPU_duty_charges_detail=rgpu_calculation_obj.RGPU_duty_charges_detail_ans
            RGPU_total=rgpu_calculation_obj.RGPU_total_ans
        }
    }
}
