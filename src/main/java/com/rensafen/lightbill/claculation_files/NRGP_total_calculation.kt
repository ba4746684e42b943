/*
 * Builds one bill breakdown at construction time from meter readings, contract load and rates,
 * then exposes each charge, its detail text and the total as public mutable fields. Billed units
 * are import minus export. When solar is "Yes" and export exceeds import, the charges come from
 * solar_export_calculation; in every other case they come from NRGP_calculation using the billed
 * units. For solar bills, a second NRGP_calculation prices billed plus generated units, and its
 * total minus the actual total becomes the solar benefit.
 */
package com.rensafen.lightbill.claculation_files

/**
 * The constructor parameters are not declared as properties, so they are used only in the init
 * block and cannot be read back from an instance.
 */
class NRGP_total_calculation(NRGP_selected_language: String, NRGP_cycle: String, NRGP_solar_yes_no: String, NRGP_contract_load: Double, NRGP_import_units: Double, NRGP_export_units: Double, NRGP_solar_gen_units: Double, NRGP_fca_rate: Double, NRGP_export_rate: Double, NRGP_duty_rate: Double) {


   /**
    * Each branch of init overwrites all five detail strings, so callers never see these empty
    * defaults.
    */
   var NRGP_fix_charges_detail = ""
   var NRGP_energy_charges_detail = ""
   var NRGP_reactive_charges_detail = ""
   var NRGP_FCA_charges_detail = ""
   var NRGP_duty_charges_detail = ""


    /**
     * NRGP_solar_benifite is set only in the solar branch and stays 0.0 otherwise, while
     * NRGP_billed_units and NRGP_untilize_units are always computed.
     */
    var NRGP_billed_units = 0.0
    var NRGP_untilize_units = 0.0
    var NRGP_fix_charges = 0.0
    var NRGP_energy_charges = 0.0
    var NRGP_reactive_charges = 0.0
    var NRGP_FCA_charges = 0.0
    var NRGP_duty_charges = 0.0
    var NRGP_total = 0.0
    var NRGP_solar_benifite = 0.00


