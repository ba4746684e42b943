/*
 * Runs an electricity bill calculator screen whose inputs and results live in top-level mutable
 * variables shared by every method here. Spinner listeners store English keys for cycle, tariff,
 * BPL and solar whatever the display language, and the tariff listener decides which input rows
 * and which duty list appear. The Calculate button validates in a fixed order. Then get_all_data
 * parses the fields, calculate_bill hands them to the tariff's calculation class and fills the
 * output views, and output_display swaps input for output. reset_all_data_display returns views
 * and variables to their starting state.
 */
package com.rensafen.lightbill.main_pages

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Vibrator
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Space
import android.widget.Spinner
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import android.widget.Toast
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
import com.rensafen.lightbill.support_files.CustomAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import kotlinx.android.synthetic.main.activity_lightbill.*
import java.util.Locale

/**
 * Direction flag for the detail rows: 0 means they are hidden, 1 means shown. togal_display reads
 * and flips it, and reset_all_data_display sets it back to 0 while also hiding those rows. Being
 * top-level, it belongs to the process rather than to one activity instance, so it keeps its value
 * if the activity is created again in the same process.
 */
var index_all_detail = 0

/**
 * Cycle multiplier set by get_all_data: 1 when selected_cycle is "Monthly" and 2 for any other
 * value. By the time get_all_data runs, validation has ruled out the placeholder, so 2 means
 * "Bi-Monthly". reset_all_data_display restores 1.
 */
var mf = 1

// ----- LIVE USER INPUT FIELDS --------
var consumer_is_bpl:String = "No"
/**
 * Holds the English key "Yes" or "No", never the Gujarati word, because the solar listener indexes
 * yes_no_select_english. That lets checks such as consumer_is_solar == "Yes" work in both
 * languages. The tariff listener forces it back to "No" whenever the chosen tariff hides the solar
 * row.
 */
var consumer_is_solar:String = "No"
/**
 * Solar generation in kWh, parsed by get_all_data and 0.0 when the field is empty. The Calculate
 * handler compares it with export_units after parsing. If generation is lower, both values and
 * both fields are cleared and no bill is calculated.
 */
var solar_gen_units = 0.0
/**
 * Parsed contract load. An empty field or a lone "." both give 0.0. get_all_data labels it Hp for
 * the water-works and agriculture tariffs and KW for the rest. The Calculate handler rejects a
 * value above 100 for every tariff, above 40 for NRGP and below 6 for LTMD, e.g. 5.5 on LTMD
 * clears the field and refocuses it.
 */
var contract_load = 0.0
/**
 * Actual maximum demand in KW. Only the LTMD branch of calculate_bill passes it on, and only LTMD
 * makes the field mandatory. For other tariffs it stays 0.0 when the field is empty.
 */
var Actual_max_demand = 0.0
/**
 * Always one of tariff_list's keys, set from the tariff spinner's position. The placeholder
 * "Select Any One" blocks calculation. calculate_bill's when branches and the many visibility
 * checks compare against these exact strings, so renaming an entry in tariff_list means renaming
 * it in every comparison.
 */
var selected_tariff:String = "Select Any One"
/**
 * Duty percentage for tariffs that offer a purpose choice. Of the branches in calculate_bill, only
 * NRGP, LTMD, WW-PR, GLP-SP and GLP pass it on. RGPR, RGPU and TMP pass their fixed constants,
 * WW-GP, WW-MU, WW-NP and GLP-SL pass 0.0, and the agriculture tariffs take no duty argument at
 * all.
 */
var selected_duty = 0.0
/**
 * Filled in onCreate from the "My_Lang" entry of the "Setting" preferences. Only the exact value
 * "en" selects the English lists and messages. Anything else, including the empty default when
 * nothing is saved, selects the Gujarati ones.
 */
var selected_language:String = ""
/**
 * English cycle key taken from cycle_list_english by position, whatever the display language.
 * "Select Any One" blocks calculation, "Monthly" gives mf 1 and anything else gives mf 2. Choosing
 * LTMD sets it to "Monthly" directly.
 */
var selected_cycle:String = "Select Any One"
// ----- ---------------------------- --------

// MAIN RATE PARAMETER
val default_FCA = 2.0
/**
 * FCA rate parsed from its field by get_all_data, 0.0 when empty. reset_all_data_display refills
 * the field with default_FCA rather than touching this variable. The agriculture calculation
 * classes are not given it.
 */
var FCA = 0.0

// ------ CALCULATIVE FIELDS  ------
var total_units = 0.0
/**
 * Net billed units shown as "KWh". It can go negative when exports exceed imports, e.g. 100
 * imported and 150 exported shows -50.0 KWh.
 */
var bill_units = 0.0   // only billing units
/**
 * Parsed from the export field, 0.0 when empty. When solar is switched off, the solar listener
 * writes "0" into that field, so this parses as 0.0 rather than keeping an old figure.
 */
var export_units = 0.0  // extra solar generation remaining units
/**
 * Per-unit export rate from its field, shown with " Rs". Only the solar-capable calculations,
 * RGPR, RGPU, NRGP, LTMD and GLP, receive it.
 */
var export_units_rate = 0.0  // rate of export unit
/**
 * Units typed into the main units field. For A1-AG-Unmetered that row is hidden and prefilled with
 * "0". The empty-units check therefore passes and this becomes 0.0.
 */
var import_units = 0.0
var extra_export_units = 0.0  //  extra solar generation remaining units

/**
 * Computed by get_all_data as import plus generation minus export, rounded to two decimals. For a
 * consumer without solar, generation and export are both 0.0, so this equals the imported units.
 */
var total_units_consumption = 0.0   // only consumed units

/**
 * The four slab unit amounts and the four slab charges after them are only zeroed by
 * reset_all_data_display. No code in this class assigns them any other value.
 */
var unites_below_50 = 0.0  // actual use unites
var unites_50_to_100 = 0.0  // actual use unites
var unites_100_to_250 = 0.0  // actual use unites
var unites_above_250 = 0.0  // actual use unites

var unites_charges_below_50 = 0.0  // unites charges of actual unites use
var unites_charges_50_to_100 = 0.0  // unites charges of actual unites use
var unites_charges_100_to_250 = 0.0  // unites charges of actual unites use
var unites_charges_above_250 = 0.0  // unites charges of actual unites use

/**
 * Like the slab values, these totals are cleared on reset. The amounts shown on screen come from
 * the result objects in calculate_bill, not from these variables.
 */
var total_energy_charges:Double = 0.0
var total_fix_charges = 0.0

var total_FCA_charges = 0.0
var sub_total_bill = 0.0
var total_bill = 0.0
/**
 * Reactive units in KVArh, parsed by get_all_data and 0.0 when empty. Only the LTMD calculation
 * takes it, and only LTMD makes its field mandatory.
 */
var total_kvarh = 0.0
var total_reactive_charges = 0.0
var total_ED_charges = 0.0


/**
 * Fixed duty percentages for tariffs that have no purpose spinner. calculate_bill passes
 * RGPR_duty, RGPU_duty and TMP_duty straight to those three calculations in place of
 * selected_duty.
 */
val RGPR_duty = 7.5
val RGPU_duty = 15.0
val TMP_duty = 25.0

// ------- INDEX FIELDS -------
var selected_billing_cycle_index = 0
var selected_is_consumer_bpl_index = 0
var selected_is_consumer_solar_index = 0

/**
 * Tariff keys indexed by spinner position. The tariff listener maps the row the user picked to
 * tariff_list[position]. Both detail lists must therefore keep the same 17 entries in the same
 * order. Index 0 is the placeholder that blocks calculation.
 */
