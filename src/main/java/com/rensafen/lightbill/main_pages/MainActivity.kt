/*
 * Home screen of the app. On creation it applies a saved language, may forward to the notification
 * screen, and wires up a navigation drawer, a toolbar menu, six feature buttons and a banner ad.
 * The top-level home_page_index switches the screen between the button grid (0) and the about-app
 * section (1): onResume, the drawer's Home item and the back button reset it to 0, the drawer's
 * About item sets it to 1, and onBackPressed reads it to choose between going back to the grid and
 * showing the exit dialog. A chosen language code is saved in the "Setting" preferences, and
 * loadLocate reads it back before the layout is inflated, so recreate() shows the new language.
 */
package com.rensafen.lightbill.main_pages

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Vibrator
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.rensafen.lightbill.R
import com.rensafen.lightbill.support_files.body_data
import com.rensafen.lightbill.support_files.notificationManager
import com.rensafen.lightbill.support_files.tital_data
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.FirebaseMessaging

import java.util.Locale

/**
 * 0 while the button grid is visible, 1 while the about-app section is visible; the navigation,
 * resume and back handlers below keep this in step with the two layouts' visibility.
 */
var home_page_index = 0
/**
 * Goes from 0 to 1 the first time the banner fails with error code 2, and no code in this file
 * sets it back to 0.
 */
var home_page_internet_index = 0
/**
 * Built once when the file is loaded; onResume reuses this same request for every banner reload.
 */
val adRequest = AdRequest.Builder().build()

class  MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {

    // These lateinit views are assigned in onCreate, so reading them earlier throws
    // UninitializedPropertyAccessException.
    lateinit var toolbar: Toolbar
    lateinit var drawerLayout: DrawerLayout
    lateinit var navView: NavigationView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView so the layout is inflated with the saved locale's resources.
        loadLocate()
        setContentView(R.layout.activity_main)

        // The flag is cleared before the screen is launched, so a later recreate() runs onCreate
        // again without opening the notification a second time; a title holding the literal text
        // "null" is skipped.
        if (notification_index == 1 && title_notice != "null"){
            notification_index = 0
            // Copied into the shared fields that the toolbar's notification item checks later.
            tital_data = title_notice
            body_data = message_notice

            var intent_notifi = Intent(this, NotificationActivity::class.java)
            startActivity(intent_notifi)
        }

        val firebaseMessaging = FirebaseMessaging.getInstance()
        firebaseMessaging.isAutoInitEnabled = true
        // The system NotificationManager is kept in a shared property so code outside this
        // activity can use it.
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        toolbar = findViewById<Toolbar>(R.id.toolbar)

        // UI stuff
        setSupportActionBar(toolbar)


        drawerLayout = findViewById(R.id.drawer_layout)
        navView = findViewById(R.id.nav_view)

        // Drawer toggle stuff
        val toggle = ActionBarDrawerToggle(this, drawerLayout, toolbar, 0, 0)

        // Registering the toggle as a listener animates the toolbar icon as the drawer slides, and
        // syncState makes the icon match the drawer's current open or closed state.
        drawerLayout.addDrawerListener(toggle)
        toggle.syncState()

        // Drawer item taps arrive in onNavigationItemSelected, which this class implements.
        navView.setNavigationItemSelectedListener(this)

        // App version stuff
        val version = findViewById<TextView>(R.id.about_app_app_version)
        version.text = "Light Bill App Version : 7.11"

        //Add

        MobileAds.initialize(this)

