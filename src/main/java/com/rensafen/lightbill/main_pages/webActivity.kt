/*
 * Shows the privacy policy page by setting the action bar title and then loading a fixed web
 * address into the layout's WebView.
 */
package com.rensafen.lightbill.main_pages

import android.os.Bundle
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity

import com.rensafen.lightbill.R

class webActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_policy)


        supportActionBar?.title = getString(R.string.privacy_policy)


        val webView: WebView = findViewById(R.id.web_view);
        webView.loadUrl("https://sites.google.com/view/light-bill-calculator-app");

    }
}