val tariff_list = arrayOf("Select Any One", "RGPR", "RGPU", "NRGP", "LTMD", "TMP", "WW-GP", "WW-MU", "WW-NP", "WW-PR", "GLP-SL", "GLP-SP", "GLP", "A1-AG-Unmetered", "A2-AG-Normal", "A3-AG-Tatkal", "A4-Lift Irrigation")

/**
 * Labels shown in English. Position i must describe tariff_list[i], e.g. position 4 shows "LTMD:LT
 * MD Based" and stores "LTMD".
 */
val tariff_detail_list_english = arrayOf("Select Any One", "RGPR:Residential Rural", "RGPU:Residential Urban", "NRGP:Non Residential", "LTMD:LT MD Based", "TMP:Temporary", "WW-GP:Water Works Gram Panhayat", "WW-MU:Water Works Municipal Co", "WW-NP:Water Works Nagar Palica", "WW-PR:Water Works Private", "GLP-SL:Street Light", "GLP-SP:Street Light Private", "GLP:General Lighting Perpos", "A1:Agriculture Unmetered", "A2:Agriculture Normal", "A3:Agriculture Tatkal", "A4:Lift Irrigation")

/**
 * Gujarati labels in the same 17 positions as the English list, so changing language never changes
 * which key a position stores.
 */
val tariff_detail_list_gujrati = arrayOf("એક પશંદ કરો", "RGPR:ઘરવપરાશ ગ્રામ્ય", "RGPU:ઘરવપરાશ શહેરી", "NRGP:ધંધાકીય", "LTMD:માંગ આધારિત ધંધાકીય", "TMP:હંગામી જોડાણ", "WW-GP:વોટર વર્કસ ગ્રામ પંચાયત", "WW-MU:વોટર વર્કસ મહાનગર પાલિકા", "WW-NP:વોટર વર્કસ નાગર પાલિકા", "WW-PR:વોટર વર્કસ ખાનગી", "GLP-SL:સ્ટ્રીટ લાઇટિંગ", "GLP-SP:સ્ટ્રીટ લાઇટિંગ ખાનગી", "GLP:ટ્રસ્ટ લાઇટિંગ", "A1:ખેતીવિષયક મીટરવગરના જોડાણ", "A2:ખેતીવિષયક સામાન્ય", "A3:ખેતીવિષયક તત્કાલ સ્કીમ", "A4:લિફ્ટ ઇરિગેસન")

/**
 * selected_cycle always takes its value from this English list, even in Gujarati mode. That keeps
 * the comparisons with "Monthly" and "Select Any One" valid in both languages. Position 1 is
 * "Monthly", which the LTMD branch of the tariff listener relies on.
 */
val cycle_list_english = arrayOf("Select Any One", "Monthly", "Bi-Monthly")
/**
 * Display-only labels, index-aligned with cycle_list_english.
 */
val cycle_list_gujrati = arrayOf("એક પશંદ કરો", "માસિક", "દ્વિમાસિક")

/**
 * Position 0 is "No", so setSelection(0) on the BPL or solar spinner means No. The listeners store
 * these English words whatever the display language.
 */
val yes_no_select_english = arrayOf("No", "Yes")
val yes_no_select_gujrati = arrayOf("ના", "હા")

/**
 * Labels for the purpose spinner shown for LTMD and NRGP. The percentage in each label is display
 * text. The numeric value lives in LTMD_NRGP_duty_rate_list at the same index.
 */
val LTMD_NRGP_duty_list_english = arrayOf("Others-25%", "Chilling Plant-15%", "Cinema-25%", "Cold Storage-25%", "Government Offices-0%", "NonProfiting Hospital-0%", "Hotels/Restaurants-25%", "Manufacturing Units-10%", "Pvt Educational Institute-Rural-7.5%", "Pvt Educational Institute-Urban-15%", "Religous Consumers-25%", "Service Provider-25%", "Other-20%")
val LTMD_NRGP_duty_list_gujrati = arrayOf("અન્ય-25%", "ચિલીંગ પ્લાન્ટ-15%", "સિનેમા-25%", "કોલ્ડ સ્ટોરેજ-25%", "સરકારી કચેરી-0%", "સહકારી દવાખાનું-0%", "હોટલ/રેસ્ટોરન્ટ-25%", "ઉત્પાદક એકમો-10%", "ખાનગી શૈક્ષણિક સંસ્થા-ગ્રામ્ય-7.5%", "ખાનગી શૈક્ષણિક સંસ્થા-શહેરી-15%", "ધાર્મિક ગ્રાહક-25%", "સેવા આપનાર-25%", "અન્ય-20%")

/**
 * Thirteen rates, one per label and in the same order. Each one equals the percentage printed in
 * its label, e.g. index 7, "Manufacturing Units-10%", holds 10.0. Adding or reordering a label
 * needs the same change here and in the Gujarati list.
 */
val LTMD_NRGP_duty_rate_list = arrayOf(25.0, 15.0, 25.0, 25.0, 0.0, 0.0, 25.0, 10.0, 7.5, 15.0, 25.0, 25.0, 20.0)


/**
 * The two area choices offered when GLP-SP is selected. The Gujarati list and
 * GLP_SP_duty_rate_list follow the same order.
 */
val GLP_SP_duty_list_english = arrayOf("Urban Area-15%", "Rural Area-7.5%")
val GLP_SP_duty_list_gujrati = arrayOf("શહેરી વિસ્તાર-15%", "ગ્રામ્ય વિસ્તાર-7.5%")
/**
 * Index 0 is the urban rate 15.0 and index 1 the rural rate 7.5, matching the label order.
 */
val GLP_SP_duty_rate_list = arrayOf(15.0, 7.5)

/**
 * The four choices offered for WW-PR, in the same order as WWPR_duty_rate_list.
 */
val WWPR_duty_list_english = arrayOf("Urban Area-15%", "Rural Area-7.5%", "Other-25%", "Govt Office-0%")
val WWPR_duty_list_gujrati = arrayOf("શહેરી વિસ્તાર-15%", "ગ્રામ્ય વિસ્તાર-7.5%", "અન્ય-25%", "સરકારી કચેરી-0%")
/**
 * Four rates in label order: 15.0, 7.5, 25.0 and 0.0.
 */
val WWPR_duty_rate_list = arrayOf(15.0, 7.5, 25.0, 0.0)

/**
 * The eight choices offered for GLP, in the same order as GLP_duty_rate_list.
 */
val GLP_duty_list_english = arrayOf("Educational Institute Urban-15%", "Educational Institute Rural-7.5%", "NonProfiting Hospital-0%", "Hostel-Rural-7.5%", "Hostel-Urban-11.25%", "Panjarapole-5%", "Religeous Trust-25%", "Research Institute-0%")
val GLP_duty_list_gujrati = arrayOf("શૈક્ષણિક સંસ્થા શેહરી વિસ્તાર-15%", "શૈક્ષણિક સંસ્થા ગ્રામ્ય વિસ્તાર-7.5%", "સહકારી દવાખાનું-0%", "હોસ્ટેલ ગ્રામ્ય વિસ્તાર-7.5%", "હોસ્ટેલ શહેરી વિસ્તાર-11.25%", "પાંજરાપોળ-5%", "ધાર્મિક ટ્રસ્ટ-25%", "સંશોધક સંસ્થા-0%")
/**
 * Eight rates in label order. The urban hostel entry at index 4 is 11.25, the only value here with
 * two decimals.
 */
val GLP_duty_rate_list = arrayOf(15.0, 7.5, 0.0, 7.5, 11.25, 5.0, 25.0, 0.0)


/**
 * Six hex digits without a leading "#". calculate_bill adds "#" before calling Color.parseColor,
 * so a "#" stored here would give "##..." and parsing would throw. The total, its tag and the
 * remark take this colour when the total is negative.
 */
