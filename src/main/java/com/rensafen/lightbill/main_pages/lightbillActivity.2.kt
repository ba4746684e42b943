package com.rensafen.lightbill.main_pages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView

import androidx.appcompat.app.AppCompatActivity

import com.rensafen.lightbill.R
import com.rensafen.lightbill.support_files.CustomAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import kotlinx.android.synthetic.main.activity_lightbill.*

class lightbillActivity : AppCompatActivity() {

    // Assigned in onCreate before any listener that uses it (reset, ad listener) is attached, so
    // those listeners never see it uninitialised.
    private lateinit var light_bill_activity_InterstitialAd : InterstitialAd


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView, so anything it changes about resources is in place when the
        // layout and its strings are inflated.
        loadLocate()
        setContentView(R.layout.activity_lightbill)
        supportActionBar?.setTitle(R.string.light_bill_calculator)
        val get = getSharedPreferences("Setting", Context.MODE_PRIVATE)
        // Any value other than "en" selects the Gujarati lists, including the "" default and the
        // "null" text that toString() makes of a null result.
        selected_language = get.getString("My_Lang", "").toString()


        //       ****** Ads Calling **********
        MobileAds.initialize(this)
        val adRequest = AdRequest.Builder().build()
        findViewById<AdView>(R.id.adView_light_bill_calculator_activity).loadAd(adRequest)
        // Created and loaded here, but its listener is attached only at the end of onCreate.
        light_bill_activity_InterstitialAd = InterstitialAd(this)
        light_bill_activity_InterstitialAd.adUnitId = getString(R.string.light_bill_calculator_int_ad_id)
        light_bill_activity_InterstitialAd.loadAd(AdRequest.Builder().build())

        //       ****** Spinner Cycle Selection *********

        if(selected_language == "en"){
            // The display list and cycle_list_english are indexed by the same position in the
            // listener below, so both lists must have the same length and order.
            val cycle_adapter = CustomAdapter(applicationContext,cycle_list_english)
            spinner_cycle.adapter = cycle_adapter
        }else{
            val cycle_adapter = CustomAdapter(applicationContext,cycle_list_gujrati)
            spinner_cycle.adapter = cycle_adapter
        }

