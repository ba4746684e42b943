package com.rensafen.lightbill.main_pages

import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.rensafen.lightbill.R
import com.rensafen.lightbill.claculation_files.AGA1_total_calculation
import com.rensafen.lightbill.claculation_files.AGA2_total_calculation
import com.rensafen.lightbill.claculation_files.AGA3_total_calculation
import com.rensafen.lightbill.claculation_files.AGA4_total_calculation
import com.rensafen.lightbill.claculation_files.GLPSL_total_calculation
import com.rensafen.lightbill.claculation_files.GLPSP_total_calculation
import com.rensafen.lightbill.claculation_files.GLP_total_calculation
import com.rensafen.lightbill.claculation_files.LTMD_total_calculation
import com.rensafen.lightbill.claculation_files.NRGP_total_calculation
import com.rensafen.lightbill.claculation_files.RGPR_total_calculation
import com.rensafen.lightbill.claculation_files.RGPU_total_calculation
import com.rensafen.lightbill.claculation_files.TMP_total_calculation
import com.rensafen.lightbill.claculation_files.WWGP_total_calculation
import com.rensafen.lightbill.claculation_files.WWMU_total_calculation
import com.rensafen.lightbill.claculation_files.WWNP_total_calculation
import com.rensafen.lightbill.claculation_files.WWPR_total_calculation

class lightbillActivity : AppCompatActivity() {

