/*
 * Builds a GLP bill from metered import and export, with an optional solar path. Net billed units
 * are import minus export. Without solar, those units go to GLP_calculation and its fields are
 * copied into this object. With solar, either GLP_calculation (import at least export) or
 * solar_export_calculation (export above import) fills the same fields. A second GLP_calculation
 * then prices the utilized units, and the gap between the two totals is stored as the solar
 * benefit. All work runs in init, so the fields hold their final values once the object is
 * constructed.
 */
package com.rensafen.lightbill.claculation_files

//Export + consumption
class GLP_total_calculation(GLP_selected_language: String, GLP_cycle: String ,GLP_solar_yes_no : String, contractLoad: Double,
                            importUnits: Double, exportUnits: Double, solarGenUnits: Double,
                            fcaRate : Double, solarRate : Double, dutyPercent : Double)
{

        /**
         * These detail strings hold the text copied from whichever calculation ran, so they match
         * the amounts beside them.
         */
        var GLP_fix_charges_detail = ""
        var GLP_energy_charges_detail = ""
        var GLP_reactive_charges_detail = ""
        var GLP_FCA_charges_detail = ""
        var GLP_duty_charges_detail = ""

        /**
         * Can be negative when export is above import.
         */
        var GLP_billed_units = 0.00
        var GLP_untilize_units = 0.00

        /**
         * Each amount is copied unchanged from the calculation object, with no further rounding
         * here.
         */
        var GLP_fix_charges = 0.00
        var GLP_energy_charges = 0.00
        var GLP_reactive_charges = 0.00
        var GLP_FCA_charges = 0.00

        var GLP_duty_charges = 0.00
        var GLP_total = 0.00

        /**
         * Stays 0.00 unless the solar flag is exactly "Yes".
         */
        var GLP_solar_benifite = 0.00



    init{

        GLP_fix_charges_detail = ""
        GLP_energy_charges_detail = ""
        GLP_reactive_charges_detail = ""
        GLP_FCA_charges_detail = ""
        GLP_duty_charges_detail = ""

        // Export above import gives a negative count, and that is what sends the
        // solar path to the export calculation.
        GLP_billed_units = Math.round((importUnits - exportUnits) * 100) / 100.0
        // solarGenUnits goes on top of the billed count. For example, billed −40 with 100 added
        // gives 60 units.
        GLP_untilize_units = Math.round((GLP_billed_units + solarGenUnits) * 100) / 100.0

        // Only an exact "Yes" takes the solar path; any other text, such as "yes", uses the plain
        // consumption calculation.
        if(GLP_solar_yes_no == "Yes")
        {
            // This compares the raw import and export, not the rounded count, so equal ones still
            // go through the consumption calculation with zero units.
            if (importUnits >= exportUnits)
            {
                //Calculate consumption charges on billed unit
                var glp_calculation_obj = GLP_calculation(GLP_selected_language, GLP_cycle , contractLoad , GLP_billed_units , fcaRate , dutyPercent)

                GLP_fix_charges = glp_calculation_obj.GLP_fix_charges_ans
                GLP_fix_charges_detail = glp_calculation_obj.GLP_fix_charges_detail_ans

                GLP_energy_charges = glp_calculation_obj.GLP_energy_charges_ans
                GLP_energy_charges_detail = glp_calculation_obj.GLP_energy_charges_detail_ans

                GLP_reactive_charges = glp_calculation_obj.GLP_reactive_charges_ans
                GLP_reactive_charges_detail = glp_calculation_obj.GLP_reactive_charges_detail_ans

                GLP_FCA_charges = glp_calculation_obj.GLP_FCA_charges_ans
                GLP_FCA_charges_detail = glp_calculation_obj.GLP_FCA_charges_detail_ans

                GLP_duty_charges = glp_calculation_obj.GLP_duty_charges_ans
                GLP_duty_charges_detail = glp_calculation_obj.GLP_duty_detail_detail_ans

                GLP_total = glp_calculation_obj.GLP_total_ans
            }
            else
            {
                //Calculate Export charges on billed unit
                var solar_export_obj = solar_export_calculation("GLP" ,GLP_selected_language, GLP_cycle ,"NO", contractLoad , 0.00 , GLP_billed_units , 0.00  ,solarRate  , dutyPercent)

                GLP_fix_charges = solar_export_obj.solar_fix_charges_ans
                GLP_fix_charges_detail = solar_export_obj.solar_fix_charges_detail_ans

                // Energy here is the export energy amount, so with negative billed units its sign
                // follows solar_export_calculation.
                GLP_energy_charges = solar_export_obj.solar_export_energy_charges_ans
                GLP_energy_charges_detail = solar_export_obj.solar_export_energy_charges_detail_ans

                GLP_reactive_charges = solar_export_obj.solar_reactive_charges_ans
                GLP_reactive_charges_detail = solar_export_obj.solar_reactive_charges_detail_ans

                GLP_FCA_charges = solar_export_obj.solar_FCA_charges_ans
                GLP_FCA_charges_detail = solar_export_obj.solar_FCA_charges_detail_ans

                GLP_duty_charges = solar_export_obj.solar_duty_charges_ans
                GLP_duty_charges_detail = solar_export_obj.solar_dtuty_charges_detail_ans

                // This total is what the solar benefit below is measured against.
                GLP_total  = solar_export_obj.solar_total_ans

            }
            //calculate total consumption details data based on unutilize unit
            var GLP_untilize_obj = GLP_calculation(GLP_selected_language, GLP_cycle , contractLoad , GLP_untilize_units , fcaRate , dutyPercent)

            // For example, a utilized total of 816.5 against a bill total of 300.0 stores 516.5 as
            // the benefit.
            GLP_solar_benifite = Math.round((GLP_untilize_obj.GLP_total_ans - GLP_total) * 100) / 100.0
        }
        else
        {
            //Calculate simple consumption charges on billed unit
            var glp_calculation_obj = GLP_calculation(GLP_selected_language, GLP_cycle , contractLoad ,GLP_billed_units ,  fcaRate , dutyPercent)

            GLP_fix_charges = glp_calculation_obj.GLP_fix_charges_ans
            GLP_fix_charges_detail = glp_calculation_obj.GLP_fix_charges_detail_ans

            GLP_energy_charges = glp_calculation_obj.GLP_energy_charges_ans
            GLP_energy_charges_detail = glp_calculation_obj.GLP_energy_charges_detail_ans

            GLP_reactive_charges = glp_calculation_obj.GLP_reactive_charges_ans
            GLP_reactive_charges_detail = glp_calculation_obj.GLP_reactive_charges_detail_ans

            GLP_FCA_charges = glp_calculation_obj.GLP_FCA_charges_ans
            GLP_FCA_charges_detail = glp_calculation_obj.GLP_FCA_charges_detail_ans

            GLP_duty_charges = glp_calculation_obj.GLP_duty_charges_ans
            GLP_duty_charges_detail = glp_calculation_obj.GLP_duty_detail_detail_ans

            GLP_total = glp_calculation_obj.GLP_total_ans

        }
    }
}