val green_color_string = "259C2A"
/**
 * Same format as green_color_string. Used when a solar-capable tariff's total is zero or positive.
 */
val red_color_string = "DD2525"


/**
 * Activity for the calculator screen. Its only instance field is the interstitial ad. All bill
 * inputs and results live in the top-level variables above, so they are shared by every instance.
 */
class lightbillActivity : AppCompatActivity() {

    /**
     * lateinit: assigned in onCreate before any click handler can run. The reset button requests a
     * new ad into it, and output_display shows it after a calculation.
     */
    private lateinit var light_bill_activity_InterstitialAd : InterstitialAd


    /**
     * Applies the saved locale before setContentView, so the layout inflates with that language's
     * resources. The same preference is then read into selected_language. Spinner adapters are
     * picked per language and their listeners attached. Android calls each onItemSelected once for
     * the initial position after layout, which sets the English keys to their placeholder or "No"
     * values.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView. The configuration update changes which string resources
        // the inflated layout and getString calls use.
        loadLocate()
        setContentView(R.layout.activity_lightbill)
        supportActionBar?.setTitle(R.string.light_bill_calculator)
        val preferences = getSharedPreferences("Setting", Context.MODE_PRIVATE)
        // Any value other than "en", including the "" default when nothing is saved, makes every
        // later language branch in this class choose the Gujarati lists and messages.
        selected_language = preferences.getString("My_Lang", "").toString()


        //       ****** Ads Calling **********
        MobileAds.initialize(this)
        // A local request used for the banner here. The interstitial builds its own request below.
        val adRequest = AdRequest.Builder().build()
        findViewById<AdView>(R.id.adView_light_bill_calculator_activity).loadAd(adRequest)
        // The interstitial is created and its first ad requested now, so one may be ready when
        // output_display calls show after a calculation. The reset button requests another.
        light_bill_activity_InterstitialAd = InterstitialAd(this)
        light_bill_activity_InterstitialAd.adUnitId = getString(R.string.light_bill_calculator_int_ad_id)
        light_bill_activity_InterstitialAd.loadAd(AdRequest.Builder().build())

        //       ****** Spinner Cycle Selection *********

        if(selected_language == "en"){
            // CustomAdapter is given only the label array. The listener below maps the chosen
            // position back to the English key by index, which is why both cycle lists must stay
            // aligned.
            val cycle_adapter = CustomAdapter(applicationContext,cycle_list_english)
            spinner_cycle.adapter = cycle_adapter
        }else{
            val cycle_adapter = CustomAdapter(applicationContext,cycle_list_gujrati)
            spinner_cycle.adapter = cycle_adapter
        }

        spinner_cycle.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onNothingSelected(parent: AdapterView<*>?) {}
            override fun onItemSelected(parent: AdapterView<*>?,view: View?,position: Int,id: Long) {
                // Stores the English key whatever the display language. The output label just
                // after it shows the word in the chosen language.
                selected_cycle = cycle_list_english[position]
                if(selected_language == "en"){
                    output_selected_cycle.text = cycle_list_english[position]
                }else{
                    output_selected_cycle.text = cycle_list_gujrati[position]
                }
            }
        }

      //       ****** Spinner Tariff Selection *********

        if(selected_language == "en"){
            val tariff_adapter = CustomAdapter(applicationContext,tariff_detail_list_english)
            spinner_tariff.adapter = tariff_adapter
        }else{
            val tariff_adapter = CustomAdapter(applicationContext,tariff_detail_list_gujrati)
            spinner_tariff.adapter = tariff_adapter
        }

        // Reconfigures the form for the chosen tariff: load hint, units row, LTMD-only rows, BPL
        // row, FCA row, purpose spinner and solar row. Every branch runs on each selection,
        // including the initial position-0 call, so choosing the placeholder applies the else
        // branches as defaults.
        spinner_tariff.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onNothingSelected(parent: AdapterView<*>?) {}
            override fun onItemSelected(parent: AdapterView<*>?,view: View?,position: Int,id: Long) {
                // The position is valid for tariff_list because both adapter arrays have exactly
                // its length.
                selected_tariff = tariff_list[position]

                // Water-works and agriculture tariffs take the load in horse power. This is the
                // same eight-tariff set for which get_all_data appends " Hp" to the output.
                if (selected_tariff == "WW-GP" || selected_tariff == "WW-MU" || selected_tariff == "WW-NP" || selected_tariff == "WW-PR" || selected_tariff == "A2-AG-Normal" ||
                    selected_tariff == "A3-AG-Tatkal" || selected_tariff == "A1-AG-Unmetered" || selected_tariff == "A4-Lift Irrigation"){
                    input_contract_load_textinput.hint = "3 Hp"
                }else{
                    input_contract_load_textinput.hint = "0.5 KW"
                }

                // A1 is unmetered. The units row is hidden and prefilled with "0", so the
                // empty-units check in the Calculate handler passes and import_units becomes 0.0.
                if(selected_tariff == "A1-AG-Unmetered"){
                    input_unites_textinput_area.visibility = View.GONE
                    input_unites_textinput.setText("0")
                }else{
                    input_unites_textinput_area.visibility = View.VISIBLE
                    // Leaving A1 removes that "0". This also clears any units typed before the
                    // tariff was changed, so units must be entered after choosing a tariff.
                    input_unites_textinput.setText(null)
                }

                if(selected_tariff == "LTMD"){
                    input_Actual_max_demand_textinput_area.visibility = View.VISIBLE
                    input_reactive_unites_textinput_area.visibility = View.VISIBLE
                    // LTMD is billed monthly only. Position 1 of the cycle list is "Monthly", and
                    // selected_cycle is also assigned here so it holds "Monthly" at once, without
                    // waiting for the cycle spinner's listener. The user can still pick another
                    // cycle afterwards.
                    spinner_cycle.setSelection(1)
                    selected_cycle = "Monthly"
                }else{
                    input_Actual_max_demand_textinput_area.visibility = View.GONE
                    input_reactive_unites_textinput_area.visibility = View.GONE
                }

                // Only RGPR and RGPU show the BPL row. consumer_is_bpl is not reset when the row
                // is hidden, but only the RGPR and RGPU calculations receive it.
                if(selected_tariff == "RGPR" || selected_tariff == "RGPU"  ){
                    input_bpl_select_area.visibility = View.VISIBLE
                }else{
                    input_bpl_select_area.visibility = View.GONE
                }

                // The agriculture calculations take no FCA argument, so their FCA row is hidden.
                // The field keeps its text, which the Calculate handler still requires to be
                // non-empty; reset prefills it with default_FCA.
                if(selected_tariff == "A1-AG-Unmetered" || selected_tariff == "A2-AG-Normal" ||
                    selected_tariff == "A3-AG-Tatkal" || selected_tariff =="A4-Lift Irrigation"){
                    input_FCA_textinput_area.visibility = View.GONE
                }else{
                    input_FCA_textinput_area.visibility = View.VISIBLE
                }

                // Each purpose tariff gets its own duty list. Replacing the adapter resets the ED
                // spinner's selection, so selected_duty is worked out again from the new list.
                if(selected_tariff == "LTMD" || selected_tariff == "NRGP" || selected_tariff == "GLP-SP" || selected_tariff == "GLP" || selected_tariff == "WW-PR"){
                    // The purpose row appears for five tariffs, each with its own label list. LTMD
                    // and NRGP share one list.
                    input_select_purpose_area.visibility = View.VISIBLE
                    if(selected_tariff == "LTMD" || selected_tariff == "NRGP"){
                        if(selected_language == "en"){
                            // The label array handed to the adapter pairs by position with
                            // LTMD_NRGP_duty_rate_list.
                            val spinnerArrayAdapter = CustomAdapter(applicationContext,LTMD_NRGP_duty_list_english)
                            spinner_ED.adapter = spinnerArrayAdapter
                        }else{
                            val spinnerArrayAdapter = CustomAdapter(applicationContext,LTMD_NRGP_duty_list_gujrati)
                            spinner_ED.adapter = spinnerArrayAdapter
                        }
                    }else if(selected_tariff == "GLP-SP"){
                        if(selected_language == "en"){
                            val spinnerArrayAdapter = CustomAdapter(applicationContext,GLP_SP_duty_list_english)
                            spinner_ED.adapter = spinnerArrayAdapter
                        }else{
                            val spinnerArrayAdapter = CustomAdapter(applicationContext,GLP_SP_duty_list_gujrati)
                            spinner_ED.adapter = spinnerArrayAdapter
                        }
                    }else if(selected_tariff == "WW-PR"){
                        if(selected_language == "en"){
                            val spinnerArrayAdapter = CustomAdapter(applicationContext,WWPR_duty_list_english)
                            spinner_ED.adapter = spinnerArrayAdapter
                        }else{
                            val spinnerArrayAdapter = CustomAdapter(applicationContext,WWPR_duty_list_gujrati)
                            spinner_ED.adapter = spinnerArrayAdapter
                        }
                    }else if(selected_tariff == "GLP"){
                        if(selected_language == "en"){
                            val spinnerArrayAdapter = CustomAdapter(applicationContext,GLP_duty_list_english)
                            spinner_ED.adapter = spinnerArrayAdapter
                        }else{
                            val spinnerArrayAdapter = CustomAdapter(applicationContext,GLP_duty_list_gujrati)
                            spinner_ED.adapter = spinnerArrayAdapter
                        }
                    }
                }else{
                    // Tariffs without a purpose list hide the row. selected_duty keeps its last
                    // value, but none of those tariffs' branches in calculate_bill pass it on.
                    input_select_purpose_area.visibility = View.GONE
               }
                // The solar row appears only for the five tariffs whose calculation classes take
                // the solar flag, export units, generation units and export rate.
                if(selected_tariff == "RGPR" || selected_tariff == "RGPU" || selected_tariff == "NRGP"  || selected_tariff == "LTMD" || selected_tariff == "GLP"){
                    input_solar_select_area.visibility = View.VISIBLE
                }else{
                    input_solar_select_area.visibility = View.GONE
                    // A hidden spinner is not laid out and reports no selection, so "No" is set
                    // here too: a solar choice left from another tariff or an earlier bill would
                    // otherwise ask for export units in fields that are not shown.
                    spinner_solar.setSelection(0)
                    consumer_is_solar = "No"
                }
            }
        }

       //       ****** Spinner ED Selection *********

        // The duty rate comes from the chosen tariff's duty-rate list, index for index with the
        // labels shown, and is stored in selected_duty for the calculation.
        spinner_ED.onItemSelectedListener = TariffDutySelectedListener()

       //       ****** Spinner BPL Selection *********

        if(selected_language == "en"){
            val spinnerArrayAdapter = CustomAdapter(applicationContext,yes_no_select_english)
            spinner_bpl.adapter = spinnerArrayAdapter
        }else{
            val spinnerArrayAdapter = CustomAdapter(applicationContext,yes_no_select_gujrati)
            spinner_bpl.adapter = spinnerArrayAdapter
        }

        spinner_bpl.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onNothingSelected(parent: AdapterView<*>?) {}
            override fun onItemSelected(parent: AdapterView<*>?,view: View?,position: Int,id: Long) {
                // Stores the English "No" or "Yes" key, so consumer_is_bpl compares the same in
                // both languages.
                consumer_is_bpl = yes_no_select_english[position]
                if(selected_language == "en"){
                    output_selected_bpl.text = yes_no_select_english[position]
                }else{
                    output_selected_bpl.text = yes_no_select_gujrati[position]
                }
            }
        }

        //       ****** Spinner Solar Selection *********

        if(selected_language == "en"){
            val spinnerArrayAdapter = CustomAdapter(applicationContext,yes_no_select_english)
            spinner_solar.adapter = spinnerArrayAdapter
        }else{
            val spinnerArrayAdapter = CustomAdapter(applicationContext,yes_no_select_gujrati)
            spinner_solar.adapter = spinnerArrayAdapter
        }

        // Switching solar on shows the export, rate and generation rows and clears them, so the
        // Calculate checks force fresh entries. Switching it off hides the rows and writes "0"
        // into each. get_all_data then parses 0.0, and the solar checks are skipped because
        // consumer_is_solar is "No".
        spinner_solar.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                consumer_is_solar = yes_no_select_english[position]
                if(selected_language == "en"){
                    output_selected_solar.text = yes_no_select_english[position]
                }else{
                    output_selected_solar.text = yes_no_select_gujrati[position]
                }
                if(consumer_is_solar == "Yes"){
                    input_export_unites_textinput_area.visibility = View.VISIBLE
                    input_contract_solar_rate_textinput_area.visibility = View.VISIBLE
                    input_solar_gen_unites_textinput_area.visibility = View.VISIBLE
                    // The units label shows the import-units string while solar is on and returns
                    // to the plain units string when it is off.
                    lable_import_unite_input.text = getString(R.string.lable_impote_kwh)
                    input_export_solar_unites_textinput.setText(null)
                    input_export_solar_unites_rate_textinput.setText(null)
                    input_solar_gen_unites_textinput.setText(null)

                }else{
                    input_export_unites_textinput_area.visibility = View.GONE
                    input_contract_solar_rate_textinput_area.visibility = View.GONE
                    input_solar_gen_unites_textinput_area.visibility = View.GONE
                    lable_import_unite_input.text = getString(R.string.units_kwh)
                    input_export_solar_unites_textinput.setText("0")
                    input_export_solar_unites_rate_textinput.setText("0")
                    input_solar_gen_unites_textinput.setText("0")
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

//       *********** Help Button *************

        button_know_cycle.setOnClickListener {
            vibrator()
            // Each help button vibrates and opens bill_photo_Activity with a "key" extra naming
            // its topic. The ten buttons differ only in that string ("cycle", "tariff", "load",
            // "unit", "max", "reactive", "ed", "solar rate", "export units", "fca"), some of which
            // contain spaces.
            val intent = Intent(this, bill_photo_Activity::class.java)
            intent.putExtra("key", "cycle")
            startActivity(intent)
        }

        button_know_tariff.setOnClickListener {
            vibrator()
            val intent = Intent(this, bill_photo_Activity::class.java)
            intent.putExtra("key", "tariff")
            startActivity(intent)
        }

        button_know_load.setOnClickListener {
            vibrator()
            val intent = Intent(this, bill_photo_Activity::class.java)
            intent.putExtra("key", "load")
            startActivity(intent)
        }

        button_know_unit.setOnClickListener {
            vibrator()
            val intent = Intent(this, bill_photo_Activity::class.java)
            intent.putExtra("key", "unit")
            startActivity(intent)
        }

        button_know_max_demand.setOnClickListener {
            vibrator()
            val intent = Intent(this, bill_photo_Activity::class.java)
            intent.putExtra("key", "max")
            startActivity(intent)
        }

        button_know_reactive_unit.setOnClickListener {
            vibrator()
            val intent = Intent(this, bill_photo_Activity::class.java)
            intent.putExtra("key", "reactive")
            startActivity(intent)
        }

        button_know_ED.setOnClickListener {
            vibrator()
            val intent = Intent(this, bill_photo_Activity::class.java)
            intent.putExtra("key", "ed")
            startActivity(intent)
        }

        button_know_export_unit_rate.setOnClickListener {
            vibrator()
            val intent = Intent(this, bill_photo_Activity::class.java)
            intent.putExtra("key", "solar rate")
            startActivity(intent)
        }

        button_know_export_unit.setOnClickListener {
            vibrator()
            val intent = Intent(this, bill_photo_Activity::class.java)
            intent.putExtra("key", "export units")
            startActivity(intent)
        }


        button_know_FCA.setOnClickListener {
            vibrator()
            val intent = Intent(this, bill_photo_Activity::class.java)
            intent.putExtra("key", "fca")
            startActivity(intent)
        }

        button_reset.setOnClickListener {
            vibrator()
            // Returns the form and the shared variables to their starting state. A new
            // interstitial is then requested so one can be shown after the next calculation.
            reset_all_data_display()
            light_bill_activity_InterstitialAd.loadAd(AdRequest.Builder().build())
        }

        // The checks run in a fixed order and stop at the first failure with a vibration and a
        // toast in the chosen language: cycle, tariff, load present, load range, units, FCA, the
        // three solar fields when solar is "Yes", then LTMD max demand and reactive units. Only
        // when all pass are the fields parsed, export compared with generation, and the bill
        // calculated and shown.
        button_calculate.setOnClickListener {
            // Hides the soft keyboard before any toast or output appears. The extension is called
            // on the clicked button, whose window token serves the whole screen.
            it.hideKeboard()
            if(selected_cycle == "Select Any One"){
                vibrator()
                if(selected_language == "en"){
                    Toast_data_dispaly("Please Select Billing Cycle")
                }else{
                    Toast_data_dispaly("બિલીંગ સાયકલ પસંદ કરો")
                }
            }else if(selected_tariff == "Select Any One"){
                vibrator()
                if(selected_language == "en"){
                    Toast_data_dispaly("Please Select Tariff")
                }else{
                    Toast_data_dispaly("ટેરીફ પસંદ કરો")
                }
            }else if(input_contract_load_textinput.length() == 0)
            {
                vibrator()
                if(selected_language == "en"){
                    Toast_data_dispaly("Please Enter Contract Load")
                }else{
                    Toast_data_dispaly("કરારિત વીજ લોડ દાખલ કરો")
                }
            }else{
                if (input_contract_load_textinput.text.toString() != "."){
                    contract_load = input_contract_load_textinput.text.toString().toDouble()
                }else{
                    contract_load = 0.0
                }
                // The 100 limit applies to every tariff and is checked first. The NRGP and LTMD
                // limits follow. For example, 45 on NRGP passes the first test, fails the second,
                // clears the field and refocuses it. Each failure ends this press without checking
                // the fields after it.
                if (contract_load > 100){
                     vibrator()
                    if(selected_language == "en"){
                        Toast_data_dispaly("Contract Load must be less then 100 KW")
                    }else{
                        Toast_data_dispaly("100 KW કરતા ઓછો કરારિત વીજ લોડ દાખલ કરો")
                    }
                    input_contract_load_textinput.setText(null)
                    input_contract_load_textinput.requestFocus()
                }else if( (selected_tariff == "NRGP") and (contract_load > 40)) {
                    vibrator()
                    if(selected_language == "en"){
                        Toast_data_dispaly("Contract Load must be less then 40 KW for NRGP")
                    }else{
                        Toast_data_dispaly("NRGP માં 40 KW કરતા ઓછો કરારિત વીજ લોડ દાખલ કરો")
                    }
                    input_contract_load_textinput.setText(null)
                    input_contract_load_textinput.requestFocus()
                }else if( (selected_tariff == "LTMD") and (contract_load < 6)) {
                    vibrator()
                    if(selected_language == "en"){
                        Toast_data_dispaly("Contract Load must be grater then 6 KW for LTMD")
                    }else{
                        Toast_data_dispaly("LTMD માં 6 KW કરતા વધુ કરારિત વીજ લોડ દાખલ કરો")
                    }
                    input_contract_load_textinput.setText(null)
                    input_contract_load_textinput.requestFocus()
                }else if(input_unites_textinput.length() == 0)
                {
                    vibrator()
                    if(selected_language == "en"){
                        Toast_data_dispaly("Please Enter Unites")
                    }else{
                        Toast_data_dispaly("યુનિટ દાખલ કરો")
                    }
                    // Focus moves to the empty field so the user can type straight away. The
                    // fields below are not checked on this press.
                    input_unites_textinput.requestFocus()
                }else if(input_FCA_textinput.length() == 0)
                {
                    vibrator()
                    if(selected_language == "en"){
                        Toast_data_dispaly("Please Enter FCA rate")
                    }else{
                        Toast_data_dispaly("એફ.સી.એ. ભાવ દાખલ કરો")
                    }
                    input_FCA_textinput.requestFocus()
                }else if((consumer_is_solar == "Yes") and (input_export_solar_unites_textinput.length() == 0)){
                    vibrator()
                    if(selected_language == "en"){
                        Toast_data_dispaly("Please Enter Export Units")
                    }else{
                        Toast_data_dispaly("સોલાર એક્ષ્પોર્ટ યુનિટ દાખલ કરો")
                    }
                    input_export_solar_unites_textinput.requestFocus()
                }else if((consumer_is_solar == "Yes") and (input_solar_gen_unites_textinput.length() == 0)){
                    vibrator()
                    if(selected_language == "en"){
                        Toast_data_dispaly("Please Enter Solar Generation Units Rate")
                    }else{
                        Toast_data_dispaly("સોલાર ઉત્પન્ન યુનિટ દાખલ કરો")
                    }
                    input_solar_gen_unites_textinput.requestFocus()
                }else if((consumer_is_solar == "Yes") and (input_export_solar_unites_rate_textinput.length() == 0)){
                        vibrator()
                        if(selected_language == "en"){
                            Toast_data_dispaly("Please Enter Export Units Rate")
                        }else{
                            Toast_data_dispaly("સોલાર એક્ષ્પોર્ટ યુનિટ ભાવ દાખલ કરો")
                        }
                        input_export_solar_unites_rate_textinput.requestFocus()
                }else if( (selected_tariff == "LTMD") and (input_Actual_max_demand_textinput.length() == 0) )
                {
                    vibrator()
                    if(selected_language == "en"){
                        Toast_data_dispaly("Please Enter Actual Max Demand for LTMD Connection")
                    }else{
                        Toast_data_dispaly("મહત્તમ માંગ વીજ લોડ દાખલ કરો")
                    }
                    // Unlike the other checks, the two LTMD checks re-show the LTMD input rows
                    // instead of focusing a field.
                    input_Actual_max_demand_textinput_area.visibility = View.VISIBLE
                    input_reactive_unites_textinput_area.visibility = View.VISIBLE
                }else if( (selected_tariff == "LTMD") and (input_reactive_units_textinput.length() == 0) ){
                    vibrator()
                    if(selected_language == "en"){
                        Toast_data_dispaly("Please Enter Reactive units for LTMD Connection")
                    }else{
                        Toast_data_dispaly("રીએક્ટીવ યુનિટ દાખલ કરો")
                    }
                    input_reactive_unites_textinput_area.visibility = View.VISIBLE
                }else{
                    // Fields are parsed only after validation, because the
                    // export-versus-generation test below needs the parsed numbers.
                    get_all_data()
                    // Exports may not exceed generation. For example, 80 generated and 100
                    // exported clears both fields, zeroes both variables and skips the
                    // calculation. get_all_data has already written some output labels by then,
                    // but the output table stays hidden.
                    if((consumer_is_solar == "Yes") and (solar_gen_units < export_units)){
                        vibrator()
                        if (selected_language == "en") {
                            Toast_data_dispaly("Export Units cannot be greater than Generated Units.")
                        }else{
                            Toast_data_dispaly("એક્ષ્પોર્ટ યુનિટ જનરેશન યુનિટથી વધારે ન હોઈ.")
                        }
                        input_solar_gen_unites_textinput.setText(null)
                        solar_gen_units = 0.0
                        input_export_solar_unites_textinput.setText(null)
                        export_units = 0.0
                        input_export_solar_unites_textinput.requestFocus()
                    }else {
                        // calculate_bill fills the output views, output_display swaps in the
                        // output table and shows the interstitial, and togal_display flips the
                        // detail rows. Because it toggles, the details open here only when
                        // index_all_detail was 0, as it is at start and after reset.
                        calculate_bill()
                        output_display()
                        togal_display()
                    }
                }
            }
        }



        button_view_all_detail.setOnClickListener {
            togal_display()
        }


            // A failed interstitial load writes the numeric error code into an on-screen text
            // view. A successful load does nothing further.
            light_bill_activity_InterstitialAd.adListener = object : AdListener(){
                override fun onAdFailedToLoad(errorCode: Int) {
                    light_bill_error_int.text = errorCode.toString()
                }
                override fun onAdLoaded() {}
            }

            // The banner's listener does the same with its own error view.
            adView_light_bill_calculator_activity.adListener = object : AdListener(){
                override fun onAdFailedToLoad(errorCode: Int) {
                    light_bill_error_banner.text = errorCode.toString()
                }
                override fun onAdLoaded() {}
            }

    }


    // Reads the input fields into the shared bill values and shows them in the output areas
    fun get_all_data(){

        //----------------------------------------------------------------------------------------
        if (selected_cycle == "Monthly" ){
            // Validation guarantees "Monthly" or "Bi-Monthly" here, so mf is 1 or 2.
            mf = 1
        }else{
            mf = 2
        }

        // Shows the English tariff key, not the localized label, in both languages.
        findViewById<TextView>(R.id.output_selected_tariff).text = selected_tariff


        //----------------------------------------------------------------------------------------
        if(consumer_is_solar == "Yes"){
            // With solar on, the benefit, import, export, consumption and generation rows are
            // shown. With it off, only the benefit area is hidden here. The other rows are hidden
            // by reset_all_data_display.
            findViewById<LinearLayout>(R.id.output_solar_benifit_area).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.output_is_consumer_solar_area).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.output_import_kwh_area).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.output_export_kwh_area).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.output_energy_consumption_area).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.output_solar_generation_kwh_area).visibility =View.VISIBLE
        }else{
            findViewById<LinearLayout>(R.id.output_solar_benifit_area).visibility = View.GONE
        }

        //----------------------------------------------------------------------------------------
        if (findViewById<EditText>(R.id.input_contract_load_textinput).length() == 0){
            // Parsed again even though the Calculate handler already did so, which lets
            // get_all_data stand on its own. An empty field or "." gives 0.0, as in the handler.
            contract_load = 0.0
        }else{
            if (findViewById<EditText>(R.id.input_contract_load_textinput).text.toString() == "."){
                contract_load = 0.0
            }
            else{
                contract_load = findViewById<EditText>(R.id.input_contract_load_textinput).text.toString().toDouble()
            }

        }
        // These tariffs take the contract load in horse power
        if (selected_tariff == "WW-GP" ||  selected_tariff == "WW-MU" ||  selected_tariff == "WW-NP" || selected_tariff == "WW-PR" || selected_tariff == "A2-AG-Normal" || selected_tariff == "A3-AG-Tatkal" || selected_tariff == "A1-AG-Unmetered" || selected_tariff == "A4-Lift Irrigation" ){
            // Same eight horse-power tariffs as the hint in the tariff listener. For example, 5.0
            // entered under WW-GP shows "5.0 Hp" and under NRGP "5.0 KW".
            findViewById<TextView>(R.id.output_contract_load).text = contract_load.toString() + " Hp"
        }else{ findViewById<TextView>(R.id.output_contract_load).text = contract_load.toString() + " KW" }


        //----------------------------------------------------------------------------------------
        if (findViewById<EditText>(R.id.input_Actual_max_demand_textinput).length() == 0){
            // With no max demand entered, the counted-demand label is preset to "0.00 KW". The
            // LTMD branch of calculate_bill overwrites it with the value computed by its
            // calculation object.
            Actual_max_demand = 0.0
            findViewById<TextView>(R.id.output_counted_max_demand).text = "0.00 KW"
        }else{
            // The row is hidden for tariffs other than LTMD, but text left from an earlier LTMD
            // entry is still parsed here until reset clears it.
            Actual_max_demand = findViewById<EditText>(R.id.input_Actual_max_demand_textinput).text.toString().toDouble()
        }
        findViewById<TextView>(R.id.output_actual_max_demand).text = Actual_max_demand.toString() + " KW"
        //----------------------------------------------------------------------------------------
        if(findViewById<EditText>(R.id.input_unites_textinput).length() == 0){
            import_units = 0.0
        }else{
            // For A1 this parses the "0" the tariff listener wrote into the hidden field.
            import_units= findViewById<EditText>(R.id.input_unites_textinput).text.toString().toDouble()
        }


        if (findViewById<EditText>(R.id.input_FCA_textinput).length() == 0){

            FCA = 0.0
        }else{
            // Parsed even for agriculture tariffs, whose calculations ignore it.
            FCA = findViewById<EditText>(R.id.input_FCA_textinput).text.toString().toDouble()
        }

        if (findViewById<EditText>(R.id.input_export_solar_unites_textinput).length() == 0){
            export_units = 0.0
        }else{
            // Without solar this reads the "0" the solar listener wrote, giving 0.0.
            export_units= findViewById<EditText>(R.id.input_export_solar_unites_textinput).text.toString().toDouble()
        }

        if (findViewById<EditText>(R.id.input_export_solar_unites_rate_textinput).length() == 0){
            export_units_rate = 0.0
        }else{
            export_units_rate = findViewById<EditText>(R.id.input_export_solar_unites_rate_textinput).text.toString().toDouble()
        }

        // The rate is shown with a Rupee suffix as typed, without rounding.
        findViewById<TextView>(R.id.output_solar_export_rate).text = export_units_rate.toString() + " Rs"


        if (findViewById<EditText>(R.id.input_solar_gen_unites_textinput).length() == 0){
            solar_gen_units= 0.0
        }else{
            solar_gen_units = findViewById<EditText>(R.id.input_solar_gen_unites_textinput).text.toString().toDouble()
        }
        findViewById<TextView>(R.id.output_solar_generation_kwh).text = solar_gen_units.toString() + " KWh"

        // total_units and bill_units receive the same difference. For example, 250 imported and
        // 100 exported gives 150.0 for both.
        total_units = import_units - export_units
        bill_units = import_units - export_units

        findViewById<TextView>(R.id.output_bill_units).text = bill_units.toString() + " KWh"

        // Consumption rounded to two decimals
        total_units_consumption = import_units+ solar_gen_units - export_units
        // Math.round returns a Long, and dividing by 100.0 turns it back into a Double with two
        // decimals. For example, 100 + 80.456 - 50 = 130.456; times 100 is 13045.6, which rounds
        // to 13046 and gives 130.46.
        total_units_consumption = Math.round((total_units_consumption * 100.0)) / 100.0


        findViewById<TextView>(R.id.output_import_kwh).text = import_units.toString() + " KWh"
        findViewById<TextView>(R.id.output_export_kwh).text = export_units.toString() + " KWh"
        findViewById<TextView>(R.id.output_energy_consumption).text = total_units_consumption.toString() + " KWh"

        if (findViewById<EditText>(R.id.input_reactive_units_textinput).length() == 0){
            total_kvarh = 0.0
        }else{
            // Without LTMD this field is usually empty, so total_kvarh is 0.0.
            total_kvarh = findViewById<EditText>(R.id.input_reactive_units_textinput).text.toString().toDouble()
        }
        findViewById<TextView>(R.id.output_reactive_consumption).text = total_kvarh.toString() + " KVArh"


    }


    // Shows or hides the detailed charge areas
    fun togal_display(){
        // Vibrates on every toggle, including the one the Calculate handler triggers after a
        // successful calculation.
        vibrator()
        // index_all_detail, not the views' visibility, decides the direction. Anything that hides
        // the detail rows must therefore also zero the flag, as reset_all_data_display does.
        if (index_all_detail == 0){
            index_all_detail = 1
            findViewById<LinearLayout>(R.id.output_detail_fix_charges_area).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.output_detail_energy_charges_area).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.output_detail_reactive_charges_area).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.output_detail_FCA_charges_area).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.output_detail_ED_charges_area).visibility = View.VISIBLE
            // The button's arrow follows the state: upward while the details are open, downward
            // while they are closed.
            findViewById<Button>(R.id.button_view_all_detail).setBackgroundResource(R.drawable.ic_arrow_upward_black_30dp)

        }else{

            index_all_detail = 0
            findViewById<LinearLayout>(R.id.output_detail_fix_charges_area).visibility = View.GONE
            findViewById<LinearLayout>(R.id.output_detail_energy_charges_area).visibility = View.GONE
            findViewById<LinearLayout>(R.id.output_detail_reactive_charges_area).visibility = View.GONE
            findViewById<LinearLayout>(R.id.output_detail_FCA_charges_area).visibility = View.GONE
            findViewById<LinearLayout>(R.id.output_detail_ED_charges_area).visibility = View.GONE
            findViewById<Button>(R.id.button_view_all_detail).setBackgroundResource(R.drawable.ic_arrow_downward_black_30dp)
        }
    }


    /**
     * Dispatches on the exact key in selected_tariff. Each branch builds that tariff's calculation
     * object from the shared variables and copies its amounts and detail texts into the output
     * views. A key with no branch leaves the outputs unchanged. Only the RGPR, RGPU, NRGP, LTMD
     * and GLP branches turn negative amounts into credit wording and colour the total.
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
                // All arguments are positional, so their order must match the constructor's
                // parameters. RGPR passes the fixed RGPR_duty rather than selected_duty, and it is
                // one of the two branches that pass consumer_is_bpl.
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
                    // A negative energy amount is shown as a credit: the sign is dropped and "CR",
                    // or the Gujarati credit word, is appended. For example, -350.5 shows as
                    // "350.5 CR".
                    if (selected_language == "en") {
                        findViewById<TextView>(R.id.output_energy_charges).text =
                            "${-1 * result_object.RGPR_energy_charges} CR"
                    } else {
                        findViewById<TextView>(R.id.output_energy_charges).text =
                            "${-1 * result_object.RGPR_energy_charges} જમા"
                    }
                } else {
                    // Zero or positive energy charges are shown as the plain number.
                    findViewById<TextView>(R.id.output_energy_charges).text =
                        "${result_object.RGPR_energy_charges}"
                }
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
                    // A negative total gets the same credit wording, and the total, its tag and
                    // the remark turn green. A zero or positive total is shown as-is, with those
                    // three views in red.
                    if (selected_language == "en") {
                        findViewById<TextView>(R.id.output_total).text =
                            "${result_object.RGPR_total * -1} CR"
                    } else {
                        findViewById<TextView>(R.id.output_total).text =
                            "${result_object.RGPR_total * -1} જમા"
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
                    findViewById<TextView>(R.id.output_total).text =
                        "${result_object.RGPR_total}"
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
                    "${result_object.RGPR_solar_benifite}"
            }

            "RGPU" -> {
                //make a local object of the RGPU_total_calculation class, this will calculate the total bill, if the total is less
                //than zero, then the bill of green colour will be displayed
                findViewById<LinearLayout>(R.id.output_is_consumer_bpl_area).visibility =
                    LinearLayout.VISIBLE
                // Same display path as RGPR, including the BPL row and the credit handling. The
                // duty argument is the fixed RGPU_duty.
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
                // NRGP passes selected_duty from the purpose spinner and has no BPL argument. Like
                // RGPR, it takes the solar flag, export units, generation units and export rate,
                // so its energy charges and total can be credits.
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
                // demand areas. It is also the only calculation here that takes Actual_max_demand
                // and total_kvarh.
                findViewById<LinearLayout>(R.id.output_counted_max_demand_area).visibility =
                    LinearLayout.VISIBLE
                // LTMD is the only constructor here that takes Actual_max_demand and total_kvarh.
                // They sit after contract_load and after export_units respectively, so a swapped
                // argument would still compile because every value is a Double.
                var result_object = LTMD_total_calculation(
                    selected_language,
                    selected_cycle,
                    consumer_is_solar,
                    contract_load,
                    Actual_max_demand,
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

                // The counted demand comes from the calculation object and replaces the "0.00 KW"
                // that get_all_data may have set.
                findViewById<TextView>(R.id.output_counted_max_demand).text =
                    "${result_object.LTMD_counted_MD} KW"

                //output energy charges display, if negetive, the value is shown as credit
                if (result_object.LTMD_energy_charges < 0.0) {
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
                // TMP, the water-works tariffs, GLP-SL, GLP-SP and the agriculture tariffs show
                // their amounts as plain numbers, with no credit wording and no colour change on
                // the total.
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
                // WW-GP, WW-MU, WW-NP and GLP-SL pass 0.0 as their last, duty-position argument,
                // while WW-PR and GLP-SP pass selected_duty.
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
                // Same six arguments and display steps as WW-GP, with the WW-MU calculation class.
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
                // Same six arguments and display steps as WW-GP, with the WW-NP calculation class.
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
                // The duty comes through selected_duty from the WW-PR purpose list shown by the
                // tariff listener.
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
                // No purpose spinner is shown for GLP-SL, and its duty argument is 0.0.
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
                // The duty comes through selected_duty from the two-entry GLP-SP area list.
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
                // GLP is the only lighting tariff with solar inputs. It therefore uses the same
                // credit wording and total colouring as the residential branches.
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
                // The agriculture branches pass only language, cycle, load and units. No FCA, duty
                // or solar values are passed, which matches the tariff listener hiding the FCA and
                // solar rows for them.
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
                // Same four arguments and display steps as A2, with the A3 calculation class.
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
                // A1 takes no units at all, only language, cycle and load. Its bill-units row is
                // hidden just above and becomes visible again only in reset_all_data_display.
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
                // Same four arguments and display steps as A2, with the A4 calculation class.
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





    /**
     * Short haptic feedback, used for help presses, validation failures, detail toggles and reset.
     * Android requires the VIBRATE permission for this call.
     */
    fun vibrator() {

        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator

        // The single-argument vibrate takes a duration in milliseconds, here 150.
        vibrator.vibrate(150)

    }


