/*
 * Prices one bill for a single tariff from meter readings, all inside the constructor, and leaves
 * the results in public fields for callers to read afterwards. Net billed units pick the pricing
 * class. With the solar flag set and export above import, the work goes to
 * solar_export_calculation; otherwise it goes to RGPR_calculation. Five charge amounts, their five
 * detail strings and the total are copied from whichever class ran. With solar, a second
 * RGPR_calculation run on the utilized units gives the solar benefit.
 */
package com.rensafen.lightbill.claculation_files

/**
 * There is no primary constructor, so every result comes from the one secondary constructor;
 * nothing is recomputed if a field is later reassigned.
 */
class RGPR_total_calculation {
    /**
     * The detail strings are copied as built by the delegate calculation; they stay empty only if
     * that delegate leaves them empty.
     */
    var RGPR_fix_charges_detail: String = ""
    var RGPR_energy_charges_detail: String = ""
    var RGPR_reactive_charges_detail: String = ""
    var RGPR_FCA_charges_detail: String = ""
    var RGPR_duty_charges_detail: String = ""
    /**
     * Rounded to 2 decimals and possibly negative; it is the unit count passed to whichever
     * pricing class runs.
     */
    var RGPR_billed_units: Double = 0.0
    var RGPR_untilize_units: Double = 0.0
    var RGPR_fix_charges: Double = 0.0
    var RGPR_energy_charges: Double = 0.0
    var RGPR_reactive_charges: Double = 0.0
    var RGPR_FCA_charges: Double = 0.0
    var RGPR_duty_charges: Double = 0.0
    var RGPR_total: Double = 0.0
    /**
     * Stays 0.0 unless the solar flag is exactly "Yes".
     */
    var RGPR_solar_benifite: Double = 0.0