        spinner_cycle.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onNothingSelected(parent: AdapterView<*>?) {}
            override fun onItemSelected(parent: AdapterView<*>?,view: View?,position: Int,id: Long) {
                // The English entry is always stored, whatever the display language, so that
                // checks like "Select Any One" and "Monthly" work in both languages.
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

        spinner_tariff.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onNothingSelected(parent: AdapterView<*>?) {}
            override fun onItemSelected(parent: AdapterView<*>?,view: View?,position: Int,id: Long) {
                // tariff_list is indexed by the position in the displayed detail list, so it must
                // match that list entry for entry.
                selected_tariff = tariff_list[position]

                // These water-works and agricultural tariffs get a horsepower example as the load
                // hint; all others get a kilowatt one.
                if (selected_tariff == "WW-GP" or selected_tariff == "WW-MU" or selected_tariff == "WW-NP" or selected_tariff == "WW-PR" or selected_tariff == "A2-AG-Normal" or
                    selected_tariff == "A3-AG-Tatkal" or selected_tariff == "A1-AG-Unmetered" or selected_tariff == "A4-Lift Irrigation"){
                    input_contract_load_textinput.hint = "3 Hp"
                }else{
                    input_contract_load_textinput.hint = "0.5 KW"
                }

                // Unmetered has no reading, so the units field is hidden and set to "0" so the
                // empty-units check on calculate passes. Any other tariff clears the field, so
                // switching tariffs discards units already typed.
                if(selected_tariff == "A1-AG-Unmetered"){
                    input_unites_textinput_area.visibility = View.GONE
                    input_unites_textinput.setText("0")
                }else{
                    input_unites_textinput_area.visibility = View.VISIBLE
                    input_unites_textinput.setText(null)
                }

                // LTMD forces a monthly cycle. selected_cycle is set directly as well, so it is
                // right even before the cycle listener runs. Index 1 of the cycle lists must be
                // "Monthly" for the two to agree.
                if(selected_tariff == "LTMD"){
                    input_Actual_max_demand_textinput_area.visibility = View.VISIBLE
                    input_reactive_unites_textinput_area.visibility = View.VISIBLE
                    spinner_cycle.setSelection(1)
                    selected_cycle = "Monthly"
                }else{
                    input_Actual_max_demand_textinput_area.visibility = View.GONE
                    input_reactive_unites_textinput_area.visibility = View.GONE
                }

                if(selected_tariff == "RGPR" or selected_tariff == "RGPU"  ){
                    input_bpl_select_area.visibility = View.VISIBLE
                }else{
                    input_bpl_select_area.visibility = View.GONE
                }

                // The FCA input is hidden for the four agricultural tariffs.
                if(selected_tariff == "A1-AG-Unmetered" or selected_tariff == "A2-AG-Normal" or
                    selected_tariff == "A3-AG-Tatkal" or selected_tariff =="A4-Lift Irrigation"){
                    input_FCA_textinput_area.visibility = View.GONE
                }else{
                    input_FCA_textinput_area.visibility = View.VISIBLE
                }

                // Each purpose tariff gets its own duty list. Replacing the adapter resets the ED
                // spinner's selection, so ED_rate is worked out again from the new list.
                if(selected_tariff == "LTMD" or selected_tariff == "NRGP" or selected_tariff == "GLP-SP" or selected_tariff == "GLP" or selected_tariff == "WW-PR"){
                    input_select_purpose_area.visibility = View.VISIBLE
                    if(selected_tariff == "LTMD" or selected_tariff == "NRGP"){
                        if(selected_language == "en"){
                            val spinnerArrayAdapter = CustomAdapter(applicationContext,ltmd_NRGP_duty_list_english)
                            spinner_ED.adapter = spinnerArrayAdapter
                        }else{
                            val spinnerArrayAdapter = CustomAdapter(applicationContext,ltmd_NRGP_duty_list_gujrati)
                            spinner_ED.adapter = spinnerArrayAdapter
                        }
                    }else if(selected_tariff == "GLP-SP"){
                        if(selected_language == "en"){
                            val spinnerArrayAdapter = CustomAdapter(applicationContext,glp_SP_duty_list_english)
                            spinner_ED.adapter = spinnerArrayAdapter
                        }else{
                            val spinnerArrayAdapter = CustomAdapter(applicationContext,glp_SP_duty_list_gujrati)
                            spinner_ED.adapter = spinnerArrayAdapter
                        }
                    }else if(selected_tariff == "WW-PR"){
                        if(selected_language == "en"){
                            val spinnerArrayAdapter = CustomAdapter(applicationContext,wwpr_duty_list_english)
                            spinner_ED.adapter = spinnerArrayAdapter
                        }else{
                            val spinnerArrayAdapter = CustomAdapter(applicationContext,wwpr_duty_list_gujrati)
                            spinner_ED.adapter = spinnerArrayAdapter
                        }
                    }else if(selected_tariff == "GLP"){
                        if(selected_language == "en"){
                            val spinnerArrayAdapter = CustomAdapter(applicationContext,glp_duty_list_english)
                            spinner_ED.adapter = spinnerArrayAdapter
                        }else{
                            val spinnerArrayAdapter = CustomAdapter(applicationContext,glp_duty_list_gujrati)
                            spinner_ED.adapter = spinnerArrayAdapter
                        }
                    }
                }else{
                    input_select_purpose_area.visibility = View.GONE
               }
                if(selected_tariff == "RGPR" or selected_tariff == "RGPU" or selected_tariff == "NRGP"  or selected_tariff == "LTMD" or selected_tariff == "GLP"){
                    input_solar_select_area.visibility = View.VISIBLE
                }else{
                    input_solar_select_area.visibility = View.GONE
                }
            }
        }

       //       ****** Spinner ED Selection *********