        // The first banner load uses a request created here, and each onResume loads the banner
        // again with the shared top-level request.
        val adView = findViewById<AdView>(R.id.adView_main_activity)
        var adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)

        // Each of these four buttons gives a short vibration and then opens its own screen
        // directly.
        findViewById<View>(R.id.ButtonLightBill).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                vibrator()
                var intent_light_bill = Intent(this@MainActivity, lightbillActivity::class.java)
                startActivity(intent_light_bill)
            }

        })
        findViewById<View>(R.id.ButtonRateCard).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                vibrator()
                var intent_rate_card = Intent(this@MainActivity, lightbillRatecardActivity::class.java)
                startActivity(intent_rate_card)
            }

        })
        findViewById<View>(R.id.ButtonSafty).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                vibrator()
                var intent_safty = Intent(this@MainActivity, seftytipsActivity::class.java)
                startActivity(intent_safty)
            }

        })
        findViewById<View>(R.id.ButtonEnergySavingTips).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                vibrator()
                var intent_energysavingtips = Intent(this@MainActivity, energysavingtipsActivity::class.java)
                startActivity(intent_energysavingtips)
            }

        })


        // The two online buttons open the company picker instead, passing a task string that
        // select_company compares exactly, so "check bill" and "check payment" must match there.
        findViewById<View>(R.id.Buttoncheckbillonline).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                vibrator()
                select_company("check bill")
            }

        })

        findViewById<View>(R.id.Buttoncheckpaymentonline).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                vibrator()
                select_company("check payment")
            }

        })


        //add Error listener for AdMob
        adView.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
            }
            // The numeric error code is shown as text in the error banner view, and code 2, the
            // SDK's network error, also sets the top-level internet flag.
            override fun onAdFailedToLoad(errorCode: Int) {
                var error_banner = findViewById<TextView>(R.id.main_error_banner)
                error_banner.text = errorCode.toString()

                if(home_page_internet_index == 0 && errorCode == 2){
                    home_page_internet_index = 1
                }
            }
        })







    }


    // Menue

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.manu_toolbar, menu)
        return true
    }

    // Returns true for every item, including ids that match neither branch, so the event is always
    // treated as handled.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Menu actions
        vibrator()
        when(item.itemId) {
            R.id.tool_change_language -> {

                showChangeLanguage()
                return true
            }

            R.id.tool_notification -> {
                Log.i("Data",tital_data)
                // An empty tital_data means no notification has been stored, and in that case the
                // item does nothing beyond the vibration.
                if(tital_data != "") {
                    var intent_notifi = Intent(this, NotificationActivity::class.java)
                    startActivity(intent_notifi)
                }
            }
        }
        return true
    }


    // The grid is shown again on every resume, so the about section never survives leaving this
    // screen, and the banner is reloaded at the same time.
    override fun onResume() {
        home_page_index = 0

        val layout_main = findViewById<LinearLayout>(R.id.button_layout)
        layout_main.visibility = View.VISIBLE

        val about_app_layout = findViewById<ScrollView>(R.id.about_app_layout)
        about_app_layout.visibility = View.GONE

        val adView = findViewById<AdView>(R.id.adView_main_activity)
        adView.loadAd(adRequest)

        super.onResume()
    }

    // Manu
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        vibrator()
        when (item.itemId) {
            // Home and About only switch the visibility of the two layouts in place; every other
            // item starts another activity or an external app.
            R.id.nav_Home -> {
                home_page_index = 0

                val layout_main = findViewById<LinearLayout>(R.id.button_layout)
                layout_main.visibility = View.VISIBLE

                val about_app_layout = findViewById<ScrollView>(R.id.about_app_layout)
                about_app_layout.visibility = View.GONE

            }
            R.id.nav_about_bill -> {

                val intent = Intent(this, bill_photo_Activity::class.java)
                // The literal "all" is passed under the "key" extra that the started screen
                // receives.
                intent.putExtra("key", "all")
                startActivity(intent)
            }
            R.id.nav_about_app -> {
                home_page_index = 1

                val layout_main = findViewById<LinearLayout>(R.id.button_layout)
                layout_main.visibility = View.GONE

                val about_app_layout = findViewById<ScrollView>(R.id.about_app_layout)
                about_app_layout.visibility = View.VISIBLE

            }
            R.id.nav_privacy_policy -> {
                val intent = Intent(this, webActivity::class.java)
                startActivity(intent)
            }

            R.id.nav_feedback -> {

                // ACTION_SENDTO with a bare "mailto:" URI limits the chooser to email apps; the
                // recipient address comes from a string resource.
                var intent_feedback = Intent(Intent.ACTION_SENDTO)
                intent_feedback.setData(Uri.parse("mailto:"))
                intent_feedback.putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.feedback_mail_add)))
                intent_feedback.putExtra(Intent.EXTRA_SUBJECT, "Feedback from user for Light bill application")
                intent_feedback.putExtra(Intent.EXTRA_TEXT, "Hi Developer")
                startActivity(Intent.createChooser(intent_feedback, "Please select app"))
            }

            R.id.nav_share_app -> {
                var share_app_intent =  Intent(Intent.ACTION_SEND)
                share_app_intent.putExtra(Intent.EXTRA_SUBJECT, "App link")
                share_app_intent.putExtra(Intent.EXTRA_TEXT, "Application Link : " + "https://play.google.com/store/apps/details?id=com.rensafen.lightbill")
                share_app_intent.type = "text/plain"
                startActivity(Intent.createChooser(share_app_intent, "Share App Link Via:"))
            }

            R.id.nav_rate_use -> {
                rate_us()
            }
        }


        // The drawer is closed after any item, matched or not.
        drawerLayout.closeDrawer(GravityCompat.START)


        return true
    }


    // Opens the app's store page with ACTION_VIEW; the drawer's rate item and the exit dialog's
    // positive button both end up here.
    private fun rate_us() {
        var intent_rate_us =  Intent(Intent.ACTION_VIEW)
        intent_rate_us.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.rensafen.lightbill"))
        startActivity(intent_rate_us)
    }

    // Toolbox
    fun notification_toast(data_from_main: String) {

        var notification_toast = Toast.makeText(this,data_from_main, Toast.LENGTH_SHORT)

        // Finds the standard message TextView inside the toast's view to enlarge it to 20sp before
        // the toast is centered and shown.
        val toast_view = notification_toast.view!!.findViewById<TextView>(android.R.id.message)
        toast_view.textSize = 20F

        notification_toast.setGravity(Gravity.CENTER, 0, 0)
        notification_toast.show()

    }


    // Tool
    override fun onBackPressed() {
        // The back button works in steps: it closes an open drawer first, then leaves the about
        // section, and only on the grid does it show the exit dialog.
        vibrator()
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
            home_page_index = 0
        } else if (home_page_index == 1) {
            home_page_index = 0

            val layout_main = findViewById<LinearLayout>(R.id.button_layout)
            layout_main.visibility = View.VISIBLE

            val about_app_layout = findViewById<ScrollView>(R.id.about_app_layout)
            about_app_layout.visibility = View.GONE
        } else {
            // Exit the app alert
            var closeAppDialog = AlertDialog.Builder(this)
            closeAppDialog.setIcon(R.drawable.tclightbillbc)
            closeAppDialog.setTitle(R.string.close_app)
            closeAppDialog.setMessage(R.string.if_you_like)
            closeAppDialog.setPositiveButton(R.string.rate_app,object : DialogInterface.OnClickListener {
                override fun onClick(dialogInterface: DialogInterface, i: Int) {
                    vibrator()
                    rate_us()
                }
            })
            closeAppDialog.setNegativeButton(R.string.exit,object :DialogInterface.OnClickListener {
                override fun onClick(dialogInterface: DialogInterface, i: Int) {
                    vibrator()
                    // Inside the anonymous listener, super@MainActivity reaches the activity's
                    // inherited back handling; calling the override here would only show this
                    // dialog again.
                    super@MainActivity.onBackPressed()
                }
            })

            closeAppDialog.show()


        }
    }

    // Opens a single-choice list with nothing pre-selected (index -1) and no confirm button, so
    // one tap picks the company, closes the dialog and starts the matching screen with the company
    // name under "key". A work_to_do that matches neither string only closes the dialog.
    private fun select_company(work_to_do : String) {
        var select_company = ""
        var alert = AlertDialog.Builder(this)
        val listOfCompany = arrayOf<CharSequence>("DGVCL","MGVCL","UGVCL","PGVCL")
        alert.setTitle(R.string.choose_company)

        alert.setSingleChoiceItems(listOfCompany, -1,object : DialogInterface.OnClickListener{
            override fun onClick(di: DialogInterface?, i: Int) {
                if (i == 0){
                    select_company = listOfCompany[i].toString()
                }
                if (i == 1){
                    select_company = listOfCompany[i].toString()
                }
                if (i == 2){
                    select_company = listOfCompany[i].toString()
                }
                if (i == 3){
                    select_company = listOfCompany[i].toString()
                }

                // The dialog is cancelled before the next activity is started, so it is already
                // gone when the user comes back to this screen.
                di!!.cancel()
                if(work_to_do == "check bill") {
                    val intent = Intent(this@MainActivity, checkbillActivity::class.java)
                    intent.putExtra("key",select_company)
                    startActivity(intent)
                }
                if(work_to_do == "check payment") {
                    val intent = Intent(this@MainActivity, checkpaymentActivity::class.java)
                    intent.putExtra("key",select_company)
                    startActivity(intent)
                }

            }

        })
        val dialog = alert.create()
        dialog.show()
    }

    // language
    private fun showChangeLanguage() {
        // Index 0 saves "en" and index 1 saves "gu"; recreate() then runs onCreate again, where
        // loadLocate applies the saved code before the layout is inflated.
        val listOfLanguage = arrayOf<CharSequence>("English","ગુજરાતી")
        var alert = AlertDialog.Builder(this)
        alert.setTitle("Choose language")
        alert.setSingleChoiceItems(listOfLanguage,-1,object : DialogInterface.OnClickListener{
            override fun onClick(di: DialogInterface?, i: Int) {
                if(i == 0){
                    setlocate("en")
                    recreate()
                }
                if(i == 1){
                    setlocate("gu")
                    recreate()
                }

                di!!.cancel()
            }
        })
        val dialog = alert.create()
        dialog.show()

    }

    // Sets the JVM default locale and updates the base context's resources with a fresh
    // Configuration, so every other field of that configuration keeps its default. The code is
    // then saved under "My_Lang" in "Setting"; apply() writes it in the background without
    // blocking.
    private fun setlocate(language:String) {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        baseContext.resources.updateConfiguration(config,baseContext.resources.displayMetrics)

        val editor = getSharedPreferences("Setting", Context.MODE_PRIVATE).edit()
        editor.putString("My_Lang",language)
        editor.apply()
    }

    private fun loadLocate() {
        val preferences = getSharedPreferences("Setting", Activity.MODE_PRIVATE)
        val language = preferences.getString("My_Lang", "")
        // With nothing saved yet the default "" is skipped, so the device language stays and
        // nothing is written back.
        if (!language.isNullOrEmpty()) {
            setlocate(language)
        }
    }

    // Gives a 150 ms pulse; every click handler in this activity calls it first.
    fun vibrator(){
        val v = (getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
        v.vibrate(150L)
    }

}
