package com.rensafen.lightbill.main_pages

import android.content.Context
import android.os.Vibrator
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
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
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import java.util.Locale
import android.content.res.Configuration

class lightbillActivity : AppCompatActivity() {


    private lateinit var light_bill_activity_InterstitialAd: InterstitialAd


    fun vibrator() {

        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator

        // A 150 ms pulse; the app needs the VIBRATE permission for this call.
        vibrator.vibrate(150)

    }


    fun reset_all_data_display() {

        vibrator()


        findViewById<Spinner>(R.id.spinner_tariff).setSelection(0)
        findViewById<Spinner>(R.id.spinner_cycle).setSelection(0)
        findViewById<Spinner>(R.id.spinner_bpl).setSelection(0)
        findViewById<Spinner>(R.id.spinner_solar).setSelection(0)

        findViewById<TableRow>(R.id.input_export_unites_textinput_area).visibility =  View.GONE
        findViewById<TableRow>(R.id.input_solar_select_area).visibility =  View.GONE
        findViewById<TableRow>(R.id.input_contract_solar_rate_textinput_area).visibility =  View.GONE





        findViewById<Button>(R.id.button_calculate).visibility = View.VISIBLE
        findViewById<Space>(R.id.output_space).visibility = View.VISIBLE
        findViewById<TableLayout>(R.id.input_table).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.output_table).visibility = View.GONE

        findViewById<EditText>(R.id.input_contract_load_textinput).setText(null)
        findViewById<EditText>(R.id.input_unites_textinput).setText(null)
        findViewById<EditText>(R.id.input_solar_gen_unites_textinput).setText(null)
        findViewById<TableRow>(R.id.input_solar_gen_unites_textinput_area).visibility = View.GONE


        // The FCA field is refilled with default_FCA rather than cleared, and its row stays
        // visible, so a reset never leaves it blank.
        findViewById<EditText>(R.id.input_FCA_textinput)
            .setText(default_FCA.toString())
        findViewById<TableRow>(R.id.input_FCA_textinput_area).visibility = View.VISIBLE

        findViewById<TableRow>(R.id.input_Actual_max_demand_textinput_area).visibility = View.GONE
        findViewById<EditText>(R.id.input_Actual_max_demand_textinput).setText(null)

        findViewById<TableRow>(R.id.input_reactive_unites_textinput_area).visibility = View.GONE
        findViewById<EditText>(R.id.input_reactive_units_textinput).setText(null)



        contract_load = 0.0
        actual_max_demand = 0.0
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
        // mf goes back to 1, not 0 like the other totals.
        mf = 1
        unites_charges_below_50 = 0.0
        unites_charges_50_to_100 = 0.0
        unites_charges_100_to_250 = 0.0
        unites_charges_above_250 = 0.0
        // index_all_detail 0, the downward arrow and the hidden detail areas below must change
        // together so the detail toggle stays in sync.
        index_all_detail = 0

        findViewById<Button>(R.id.button_view_all_detail).setBackgroundResource(
            R.drawable.ic_arrow_downward_black_30dp
        )
        findViewById<LinearLayout>(R.id.output_detail_fix_charges_area).visibility = View.GONE
        findViewById<LinearLayout>(R.id.output_detail_energy_charges_area).visibility = View.GONE
        findViewById<LinearLayout>(R.id.output_detail_reactive_charges_area).visibility = View.GONE
        findViewById<LinearLayout>(R.id.output_detail_FCA_charges_area).visibility = View.GONE
        findViewById<LinearLayout>(R.id.output_detail_ED_charges_area).visibility = View.GONE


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
        findViewById<LinearLayout>(R.id.output_bill_units_area).visibility = View.VISIBLE


    }


    fun output_display() {

        // These four views are the exact inverse of the reset, which switches the input table back
        // on and hides the output.
        findViewById<Button>(R.id.button_calculate).visibility = View.GONE
        findViewById<Space>(R.id.output_space).visibility = View.GONE
        findViewById<TableLayout>(R.id.input_table).visibility = View.GONE
        findViewById<LinearLayout>(R.id.output_table).visibility = View.VISIBLE

        // The ad property is lateinit, so it must be assigned before the first output_display
        // call, or show() throws UninitializedPropertyAccessException.
        light_bill_activity_InterstitialAd.show()

        // The banner ad is reloaded every time a result is shown.
        findViewById<AdView>(R.id.adView_light_bill_calculator_activity).loadAd(adRequest)



    }


    fun View.hideKeboard() {

        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)


    }


    fun Toast_data_dispaly(data_from_main: String) {
        val toast = Toast.makeText(this, data_from_main, Toast.LENGTH_SHORT)

        // The non-null assertion throws a NullPointerException when the toast carries no default
        // view; otherwise its message TextView is enlarged to 20sp.
        val assign = toast.view!!

        val group = assign.findViewById<View>(android.R.id.message)
        val tv = group as TextView
        tv?.textSize = 20f
        // Centered, then moved 50 pixels down from the center.
        toast.setGravity(Gravity.CENTER, 0, 50)
        toast.show()
    }



    // Applies the given language to the app resources and remembers it in the preferences
    private fun setlocate(lang: String) {

        val locale = Locale(lang)
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        // Only resources looked up after this call use the new locale; views already inflated keep
        // their current text.
        baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)
        val editor = getSharedPreferences("Setting", MODE_PRIVATE).edit()
        editor.putString("My_Lang", lang)
        editor.apply()

    }


    private fun loadLocate() {
        val preferences = getSharedPreferences("Setting", MODE_PRIVATE)
        val language: String? = preferences.getString("My_Lang", "")
        // getString returns the supplied default when nothing is stored, so setlocate runs on
        // every load and writes the same value back.
        if (language != null) {
            setlocate(language)
        }

    }


}
