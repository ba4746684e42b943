/*
 * Shows the safety tips screen. Before inflating its layout, it reapplies the language saved under
 * "My_Lang" in the "Setting" preferences. It then sets the action bar title, initializes the
 * mobile ads SDK and requests a banner for the adView. If the banner fails to load, the listener
 * writes the numeric error code into a text view.
 */
package com.rensafen.lightbill.main_pages

import android.content.res.Configuration
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.rensafen.lightbill.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import kotlinx.android.synthetic.main.activity_seaftytips.*

import java.util.Locale

class seftytipsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView so that the layout inflates with resources resolved for the
        // saved locale.
        loadLocate()


        setContentView(R.layout.activity_seaftytips)


        supportActionBar?.title = getString(R.string.safety_tips)

        MobileAds.initialize(this)

        val adRequest = AdRequest.Builder().build()
        adView_safety_tips_activity.loadAd(adRequest)

        adView_safety_tips_activity.adListener = object : AdListener() {
            override fun onAdLoaded() {

            }


            // Shows the ad error code in place of the banner
            override fun onAdFailedToLoad(errorCode: Int) {
                findViewById<TextView>(R.id.safety_tips_error_banner).text = errorCode.toString()
            }
        }


    }

    /**
     * Makes the given language the process default and pushes it into the base context's resource
     * configuration. It then writes the code back under the same key that loadLocate reads, so the
     * choice persists across launches.
     */
    private fun setlocate(Lang: String) {
        val locale= Locale(Lang)
        Locale.setDefault(locale)
        val config= Configuration()
        config.locale=locale
        baseContext.resources.updateConfiguration(config,baseContext.resources.displayMetrics
        )
        val editor=getSharedPreferences("Setting", AppCompatActivity.MODE_PRIVATE).edit()
        editor.putString("My_Lang",Lang)
        editor.apply()
    }

    private fun loadLocate() {
        val preferences= getSharedPreferences("Setting", AppCompatActivity.MODE_PRIVATE)
        // With no saved language the default "" is skipped and the device language stays.
        val language=preferences.getString("My_Lang","")
        if (!language.isNullOrEmpty()){
            setlocate(language)
        }

    }
}