    /**
     * Puts the screen back to its first state. Spinners go to position 0, inputs are cleared, FCA
     * is refilled with default_FCA, the output table is hidden and the shared numbers are zeroed.
     */
    fun reset_all_data_display() {

        // The reset button's handler also vibrates before calling this, so a reset press gives two
        // vibrations in a row.
        vibrator()


        // A spinner's listener runs only when its position actually changes. A spinner already at
        // 0 sends no callback, so the rows and fields below are also reset directly here rather
        // than left to the listeners.
        findViewById<Spinner>(R.id.spinner_tariff).setSelection(0)
        findViewById<Spinner>(R.id.spinner_cycle).setSelection(0)
        findViewById<Spinner>(R.id.spinner_bpl).setSelection(0)
        findViewById<Spinner>(R.id.spinner_solar).setSelection(0)

        // The solar input rows are hidden directly, covering the case where the solar spinner was
        // already at "No".
        findViewById<TableRow>(R.id.input_export_unites_textinput_area).visibility =  View.GONE
        findViewById<TableRow>(R.id.input_solar_select_area).visibility =  View.GONE
        findViewById<TableRow>(R.id.input_contract_solar_rate_textinput_area).visibility =  View.GONE





        // Reverses output_display: the Calculate button, spacer and input table come back, and the
        // output table is hidden.
        findViewById<Button>(R.id.button_calculate).visibility = View.VISIBLE
        findViewById<Space>(R.id.output_space).visibility = View.VISIBLE
        findViewById<TableLayout>(R.id.input_table).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.output_table).visibility = View.GONE

