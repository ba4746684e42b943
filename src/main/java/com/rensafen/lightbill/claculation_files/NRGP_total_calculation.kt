package com.rensafen.lightbill.claculation_files

/**
 * Fills every charge, its detail text and the total in init, from one of three paths: non-solar,
 * solar with net import, or solar with net export.
 */
class NRGP_total_calculation(NRGP_selected_language: String, NRGP_cycle: String, NRGP_solar_yes_no: String, NRGP_frequency_factor: Double, current: Double, previous: Double, solar: Double, MDI: Double, variable_n: Double, variable_c: Double) {


   var NRGP_fix_charges_detail = ""
   var NRGP_energy_charges_detail = ""
   var NRGP_reactive_charges_detail = ""
   var NRGP_FCA_charges_detail = ""
   var NRGP_duty_charges_detail = ""


    var NRGP_billed_units = 0.0
    var NRGR_untilize_units = 0.0
    var NRGP_fix_charges = 0.0
    var NRGP_energy_charges = 0.0
    var NRGP_reactive_charges = 0.0
    var NRGP_FCA_charges = 0.0
    var NRGP_duty_charges = 0.0
    var NRGP_total = 0.0
    /**
     * Stays 0.0 unless the solar flag is "Yes".
     */
    var NRGP_solar_benifite = 0.00


    // calculate billed units
    init {
        // Rounded to 2 decimals. Negative when current < previous. Example: 1500.456 - 1200.1 =
        // 300.356, stored as 300.36.
        NRGP_billed_units = Math.round((current - previous) * 100.00) / 100.00

        // Billed units plus solar units. Example: -50.0 billed + 200.0 solar = 150.0.
        NRGR_untilize_units = Math.round((NRGP_billed_units + solar) * 100.0) / 100.0


        // Case-sensitive match, so "yes" or "YES" takes the non-solar path.
        if (NRGP_solar_yes_no.equals("Yes")) {

            // Equal readings give 0 billed units and still use the import tariff.
            if (current >= previous) {

                var SolarCodeProcess =
                    NRGP_calculation(NRGP_selected_language, NRGP_cycle, NRGP_frequency_factor, NRGP_billed_units, MDI, variable_c)

                NRGP_fix_charges = SolarCodeProcess.NRGP_fix_charges_ans
                NRGP_fix_charges_detail = SolarCodeProcess.NRGP_fix_charges_detail_ans

                NRGP_energy_charges = SolarCodeProcess.NRGP_energy_charges_ans
                NRGP_energy_charges_detail = SolarCodeProcess.NRGP_energy_charges_detail_ans

                NRGP_reactive_charges = SolarCodeProcess.NRGP_reactive_charges_ans
                NRGP_reactive_charges_detail = SolarCodeProcess.NRGP_reactive_charges_detail_ans

                NRGP_FCA_charges = SolarCodeProcess.NRGP_FCA_charges_ans
                NRGP_FCA_charges_detail = SolarCodeProcess.NRGP_FCA_charges_detail_ans

                NRGP_duty_charges = SolarCodeProcess.NRGP_duty_charges_ans
                NRGP_duty_charges_detail = SolarCodeProcess.NRGP_duty_detail_detail_ans

                NRGP_total = SolarCodeProcess.NRGP_total_ans
            }
            else {
                // MDI is not passed here, and variable_n is used only on this path.
                var SolarCodeProcess = solar_export_calculation("NRGP", NRGP_selected_language, NRGP_cycle, "NO", NRGP_frequency_factor, 0.00, NRGP_billed_units, 0.00, variable_n, variable_c)

                NRGP_fix_charges = SolarCodeProcess.solar_fix_charges_ans
                NRGP_fix_charges_detail = SolarCodeProcess.solar_fix_charges_detail_ans

                NRGP_energy_charges = SolarCodeProcess.solar_export_energy_charges_ans
                NRGP_energy_charges_detail = SolarCodeProcess.solar_export_energy_charges_detail_ans

                NRGP_reactive_charges = SolarCodeProcess.solar_reactive_charges_ans
                NRGP_reactive_charges_detail = SolarCodeProcess.solar_reactive_charges_detail_ans

                NRGP_FCA_charges = SolarCodeProcess.solar_FCA_charges_ans
                NRGP_FCA_charges_detail = SolarCodeProcess.solar_FCA_charges_detail_ans

                NRGP_duty_charges = SolarCodeProcess.solar_duty_charges_ans
                NRGP_duty_charges_detail = SolarCodeProcess.solar_dtuty_charges_detail_ans

                NRGP_total = SolarCodeProcess.solar_total_ans
            }

            // solar benefit: bill for all utilized units minus the actual bill
            var KNumber = NRGP_calculation(NRGP_selected_language, NRGP_cycle, NRGP_frequency_factor, NRGR_untilize_units, MDI, variable_c)
            // The bill on utilized units minus the actual bill, rounded to 2 decimals. Example:
            // 5000.00 - 1200.50 = 3799.50.
            NRGP_solar_benifite = Math.round((KNumber.NRGP_total_ans-NRGP_total)*100.00)/100.00

        }
        else {

            var SolarCodeProcess = NRGP_calculation(NRGP_selected_language, NRGP_cycle, NRGP_frequency_factor, NRGP_billed_units, MDI, variable_c)

            NRGP_fix_charges = SolarCodeProcess.NRGP_fix_charges_ans
            NRGP_fix_charges_detail = SolarCodeProcess.NRGP_fix_charges_detail_ans

            NRGP_energy_charges = SolarCodeProcess.NRGP_energy_charges_ans
            NRGP_energy_charges_detail = SolarCodeProcess.NRGP_energy_charges_detail_ans

            NRGP_reactive_charges = SolarCodeProcess.NRGP_reactive_charges_ans
            NRGP_reactive_charges_detail = SolarCodeProcess.NRGP_reactive_charges_detail_ans

            NRGP_FCA_charges = SolarCodeProcess.NRGP_FCA_charges_ans
            NRGP_FCA_charges_detail = SolarCodeProcess.NRGP_FCA_charges_detail_ans

            NRGP_duty_charges = SolarCodeProcess.NRGP_duty_charges_ans
            NRGP_duty_charges_detail = SolarCodeProcess.NRGP_duty_detail_detail_ans

            NRGP_total = SolarCodeProcess.NRGP_total_ans
        }

    }
}
