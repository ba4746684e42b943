/*
 * Shows the latest notice's title and body, read from the shared tital_data and body_data values,
 * under a banner ad. onCreate builds the screen, starts the ads SDK, loads the banner and prepares
 * an interstitial ad. onBackPressed then shows that interstitial before leaving, so onCreate must
 * have created it first.
 */
package com.rensafen.lightbill.main_pages

import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.rensafen.lightbill.R
import com.rensafen.lightbill.support_files.body_data
import com.rensafen.lightbill.support_files.tital_data
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds

import kotlinx.android.synthetic.main.activity_notification.*

class NotificationActivity : AppCompatActivity() {

    // Assigned in onCreate. Reading it before then throws UninitializedPropertyAccessException, so
    // onBackPressed relies on onCreate having run.
    private lateinit var notification_InterstitialAd: InterstitialAd


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification)


        supportActionBar?.setTitle(R.string.Notification)


        MobileAds.initialize(this)
        //---------------------------// Banner-Ad //----------------------------//

        val Ad_request = AdRequest.Builder().build()
        adView_Notification_activity.loadAd(Ad_request)

        //---------------------------// Interstitial-Ad //---------------------------//

        notification_InterstitialAd = InterstitialAd(this)
        notification_InterstitialAd.adUnitId = getString(R.string.notification_int_ad_id)
        notification_InterstitialAd.loadAd(AdRequest.Builder().build())


        // The latest notice is stored in tital_data/body_data: MyFirebaseMessagingService stores a
        // notice received while the app runs, and MainActivity copies there the one a launch
        // carried (title_notice/message_notice), so both are shown from there.
        Log.i("Data", "forground print")
        text_notification_tital.text = tital_data
        text_notification_body.text = body_data
    }

    //----------------------------//  Interstitial-Ad //--------------------------//

    override fun onBackPressed() {

        // Shown before the default back handling, so the ad opens as this screen finishes.
        notification_InterstitialAd.show()


        super.onBackPressed()
    }
}