        findViewById<EditText>(R.id.input_contract_load_textinput).setText(null)
        findViewById<EditText>(R.id.input_unites_textinput).setText(null)
        findViewById<EditText>(R.id.input_solar_gen_unites_textinput).setText(null)
        findViewById<TableRow>(R.id.input_solar_gen_unites_textinput_area).visibility = View.GONE


        // The FCA field is refilled with default_FCA so the FCA check passes without typing. Its
        // row is shown, and the tariff listener hides it again if an agriculture tariff is chosen.
        findViewById<EditText>(R.id.input_FCA_textinput)
            .setText(default_FCA.toString())
        findViewById<TableRow>(R.id.input_FCA_textinput_area).visibility = View.VISIBLE

        findViewById<TableRow>(R.id.input_Actual_max_demand_textinput_area).visibility = View.GONE
        findViewById<EditText>(R.id.input_Actual_max_demand_textinput).setText(null)

        findViewById<TableRow>(R.id.input_reactive_unites_textinput_area).visibility = View.GONE
        findViewById<EditText>(R.id.input_reactive_units_textinput).setText(null)



        // Shared numbers are zeroed so no figure from the previous bill carries into the next one.
        // FCA, solar_gen_units, bill_units and total_units_consumption are not in this list, but
        // get_all_data overwrites all four before the next calculation.
        contract_load = 0.0
        Actual_max_demand = 0.0
        total_units = 0.0
        import_units = 0.0
        export_units = 0.0
        extra_export_units = 0.0
        export_units_rate = 0.0
        total_kvarh = 0.0
        total_fix_charges = 0.0
        total_energy_charges = 0.0
        total_reactive_charges = 0.0
        total_FCA_charges = 0.0
        total_ED_charges = 0.0
        selected_duty = 0.0
        sub_total_bill = 0.0
        total_bill = 0.0

