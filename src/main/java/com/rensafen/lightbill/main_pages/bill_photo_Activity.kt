/*
 * Shows one annotated photo of a light bill and its heading, chosen by the "key" extra of the
 * launching intent, under a banner ad. The saved app language is applied first, then the layout is
 * inflated. The key then picks one title and drawable pair. Up navigation is routed to the normal
 * back behaviour.
 */
package com.rensafen.lightbill.main_pages

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.rensafen.lightbill.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds

import kotlinx.android.synthetic.main.activity_bill_photo.*

import java.util.Locale

class bill_photo_Activity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView, so the layout and string resources inflate in the saved
        // language.
        loadLocate()

        setContentView(R.layout.activity_bill_photo)

        supportActionBar?.setTitle(R.string.know_your_bill)


        MobileAds.initialize(this)
        //---------------------------// Banner-Ad //----------------------------//

        val ad_request = AdRequest.Builder().build()
        adView_bill_photo_activity.loadAd(ad_request)


        // action bar start

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        val bundle = intent.extras
        // The intent must carry extras. Without them, bundle!! throws a NullPointerException and
        // the screen fails to open.
        val key = bundle!!.getString("key")

        // Each known key picks a title and an image; for example, "ed" shows ed_in_light_bill with
        // bill_ed. A null or unknown key matches no branch and leaves the layout's own text and
        // image.
        if (key == "all") {
            text_title.setText(R.string.light_bill_details)
            bill_photo.setImageResource(R.drawable.bill_all)
        } else if (key == "cycle") {
            text_title.setText(R.string.billing_cycle_in_light_bill)
            bill_photo.setImageResource(R.drawable.bill_cycle)
        } else if (key == "ed") {
            text_title.setText(R.string.ed_in_light_bill)
            bill_photo.setImageResource(R.drawable.bill_ed)
        } else if (key == "solar rate") {
            text_title.setText(R.string.solar_rate_in_bill)
            bill_photo.setImageResource(R.drawable.bill_solar_rate)
        } else if (key == "export units") {
            text_title.setText(R.string.export_units_in_photo)
            bill_photo.setImageResource(R.drawable.bill_export_unit)
        } else if (key == "fca") {
            // This is fixed text rather than a string resource, so this heading stays the same in
            // every locale.
            text_title.text = "FCA in Light Bill"
            bill_photo.setImageResource(R.drawable.bill_fca)
        } else if (key == "load") {
            text_title.setText(R.string.Contract_Load_in_Light_Bill)
            bill_photo.setImageResource(R.drawable.bill_load)
        } else if (key == "max") {
            text_title.setText(R.string.max_demand_in_light_bill)
            bill_photo.setImageResource(R.drawable.bill_max_demande)
        } else if (key == "reactive") {
            text_title.setText(R.string.reactive_in_light_bill)
            bill_photo.setImageResource(R.drawable.bill_reactive)
        } else if (key == "tariff") {
            text_title.setText(R.string.tariff_in_light_bill)
            bill_photo.setImageResource(R.drawable.bill_tariff)
        } else if (key == "unit") {
            text_title.setText(R.string.unit_in_light_bill)
            bill_photo.setImageResource(R.drawable.bill_units)
        }


        adView_bill_photo_activity.adListener = object : AdListener() {
            override fun onAdLoaded() {

            }

            // The numeric error code is shown in bill_photo_error_banner. A successful load
            // changes nothing.
            override fun onAdFailedToLoad(errorCode: Int) {
                bill_photo_error_banner.text = errorCode.toString()
            }
        }

    }

    /**
     * Returning true marks the Up press as handled after the back action has run.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Unlike SplashActivity's version, this only applies and saves the language and leaves the
     * first-start flag alone.
     */
    private fun setlocate(locals: String) {
        val locale = Locale(locals)
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)
        val editor = getSharedPreferences("Setting", Context.MODE_PRIVATE).edit()
        editor.putString("My_Lang", locals)
        editor.apply()
    }

    /**
     * With nothing saved, lang is "" and is skipped, so the device language stays.
     */
    private fun loadLocate() {
        val sharedPreferences = getSharedPreferences("Setting", AppCompatActivity.MODE_PRIVATE)
        val lang = sharedPreferences.getString("My_Lang", "")
        if (!lang.isNullOrEmpty()) {
            setlocate(lang)
        }
    }
}