        spinner_ED.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onNothingSelected(parent: AdapterView<*>?) {}
            override fun onItemSelected(parent: AdapterView<*>?,view: View?,position: Int,id: Long) {
                // Reset first, so a position with no case below leaves the rate at 0.0 and not the
                // rate from an earlier tariff.
                ED_rate = 0.00
                if(selected_tariff == "LTMD" or selected_tariff == "NRGP"){
                    // Each position maps to the matching entry of ltmd_NRGP_duty_list_*.
                    // Reordering that list changes the rate charged for each purpose. For example,
                    // position 7 gives 20.00.
                    when(position){
                        0 -> ED_rate = 0.00
                        1 -> ED_rate = 1.00
                        2 -> ED_rate = 5.00
                        3 -> ED_rate = 5.00
                        4 -> ED_rate = 10.00
                        5 -> ED_rate = 10.00
                        6 -> ED_rate = 10.00
                        7 -> ED_rate = 20.00
                        8 -> ED_rate = 15.00
                        9 -> ED_rate = 15.00
                    }
                }else if(selected_tariff == "GLP-SP"){
                    // Only two purposes here. Positions 0 and 1 map to 1.00 and 10.00, and the
                    // same holds for WW-PR and GLP below.
                    when(position) {
                        0 -> ED_rate = 1.00
                        1 -> ED_rate = 10.00
                    }
                }else if(selected_tariff == "WW-PR"){
                    when(position) {
                        0 -> ED_rate = 1.00
                        1 -> ED_rate = 10.00
                    }
                }else if(selected_tariff == "GLP"){
                    when(position) {
                        0 -> ED_rate = 1.00
                        1 -> ED_rate = 10.00
                    }
                }
            }
        }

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
                // Stores the English "Yes"/"No" so later comparisons do not depend on the display
                // language.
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

        spinner_solar.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                consumer_is_solar = yes_no_select_english[position]
                if(selected_language == "en"){
                    output_selected_solar.text = yes_no_select_english[position]
                }else{
                    output_selected_solar.text = yes_no_select_gujrati[position]
                }
                // On "Yes", the solar fields are cleared so the user must fill them; the calculate
                // checks then catch any left empty.
                if(consumer_is_solar == "Yes"){
                    input_export_unites_textinput_area.visibility = View.VISIBLE
                    input_contract_solar_rate_textinput_area.visibility = View.VISIBLE
                    input_solar_gen_unites_textinput_area.visibility = View.VISIBLE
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
            // Each help button differs only in the "key" extra it sends. Changing these strings
            // changes what bill_photo_Activity receives.
            vibrator()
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
            reset_all_data_display()
            // Sends a new interstitial load request after the form is cleared.
            light_bill_activity_InterstitialAd.loadAd(AdRequest.Builder().build())
        }

        button_calculate.setOnClickListener {
            it.hideKeboard()
            // The checks run in order and stop at the first failure, so only one message is shown
            // per tap. "Select Any One" is matched against the stored English value.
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
                // The limits are inclusive of their edges. Exactly 100 is accepted for every
                // tariff, exactly 40 for NRGP and exactly 6 for LTMD. A rejected value is cleared
                // and focus returns to the field.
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
                    // Shows the LTMD-only fields again so the missing value can be entered.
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
                    // The fields are read into numbers before the export-versus-generation
                    // comparison, which needs the parsed values.
                    get_all_data()
                    // Export may equal generation but not exceed it. Both the fields and the
                    // parsed values are zeroed on failure so stale numbers do not carry into a
                    // later calculation.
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
                        // The order matters: the bill is computed before it is displayed, and the
                        // detail view is toggled last.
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


            // These listeners are attached after loadAd was already called above. This relies on
            // load results arriving later on the main thread, after onCreate returns.
            light_bill_activity_InterstitialAd.adListener = object : AdListener(){
                override fun onAdFailedToLoad(errorCode: Int) {
                    // Failures show the numeric error code on screen and nothing else. The same
                    // applies to the banner below.
                    light_bill_error_int.text = errorCode.toString()
                }
                override fun onAdLoaded() {}
            }

            adView_light_bill_calculator_activity.adListener = object : AdListener(){
                override fun onAdFailedToLoad(errorCode: Int) {
                    light_bill_error_banner.text = errorCode.toString()
                }
                override fun onAdLoaded() {}
            }

    }

}