        unites_below_50 = 0.0
        unites_50_to_100 = 0.0
        unites_100_to_250 = 0.0
        unites_above_250 = 0.0
        // mf goes back to 1 here, and get_all_data sets it again from the cycle on the next
        // calculation.
        mf = 1
        unites_charges_below_50 = 0.0
        unites_charges_50_to_100 = 0.0
        unites_charges_100_to_250 = 0.0
        unites_charges_above_250 = 0.0
        // Zeroed together with hiding the detail rows and restoring the downward arrow, so
        // togal_display's flag matches the screen.
        index_all_detail = 0

        findViewById<Button>(R.id.button_view_all_detail).setBackgroundResource(
            R.drawable.ic_arrow_downward_black_30dp
        )
        findViewById<LinearLayout>(R.id.output_detail_fix_charges_area).visibility = View.GONE
        findViewById<LinearLayout>(R.id.output_detail_energy_charges_area).visibility = View.GONE
        findViewById<LinearLayout>(R.id.output_detail_reactive_charges_area).visibility = View.GONE
        findViewById<LinearLayout>(R.id.output_detail_FCA_charges_area).visibility = View.GONE
        findViewById<LinearLayout>(R.id.output_detail_ED_charges_area).visibility = View.GONE


        // Output rows that calculate_bill or get_all_data show only for some tariffs or for solar
        // are hidden, so the next bill shows just the rows its tariff turns on.
        findViewById<LinearLayout>(R.id.output_is_consumer_bpl_area).visibility = View.GONE
        findViewById<LinearLayout>(R.id.output_is_consumer_solar_area).visibility = View.GONE