    constructor(
        RGPR_selected_language: String,
        RGPR_cycle: String,
        RGPR_bpl_yes_no: String,
        RGPR_solar_yes_no: String,
        RGPR_contract_load: Double,
        RGPR_import_units: Double,
        RGPR_export_units: Double,
        RGPR_solar_gen_units: Double,
        RGPR_fca_rate: Double,
        RGPR_export_rate: Double,
        RGPR_duty_rate: Double

    ) {
        // Import minus export units, rounded to 2 decimals. For example, 1234.567 - 1200.0 =
        // 34.567, which becomes 3457 hundredths, giving 34.57. The result is negative when export
        // exceeds import.
        RGPR_billed_units =
            Math.round((RGPR_import_units - RGPR_export_units) * 100.0) / 100.0
        // Solar generation units are added to billed units, then rounded to 2 decimals the same
        // way.
        RGPR_untilize_units =
            Math.round((RGPR_billed_units + RGPR_solar_gen_units) * 100.0) / 100.0
        // Exact, case-sensitive match: "yes" or "YES" takes the non-solar branch, so no benefit is
        // computed.
        if (RGPR_solar_yes_no == "Yes") {
            // Import at or above export uses the normal tariff. Net export goes to
            // solar_export_calculation with negative billed units.
            if (RGPR_import_units >= RGPR_export_units) {
                // Here RGPR_billed_units is zero or positive, because import is at least export.
                var total_obj =
                    RGPR_calculation(
                        RGPR_selected_language, RGPR_cycle, RGPR_bpl_yes_no,
                        RGPR_contract_load, RGPR_billed_units, RGPR_fca_rate, RGPR_duty_rate
                    )
                // The charge fields are copied in pairs, amount then detail, with the total last,
                // so every field reflects this single RGPR_calculation run.
                RGPR_fix_charges = total_obj.RGPR_fix_charges_ans
                RGPR_fix_charges_detail = total_obj.RGPR_fix_charges_detail_ans
                RGPR_energy_charges = total_obj.RGPR_energy_charges_ans
                RGPR_energy_charges_detail = total_obj.RGPR_energy_charges_detail_ans
                RGPR_reactive_charges = total_obj.RGPR_reactive_charges_ans
                RGPR_reactive_charges_detail = total_obj.RGPR_reactive_charges_detail_ans
                RGPR_FCA_charges = total_obj.RGPR_FCA_charges_ans
                RGPR_FCA_charges_detail = total_obj.RGPR_FCA_charges_detail_ans
                RGPR_duty_charges = total_obj.RGPR_duty_charges_ans
                RGPR_duty_charges_detail = total_obj.RGPR_duty_charges_detail_ans
                RGPR_total = total_obj.RGPR_total_ans
            } else {
                // RGPR_fca_rate is not passed on this path; RGPR_export_rate goes in its place
                // among the arguments, after the two 0.0 values.
                var total_obj: solar_export_calculation =
                    solar_export_calculation(
                        "RGPR", RGPR_selected_language, RGPR_cycle,
                        RGPR_bpl_yes_no, RGPR_contract_load, 0.0, RGPR_billed_units,
                        0.0, RGPR_export_rate, RGPR_duty_rate
                    )

                // The same fields are filled from the solar_export_calculation result, so callers
                // read one set of fields whichever branch ran.
                RGPR_fix_charges = total_obj.solar_fix_charges_ans
                RGPR_fix_charges_detail = total_obj.solar_fix_charges_detail_ans
                RGPR_energy_charges = total_obj.solar_export_energy_charges_ans
                RGPR_energy_charges_detail = total_obj.solar_export_energy_charges_detail_ans
                RGPR_reactive_charges = total_obj.solar_reactive_charges_ans
                RGPR_reactive_charges_detail = total_obj.solar_reactive_charges_detail_ans
                RGPR_FCA_charges = total_obj.solar_FCA_charges_ans
                RGPR_FCA_charges_detail = total_obj.solar_FCA_charges_detail_ans
                RGPR_duty_charges = total_obj.solar_duty_charges_ans
                RGPR_duty_charges_detail = total_obj.solar_dtuty_charges_detail_ans
                RGPR_total = total_obj.solar_total_ans
            }
            // Must run after RGPR_total is set. The benefit is the total priced on the utilized
            // units minus the actual total, rounded to 2 decimals. For example, 1500.456 - 1200.0
            // gives 300.46.
            var solar_benifit_ans: Double =
                Math.round(
                    (RGPR_calculation(
                        RGPR_selected_language, RGPR_cycle,
                        RGPR_bpl_yes_no, RGPR_contract_load, RGPR_untilize_units, RGPR_fca_rate,
                        RGPR_duty_rate
                    ).RGPR_total_ans - RGPR_total) * 100.0
                ) / 100.0
            // The difference is not clamped, so the benefit is negative whenever pricing the
            // utilized units comes out below RGPR_total.
            RGPR_solar_benifite = solar_benifit_ans
        } else {
            // Without solar, billed units are not checked for sign: if export exceeds import, a
            // negative unit count goes to RGPR_calculation, and RGPR_export_rate and
            // RGPR_solar_gen_units play no part in the charges.
            var total_obj =
                RGPR_calculation(
                    RGPR_selected_language, RGPR_cycle, RGPR_bpl_yes_no,
                    RGPR_contract_load, RGPR_billed_units, RGPR_fca_rate, RGPR_duty_rate
                )
            RGPR_fix_charges = total_obj.RGPR_fix_charges_ans
            RGPR_fix_charges_detail = total_obj.RGPR_fix_charges_detail_ans
            RGPR_energy_charges = total_obj.RGPR_energy_charges_ans
            RGPR_energy_charges_detail = total_obj.RGPR_energy_charges_detail_ans
            RGPR_reactive_charges = total_obj.RGPR_reactive_charges_ans
            RGPR_reactive_charges_detail = total_obj.RGPR_reactive_charges_detail_ans
            RGPR_FCA_charges = total_obj.RGPR_FCA_charges_ans
            RGPR_FCA_charges_detail = total_obj.RGPR_FCA_charges_detail_ans
            RGPR_duty_charges = total_obj.RGPR_duty_charges_ans
            RGPR_duty_charges_detail = total_obj.RGPR_duty_charges_detail_ans
            RGPR_total = total_obj.RGPR_total_ans
        }

    }
}
