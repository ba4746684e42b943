/*
 * Opens the bill-check, payment-check and privacy-policy pages, passing a board key in the intent,
 * and checks which address each page loads into its WebView. Robolectric's WebView fetches
 * nothing, so the tests read the address the shadow recorded and build page history by hand. The
 * print button follows the WebViewClient's page callbacks. Back steps through WebView history
 * before it finishes the activity.
 */
package com.rensafen.lightbill.main_pages

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.rensafen.lightbill.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The boards' bill and payment pages and the privacy policy; nothing is fetched, the WebView records its address. */
@RunWith(RobolectricTestRunner::class)
class OnlinePagesTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * These pages read the language when created, so English is saved before each test to fix the
     * titles.
     */
    @Before
    fun english() {
        app.getSharedPreferences("Setting", Context.MODE_PRIVATE).edit().putString("My_Lang", "en").commit()
    }

    /**
     * Building with the intent delivers the "key" extra to onCreate, which uses it to pick the
     * board.
     */
    private fun <T : AppCompatActivity> open(screen: Class<T>, key: String): T =
        Robolectric.buildActivity(screen, Intent(app, screen).putExtra("key", key)).setup().get()

    /**
     * Null when the page never loaded an address into that WebView.
     */
    private fun loaded(activity: Activity, web: Int) = shadowOf(activity.findViewById<WebView>(web)).lastLoadedUrl

    @Test
    fun check_bill_loads_the_chosen_boards_page() {
        val page = open(checkbillActivity::class.java, "MGVCL")
        assertEquals("Check Bill Online", page.supportActionBar!!.title)
        // The board key itself is shown as the page heading.
        assertEquals("MGVCL", page.findViewById<TextView>(R.id.title_check_bill).text.toString())
        assertEquals("https://mgvcl.co.in:8085/NonRegConBillInfo.aspx", loaded(page, R.id.web_check_bill))
    }

    @Test
    fun each_board_has_its_bill_page_and_dgvcl_opens_in_a_custom_tab() {
        assertEquals(UGVCL_checkbill_url, loaded(open(checkbillActivity::class.java, "UGVCL"), R.id.web_check_bill))
        assertEquals(PGVCL_checkbill_url, loaded(open(checkbillActivity::class.java, "PGVCL"), R.id.web_check_bill))

        // For this board the WebView loads nothing; an ACTION_VIEW intent opens the page outside
        // the app instead.
        val dgvcl = open(checkbillActivity::class.java, "DGVCL")
        assertNull(loaded(dgvcl, R.id.web_check_bill))
        val tab = shadowOf(dgvcl).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertEquals("http://dgbill.dgvcl.co.in/CheckBillDetails/index.php", tab.dataString)

        // An unknown key loads nothing and starts nothing, and the page still opens.
        val unknown = open(checkbillActivity::class.java, "XYZ")
        assertNull(loaded(unknown, R.id.web_check_bill))
        assertNull(shadowOf(unknown).nextStartedActivity)
    }

    @Test
    fun print_is_off_while_a_page_loads_and_prints_the_page_shown() {
        val page = open(checkbillActivity::class.java, "PGVCL")
        val web = page.findViewById<WebView>(R.id.web_check_bill)
        val print = page.findViewById<Button>(R.id.button_print)
        // The page's own WebViewClient is taken from the shadow and its callbacks are called by
        // hand, since the host never loads a page.
        val client = shadowOf(web).webViewClient
        client.onPageStarted(web, PGVCL_checkbill_url, null)
        assertFalse(print.isEnabled)
        client.onPageFinished(web, PGVCL_checkbill_url)
        assertTrue(print.isEnabled)

        // The host has no browser engine and no print service: the job is asked for and none is made.
        print.performClick()
    }

    @Test
    fun back_steps_through_the_page_history_then_leaves() {
        val page = open(checkbillActivity::class.java, "MGVCL")
        val web = page.findViewById<WebView>(R.id.web_check_bill)
        // A browser engine records each page it shows: the board's page, then a link followed from it.
        shadowOf(web).pushEntryToHistory(MGVCL_checkbill_url)
        shadowOf(web).pushEntryToHistory("https://mgvcl.co.in:8085/Bill.aspx")

        // With two history entries, the back button calls goBack, landing on the board's page
        // while the activity stays open.
        page.findViewById<Button>(R.id.button_back).performClick()
        assertEquals(MGVCL_checkbill_url, web.url)
        assertFalse(page.isFinishing)
        // At the first entry there is no history left to go back through, so back finishes the
        // activity.
        page.onBackPressed()
        assertTrue(page.isFinishing)
    }

    @Test
    fun check_payment_loads_the_chosen_boards_status_page() {
        val page = open(checkpaymentActivity::class.java, "UGVCL")
        assertEquals("Check Payment Online", page.supportActionBar!!.title)
        assertEquals("UGVCL", page.findViewById<TextView>(R.id.title_check_bill).text.toString())
        assertEquals(UGVCL_checkpayment_url, loaded(page, R.id.web_check_payment))
        // Both the exact constant and the address prefix are checked.
        assertTrue(loaded(page, R.id.web_check_payment)!!.startsWith("https://www.ugvcl.in:7016/PortalWeb/"))
    }

    @Test
    fun check_payment_boards_and_back() {
        assertEquals(DGVCL_checkpayment_url, loaded(open(checkpaymentActivity::class.java, "DGVCL"), R.id.web_check_payment))
        assertEquals(MGVCL_checkpayment_url, loaded(open(checkpaymentActivity::class.java, "MGVCL"), R.id.web_check_payment))
        // An unknown key leaves the payment WebView empty as well.
        assertNull(loaded(open(checkpaymentActivity::class.java, "XYZ"), R.id.web_check_payment))

        val page = open(checkpaymentActivity::class.java, "PGVCL")
        assertEquals(PGVCL_checkpayment_url, loaded(page, R.id.web_check_payment))
        val web = page.findViewById<WebView>(R.id.web_check_payment)
        shadowOf(web).pushEntryToHistory(PGVCL_checkpayment_url)
        shadowOf(web).pushEntryToHistory("https://www.pgvcl.in:7015/PortalWeb/status")
        // Here system back steps through history and the button finishes, the reverse of the bill
        // page test. Both routes follow one rule: go back in the WebView while it can, otherwise
        // finish.
        page.onBackPressed()
        assertEquals(PGVCL_checkpayment_url, web.url)
        assertFalse(page.isFinishing)
        page.findViewById<Button>(R.id.button_back).performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun privacy_policy_shows_its_page() {
        // The privacy page needs no key and is built without an intent.
        val page = Robolectric.buildActivity(webActivity::class.java).setup().get()
        assertEquals("Privacy Policy", page.supportActionBar!!.title)
        assertEquals("https://sites.google.com/view/light-bill-calculator-app", loaded(page, R.id.web_view))
    }
}
