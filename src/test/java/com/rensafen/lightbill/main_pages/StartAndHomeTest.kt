/*
 * Covers the splash screen and MainActivity's buttons, navigation drawer, toolbar language menu
 * and back handling. The splash writes "gu" only on the first start and opens the home screen
 * after 1.5 s. Home state lives in top-level vars such as home_page_index, which the about panel
 * sets, so they are reset before each test. Screens opened from home are checked through the
 * intents they start, read one at a time from Robolectric's queue. Dialogs are driven through
 * ShadowDialog's latest dialog.
 */
package com.rensafen.lightbill.main_pages

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.Vibrator
import android.preference.PreferenceManager
import android.view.View
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.rensafen.lightbill.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The start, the home screen with its drawer and toolbar, the language and back. */
@RunWith(RobolectricTestRunner::class)
class StartAndHomeTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * Read through the controller on every access, so it follows whichever activity the latest
     * openHome built.
     */
    private val main get() = controller.get()

    /**
     * home_page_index and notification_index are top-level vars and so static; an earlier test's
     * value would change what back and the drawer do.
     */
    @Before
    fun freshProcess() {
        // Process-wide state starts here in a new process.
        home_page_index = 0
        notification_index = 0
    }

    private fun idle() {
        // One second covers any drawer slide a step waits on. The isInitialized check lets idle
        // run when no home activity has been built.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The host draws no frames, so a drawer's slide, long over by now, is settled by hand.
        if (::controller.isInitialized) main.findViewById<DrawerLayout>(R.id.drawer_layout).computeScroll()
        // The second idle runs anything the settled drawer posted to the looper.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun saveLanguage(language: String) =
        app.getSharedPreferences("Setting", Context.MODE_PRIVATE).edit().putString("My_Lang", language).commit()

    private fun savedLanguage() = app.getSharedPreferences("Setting", Context.MODE_PRIVATE).getString("My_Lang", null)

    private fun openHome(language: String) {
        saveLanguage(language)
        // setup runs create, start, resume and makes the window visible, so the home screen is
        // ready for clicks.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
    }

    private fun tap(view: Int) {
        main.findViewById<View>(view).performClick()
        idle()
    }

    private fun shown(view: Int) = main.findViewById<View>(view).visibility == View.VISIBLE

    /**
     * Each call takes the oldest started intent off the shadow's queue, so checks must follow the
     * order in which screens were started.
     */
    private fun nextStarted(): Intent = shadowOf(main).nextStartedActivity

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun chooseInDialog(position: Int) {
        val list = latestDialog().listView
        // Clicking the adapter's own row view at that position fires the dialog's item listener as
        // a tap on the row would.
        list.performItemClick(list.adapter.getView(position, null, list), position, 0)
        idle()
    }

    private fun drawer(item: Int) {
        // performIdentifierAction hands the item to the NavigationView's selection listener, as a
        // tap on the drawer entry does.
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
        idle()
    }

    /**
     * The shadow keeps the duration of the last vibration.
     */
    private fun vibrated() = shadowOf(app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).milliseconds

    @Test
    fun start_shows_the_version_saves_gujarati_and_opens_home() {
        // A fresh splash with no stored flag counts as the first start, so it saves "gu".
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals("Version : 7.11", splash.findViewById<TextView>(R.id.version_name).text.toString())
        assertEquals("gu", savedLanguage())

        // After 1500 ms the splash starts MainActivity and finishes itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun later_starts_keep_the_saved_language() {
        // The first start sets the first_start flag, so the second start keeps the "en" saved
        // between them.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        saveLanguage("en")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals("en", savedLanguage())
        // The flag sits in the default preferences, keyed by first_start's string form.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean(first_start.toString(), false))
    }

    @Test
    fun home_buttons_open_their_screens() {
        openHome("en")
        val screens = listOf(
            R.id.ButtonLightBill to lightbillActivity::class.java,
            R.id.ButtonRateCard to lightbillRatecardActivity::class.java,
            R.id.ButtonSafty to seftytipsActivity::class.java,
            R.id.ButtonEnergySavingTips to energysavingtipsActivity::class.java
        )
        // Each of the four buttons starts its screen directly; the last vibration lasts 150 ms.
        for ((button, screen) in screens) {
            tap(button)
            assertEquals(screen.name, nextStarted().component!!.className)
        }
        assertEquals(150L, vibrated())

        tap(R.id.Buttoncheckbillonline)
        // The bill and payment buttons first show a board list. The chosen row's key travels as
        // the "key" extra: the third row for bills, the first for payments.
        chooseInDialog(2)
        val bill = nextStarted()
        assertEquals(checkbillActivity::class.java.name, bill.component!!.className)
        assertEquals("UGVCL", bill.getStringExtra("key"))

        tap(R.id.Buttoncheckpaymentonline)
        chooseInDialog(0)
        val payment = nextStarted()
        assertEquals(checkpaymentActivity::class.java.name, payment.component!!.className)
        assertEquals("DGVCL", payment.getStringExtra("key"))
    }

    @Test
    fun drawer_items_do_their_work_and_close_the_drawer() {
        openHome("en")
        val drawerLayout = main.findViewById<DrawerLayout>(R.id.drawer_layout)

        // Opened without animation, so the item is chosen while the drawer is fully open.
        drawerLayout.openDrawer(GravityCompat.START, false)
        drawer(R.id.nav_about_app)
        // About swaps the button layout for the about panel and closes the drawer.
        assertEquals(true, shown(R.id.about_app_layout))
        assertEquals(false, shown(R.id.button_layout))
        assertEquals("Light Bill App Version : 7.11", main.findViewById<TextView>(R.id.about_app_app_version).text.toString())
        assertEquals(false, drawerLayout.isDrawerOpen(GravityCompat.START))

        drawer(R.id.nav_Home)
        assertEquals(true, shown(R.id.button_layout))
        assertEquals(false, shown(R.id.about_app_layout))

        drawer(R.id.nav_about_bill)
        val bill = nextStarted()
        assertEquals(bill_photo_Activity::class.java.name, bill.component!!.className)
        assertEquals("all", bill.getStringExtra("key"))

        drawer(R.id.nav_privacy_policy)
        assertEquals(webActivity::class.java.name, nextStarted().component!!.className)

        // Feedback and share both go through a chooser; the intent they carry sits in
        // EXTRA_INTENT.
        drawer(R.id.nav_feedback)
        val feedback = nextStarted()
        assertEquals(Intent.ACTION_CHOOSER, feedback.action)
        val mail = feedback.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Only mail apps take a mailto: address, and a type would clear it.
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertEquals(listOf(main.getString(R.string.feedback_mail_add)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())

        drawer(R.id.nav_share_app)
        val share = nextStarted().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(
            "Application Link : https://play.google.com/store/apps/details?id=com.rensafen.lightbill",
            share.getStringExtra(Intent.EXTRA_TEXT)
        )

        drawer(R.id.nav_rate_use)
        val rate = nextStarted()
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.rensafen.lightbill", rate.dataString)
    }

    @Test
    fun back_closes_the_drawer_then_leaves_about_then_asks_to_rate_or_exit() {
        openHome("en")
        val drawerLayout = main.findViewById<DrawerLayout>(R.id.drawer_layout)
        drawer(R.id.nav_about_app)
        drawerLayout.openDrawer(GravityCompat.START, false)

        // Back handles one layer per press: first the open drawer, then the about panel, then the
        // rate-or-exit dialog.
        main.onBackPressed()
        idle()
        assertEquals(false, drawerLayout.isDrawerOpen(GravityCompat.START))
        // Closing the drawer also counts the about panel as left.
        assertEquals(0, home_page_index)

        drawer(R.id.nav_about_app)
        main.onBackPressed()
        idle()
        assertEquals(true, shown(R.id.button_layout))
        assertEquals(false, shown(R.id.about_app_layout))

        main.onBackPressed()
        idle()
        val dialog = latestDialog()
        assertTrue(dialog.isShowing)
        // The positive button opens a view intent and keeps the app open; only the negative button
        // finishes it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(Intent.ACTION_VIEW, nextStarted().action)
        assertEquals(false, main.isFinishing)

        main.onBackPressed()
        idle()
        latestDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(main.isFinishing)
    }

    @Test
    fun language_choice_is_saved_and_every_screen_loads_it() {
        openHome("gu")
        assertEquals("લાઈટ બિલ ગણતરી", main.findViewById<Button>(R.id.ButtonLightBill).text.toString())

        // clickMenuItem runs the activity's options-item handler for the toolbar's language entry.
        shadowOf(main).clickMenuItem(R.id.tool_change_language)
        chooseInDialog(0)
        // Row 0 saves English and row 1 Gujarati. The home labels change at once, without
        // rebuilding main.
        assertEquals("en", savedLanguage())
        assertEquals("Light Bill Calculator", main.findViewById<Button>(R.id.ButtonLightBill).text.toString())

        // A screen built after the choice reads the saved language, in its lists as well as its
        // title.
        val calculator = Robolectric.buildActivity(lightbillActivity::class.java).setup().get()
        val cycles = calculator.findViewById<Spinner>(R.id.spinner_cycle)
        assertEquals("Monthly", cycles.adapter.getView(1, null, cycles).findViewById<TextView>(R.id.textView).text.toString())
        assertEquals("Light Bill Calculator", calculator.supportActionBar!!.title)

        shadowOf(main).clickMenuItem(R.id.tool_change_language)
        chooseInDialog(1)
        assertEquals("gu", savedLanguage())
        val tips = Robolectric.buildActivity(seftytipsActivity::class.java).setup().get()
        assertEquals("સલામતી સૂચનો", tips.supportActionBar!!.title)
    }
}
