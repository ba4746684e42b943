/*
 * Shows the rate details for an electricity tariff chosen from a spinner, with the spinner labels
 * in English or Gujarati. onCreate applies the saved locale, starts a banner ad, and reads the
 * saved "My_Lang" value into package-level state. From that value it picks one of two label arrays
 * and fills the spinner through CustomAdapter. The spinner listener turns the selected position
 * into a tariff code through tariff_list_rate_card. A when block then puts that tariff's string
 * resource into the output text view. A button vibrates and opens bill_photo_Activity with the
 * extra key "tariff".
 */
package com.rensafen.lightbill.main_pages

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.rensafen.lightbill.R
import com.rensafen.lightbill.support_files.CustomAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import java.util.Locale

/**
 * Holds the code of the latest spinner choice. It starts at the placeholder, which the when block
 * ignores.
 */
var selected_tariff_rate_card="Select Any One"

/**
 * Holds the saved language code read in onCreate. It stays empty when nothing has been saved. Only
 * the exact value "en" selects the English labels: an empty value or any other code gives the
 * Gujarati list.
 */
var selected_language_rate_card=""

/**
 * This array lines up by index with both label arrays, and all three hold 17 entries. Spinner
 * position n gives the code at index n here, so position 4 gives "LTMD".
 */
val tariff_list_rate_card= arrayOf("Select Any One","RGPR","RGPU","NRGP","LTMD","TMP","WW-GP"
        ,"WW-MU","WW-NP","WW-PR","GLP-SL","GLP-SP","GLP","A1-AG-Unmetered","A2-AG-Normal","A3-AG-Tatkal","A4-Lift Irrigation")

/**
 * These are display labels only, and the text before each colon is never parsed. Reordering this
 * array without reordering tariff_list_rate_card in the same way would show the wrong rate for the
 * chosen label.
 */
val rate_card_tariff_detail_list_english= arrayOf("Select Any One",
        "RGPR:Residential Rural",
        "RGPU:Residential Urban",
        "NRGP:Non Residential",
        "LTMD:LT MD Based",
        "TMP:Temporary",
        "WW-GP:Water Works Gram Panhayat",
        "WW-MU:Water Works Municipal Co",
        "WW-NP:Water Works Nagar Palica",
        "WW-PR:Water Works Private",
        "GLP-SL:Street Light",
        "GLP-SP:Street Light Private",
        "GLP:General Lighting Perpos",
        "A1:Agriculture Unmetered",
        "A2:Agriculture Normal",
        "A3:Agriculture Tatkal",
        "A4:Lift Irrigation")

/**
 * Keeps the same order as the English array, so each Gujarati label maps to the same code.
 */
val rate_card_tariff_detail_list_gujrati= arrayOf("એક પશંદ કરો",
        "RGPR:ઘરવપરાશ ગ્રામ્ય",
        "RGPU:ઘરવપરાશ શહેરી",
        "NRGP:ધંધાકીય",
        "LTMD:માંગ આધારિત ધંધાકીય",
        "TMP:હંગામી જોડાણ",
        "WW-GP:વોટર વર્કસ ગ્રામ પંચાયત",
        "WW-MU:વોટર વર્કસ મહાનગર પાલિકા",
        "WW-NP:વોટર વર્કસ નાગર પાલિકા",
        "WW-PR:વોટર વર્કસ ખાનગી",
        "GLP-SL:સ્ટ્રીટ લાઇટિંગ",
        "GLP-SP:સ્ટ્રીટ લાઇટિંગ ખાનગી",
        "GLP:ટ્રસ્ટ લાઇટિંગ",
        "A1:ખેતીવિષયક મીટરવગરના જોડાણ",
        "A2:ખેતીવિષયક સામાન્ય",
        "A3:ખેતીવિષયક તત્કાલ સ્કીમ",
        "A4:લિફ્ટ ઇરિગેસન")


/**
 * This is the array the spinner currently shows. onCreate replaces the one-entry starting value
 * before the adapter is built.
 */
var selected_tariff_list = arrayOf("")