    // calculate billed units
    init {
        // Rounded to 2 decimals. Negative when export exceeds import. Example: 1500.456 - 1200.1 =
        // 300.356, stored as 300.36.
        NRGP_billed_units = Math.round((NRGP_import_units - NRGP_export_units) * 100.00) / 100.00

        // Billed units plus solar generation units. Example: -50.0 billed + 200.0 solar = 150.0.
        NRGP_untilize_units = Math.round((NRGP_billed_units + NRGP_solar_gen_units) * 100.0) / 100.0


        // The comparison is case-sensitive, so "yes" or "YES" takes the non-solar branch and no
        // solar benefit is computed.
        if (NRGP_solar_yes_no.equals("Yes")) {

            // Equal import and export give 0 billed units and still use the import tariff.
            if (NRGP_import_units >= NRGP_export_units) {

                // Billed units here are zero or more, and the regular tariff is applied to that
                // net amount rather than to the import units.
                var NRGP_calculation_obj =
                    NRGP_calculation(NRGP_selected_language, NRGP_cycle, NRGP_contract_load, NRGP_billed_units, NRGP_fca_rate, NRGP_duty_rate)

                NRGP_fix_charges = NRGP_calculation_obj.NRGP_fix_charges_ans
                NRGP_fix_charges_detail = NRGP_calculation_obj.NRGP_fix_charges_detail_ans

                NRGP_energy_charges = NRGP_calculation_obj.NRGP_energy_charges_ans
                NRGP_energy_charges_detail = NRGP_calculation_obj.NRGP_energy_charges_detail_ans

                NRGP_reactive_charges = NRGP_calculation_obj.NRGP_reactive_charges_ans
                NRGP_reactive_charges_detail = NRGP_calculation_obj.NRGP_reactive_charges_detail_ans

                NRGP_FCA_charges = NRGP_calculation_obj.NRGP_FCA_charges_ans
                NRGP_FCA_charges_detail = NRGP_calculation_obj.NRGP_FCA_charges_detail_ans

                NRGP_duty_charges = NRGP_calculation_obj.NRGP_duty_charges_ans
                NRGP_duty_charges_detail = NRGP_calculation_obj.NRGP_duty_detail_detail_ans

                NRGP_total = NRGP_calculation_obj.NRGP_total_ans
            }
            else {
                // The FCA rate is not passed here, and the export rate is used only on this path.
                var solar_export_obj = solar_export_calculation("NRGP", NRGP_selected_language, NRGP_cycle, "NO", NRGP_contract_load, 0.00, NRGP_billed_units, 0.00, NRGP_export_rate, NRGP_duty_rate)

                // On this path billed units are negative. For example, 1200 import and 1500 export
                // give -300, and that value is passed on with the export rate.
                NRGP_fix_charges = solar_export_obj.solar_fix_charges_ans
                NRGP_fix_charges_detail = solar_export_obj.solar_fix_charges_detail_ans

                NRGP_energy_charges = solar_export_obj.solar_export_energy_charges_ans
                NRGP_energy_charges_detail = solar_export_obj.solar_export_energy_charges_detail_ans

                NRGP_reactive_charges = solar_export_obj.solar_reactive_charges_ans
                NRGP_reactive_charges_detail = solar_export_obj.solar_reactive_charges_detail_ans

                NRGP_FCA_charges = solar_export_obj.solar_FCA_charges_ans
                NRGP_FCA_charges_detail = solar_export_obj.solar_FCA_charges_detail_ans

                NRGP_duty_charges = solar_export_obj.solar_duty_charges_ans
                // The field name read here is spelled solar_dtuty_charges_detail_ans and must
                // match the name declared in solar_export_calculation.
                NRGP_duty_charges_detail = solar_export_obj.solar_dtuty_charges_detail_ans

                NRGP_total = solar_export_obj.solar_total_ans
            }

            // solar benefit: bill for all utilized units minus the actual bill
            var NRGP_untilize_obj = NRGP_calculation(NRGP_selected_language, NRGP_cycle, NRGP_contract_load, NRGP_untilize_units, NRGP_fca_rate, NRGP_duty_rate)
            // For example, a utilized-units total of 2500.0 and an actual total of 900.0 give a
            // benefit of 1600.0. The result is negative if the actual total is higher.
            NRGP_solar_benifite = Math.round((NRGP_untilize_obj.NRGP_total_ans-NRGP_total)*100.00)/100.00

        }
        else {

            // Without solar, export units still reduce the billed units, and a negative result is
            // passed unchanged to NRGP_calculation.
            var NRGP_calculation_obj = NRGP_calculation(NRGP_selected_language, NRGP_cycle, NRGP_contract_load, NRGP_billed_units, NRGP_fca_rate, NRGP_duty_rate)

            NRGP_fix_charges = NRGP_calculation_obj.NRGP_fix_charges_ans
            NRGP_fix_charges_detail = NRGP_calculation_obj.NRGP_fix_charges_detail_ans

            NRGP_energy_charges = NRGP_calculation_obj.NRGP_energy_charges_ans
            NRGP_energy_charges_detail = NRGP_calculation_obj.NRGP_energy_charges_detail_ans

            NRGP_reactive_charges = NRGP_calculation_obj.NRGP_reactive_charges_ans
            NRGP_reactive_charges_detail = NRGP_calculation_obj.NRGP_reactive_charges_detail_ans

            NRGP_FCA_charges = NRGP_calculation_obj.NRGP_FCA_charges_ans
            NRGP_FCA_charges_detail = NRGP_calculation_obj.NRGP_FCA_charges_detail_ans

            NRGP_duty_charges = NRGP_calculation_obj.NRGP_duty_charges_ans
            NRGP_duty_charges_detail = NRGP_calculation_obj.NRGP_duty_detail_detail_ans

            NRGP_total = NRGP_calculation_obj.NRGP_total_ans
        }

    }
}