    /**
     * Fills the bill output views from the calculation class that matches selected_tariff. The
     * keys are matched as exact strings, including case, the hyphens and the space in "A4-Lift
     * Irrigation". A tariff string that matches no key falls through the when, which has no else,
     * so no view is touched and the figures from any earlier run stay on screen. Every
     * findViewById call here expects the current content view to contain that id. A missing id
     * returns null, and setting text or color on it throws a NullPointerException, so this must
     * only run after a layout holding all the output ids has been set. Amounts are written with
     * plain string templates, so each Double shows with Kotlin's default toString: there is no
     * rounding and no currency sign, and values of ten million or more appear in exponent form
     * such as 1.0E7.
     */
    fun calculate_bill() {
        //this function will decode the selected tariff
        //and then do the respective calcuations.
        when (selected_tariff) {
            "RGPR" -> {
                //make a local object of the RGPR_total_calculation class, this will calculate the total bill, if the total is less
                //than zero, then the bill of green colour will be displayed
                findViewById<LinearLayout>(R.id.output_is_consumer_bpl_area).visibility =
                    LinearLayout.VISIBLE
                // Arguments are positional and must stay in the same order as the constructor
                // expects. RGPR takes consumer_is_bpl and its own RGPR_duty, whereas NRGP, LTMD
                // and GLP take selected_duty in the last position.
                var result_object = RGPR_total_calculation(
                    selected_language,
                    selected_cycle,
                    consumer_is_bpl,
                    consumer_is_solar,
                    contract_load,
                    import_units,
                    export_units,
                    solar_gen_units,
                    FCA,
                    export_units_rate,
                    RGPR_duty
                )
                // output fix charges display
                findViewById<TextView>(R.id.output_fix_charges).text =
                    "${result_object.RGPR_fix_charges}"
                findViewById<TextView>(R.id.output_detail_fix_charges).text =
                    result_object.RGPR_fix_charges_detail

                //output energy charges display, if negetive, the value is shown as credit
                if (result_object.RGPR_energy_charges < 0.0) {
                    // Any selected_language other than "en" gets the Gujarati credit suffix.
                    // Adding another language needs a new branch here and in every other credit
                    // check in this method.
                    if (selected_language == "en") {
                        // The sign is flipped so the screen shows a positive amount with a credit
                        // marker. For example, energy charges of -412.75 are shown as "412.75 CR".
                        findViewById<TextView>(R.id.output_energy_charges).text =
                            "${-1 * result_object.RGPR_energy_charges} CR"
                    } else {
                        findViewById<TextView>(R.id.output_energy_charges).text =
                            "${-1 * result_object.RGPR_energy_charges} જમા"
                    }
                } else {
                    findViewById<TextView>(R.id.output_energy_charges).text =
                        "${result_object.RGPR_energy_charges}"
                }
                // The detail text is assigned as the string the calculation object holds, with no
                // template or suffix added. Any language switch in it therefore has to come from
                // selected_language, which was passed to the constructor.
                findViewById<TextView>(R.id.output_detail_energy_charges).text =
                    result_object.RGPR_energy_charges_detail

                //output reactive charges display
                findViewById<TextView>(R.id.output_reactive_charges).text =
                    "${result_object.RGPR_reactive_charges}"
                findViewById<TextView>(R.id.output_detail_reactive_charges).text =
                    result_object.RGPR_reactive_charges_detail

                //output FCA charges display
                findViewById<TextView>(R.id.output_FCA_charges).text =
                    "${result_object.RGPR_FCA_charges}"
                findViewById<TextView>(R.id.output_detail_FCA_charges).text =
                    result_object.RGPR_FCA_charges_detail

                //output ED charges display
                findViewById<TextView>(R.id.output_ED_charges).text =
                    "${result_object.RGPR_duty_charges}"
                findViewById<TextView>(R.id.output_detail_ED_charges).text =
                    result_object.RGPR_duty_charges_detail

                //total charges display, if total is negetive then the text is displayed in green, else red
                if (result_object.RGPR_total < 0.0) {
                    if (selected_language == "en") {
                        // Worked example: a total of -1250.0 is shown as "1250.0 CR" in green,
                        // while a total of 1250.0 is shown as "1250.0" in red. The minus sign
                        // itself is never shown here; only the suffix and the color tell the two
                        // cases apart.
                        findViewById<TextView>(R.id.output_total).text =
                            "${result_object.RGPR_total * -1} CR"
                    } else {
                        findViewById<TextView>(R.id.output_total).text =
                            "${result_object.RGPR_total * -1} જમા"
                    }
                    // Color.parseColor receives "#" plus green_color_string, so that string must
                    // hold only hex digits in RRGGBB or AARRGGBB form, without its own "#". Any
                    // other content makes parseColor throw IllegalArgumentException. The display
                    // step then stops part way, after the total text above has already been
                    // written. The remark, amount and tag views are all given the same color so
                    // the credit state reads as one block.
                    findViewById<TextView>(R.id.remark_total).setTextColor(
                        Color.parseColor(
                            "#" + green_color_string
                        )
                    )
                    // The amount view is colored as well as the tag and remark, so all three match
                    // for a credit total.
                    findViewById<TextView>(R.id.output_total).setTextColor(
                        Color.parseColor(
                            "#" + green_color_string
                        )
                    )
                    findViewById<TextView>(R.id.output_total_bill_tag).setTextColor(
                        Color.parseColor(
                            "#" + green_color_string
                        )
                    )
                } else {
                    // The test above is strictly less than zero, so a total of exactly 0.0 lands
                    // here. It is shown as "0.0" in red with no credit suffix.
                    findViewById<TextView>(R.id.output_total).text =
                        "${result_object.RGPR_total}"
                    // The same rule applies to red_color_string. It must be bare hex digits,
                    // because the "#" is added here, or parseColor throws.
                    findViewById<TextView>(R.id.output_total).setTextColor(
                        Color.parseColor(
                            "#" + red_color_string
                        )
                    )
                    // The tag is set to red together with the amount and remark, replacing any
                    // green left over from an earlier credit result.
                    findViewById<TextView>(R.id.output_total_bill_tag).setTextColor(
                        Color.parseColor(
                            "#" + red_color_string
                        )
                    )
                    findViewById<TextView>(R.id.remark_total).setTextColor(
                        Color.parseColor(
                            "#" + red_color_string
                        )
                    )
                }

                //display the solar benifite in text
                findViewById<TextView>(R.id.output_solar_benifit).text =
                    "${result_object.RGPR_solar_benifite}"
            }

            "RGPU" -> {
                //make a local object of the RGPU_total_calculation class, this will calculate the total bill, if the total is less
                //than zero, then the bill of green colour will be displayed
                findViewById<LinearLayout>(R.id.output_is_consumer_bpl_area).visibility =
                    LinearLayout.VISIBLE
                // This branch mirrors RGPR but passes RGPU_duty. The two branches are written in
                // parallel, so any display change in one needs the same change in the other.
                var result_object = RGPU_total_calculation(
                    selected_language,
                    selected_cycle,
                    consumer_is_bpl,
                    consumer_is_solar,
                    contract_load,
                    import_units,
                    export_units,
                    solar_gen_units,
                    FCA,
                    export_units_rate,
                    RGPU_duty
                )
                // output fix charges display
                findViewById<TextView>(R.id.output_fix_charges).text =
                    "${result_object.RGPU_fix_charges}"
                findViewById<TextView>(R.id.output_detail_fix_charges).text =
                    result_object.RGPU_fix_charges_detail

                //output energy charges display, if negetive, the value is shown as credit
                if (result_object.RGPU_energy_charges < 0.0) {
                    if (selected_language == "en") {
                        // Same credit rule as RGPR. A negative RGPU energy charge is shown as its
                        // positive value plus the language-dependent suffix.
                        findViewById<TextView>(R.id.output_energy_charges).text =
                            "${-1 * result_object.RGPU_energy_charges} CR"
                    } else {
                        findViewById<TextView>(R.id.output_energy_charges).text =
                            "${-1 * result_object.RGPU_energy_charges} જમા"
                    }
                } else {
                    findViewById<TextView>(R.id.output_energy_charges).text =
                        "${result_object.RGPU_energy_charges}"
                }
                findViewById<TextView>(R.id.output_detail_energy_charges).text =
                    result_object.RGPU_energy_charges_detail

                //output reactive charges display
                findViewById<TextView>(R.id.output_reactive_charges).text =
                    "${result_object.RGPU_reactive_charges}"
                findViewById<TextView>(R.id.output_detail_reactive_charges).text =
                    result_object.RGPU_reactive_charges_detail

                //output FCA charges display
                findViewById<TextView>(R.id.output_FCA_charges).text =
                    "${result_object.RGPU_FCA_charges}"
                findViewById<TextView>(R.id.output_detail_FCA_charges).text =
                    result_object.RGPU_FCA_charges_detail

                //output ED charges display
                findViewById<TextView>(R.id.output_ED_charges).text =
                    "${result_object.RGPU_duty_charges}"
                findViewById<TextView>(R.id.output_detail_ED_charges).text =
                    result_object.RGPU_duty_charges_detail

                //total charges display, if total is negetive then the text is displayed in green, else red
                if (result_object.RGPU_total < 0.0) {
                    if (selected_language == "en") {
                        // Same credit rule as RGPR. For example, a total of -300.5 is shown as
                        // "300.5 CR" in green.
                        findViewById<TextView>(R.id.output_total).text =
                            "${result_object.RGPU_total * -1} CR"
                    } else {
                        findViewById<TextView>(R.id.output_total).text =
                            "${result_object.RGPU_total * -1} જમા"
                    }
                    findViewById<TextView>(R.id.remark_total).setTextColor(
                        Color.parseColor(
                            "#" + green_color_string
                        )
                    )
                    findViewById<TextView>(R.id.output_total).setTextColor(
                        Color.parseColor(
                            "#" + green_color_string
                        )
                    )
                    findViewById<TextView>(R.id.output_total_bill_tag).setTextColor(
                        Color.parseColor(
                            "#" + green_color_string
                        )
                    )
                } else {
                    // A zero or positive RGPU total lands here and is shown in red, as in the RGPR
                    // branch.
                    findViewById<TextView>(R.id.output_total).text =
                        "${result_object.RGPU_total}"
                    findViewById<TextView>(R.id.output_total).setTextColor(
                        Color.parseColor(
                            "#" + red_color_string
                        )
                    )
                    findViewById<TextView>(R.id.output_total_bill_tag).setTextColor(
                        Color.parseColor(
                            "#" + red_color_string
                        )
                    )
                    findViewById<TextView>(R.id.remark_total).setTextColor(
                        Color.parseColor(
                            "#" + red_color_string
                        )
                    )
                }

                //display the solar benifite in text
                findViewById<TextView>(R.id.output_solar_benifit).text =
                    "${result_object.RGPU_solar_benifite}"
            }

            "NRGP" -> {
                //this line makes a local object of NRGP_total_calculation class, this will do the calculations

                var result_object = NRGP_total_calculation(
                    selected_language,
                    selected_cycle,
                    consumer_is_solar,
                    contract_load,
                    import_units,
                    export_units,
                    solar_gen_units,
                    FCA,
                    export_units_rate,
                    selected_duty
                )
                // output fix charges display
                findViewById<TextView>(R.id.output_fix_charges).text =
                    "${result_object.NRGP_fix_charges}"
                // NRGP takes no consumer_is_bpl and does not touch the BPL area. Only the RGPR and
                // RGPU branches make that area visible. The rest of the display follows the RGPR
                // pattern, including the credit suffix and the total colors.
                findViewById<TextView>(R.id.output_detail_fix_charges).text =
                    result_object.NRGP_fix_charges_detail
                //output energy charges display, if negetive, the value is shown as credit
                if (result_object.NRGP_energy_charges < 0.0) {
                    if (selected_language == "en") {
                        findViewById<TextView>(R.id.output_energy_charges).text =
                            "${-1 * result_object.NRGP_energy_charges} CR"
                    } else {
                        findViewById<TextView>(R.id.output_energy_charges).text =
                            "${-1 * result_object.NRGP_energy_charges} જમા"
                    }
                } else {
                    findViewById<TextView>(R.id.output_energy_charges).text =
                        "${result_object.NRGP_energy_charges}"
                }
                findViewById<TextView>(R.id.output_detail_energy_charges).text =
                    result_object.NRGP_energy_charges_detail
                //output reactive charges display
                findViewById<TextView>(R.id.output_reactive_charges).text =
                    "${result_object.NRGP_reactive_charges}"
                findViewById<TextView>(R.id.output_detail_reactive_charges).text =
                    result_object.NRGP_reactive_charges_detail
                //output FCA charges display
                findViewById<TextView>(R.id.output_FCA_charges).text =
                    "${result_object.NRGP_FCA_charges}"
                findViewById<TextView>(R.id.output_detail_FCA_charges).text =
                    result_object.NRGP_FCA_charges_detail
                //output ED charges display
                findViewById<TextView>(R.id.output_ED_charges).text =
                    "${result_object.NRGP_duty_charges}"
                findViewById<TextView>(R.id.output_detail_ED_charges).text =
                    result_object.NRGP_duty_charges_detail

                //total charges display, if total is negetive then the text is displayed in green, else red
                if (result_object.NRGP_total < 0.0) {
                    // Any language other than "en" gets the Gujarati credit suffix, as in the
                    // residential branches.
                    if (selected_language == "en") {
                        findViewById<TextView>(R.id.output_total).text =
                            "${result_object.NRGP_total * -1} CR"
                    } else {
                        findViewById<TextView>(R.id.output_total).text =
                            "${result_object.NRGP_total * -1} જમા"
                    }
                    findViewById<TextView>(R.id.remark_total).setTextColor(
                        Color.parseColor(
                            "#" + green_color_string
                        )
                    )
                    findViewById<TextView>(R.id.output_total).setTextColor(
                        Color.parseColor(
                            "#" + green_color_string
                        )
                    )
                    findViewById<TextView>(R.id.output_total_bill_tag).setTextColor(
                        Color.parseColor(
                            "#" + green_color_string
                        )
                    )
                } else {
                    // A zero or positive NRGP total is shown as-is in red, with no suffix.
                    findViewById<TextView>(R.id.output_total).text =
                        "${result_object.NRGP_total}"
                    findViewById<TextView>(R.id.output_total).setTextColor(
                        Color.parseColor(
                            "#" + red_color_string
                        )
                    )
                    findViewById<TextView>(R.id.output_total_bill_tag).setTextColor(
                        Color.parseColor(
                            "#" + red_color_string
                        )
                    )
                    findViewById<TextView>(R.id.remark_total).setTextColor(
                        Color.parseColor(
                            "#" + red_color_string
                        )
                    )
                }

                //display the solar benifite in text
                findViewById<TextView>(R.id.output_solar_benifit).text =
                    "${result_object.NRGP_solar_benifite}"
            }

            "LTMD" -> {
                //this line makes a local object of LTMD_total_calculation class, this will do the calculations
                findViewById<LinearLayout>(R.id.output_actual_max_demand_area).visibility =
                    LinearLayout.VISIBLE
                // Of all the tariffs handled here, only LTMD shows the actual and counted max
                // demand areas. It is also the only calculation here that takes actual_max_demand
                // and total_kvarh.
                findViewById<LinearLayout>(R.id.output_counted_max_demand_area).visibility =
                    LinearLayout.VISIBLE
                var result_object = LTMD_total_calculation(
                    selected_language,
                    selected_cycle,
                    consumer_is_solar,
                    contract_load,
                    actual_max_demand,
                    import_units,
                    export_units,
                    total_kvarh,
                    solar_gen_units,
                    FCA,
                    export_units_rate,
                    selected_duty
                )
                // output fix charges display
                findViewById<TextView>(R.id.output_fix_charges).text =
                    "${result_object.LTMD_fix_charges}"
                findViewById<TextView>(R.id.output_detail_fix_charges).text =
                    result_object.LTMD_fix_charges_detail

                // The counted max demand gets a fixed " KW" suffix in both languages, unlike the
                // credit suffix, which is switched by selected_language.
                findViewById<TextView>(R.id.output_counted_max_demand).text =
                    "${result_object.LTMD_counted_MD} KW"

                //output energy charges display, if negetive, the value is shown as credit
                if (result_object.LTMD_energy_charges < 0.0) {
                    // Here the sign is flipped as value * -1 rather than -1 * value. Both give the
                    // same Double, so the shown text matches the other branches, e.g. -80.0
                    // becomes "80.0 CR".
                    if (selected_language == "en") {
                        findViewById<TextView>(R.id.output_energy_charges).text =
                            "${result_object.LTMD_energy_charges * -1} CR"
                    } else {
                        findViewById<TextView>(R.id.output_energy_charges).text =
                            "${result_object.LTMD_energy_charges * -1} જમા"
                    }
                } else {
                    findViewById<TextView>(R.id.output_energy_charges).text =
                        "${result_object.LTMD_energy_charges}"
                }
                findViewById<TextView>(R.id.output_detail_energy_charges).text =
                    result_object.LTMD_energy_charges_detail
                //output reactive charges display
                findViewById<TextView>(R.id.output_reactive_charges).text =
                    "${result_object.LTMD_reactive_charges}"
                findViewById<TextView>(R.id.output_detail_reactive_charges).text =
                    result_object.LTMD_reactive_charges_detail
                //output FCA charges display
                findViewById<TextView>(R.id.output_FCA_charges).text =
                    "${result_object.LTMD_FCA_charges}"
                findViewById<TextView>(R.id.output_detail_FCA_charges).text =
                    result_object.LTMD_FCA_charges_detail
                //output ED charges display
                findViewById<TextView>(R.id.output_ED_charges).text =
                    "${result_object.LTMD_duty_charges}"
                findViewById<TextView>(R.id.output_detail_ED_charges).text =
                    result_object.LTMD_duty_charges_detail

                //total charges display, if total is negetive then the text is displayed in green, else red
                if (result_object.LTMD_total < 0.0) {
                    // Any language other than "en" gets the Gujarati credit suffix here too.
                    if (selected_language == "en") {
                        findViewById<TextView>(R.id.output_total).text =
                            "${result_object.LTMD_total * -1} CR"
                    } else {
                        findViewById<TextView>(R.id.output_total).text =
                            "${result_object.LTMD_total * -1} જમા"
                    }
                    findViewById<TextView>(R.id.remark_total).setTextColor(
                        Color.parseColor(
                            "#" + green_color_string
                        )
                    )
                    findViewById<TextView>(R.id.output_total).setTextColor(
                        Color.parseColor(
                            "#" + green_color_string
                        )
                    )
                    findViewById<TextView>(R.id.output_total_bill_tag).setTextColor(
                        Color.parseColor(
                            "#" + green_color_string
                        )
                    )
                } else {
                    // A zero or positive LTMD total is shown as-is in red, with no suffix.
                    findViewById<TextView>(R.id.output_total).text =
                        "${result_object.LTMD_total}"
                    findViewById<TextView>(R.id.output_total).setTextColor(
                        Color.parseColor(
                            "#" + red_color_string
                        )
                    )
                    findViewById<TextView>(R.id.output_total_bill_tag).setTextColor(
                        Color.parseColor(
                            "#" + red_color_string
                        )
                    )
                    findViewById<TextView>(R.id.remark_total).setTextColor(
                        Color.parseColor(
                            "#" + red_color_string
                        )
                    )
                }

                //display the solar benifite in text
                findViewById<TextView>(R.id.output_solar_benifit).text =
                    "${result_object.LTMD_solar_benifite}"
            }
            "TMP" -> {
                //this line makes a local object of TMP_total_calculation class, this will do the calculations
                var result_object = TMP_total_calculation(
                    selected_language,
                    selected_cycle,
                    contract_load,
                    import_units,
                    FCA,
                    TMP_duty
                )
                // output fix charges display
                findViewById<TextView>(R.id.output_fix_charges).text =
                    "${result_object.TMP_fix_charges}"
                // In this branch every amount is written as-is. A negative value keeps its minus
                // sign and gets no credit suffix. No text color is set here, so the total, tag and
                // remark keep whichever colors were last applied to them. The same holds for the
                // WW, GLP-SL, GLP-SP and AG branches below.
                findViewById<TextView>(R.id.output_detail_fix_charges).text =
                    result_object.TMP_fix_charges_detail
                //output energy charges display
                findViewById<TextView>(R.id.output_energy_charges).text =
                    "${result_object.TMP_energy_charges}"

                findViewById<TextView>(R.id.output_detail_energy_charges).text =
                    result_object.TMP_energy_charges_detail

                //output reactive charges display
                findViewById<TextView>(R.id.output_reactive_charges).text =
                    "${result_object.TMP_reactive_charges}"

                findViewById<TextView>(R.id.output_detail_reactive_charges).text =
                    result_object.TMP_reactive_charges_detail

                //output FCA charges display
                findViewById<TextView>(R.id.output_FCA_charges).text =
                    "${result_object.TMP_FCA_charges}"
                findViewById<TextView>(R.id.output_detail_FCA_charges).text =
                    result_object.TMP_FCA_charges_detail

                //output ED charges display
                findViewById<TextView>(R.id.output_ED_charges).text =
                    "${result_object.TMP_duty_charges}"
                findViewById<TextView>(R.id.output_detail_ED_charges).text =
                    result_object.TMP_duty_charges_detail

                //total charges display
                findViewById<TextView>(R.id.output_total).text = "${result_object.TMP_total}"
            }

            "WW-GP" -> {
                //this line makes a local object of WWGP_total_calculation class, this will do the calculations
                var result_object = WWGP_total_calculation(
                    selected_language,
                    selected_cycle,
                    contract_load,
                    import_units,
                    FCA,
                    0.0
                )
                // output fix charges display
                findViewById<TextView>(R.id.output_fix_charges).text =
                    "${result_object.WWGP_fix_charges}"
                // WWGP is built with a literal 0.0 in the last position, where WW-PR and GLP-SP
                // pass selected_duty. WW-MU, WW-NP and GLP-SL are built the same way with 0.0.
                findViewById<TextView>(R.id.output_detail_fix_charges).text =
                    result_object.WWGP_fix_charges_detail
                //output energy charges display
                findViewById<TextView>(R.id.output_energy_charges).text =
                    "${result_object.WWGP_energy_charges}"

                findViewById<TextView>(R.id.output_detail_energy_charges).text =
                    result_object.WWGP_energy_charges_detail

                //output reactive charges display
                findViewById<TextView>(R.id.output_reactive_charges).text =
                    "${result_object.WWGP_reactive_charges}"

                findViewById<TextView>(R.id.output_detail_reactive_charges).text =
                    result_object.WWGP_reactive_charges_detail

                //output FCA charges display
                findViewById<TextView>(R.id.output_FCA_charges).text =
                    "${result_object.WWGP_FCA_charges}"
                findViewById<TextView>(R.id.output_detail_FCA_charges).text =
                    result_object.WWGP_FCA_charges_detail

                //output ED charges display
                findViewById<TextView>(R.id.output_ED_charges).text =
                    "${result_object.WWGP_duty_charges}"
                findViewById<TextView>(R.id.output_detail_ED_charges).text =
                    result_object.WWGP_duty_charges_detail

                //total charges display
                findViewById<TextView>(R.id.output_total).text = "${result_object.WWGP_total}"
            }

            "WW-MU" -> {
                //this line makes a local object of WWMU_total_calculation class, this will do the calculations
                var result_object = WWMU_total_calculation(
                    selected_language,
                    selected_cycle,
                    contract_load,
                    import_units,
                    FCA,
                    0.0
                )
                // output fix charges display
                findViewById<TextView>(R.id.output_fix_charges).text =
                    "${result_object.WWMU_fix_charges}"
                // Like WW-GP, WWMU is built with 0.0 in the last position instead of
                // selected_duty.
                findViewById<TextView>(R.id.output_detail_fix_charges).text =
                    result_object.WWMU_fix_charges_detail
                //output energy charges display
                findViewById<TextView>(R.id.output_energy_charges).text =
                    "${result_object.WWMU_energy_charges}"

                findViewById<TextView>(R.id.output_detail_energy_charges).text =
                    result_object.WWMU_energy_charges_detail

                //output reactive charges display
                findViewById<TextView>(R.id.output_reactive_charges).text =
                    "${result_object.WWMU_reactive_charges}"

                findViewById<TextView>(R.id.output_detail_reactive_charges).text =
                    result_object.WWMU_reactive_charges_detail

                //output FCA charges display
                findViewById<TextView>(R.id.output_FCA_charges).text =
                    "${result_object.WWMU_FCA_charges}"
                findViewById<TextView>(R.id.output_detail_FCA_charges).text =
                    result_object.WWMU_FCA_charges_detail

                //output ED charges display
                findViewById<TextView>(R.id.output_ED_charges).text =
                    "${result_object.WWMU_duty_charges}"
                findViewById<TextView>(R.id.output_detail_ED_charges).text =
                    result_object.WWMU_duty_charges_detail

                //total charges display
                findViewById<TextView>(R.id.output_total).text = "${result_object.WWMU_total}"
            }

            "WW-NP" -> {
                //this line makes a local object of WWNP_total_calculation class, this will do the calculations
                var result_object = WWNP_total_calculation(
                    selected_language,
                    selected_cycle,
                    contract_load,
                    import_units,
                    FCA,
                    0.0
                )
                // output fix charges display
                findViewById<TextView>(R.id.output_fix_charges).text =
                    "${result_object.WWNP_fix_charges}"
                // Like WW-GP, WWNP is built with 0.0 in the last position instead of
                // selected_duty.
                findViewById<TextView>(R.id.output_detail_fix_charges).text =
                    result_object.WWNP_fix_charges_detail
                //output energy charges display
                findViewById<TextView>(R.id.output_energy_charges).text =
                    "${result_object.WWNP_energy_charges}"

                findViewById<TextView>(R.id.output_detail_energy_charges).text =
                    result_object.WWNP_energy_charges_detail

                //output reactive charges display
                findViewById<TextView>(R.id.output_reactive_charges).text =
                    "${result_object.WWNP_reactive_charges}"

                findViewById<TextView>(R.id.output_detail_reactive_charges).text =
                    result_object.WWNP_reactive_charges_detail

                //output FCA charges display
                findViewById<TextView>(R.id.output_FCA_charges).text =
                    "${result_object.WWNP_FCA_charges}"
                findViewById<TextView>(R.id.output_detail_FCA_charges).text =
                    result_object.WWNP_FCA_charges_detail

                //output ED charges display
                findViewById<TextView>(R.id.output_ED_charges).text =
                    "${result_object.WWNP_duty_charges}"
                findViewById<TextView>(R.id.output_detail_ED_charges).text =
                    result_object.WWNP_duty_charges_detail

                //total charges display
                findViewById<TextView>(R.id.output_total).text = "${result_object.WWNP_total}"
            }

            "WW-PR" -> {
                //this line makes a local object of WWPR_total_calculation class, this will do the calculations
                var result_object = WWPR_total_calculation(
                    selected_language,
                    selected_cycle,
                    contract_load,
                    import_units,
                    FCA,
                    selected_duty
                )
                // output fix charges display
                findViewById<TextView>(R.id.output_fix_charges).text =
                    "${result_object.WWPR_fix_charges}"
                // Among the WW tariffs, only WW-PR passes selected_duty to its calculation. The
                // others pass 0.0 in that position.
                findViewById<TextView>(R.id.output_detail_fix_charges).text =
                    result_object.WWPR_fix_charges_detail
                //output energy charges display
                findViewById<TextView>(R.id.output_energy_charges).text =
                    "${result_object.WWPR_energy_charges}"

                findViewById<TextView>(R.id.output_detail_energy_charges).text =
                    result_object.WWPR_energy_charges_detail

                //output reactive charges display
                findViewById<TextView>(R.id.output_reactive_charges).text =
                    "${result_object.WWPR_reactive_charges}"

                findViewById<TextView>(R.id.output_detail_reactive_charges).text =
                    result_object.WWPR_reactive_charges_detail

                //output FCA charges display
                findViewById<TextView>(R.id.output_FCA_charges).text =
                    "${result_object.WWPR_FCA_charges}"
                findViewById<TextView>(R.id.output_detail_FCA_charges).text =
                    result_object.WWPR_FCA_charges_detail

                //output ED charges display
                findViewById<TextView>(R.id.output_ED_charges).text =
                    "${result_object.WWPR_duty_charges}"
                findViewById<TextView>(R.id.output_detail_ED_charges).text =
                    result_object.WWPR_duty_charges_detail

                //total charges display
                findViewById<TextView>(R.id.output_total).text = "${result_object.WWPR_total}"
            }

            "GLP-SL" -> {
                //this line makes a local object of GLPSL_total_calculation class, this will do the calculations
                var result_object = GLPSL_total_calculation(
                    selected_language,
                    selected_cycle,
                    contract_load,
                    import_units,
                    FCA,
                    0.0
                )
                // output fix charges display
                findViewById<TextView>(R.id.output_fix_charges).text =
                    "${result_object.GLPSL_fix_charges}"
                // GLP-SL is built with 0.0 in the last position, while GLP-SP, with otherwise the
                // same argument list, passes selected_duty.
                findViewById<TextView>(R.id.output_detail_fix_charges).text =
                    result_object.GLPSL_fix_charges_detail
                //output energy charges display
                findViewById<TextView>(R.id.output_energy_charges).text =
                    "${result_object.GLPSL_energy_charges}"

                findViewById<TextView>(R.id.output_detail_energy_charges).text =
                    result_object.GLPSL_energy_charges_detail

                //output reactive charges display
                findViewById<TextView>(R.id.output_reactive_charges).text =
                    "${result_object.GLPSL_reactive_charges}"

                findViewById<TextView>(R.id.output_detail_reactive_charges).text =
                    result_object.GLPSL_reactive_charges_detail

                //output FCA charges display
                findViewById<TextView>(R.id.output_FCA_charges).text =
                    "${result_object.GLPSL_FCA_charges}"
                findViewById<TextView>(R.id.output_detail_FCA_charges).text =
                    result_object.GLPSL_FCA_charges_detail

                //output ED charges display
                findViewById<TextView>(R.id.output_ED_charges).text =
                    "${result_object.GLPSL_duty_charges}"
                findViewById<TextView>(R.id.output_detail_ED_charges).text =
                    result_object.GLPSL_duty_charges_detail

                //total charges display
                findViewById<TextView>(R.id.output_total).text = "${result_object.GLPSL_total}"
            }

            "GLP-SP" -> {
                //this line makes a local object of GLPSP_total_calculation class, this will do the calculations
                var result_object = GLPSP_total_calculation(
                    selected_language,
                    selected_cycle,
                    contract_load,
                    import_units,
                    FCA,
                    selected_duty
                )
                // output fix charges display
                findViewById<TextView>(R.id.output_fix_charges).text =
                    "${result_object.GLPSP_fix_charges}"
                // GLP-SP takes the same six arguments as GLP-SL, apart from passing selected_duty
                // instead of 0.0.
                findViewById<TextView>(R.id.output_detail_fix_charges).text =
                    result_object.GLPSP_fix_charges_detail
                //output energy charges display
                findViewById<TextView>(R.id.output_energy_charges).text =
                    "${result_object.GLPSP_energy_charges}"

                findViewById<TextView>(R.id.output_detail_energy_charges).text =
                    result_object.GLPSP_energy_charges_detail

                //output reactive charges display
                findViewById<TextView>(R.id.output_reactive_charges).text =
                    "${result_object.GLPSP_reactive_charges}"

                findViewById<TextView>(R.id.output_detail_reactive_charges).text =
                    result_object.GLPSP_reactive_charges_detail

                //output FCA charges display
                findViewById<TextView>(R.id.output_FCA_charges).text =
                    "${result_object.GLPSP_FCA_charges}"
                findViewById<TextView>(R.id.output_detail_FCA_charges).text =
                    result_object.GLPSP_FCA_charges_detail

                //output ED charges display
                findViewById<TextView>(R.id.output_ED_charges).text =
                    "${result_object.GLPSP_duty_charges}"
                findViewById<TextView>(R.id.output_detail_ED_charges).text =
                    result_object.GLPSP_duty_charges_detail

                //total charges display
                findViewById<TextView>(R.id.output_total).text = "${result_object.GLPSP_total}"
            }

            "GLP" -> {
                //this line makes a local object of GLP_total_calculation class, this will do the calculations
                var result_object = GLP_total_calculation(
                    selected_language,
                    selected_cycle,
                    consumer_is_solar,
                    contract_load,
                    import_units,
                    export_units,
                    solar_gen_units,
                    FCA,
                    export_units_rate,
                    selected_duty
                )
                // output fix charges display
                findViewById<TextView>(R.id.output_fix_charges).text =
                    "${result_object.GLP_fix_charges}"
                // GLP is the only GLP variant that takes consumer_is_solar, export_units,
                // solar_gen_units and export_units_rate. That is why only this one shows credit
                // text, green or red totals and the solar benefit.
                findViewById<TextView>(R.id.output_detail_fix_charges).text =
                    result_object.GLP_fix_charges_detail

                //output energy charges display, if negetive, the value is shown as credit
                if (result_object.GLP_energy_charges < 0.0) {
                    if (selected_language == "en") {
                        findViewById<TextView>(R.id.output_energy_charges).text =
                            "${-1 * result_object.GLP_energy_charges} CR"
                    } else {
                        findViewById<TextView>(R.id.output_energy_charges).text =
                            "${-1 * result_object.GLP_energy_charges} જમા"
                    }
                } else {
                    findViewById<TextView>(R.id.output_energy_charges).text =
                        "${result_object.GLP_energy_charges}"
                }
                findViewById<TextView>(R.id.output_detail_energy_charges).text =
                    result_object.GLP_energy_charges_detail
                //output reactive charges display
                findViewById<TextView>(R.id.output_reactive_charges).text =
                    "${result_object.GLP_reactive_charges}"
                findViewById<TextView>(R.id.output_detail_reactive_charges).text =
                    result_object.GLP_reactive_charges_detail
                //output FCA charges display
                findViewById<TextView>(R.id.output_FCA_charges).text =
                    "${result_object.GLP_FCA_charges}"
                findViewById<TextView>(R.id.output_detail_FCA_charges).text =
                    result_object.GLP_FCA_charges_detail
                //output ED charges display
                findViewById<TextView>(R.id.output_ED_charges).text =
                    "${result_object.GLP_duty_charges}"
                findViewById<TextView>(R.id.output_detail_ED_charges).text =
                    result_object.GLP_duty_charges_detail

                //total charges display, if total is negetive then the text is displayed in green, else red
                if (result_object.GLP_total < 0.0) {
                    // Any language other than "en" gets the Gujarati credit suffix, matching the
                    // other solar-capable tariffs.
                    if (selected_language == "en") {
                        findViewById<TextView>(R.id.output_total).text =
                            "${result_object.GLP_total * -1} CR"
                    } else {
                        findViewById<TextView>(R.id.output_total).text =
                            "${result_object.GLP_total * -1} જમા"
                    }
                    findViewById<TextView>(R.id.remark_total).setTextColor(
                        Color.parseColor(
                            "#" + green_color_string
                        )
                    )
                    findViewById<TextView>(R.id.output_total).setTextColor(
                        Color.parseColor(
                            "#" + green_color_string
                        )
                    )
                    findViewById<TextView>(R.id.output_total_bill_tag).setTextColor(
                        Color.parseColor(
                            "#" + green_color_string
                        )
                    )
                } else {
                    // A zero or positive GLP total is shown as-is in red, with no suffix.
                    findViewById<TextView>(R.id.output_total).text =
                        "${result_object.GLP_total}"
                    findViewById<TextView>(R.id.output_total).setTextColor(
                        Color.parseColor(
                            "#" + red_color_string
                        )
                    )
                    findViewById<TextView>(R.id.output_total_bill_tag).setTextColor(
                        Color.parseColor(
                            "#" + red_color_string
                        )
                    )
                    findViewById<TextView>(R.id.remark_total).setTextColor(
                        Color.parseColor(
                            "#" + red_color_string
                        )
                    )
                }

                //display the solar benifite in text
                findViewById<TextView>(R.id.output_solar_benifit).text =
                    "${result_object.GLP_solar_benifite}"
            }

            "A2-AG-Normal" -> {
                //this line makes a local object of AGA2_total_calculation class, this will do the calculations
                var result_object = AGA2_total_calculation(
                    selected_language,
                    selected_cycle,
                    contract_load,
                    import_units
                )
                // output fix charges display
                findViewById<TextView>(R.id.output_fix_charges).text =
                    "${result_object.AGA2_fix_charges}"
                // The AG calculations take no FCA and no duty value. Their FCA and ED amounts are
                // therefore produced without the FCA and duty inputs the other tariffs pass in.
                findViewById<TextView>(R.id.output_detail_fix_charges).text =
                    result_object.AGA2_fix_charges_detail
                //output energy charges display
                findViewById<TextView>(R.id.output_energy_charges).text =
                    "${result_object.AGA2_energy_charges}"

                findViewById<TextView>(R.id.output_detail_energy_charges).text =
                    result_object.AGA2_energy_charges_detail

                //output reactive charges display
                findViewById<TextView>(R.id.output_reactive_charges).text =
                    "${result_object.AGA2_reactive_charges}"

                findViewById<TextView>(R.id.output_detail_reactive_charges).text =
                    result_object.AGA2_reactive_charges_detail

                //output FCA charges display
                findViewById<TextView>(R.id.output_FCA_charges).text =
                    "${result_object.AGA2_FCA_charges}"
                findViewById<TextView>(R.id.output_detail_FCA_charges).text =
                    result_object.AGA2_FCA_charges_detail

                //output ED charges display
                findViewById<TextView>(R.id.output_ED_charges).text =
                    "${result_object.AGA2_duty_charges}"
                findViewById<TextView>(R.id.output_detail_ED_charges).text =
                    result_object.AGA2_duty_charges_detail

                //total charges display
                findViewById<TextView>(R.id.output_total).text = "${result_object.AGA2_total}"
            }

            "A3-AG-Tatkal" -> {
                //this line makes a local object of AGA3_total_calculation class, this will do the calculations
                var result_object = AGA3_total_calculation(
                    selected_language,
                    selected_cycle,
                    contract_load,
                    import_units
                )
                // output fix charges display
                findViewById<TextView>(R.id.output_fix_charges).text =
                    "${result_object.AGA3_fix_charges}"
                findViewById<TextView>(R.id.output_detail_fix_charges).text =
                    result_object.AGA3_fix_charges_detail
                //output energy charges display
                findViewById<TextView>(R.id.output_energy_charges).text =
                    "${result_object.AGA3_energy_charges}"

                findViewById<TextView>(R.id.output_detail_energy_charges).text =
                    result_object.AGA3_energy_charges_detail

                //output reactive charges display
                findViewById<TextView>(R.id.output_reactive_charges).text =
                    "${result_object.AGA3_reactive_charges}"

                findViewById<TextView>(R.id.output_detail_reactive_charges).text =
                    result_object.AGA3_reactive_charges_detail

                //output FCA charges display
                findViewById<TextView>(R.id.output_FCA_charges).text =
                    "${result_object.AGA3_FCA_charges}"
                findViewById<TextView>(R.id.output_detail_FCA_charges).text =
                    result_object.AGA3_FCA_charges_detail

                //output ED charges display
                findViewById<TextView>(R.id.output_ED_charges).text =
                    "${result_object.AGA3_duty_charges}"
                findViewById<TextView>(R.id.output_detail_ED_charges).text =
                    result_object.AGA3_duty_charges_detail

                //total charges display
                findViewById<TextView>(R.id.output_total).text = "${result_object.AGA3_total}"
            }

            "A1-AG-Unmetered" -> {
                //this line makes a local object of AGA1_total_calculation class, this will do the calculations
                findViewById<LinearLayout>(R.id.output_bill_units_area).visibility =
                    LinearLayout.GONE
                // A1 is the only branch that sets the bill units area to GONE. Its calculation is
                // built from contract_load alone, with no import_units, so there are no unit
                // figures to show.
                var result_object = AGA1_total_calculation(
                    selected_language,
                    selected_cycle,
                    contract_load
                )
                // output fix charges display
                findViewById<TextView>(R.id.output_fix_charges).text =
                    "${result_object.AGA1_fix_charges}"
                findViewById<TextView>(R.id.output_detail_fix_charges).text =
                    result_object.AGA1_fix_charges_detail
                //output energy charges display
                findViewById<TextView>(R.id.output_energy_charges).text =
                    "${result_object.AGA1_energy_charges}"

                findViewById<TextView>(R.id.output_detail_energy_charges).text =
                    result_object.AGA1_energy_charges_detail

                //output reactive charges display
                findViewById<TextView>(R.id.output_reactive_charges).text =
                    "${result_object.AGA1_reactive_charges}"

                findViewById<TextView>(R.id.output_detail_reactive_charges).text =
                    result_object.AGA1_reactive_charges_detail

                //output FCA charges display
                findViewById<TextView>(R.id.output_FCA_charges).text =
                    "${result_object.AGA1_FCA_charges}"
                findViewById<TextView>(R.id.output_detail_FCA_charges).text =
                    result_object.AGA1_FCA_charges_detail

                //output ED charges display
                findViewById<TextView>(R.id.output_ED_charges).text =
                    "${result_object.AGA1_duty_charges}"
                findViewById<TextView>(R.id.output_detail_ED_charges).text =
                    result_object.AGA1_duty_charges_detail

                //total charges display
                findViewById<TextView>(R.id.output_total).text = "${result_object.AGA1_total}"
            }

            "A4-Lift Irrigation" -> {
                //this line makes a local object of AGA4_total_calculation class, this will do the calculations
                var result_object = AGA4_total_calculation(
                    selected_language,
                    selected_cycle,
                    contract_load,
                    import_units
                )
                // output fix charges display
                findViewById<TextView>(R.id.output_fix_charges).text =
                    "${result_object.AGA4_fix_charges}"
                // Like A2 and A3, A4 is built from language, cycle, contract_load and import_units
                // only, and shows every amount without a credit suffix or color change.
                findViewById<TextView>(R.id.output_detail_fix_charges).text =
                    result_object.AGA4_fix_charges_detail
                //output energy charges display
                findViewById<TextView>(R.id.output_energy_charges).text =
                    "${result_object.AGA4_energy_charges}"

                findViewById<TextView>(R.id.output_detail_energy_charges).text =
                    result_object.AGA4_energy_charges_detail

                //output reactive charges display
                findViewById<TextView>(R.id.output_reactive_charges).text =
                    "${result_object.AGA4_reactive_charges}"

                findViewById<TextView>(R.id.output_detail_reactive_charges).text =
                    result_object.AGA4_reactive_charges_detail

                //output FCA charges display
                findViewById<TextView>(R.id.output_FCA_charges).text =
                    "${result_object.AGA4_FCA_charges}"
                findViewById<TextView>(R.id.output_detail_FCA_charges).text =
                    result_object.AGA4_FCA_charges_detail

                //output ED charges display
                findViewById<TextView>(R.id.output_ED_charges).text =
                    "${result_object.AGA4_duty_charges}"
                findViewById<TextView>(R.id.output_detail_ED_charges).text =
                    result_object.AGA4_duty_charges_detail

                //total charges display
                findViewById<TextView>(R.id.output_total).text = "${result_object.AGA4_total}"
            }
        }
    }
}