class lightbillRatecardActivity : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView, so the inflated layout and every later getString call use
        // the saved language.
        loadLocate()
        setContentView(R.layout.activity_lightbill_ratecard)
        supportActionBar?.setTitle(R.string.light_bill_rate_card)


        MobileAds.initialize(this)
        val adRequest = AdRequest.Builder().build()
        findViewById<AdView>(R.id.adView_rate_card_activity).loadAd(adRequest)


        // below line tells that on which language it should work
        selected_language_rate_card= getSharedPreferences("Setting", Context.MODE_PRIVATE).getString("My_Lang", "").toString()


        // If language is English then English tariff detail list else Gujarati tariff detail list
        selected_tariff_list= if(selected_language_rate_card== "en"){ rate_card_tariff_detail_list_english }else{ rate_card_tariff_detail_list_gujrati }


        // setting selected language list's custom adapter
        findViewById<Spinner>(R.id.spinner_tariff_rate_card).adapter= CustomAdapter(applicationContext,selected_tariff_list)


        // below line sets selected tariff code into selected_tariff_rate_card variable so that selected language tariff's rate detail can easily find out
        findViewById<Spinner>(R.id.spinner_tariff_rate_card).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // p2 is the selected position and is used directly as an index into
            // tariff_list_rate_card. It stays in range while the adapter shows one of the two
            // 17-entry label arrays.
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {

                // Using the code instead of the shown label lets the same branches work for either
                // label language.
                selected_tariff_rate_card= tariff_list_rate_card[p2]                    // tariff_list_rate_card is list of eng codes of tariffs using which we can match with both English and Gujarati spinners

                // Each branch loads a string resource, so the rate text follows the locale that
                // loadLocate applied, not the label array. With nothing saved, the labels are
                // Gujarati but the rate text comes from the device language. The placeholder
                // branch changes nothing, so going back to "Select Any One" leaves the previous
                // tariff's rate on screen.
                when (selected_tariff_rate_card) {

                    // when a tariff is selected then its rate detail is shown
                    "A1-AG-Unmetered" -> {
                        findViewById<TextView>(R.id.output_text_rate_card).text = getString(R.string.A1_AG_Unmetered_rate_card)
                    }
                    "A2-AG-Normal" -> {
                        findViewById<TextView>(R.id.output_text_rate_card).text = getString(R.string.A2_AG_Normal_rate_card)
                    }
                    "A3-AG-Tatkal" -> {
                        findViewById<TextView>(R.id.output_text_rate_card).text = getString(R.string.A3_AG_Tatkal_rate_card)
                    }
                    "A4-Lift Irrigation" -> {
                        findViewById<TextView>(R.id.output_text_rate_card).text = getString(R.string.A4_Lift_Irrigation)
                    }
                    "TMP" -> {
                        findViewById<TextView>(R.id.output_text_rate_card).text = getString(R.string.TMP_rate_card)
                    }
                    "GLP-SL" -> {
                        findViewById<TextView>(R.id.output_text_rate_card).text = getString(R.string.GLP_SL_rate_card)
                    }
                    "GLP-SP" -> {
                        findViewById<TextView>(R.id.output_text_rate_card).text = getString(R.string.GLP_SP_rate_card)
                    }
                    "GLP" -> {
                        findViewById<TextView>(R.id.output_text_rate_card).text = getString(R.string.GLP_rate_card)
                    }
                    "LTMD" -> {
                        findViewById<TextView>(R.id.output_text_rate_card).text = getString(R.string.LTMD_rate_card)
                    }
                    "RGPR" -> {
                        findViewById<TextView>(R.id.output_text_rate_card).text = getString(R.string.RGPR_rate_card)
                    }
                    "RGPU" -> {
                        findViewById<TextView>(R.id.output_text_rate_card).text = getString(R.string.RGPU_rate_card)
                    }
                    "NRGP" -> {
                        findViewById<TextView>(R.id.output_text_rate_card).text = getString(R.string.NRGP_rate_card)
                    }
                    "WW-GP" -> {
                        findViewById<TextView>(R.id.output_text_rate_card).text = getString(R.string.WW_GP_rate_card)
                    }
                    "WW-MU" -> {
                        findViewById<TextView>(R.id.output_text_rate_card).text = getString(R.string.WW_MU_rate_card)
                    }
                    "WW-NP" -> {
                        findViewById<TextView>(R.id.output_text_rate_card).text = getString(R.string.WW_NP_rate_card)
                    }
                    "WW-PR" -> {
                        findViewById<TextView>(R.id.output_text_rate_card).text = getString(R.string.WW_PR_rate_card)
                    }
                    "Select Any One" -> {}
                }            }
            // Leaves the last shown rate text as it is.
            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }





        // Button's functionality code for looking electricity's tariff list with rate
        findViewById<Button>(R.id.button_know_tariff_ratecard).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Gives a 150 ms vibration as feedback before leaving this screen.
                vibrator_ratecard()                                            // vibration method
                // The explicit intent names bill_photo_Activity directly, and it is started on top
                // of this screen, which stays on the back stack.
                var intent= Intent(this@lightbillRatecardActivity,bill_photo_Activity::class.java)   // this activity gives key to bill_photo activity
                intent.putExtra("key","tariff")                             // bill photo activity got key on that basis bill photo activity shows tariff rate
                startActivity(intent)
            }
        })


        // The listener only shows the numeric failure code. On success the banner is left as it
        // is.
        findViewById<AdView>(R.id.adView_rate_card_activity).adListener= object : AdListener(){                        // error banner
            override fun onAdFailedToLoad(errorcode: Int) {                     // below loadAd:  error banner on adFailedToLoad to determine why banner not working
                findViewById<TextView>(R.id.rate_card_error_banner).text= errorcode.toString()
            }
            override fun onAdLoaded() {
            }
        }

    }








    // Code for Changing language
    private fun setlocate(Lang: String) {
        val locale = Locale(Lang)
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)
        // Saving again under "My_Lang" keeps the stored value that onCreate reads into
        // selected_language_rate_card.
        val editor = getSharedPreferences("Setting", Context.MODE_PRIVATE).edit()
        editor.putString("My_Lang", Lang)
        editor.apply()
    }

    /**
     * An unset preference yields the empty default, which is skipped, so the device language
     * stays.
     */
    private fun loadLocate() {
        val preferences = getSharedPreferences("Setting", Context.MODE_PRIVATE)
        val language = preferences.getString("My_Lang", "")
        // A saved code goes through setlocate, which applies it and writes the same value back.
        if (!language.isNullOrEmpty()) {
            setlocate(language)
        }
    }




    // this forms vibration
    fun vibrator_ratecard() {
        (getSystemService(VIBRATOR_SERVICE) as Vibrator).vibrate(150)      // vibration code
    }

}
