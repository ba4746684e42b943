/*
 * Drives the rate card, the safety and energy-saving tips pages and the bill picture page through
 * Robolectric. Each test first writes the language into the "Setting" preferences, because the
 * screens read it while being created. It then builds the activity, lets the main looper run so
 * spinner listeners fire, and reads the views. Navigation is checked through the intent a screen
 * starts, not by opening the next screen.
 */
package com.rensafen.lightbill.main_pages

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import com.rensafen.lightbill.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The rate card, the two tips pages and the bill pictures. */
@RunWith(RobolectricTestRunner::class)
class InfoPagesTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * commit() writes synchronously, so the language is already stored when the next buildActivity
     * reads it.
     */
    private fun saveLanguage(language: String) =
        app.getSharedPreferences("Setting", Context.MODE_PRIVATE).edit().putString("My_Lang", language).commit()

    /**
     * Spinner selections reach their listeners only when the main looper runs; 100 ms of idle time
     * lets the queued callbacks through.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun texts(activity: Activity, vararg views: Int) =
        views.map { activity.findViewById<TextView>(it).text.toString() }

    /**
     * FIND_VIEWS_WITH_TEXT matches any view under this one whose text contains the given text,
     * ignoring case, so a tip placed anywhere on the page is found.
     */
    private fun View.findViewWithText(text: String): Boolean {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.isNotEmpty()
    }

    @Test
    fun rate_card_shows_the_picked_tariffs_rates() {
        saveLanguage("en")
        val card = Robolectric.buildActivity(lightbillRatecardActivity::class.java).setup().get()
        idle()
        val spinner = card.findViewById<Spinner>(R.id.spinner_tariff_rate_card)
        val output = card.findViewById<TextView>(R.id.output_text_rate_card)
        // At the placeholder position, before any pick, nothing is written to the output.
        assertEquals("", output.text.toString())

        // The position is looked up in tariff_list_rate_card itself, so the test follows the
        // list's order.
        spinner.setSelection(tariff_list_rate_card.indexOf("WW-PR"))
        idle()
        assertEquals(card.getString(R.string.WW_PR_rate_card), output.text.toString())
        // Besides matching the resource, the text must carry the 4.30 rate, so an empty or
        // unrelated resource cannot pass on equality alone.
        assertTrue(output.text.contains("4.30"))

        // The placeholder leaves the last rates shown.
        spinner.setSelection(0)
        idle()
        assertEquals(card.getString(R.string.WW_PR_rate_card), output.text.toString())

        // The button does not show a picture itself: it starts bill_photo_Activity with "key" =
        // "tariff", and that page maps the key to its title and drawable.
        card.findViewById<TextView>(R.id.button_know_tariff_ratecard).performClick()
        val picture = shadowOf(card).nextStartedActivity
        assertEquals(bill_photo_Activity::class.java.name, picture.component!!.className)
        assertEquals("tariff", picture.getStringExtra("key"))
    }

    @Test
    fun rate_card_list_and_texts_follow_the_language() {
        saveLanguage("gu")
        val card = Robolectric.buildActivity(lightbillRatecardActivity::class.java).setup().get()
        idle()
        val spinner = card.findViewById<Spinner>(R.id.spinner_tariff_rate_card)
        // Row 16 is built through the adapter's own getView, so the label read is the one shown in
        // the drop-down, taken from the list that matches the saved language.
        val label = spinner.adapter.getView(16, null, spinner).findViewById<TextView>(R.id.textView)
        assertEquals("A4:લિફ્ટ ઇરિગેસન", label.text.toString())
        spinner.setSelection(16)
        idle()
        // The rate text is matched only at its start, which differs from the list label by a space
        // after the colon.
        assertTrue(card.findViewById<TextView>(R.id.output_text_rate_card).text.startsWith("A4: લિફ્ટ"))
    }

    @Test
    fun tips_pages_open_with_their_tips_in_the_saved_language() {
        saveLanguage("en")
        val safety = Robolectric.buildActivity(seftytipsActivity::class.java).setup().get()
        assertEquals("Safety Tips", safety.supportActionBar!!.title)
        // Each page reads the language when it is built, so saving "gu" afterwards changes only
        // the next page.
        assertTrue(safety.window.decorView.findViewWithText(safety.getString(R.string.safety_tip_1)))

        saveLanguage("gu")
        val saving = Robolectric.buildActivity(energysavingtipsActivity::class.java).setup().get()
        assertEquals("ઉર્જા બચત સૂચનો", saving.supportActionBar!!.title)
        assertTrue(saving.window.decorView.findViewWithText("2. LED બલ્બ અને સ્ટાર રેટેડ ઉપકરણો વાપરો."))
    }

    @Test
    fun each_bill_key_shows_its_title_and_picture() {
        saveLanguage("en")
        val keys = mapOf(
            "all" to ("Details in Light Bill" to R.drawable.bill_all),
            "cycle" to ("Billing Cycle in Light Bill" to R.drawable.bill_cycle),
            "tariff" to ("Tariff in Light Bill" to R.drawable.bill_tariff),
            "load" to ("Contract Load in Light Bill" to R.drawable.bill_load),
            "unit" to ("Units in Light Bill" to R.drawable.bill_units),
            "max" to ("Max Demand in Light Bill" to R.drawable.bill_max_demande),
            "reactive" to ("Reactive Units in Light Bill" to R.drawable.bill_reactive),
            "ed" to ("Electricity Duty in Light Bill" to R.drawable.bill_ed),
            "solar rate" to ("Solar Export Rate in Light Bill" to R.drawable.bill_solar_rate),
            "export units" to ("Export Units in Light Bill" to R.drawable.bill_export_unit),
            "fca" to ("FCA in Light Bill" to R.drawable.bill_fca)
        )
        // Every key gets a fresh intent and a new activity, so one key's page state cannot affect
        // the next check.
        for ((key, shown) in keys) {
            val intent = Intent(app, bill_photo_Activity::class.java).putExtra("key", key)
            val page = Robolectric.buildActivity(bill_photo_Activity::class.java, intent).setup().get()
            // The key is passed as the assertion message, so a failure names the key that went
            // wrong.
            assertEquals(key, listOf(shown.first), texts(page, R.id.text_title))
            // createdFromResId tells which drawable resource the ImageView was given.
            assertEquals(key, shown.second, shadowOf(page.findViewById<ImageView>(R.id.bill_photo).drawable).createdFromResId)
        }
    }

    @Test
    fun bill_picture_up_arrow_goes_back() {
        saveLanguage("gu")
        val intent = Intent(app, bill_photo_Activity::class.java).putExtra("key", "cycle")
        val page = Robolectric.buildActivity(bill_photo_Activity::class.java, intent).setup().get()
        assertEquals("તમારું બિલ જાણો", page.supportActionBar!!.title)
        assertEquals(listOf("લાઈટ બિલમાં બિલીંગ સાયકલ"), texts(page, R.id.text_title))
        // On this page the up arrow finishes the activity instead of starting a parent screen.
        page.onSupportNavigateUp()
        assertTrue(page.isFinishing)
    }
}
