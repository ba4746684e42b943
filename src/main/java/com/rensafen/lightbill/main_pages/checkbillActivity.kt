/*
 * Opens the online bill lookup page of the distribution company named by the "key" extra. DGVCL's
 * page opens in a Custom Tab, while MGVCL, UGVCL and PGVCL load into the WebView on the screen.
 * The WebView's client enables the print button only once a page has finished loading. Back and
 * the on-screen back button step through the WebView's history before leaving, and the print
 * button sends the current page to the system print service.
 */
package com.rensafen.lightbill.main_pages

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent

import com.rensafen.lightbill.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds

import kotlinx.android.synthetic.main.activity_checkbill.*

import java.util.Locale

val DGVCL_checkbill_url =
    "http://dgbill.dgvcl.co.in/CheckBillDetails/index.php"

val MGVCL_checkbill_url =
    "https://mgvcl.co.in:8085/NonRegConBillInfo.aspx"

val PGVCL_checkbill_url =
    "http://www.pgvcl.com/consumer/billview/index.php"

val UGVCL_checkbill_url =
    "http://ugvcl.info/UGBILL/index.php"

/**
 * Only the DGVCL branch assigns this, before launching the Custom Tab.
 */
var selected_url=""

class checkbillActivity : AppCompatActivity() {
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadLocate()

        setContentView(R.layout.activity_checkbill)

        val actionBar = supportActionBar
        actionBar?.setTitle(R.string.check_online_bill)



        val bundle = intent.extras
        // Extras are required, and bundle!! throws a NullPointerException without them. The key
        // itself is shown as the heading, for example "MGVCL".
        val key = bundle!!.getString("key")

        title_check_bill.text = key

        web_check_bill.webViewClient = WebViewClient()
        // Turning on JavaScript is what the SetJavaScriptEnabled suppression on onCreate covers.
        web_check_bill.settings.javaScriptEnabled = true
        web_check_bill.settings.builtInZoomControls = true


        MobileAds.initialize(this)
        //---------------------------// Banner-Ad //----------------------------//

        val ad_request = AdRequest.Builder().build()
        adView_check_bill_online_activity.loadAd(ad_request)

        val builder = CustomTabsIntent.Builder()
        builder.addDefaultShareMenuItem()
        val  customTabsIntent = builder.build()



        // DGVCL goes to a Custom Tab and leaves the WebView empty. The other listed keys load in
        // the WebView, and any other key loads nothing.
        if (key == "DGVCL") {
            selected_url = DGVCL_checkbill_url
            customTabsIntent.launchUrl(this, Uri.parse(selected_url))
        }else if (key == "MGVCL"){
            web_check_bill.loadUrl(MGVCL_checkbill_url)
        }
        else if (key == "UGVCL"){
            web_check_bill.loadUrl(UGVCL_checkbill_url)
        }
        else if (key == "PGVCL"){
            web_check_bill.loadUrl(PGVCL_checkbill_url)
        }


        // ------------------ back button pressed -----------------------------

        button_back.setOnClickListener {
            // These are the same steps as onBackPressed. Here super calls the AppCompatActivity
            // back handling directly, not the override below.
            if (web_check_bill.canGoBack()) {
                web_check_bill.goBack()
            } else {
                web_check_bill.clearHistory()
                super.onBackPressed()
            }
        }
        //  ------------------- print button -------------------------------------

        button_print.setOnClickListener {
            createWebPrintJob(web_check_bill)
        }

        adView_check_bill_online_activity.adListener = object : AdListener() {
            override fun onAdLoaded() {

            }

            override fun onAdFailedToLoad(errorCode: Int) {
                check_bill_online_error_banner.text = errorCode.toString()
            }
        }


        // Replaces the plain client set earlier, and links still open inside the WebView. Print is
        // disabled from the moment a page starts until that page finishes, so a half-loaded page
        // is not printed.
        web_check_bill.webViewClient = object : WebViewClient() {
            override fun onPageFinished(
                view: WebView?,
                url: String?
            ) {
                button_print.isEnabled = true
            }

            override fun onPageStarted(
                view: WebView?,
                url: String?,
                favicon: Bitmap?
            ) {
                button_print.isEnabled = false
            }
        }
    }

    // create a Print Job

    private fun createWebPrintJob(webView: WebView) { //  Get a PrintManager instance


        // Printing uses the WebView's current page through its print adapter. Default attributes
        // leave paper and layout choices to the system print dialog. The job is named from
        // app_name plus " Print Test".
        val printManager = (this.getSystemService(Context.PRINT_SERVICE) as PrintManager)


        // Get a print adapter instance


        val printAdapter = webView.createPrintDocumentAdapter()


        // Create a print job with name and adapter instance


        val jobName = "${getString(R.string.app_name)} Print Test"
        val builder: PrintAttributes.Builder = PrintAttributes.Builder()
        printManager.print(jobName, printAdapter, builder.build())
    }

    // back button pressed -----------------------------

    override fun onBackPressed() {
        // Walks back through the pages visited in the WebView first. Only when no history is left
        // does the activity close.
        if (web_check_bill.canGoBack()) {
            web_check_bill.goBack()
        } else {
            web_check_bill.clearHistory()
            super.onBackPressed()
        }
    }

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
     * Applies the language saved as My_Lang in "Setting". With nothing saved, the device language
     * stays.
     */
    private fun loadLocate() {
        val sharedPreferences = getSharedPreferences("Setting", AppCompatActivity.MODE_PRIVATE)
        val lang = sharedPreferences.getString("My_Lang", "")
        if (!lang.isNullOrEmpty()) {
            setlocate(lang)
        }
    }
}
