package com.rensafen.lightbill.main_pages

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.rensafen.lightbill.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import java.util.Locale

/**
 * The '+' splits the escape '%2F' across two literals. Joined, the query reads
 * _nffvid=%2FPortalWeb%2Fpages%2Fpayment%2FquickPayStatus.jspx.
 */
val DGVCL_checkpayment_url =
    "https://www.dgvcl.in:7011/PortalWeb/appmanager/LaunchPortal/LaunchDesktop?_nfpb=true&_nffvid=%2FPortalWeb%"+"2Fpages%2Fpayment%2FquickPayStatus.jspx&_pageLabel=portal_homeportal_portal_page_6_page_7&_windowLabel=portletInstance_56#wlp_portletInstance_56"



/**
 * Path and query match the other three URLs, and only host and port differ (7011, 7013, 7015,
 * 7016). Edit all four together.
 */
val MGVCL_checkpayment_url =
    "https://www.mgvcl.in:7013/PortalWeb/appmanager/LaunchPortal/LaunchDesktop?_nfpb=true&_nffvid=%2FPortalWeb%"+"2Fpages%2Fpayment%2FquickPayStatus.jspx&_pageLabel=portal_homeportal_portal_page_6_page_7&_windowLabel=portletInstance_56#wlp_portletInstance_56"


val PGVCL_checkpayment_url =
    "https://www.pgvcl.in:7015/PortalWeb/appmanager/LaunchPortal/LaunchDesktop?_nfpb=true&_nffvid=%2FPortalWeb%"+"2Fpages%2Fpayment%2FquickPayStatus.jspx&_pageLabel=portal_homeportal_portal_page_6_page_7&_windowLabel=portletInstance_56#wlp_portletInstance_56"


val UGVCL_checkpayment_url =
    "https://www.ugvcl.in:7016/PortalWeb/appmanager/LaunchPortal/LaunchDesktop?_nfpb=true&_nffvid=%2FPortalWeb%"+"2Fpages%2Fpayment%2FquickPayStatus.jspx&_pageLabel=portal_homeportal_portal_page_6_page_7&_windowLabel=portletInstance_56#wlp_portletInstance_56"

/**
 * Shows one electricity board's bill page in a WebView, chosen by the "key" extra. The back button
 * and hardware back both step through the WebView's history before leaving.
 */
class checkpaymentActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before setContentView so the layout and the title string are loaded with the
        // saved language.
        loadLocate()
        setContentView(R.layout.activity_checkpayment)
        supportActionBar?.setTitle(R.string.check_payment_online)        // to set title of action bar
        val bundle = intent.getExtras()
        // The starting intent must carry extras, because the !! throws without them. A key other
        // than the four board codes leaves the WebView blank, but the key still appears in the
        // title.
        val key = bundle!!.getString("key")     // this key tells you on which electricity board button is clicked and on that basis load electricity board's  "bill amount checking of previous month" url
        findViewById<TextView>(R.id.title_check_bill).text= key


        // webview that shows electricity board's "bill amount checking of previous month" page
        findViewById<WebView>(R.id.web_check_payment).webViewClient= WebViewClient()
        // The WebViewClient set above keeps followed links inside this view, so canGoBack has
        // history to walk.
        findViewById<WebView>(R.id.web_check_payment).apply {
            settings.javaScriptEnabled= true
            settings.builtInZoomControls= true
            }
        MobileAds.initialize(this)
            val adRequest = AdRequest.Builder().build()
            findViewById<AdView>(R.id.adView_check_payment_online_activity).loadAd(adRequest)


        if (key== "DGVCL"){
            findViewById<WebView>(R.id.web_check_payment).loadUrl(DGVCL_checkpayment_url)}      // DGVCL page url for check your "bill amount"
        else if(key== "MGVCL"){findViewById<WebView>(R.id.web_check_payment).loadUrl(MGVCL_checkpayment_url)}      // MGVCL page url for check your "bill amount"
        else if(key== "UGVCL"){findViewById<WebView>(R.id.web_check_payment).loadUrl(UGVCL_checkpayment_url)}     // UGVCL page url for check your "bill amount"
        else if(key== "PGVCL"){findViewById<WebView>(R.id.web_check_payment).loadUrl(PGVCL_checkpayment_url)}      // PGVCL page url for check your "bill amount"



        // this button goes to webview's previous page, or leaves the activity if there is none
        findViewById<Button>(R.id.button_back).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if (findViewById<WebView>(R.id.web_check_payment).canGoBack()){ findViewById<WebView>(R.id.web_check_payment).goBack() } else {
                    findViewById<WebView>(R.id.web_check_payment).clearHistory()      // if webview has not previous url the clear history
                    // The qualified super call runs the Activity's own back handling and skips the
                    // override below, so the history check does not run twice.
                    super@checkpaymentActivity.onBackPressed()                    // Activity onBackPressed method, if webview is empty
                }
            }
        })



        findViewById<AdView>(R.id.adView_check_payment_online_activity).adListener = object : AdListener() {            // error banner
            override fun onAdLoaded() {
            }
            // The numeric load error code is written into the banner text view, so a missing ad
            // shows a reason.
            override fun onAdFailedToLoad(errorcode:Int) {                     // below loadAd:  error banner on adFailedToLoad to determine why banner not working
                findViewById<TextView>(R.id.check_payment_error_banner).text= errorcode.toString()
            }}
    }

    /**
     * Hardware back follows the same rule as the on-screen button: WebView history first, then
     * leave the activity.
     */
    override fun onBackPressed() {            // webview goes back
        if (findViewById<WebView>(R.id.web_check_payment).canGoBack()){ findViewById<WebView>(R.id.web_check_payment).goBack() } else {
            findViewById<WebView>(R.id.web_check_payment).clearHistory()        // if webview has not previous url the clear history
            super.onBackPressed()                   // Activity onBackPressed method, if webview is empty
        }
    }




    // Code for Changing language
    private fun setlocate(Lang: String) {
        val locale = Locale(Lang)
        Locale.setDefault(locale)
        // The fresh Configuration carries only the locale, and it is applied to this activity's
        // base context resources.
        val config = Configuration()
        config.locale = locale
        baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)
        val editor = getSharedPreferences("Setting", Context.MODE_PRIVATE).edit()
        editor.putString("My_Lang", Lang)
        editor.apply()
    }
    /**
     * With nothing saved, the empty default is skipped, so the device language stays.
     */
    private fun loadLocate() {
        val preferences = getSharedPreferences("Setting", Context.MODE_PRIVATE)
        val language = preferences.getString("My_Lang", "")
        if (!language.isNullOrEmpty()) {
            setlocate(language)
        }
    }
}
