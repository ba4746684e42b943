/*
 * Works out an LTMD bill from meter readings by choosing between LTMD_calculation and
 * solar_export_calculation, then copying each charge, its detail text and the total from the
 * chosen calculator into its own fields. Net billed units are import minus export. When solar is
 * "Yes", a second LTMD_calculation is run on billed plus solar units, and the difference between
 * the two totals becomes the solar benefit. All the work happens in init, so every field is
 * settled once the constructor returns.
 */
package com.rensafen.lightbill.claculation_files

class LTMD_total_calculation(LTMD_selected_language : String, LTMD_cycle : String, LTMD_solar_yes_no : String,
                             LTMD_load : Double, LTMD_max_demand : Double, LTMD_meter_import : Double,
                             LTMD_meter_export : Double, LTMD_reactive_units : Double, LTMD_solar_units :Double,
                             LTMD_fca_rate : Double, LTMD_export_rate : Double, LTMD_duty_rate : Double) {
    var LTMD_fix_charges_detail = ""
    var LTMD_energy_charges_detail = ""
    var LTMD_reactive_charges_detail = ""
    var LTMD_FCA_charges_detail = ""
    var LTMD_duty_charges_detail = ""
    /**
     * Rounded to 2 decimals, and negative when export exceeds import; for example, import 100 and
     * export 150 give -50.0.
     */
    var LTMD_billed_units= Math.round(100.0 * (LTMD_meter_import - LTMD_meter_export)) / 100.0
    /**
     * Units consumed on site are net billed units plus solar generation. For example, import 500,
     * export 200 and solar 300 give billed 300.0 and utilized 600.0. Only the solar branch reads
     * this value.
     */
    var LTMD_untilize_units = Math.round(100.0 * (LTMD_billed_units + LTMD_solar_units)) / 100.0
    /**
     * Only set when an LTMD_calculation result is used, so it stays 0.0 on the net-export branch.
     */
    var LTMD_counted_MD = 0.0

    var LTMD_fix_charges = 0.0
    var LTMD_energy_charges = 0.0
    var LTMD_reactive_charges = 0.0
    var LTMD_FCA_charges = 0.0
    var LTMD_duty_charges = 0.0
    var LTMD_total = 0.0

    var LTMD_solar_benifite = 0.0

    init {
        // The match is case-sensitive, so any other value, such as "yes" or "No", takes the plain
        // billing path below.
        if (LTMD_solar_yes_no == "Yes"){
            // Equal readings count as net import, so zero billed units go through LTMD_calculation
            // rather than the export calculator.
            if(LTMD_meter_import>=LTMD_meter_export){
                val LTMD_obj_1 = LTMD_calculation(LTMD_selected_language, LTMD_cycle,LTMD_load,LTMD_max_demand,LTMD_billed_units,
                    LTMD_reactive_units,LTMD_fca_rate,LTMD_duty_rate)
                LTMD_counted_MD = LTMD_obj_1.LTMD_counted_MD_ans

                LTMD_fix_charges = LTMD_obj_1.LTMD_fix_charges_ans
                LTMD_fix_charges_detail = LTMD_obj_1.LTMD_fix_charges_detail_ans

                LTMD_energy_charges = LTMD_obj_1.LTMD_energy_charges_ans
                LTMD_energy_charges_detail = LTMD_obj_1.LTMD_energy_charges_detail_ans

                LTMD_reactive_charges = LTMD_obj_1.LTMD_reactive_charges_ans
                LTMD_reactive_charges_detail = LTMD_obj_1.LTMD_reactive_charges_detail_ans

                LTMD_FCA_charges= LTMD_obj_1.LTMD_FCA_charges_ans
                LTMD_FCA_charges_detail = LTMD_obj_1.LTMD_FCA_charges_detail_ans

                LTMD_duty_charges = LTMD_obj_1.LTMD_duty_charges_ans
                LTMD_duty_charges_detail = LTMD_obj_1.LTMD_duty_detail_detail_ans

                LTMD_total = LTMD_obj_1.LTMD_total_ans
            }
            else{
                // On net export, the negative billed units go to solar_export_calculation together
                // with the export rate; the fca rate is not among its arguments.
                val LTMD_obj_solar_export = solar_export_calculation("LTMD",LTMD_selected_language, LTMD_cycle,"NO",
                    LTMD_load,LTMD_max_demand,LTMD_billed_units,LTMD_reactive_units,LTMD_export_rate,LTMD_duty_rate)
                LTMD_fix_charges = LTMD_obj_solar_export.solar_fix_charges_ans
                LTMD_fix_charges_detail = LTMD_obj_solar_export.solar_fix_charges_detail_ans
                LTMD_energy_charges = LTMD_obj_solar_export.solar_export_energy_charges_ans
                LTMD_energy_charges_detail = LTMD_obj_solar_export.solar_export_energy_charges_detail_ans
                LTMD_reactive_charges = LTMD_obj_solar_export.solar_reactive_charges_ans
                LTMD_reactive_charges_detail = LTMD_obj_solar_export.solar_reactive_charges_detail_ans
                LTMD_FCA_charges = LTMD_obj_solar_export.solar_FCA_charges_ans
                LTMD_FCA_charges_detail = LTMD_obj_solar_export.solar_FCA_charges_detail_ans
                LTMD_duty_charges = LTMD_obj_solar_export.solar_duty_charges_ans
                LTMD_duty_charges_detail = LTMD_obj_solar_export.solar_dtuty_charges_detail_ans
                LTMD_total = LTMD_obj_solar_export.solar_total_ans
            }

            // Prices the same consumption as if the solar units had also come from the grid. It
            // must run after either branch above has set LTMD_total.
            val LTMD_untilize_obj = LTMD_calculation(LTMD_selected_language, LTMD_cycle,LTMD_load,LTMD_max_demand, LTMD_untilize_units,
                LTMD_reactive_units,LTMD_fca_rate,LTMD_duty_rate)
            // The benefit is what the utilized units would cost minus the bill actually charged;
            // for example, totals of 5000.0 and 2200.0 give 2800.0.
            LTMD_solar_benifite  = Math.round(100.0 * (LTMD_untilize_obj.LTMD_total_ans - LTMD_total)) / 100.0
        }
        else{
            // Without solar, the bill rests on net billed units only, and LTMD_solar_benifite
            // stays 0.0.
            val LTMD_obj_1 = LTMD_calculation(LTMD_selected_language, LTMD_cycle,LTMD_load,LTMD_max_demand,LTMD_billed_units,
                LTMD_reactive_units,LTMD_fca_rate,LTMD_duty_rate)
            LTMD_counted_MD = LTMD_obj_1.LTMD_counted_MD_ans

            LTMD_fix_charges = LTMD_obj_1.LTMD_fix_charges_ans
            LTMD_fix_charges_detail = LTMD_obj_1.LTMD_fix_charges_detail_ans

            LTMD_energy_charges = LTMD_obj_1.LTMD_energy_charges_ans
            LTMD_energy_charges_detail = LTMD_obj_1.LTMD_energy_charges_detail_ans

            LTMD_reactive_charges = LTMD_obj_1.LTMD_reactive_charges_ans
            LTMD_reactive_charges_detail = LTMD_obj_1.LTMD_reactive_charges_detail_ans

            LTMD_FCA_charges= LTMD_obj_1.LTMD_FCA_charges_ans
            LTMD_FCA_charges_detail = LTMD_obj_1.LTMD_FCA_charges_detail_ans

            LTMD_duty_charges = LTMD_obj_1.LTMD_duty_charges_ans
            LTMD_duty_charges_detail = LTMD_obj_1.LTMD_duty_detail_detail_ans

            LTMD_total = LTMD_obj_1.LTMD_total_ans
        }
    }
}