        findViewById<LinearLayout>(R.id.output_actual_max_demand_area).visibility = View.GONE

        findViewById<LinearLayout>(R.id.output_counted_max_demand_area).visibility = View.GONE

        findViewById<LinearLayout>(R.id.output_import_kwh_area).visibility = View.GONE
        findViewById<LinearLayout>(R.id.output_export_kwh_area).visibility = View.GONE
        findViewById<LinearLayout>(R.id.output_solar_generation_kwh_area).visibility = View.GONE

        findViewById<LinearLayout>(R.id.output_solar_export_rate_area).visibility = View.GONE
        findViewById<LinearLayout>(R.id.output_energy_consumption_area).visibility = View.GONE



        findViewById<LinearLayout>(R.id.output_reactive_consumption_area).visibility = View.GONE
        // Shows the bill-units row again after the A1 branch hid it.
        findViewById<LinearLayout>(R.id.output_bill_units_area).visibility = View.VISIBLE


    }


    /**
     * Swaps the input table for the output table, then shows the interstitial requested earlier
     * and asks the banner for a new ad.
     */
    fun output_display() {

        findViewById<Button>(R.id.button_calculate).visibility = View.GONE
        findViewById<Space>(R.id.output_space).visibility = View.GONE
        findViewById<TableLayout>(R.id.input_table).visibility = View.GONE
        findViewById<LinearLayout>(R.id.output_table).visibility = View.VISIBLE

        light_bill_activity_InterstitialAd.show()

        findViewById<AdView>(R.id.adView_light_bill_calculator_activity).loadAd(adRequest)



    }


    /**
     * Extension on View so any view can call it. InputMethodManager only needs the window token,
     * and flag 0 sets no hide conditions.
     */
    fun View.hideKeboard() {

        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)


    }


    fun Toast_data_dispaly(data_from_main: String) {
        // All validation messages go through this helper. Each toast is short, centred and offset
        // 50 px down.
        val toast = Toast.makeText(this, data_from_main, Toast.LENGTH_SHORT)

        // A toast carries no default view on Android 11+ targets; when it has one, its message
        // TextView is enlarged to 20sp.
        val tv = toast.view?.findViewById<TextView>(android.R.id.message)
        tv?.textSize = 20f
        toast.setGravity(Gravity.CENTER, 0, 50)
        toast.show()
    }



    // Applies the given language to the app resources and remembers it in the preferences
    private fun setlocate(lang: String) {

        // Locale(lang) builds a locale from a language code such as "en".
        val locale = Locale(lang)
        // setDefault changes the process-wide default locale, which affects locale-sensitive
        // formatting everywhere in the app, not just this screen.
        Locale.setDefault(locale)
        val config = Configuration()
        // The fresh Configuration carries only the locale. updateConfiguration applies it to the
        // base context's resources, so later getString calls and layout inflation use that
        // language.
        config.locale = locale
        baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)
        // The code is written under "My_Lang" in "Setting", the same entry onCreate reads into
        // selected_language.
        val editor = getSharedPreferences("Setting", MODE_PRIVATE).edit()
        editor.putString("My_Lang", lang)
        editor.apply()

    }


    /**
     * Reads the saved language and applies it through setlocate. onCreate calls this before
     * inflating the layout.
     */
    private fun loadLocate() {
        val preferences = getSharedPreferences("Setting", MODE_PRIVATE)
        val language: String? = preferences.getString("My_Lang", "")
        // getString returns the supplied default "" when nothing is stored; that is skipped, so the
        // device language stays. A saved value is applied and written back.
        if (!language.isNullOrEmpty()) {
            setlocate(language)
        }

    }
}
