package com.rensafen.lightbill.main_pages

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.rensafen.lightbill.R

class lightbillActivity : AppCompatActivity() {

    // Reads the input fields into the shared bill values and shows them in the output areas
    fun get_all_data(){

        //----------------------------------------------------------------------------------------
        if (selected_cycle == "Monthly" ){
            mf = 1
        }else{
            // Any cycle other than exactly "Monthly" lands here, including an unset or differently
            // cased value.
            mf = 2
        }

        findViewById<TextView>(R.id.output_selected_tariff).text = selected_tariff


        //----------------------------------------------------------------------------------------
        if(consumer_is_solar == "Yes"){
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
        if (selected_tariff == "WW-GP" or  selected_tariff == "WW-MU" or  selected_tariff == "WW-NP" or selected_tariff == "WW-PR" or selected_tariff == "A2-AG-Normal" or selected_tariff == "A3-AG-Tatkal" or selected_tariff == "A1-AG-Unmetered" or selected_tariff == "A4-Lift Irrigation" ){
            findViewById<TextView>(R.id.output_contract_load).text = contract_load.toString() + " Hp"
        }else{ findViewById<TextView>(R.id.output_contract_load).text = contract_load.toString() + " KW" }


        //----------------------------------------------------------------------------------------
        if (findViewById<EditText>(R.id.input_Actual_max_demand_textinput).length() == 0){
            Actual_max_demand = 0.0
            // The counted max demand text is reset only when this field is empty; otherwise it
            // keeps its earlier value.
            findViewById<TextView>(R.id.output_counted_max_demand).text = "0.00 KW"
        }else{
            Actual_max_demand = findViewById<EditText>(R.id.input_Actual_max_demand_textinput).text.toString().toDouble()
        }
        findViewById<TextView>(R.id.output_actual_max_demand).text = Actual_max_demand.toString() + " KW"
        //----------------------------------------------------------------------------------------
        if(findViewById<EditText>(R.id.input_unites_textinput).length() == 0){
            import_units = 0.0
        }else{
            import_units= findViewById<EditText>(R.id.input_unites_textinput).text.toString().toDouble()
        }


        // Unlike contract load, this field and the ones below have no check for a lone ".".
        if (findViewById<EditText>(R.id.input_FCA_textinput).length() == 0){

            FCA = 0.0
        }else{
            FCA = findViewById<EditText>(R.id.input_FCA_textinput).text.toString().toDouble()
        }

        if (findViewById<EditText>(R.id.input_export_solar_unites_textinput).length() == 0){
            export_units = 0.0
        }else{
            export_units= findViewById<EditText>(R.id.input_export_solar_unites_textinput).text.toString().toDouble()
        }

        if (findViewById<EditText>(R.id.input_export_solar_unites_rate_textinput).length() == 0){
            export_units_rate = 0.0
        }else{
            export_units_rate = findViewById<EditText>(R.id.input_export_solar_unites_rate_textinput).text.toString().toDouble()
        }

        findViewById<TextView>(R.id.output_solar_export_rate).text = export_units_rate.toString() + " Rs"


        if (findViewById<EditText>(R.id.input_solar_gen_unites_textinput).length() == 0){
            solar_gen_units= 0.0
        }else{
            solar_gen_units = findViewById<EditText>(R.id.input_solar_gen_unites_textinput).text.toString().toDouble()
        }
        findViewById<TextView>(R.id.output_solar_generation_kwh).text = solar_gen_units.toString() + " KWh"

        // Net units go negative when export exceeds import, e.g. 50 imported and 80 exported gives
        // -30.
        total_units = import_units - export_units
        bill_units = import_units - export_units

        findViewById<TextView>(R.id.output_bill_units).text = bill_units.toString() + " KWh"

        // Consumption rounded to two decimals
        total_units_consumption = import_units+ solar_gen_units - export_units
        // Scales by 100, rounds to the nearest whole, then scales back so two decimals remain,
        // e.g. 12.346 becomes 1234.6, then 1235, then 12.35.
        total_units_consumption = Math.round((total_units_consumption * 100.0)) / 100.0


        findViewById<TextView>(R.id.output_import_kwh).text = import_units.toString() + " KWh"
        findViewById<TextView>(R.id.output_export_kwh).text = export_units.toString() + " KWh"
        findViewById<TextView>(R.id.output_energy_consumption).text = total_units_consumption.toString() + " KWh"

        if (findViewById<EditText>(R.id.input_reactive_units_textinput).length() == 0){
            total_kvarh = 0.0
        }else{
            total_kvarh = findViewById<EditText>(R.id.input_reactive_units_textinput).text.toString().toDouble()
        }
        findViewById<TextView>(R.id.output_reactive_consumption).text = total_kvarh.toString() + " KVArh"


    }


    // Shows or hides the detailed charge areas
    fun togal_display(){
        vibrator()
        // Any value other than 0 counts as open, so the next press hides the areas and resets the
        // flag to 0.
        if (index_all_detail == 0){
            index_all_detail = 1
            findViewById<LinearLayout>(R.id.output_detail_fix_charges_area).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.output_detail_energy_charges_area).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.output_detail_reactive_charges_area).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.output_detail_FCA_charges_area).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.output_detail_ED_charges_area).visibility = View.VISIBLE
            // The arrow points up while the details are open and down while they are closed.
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

}
