/*
 * Shows a splash screen for 1.5 seconds, then hands over to MainActivity. On the first launch it
 * switches the app to the Gujarati locale and records that it did. It also copies a notice from
 * the launch extras into top-level variables and stores the NotificationManager in the shared
 * notificationManager value.
 */
package com.rensafen.lightbill.main_pages

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.rensafen.lightbill.R
import com.rensafen.lightbill.support_files.notificationManager

import java.util.Locale

var first_start = false
var notification_index = 0
var title_notice = ""
var message_notice = ""

class SplashActivity : AppCompatActivity() {
    private val SPLASH_TIME_OUT = 1500L
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        val versionName: TextView = findViewById(R.id.version_name)
        versionName.text = "Version : 7.11"

        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)

        if (!sharedPreferences.getBoolean(first_start.toString(), false)) {
            setlocate("gu")
        }


        val bundle = intent.extras
        if (bundle != null) {
            // Any launch extras set these. A missing entry still becomes the text "null" through
            // the string template; for example, no "title" gives title_notice = "null".
            notification_index = 1
            title_notice = "${bundle.getString("title")}"
            message_notice = "${bundle.getString("message")}"
        }
        notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager


        // Runs on the main thread after SPLASH_TIME_OUT. finish() stops back presses in
        // MainActivity from returning here.
        Handler().postDelayed({
            val intent = Intent(this@SplashActivity, MainActivity::class.java)
            startActivity(intent)
            finish()
        }, SPLASH_TIME_OUT)

    }

    /**
     * Saves the language as My_Lang in the "Setting" file, which other screens read. It then marks
     * first start done in the default preferences, so the Gujarati default is applied only once.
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

        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        val editor_first = sharedPreferences.edit()
        editor_first.putBoolean(first_start.toString(), true)
        editor_first.apply()
    }

}
