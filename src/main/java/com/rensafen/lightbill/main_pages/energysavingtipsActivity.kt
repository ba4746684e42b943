/*
 * Shows a fixed energy-saving tips screen with a banner ad, in the app language saved earlier, if
 * one was saved. onCreate first calls loadLocate, which reads the language code stored under
 * "My_Lang" in the private "Setting" preferences and hands it to setlocate. setlocate applies that
 * code to the base context's resources and saves it again. Only after that is the layout inflated,
 * and then the ads SDK is started and a banner is requested. A listener on the banner writes any
 * load-failure code into a text view.
 */
package com.rensafen.lightbill.main_pages

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.rensafen.lightbill.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import java.util.Locale

class energysavingtipsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This has to run before setContentView and before setTitle, so that the layout and the
        // title string come from the saved language's resources.
        loadLocate()
        setContentView(R.layout.activity_energysavingtips)
        supportActionBar?.setTitle(R.string.energy_saving_tips)        // to set title of action bar


        MobileAds.initialize(this)
        val adRequest = AdRequest.Builder().build()
        findViewById<AdView>(R.id.adView_energy_saving_tip_activity).loadAd(adRequest)


            findViewById<AdView>(R.id.adView_energy_saving_tip_activity).adListener= object : AdListener(){                        // error banner
            override fun onAdFailedToLoad(errorcode: Int) {                     // below loadAd:  error banner on adFailedToLoad to determine why banner not working
                findViewById<TextView>(R.id.energy_saving_tip_error_banner).text= errorcode.toString()
            }
            override fun onAdLoaded() {
            }
        }
    }


    // Code for Changing language
    private fun setlocate(Lang: String) {
        val locale = Locale(Lang)
        Locale.setDefault(locale)
        // A new Configuration is given just the locale, and updateConfiguration puts it on the
        // base context's resources that later lookups use.
        val config = Configuration()
        config.locale = locale
        baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)
        // Writing the code back under "My_Lang" keeps the same key that loadLocate here and the
        // rate card screen read.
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
        if (!language.isNullOrEmpty()) {
            setlocate(language)
        }
    }


}
