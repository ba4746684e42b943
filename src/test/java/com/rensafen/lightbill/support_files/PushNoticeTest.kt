/*
 * Tests, under Robolectric, how push notices travel through the app. A notice goes to whichever
 * service the manifest registers for the messaging action. The tests then check the top-level
 * title and body it stores, the notification it posts and the NotificationActivity that a tap or
 * the toolbar bell opens. They also follow a notice passed as launch extras through SplashActivity
 * into MainActivity, and check token handling. The top-level variables and the language preference
 * that all of these read are reset before each test.
 */
package com.rensafen.lightbill.support_files

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.rensafen.lightbill.R
import com.rensafen.lightbill.main_pages.MainActivity
import com.rensafen.lightbill.main_pages.NotificationActivity
import com.rensafen.lightbill.main_pages.SplashActivity
import com.rensafen.lightbill.main_pages.message_notice
import com.rensafen.lightbill.main_pages.notification_index
import com.rensafen.lightbill.main_pages.title_notice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** Push notices, handed to the services the manifest registers, the way the messaging client hands them. */
@RunWith(RobolectricTestRunner::class)
class PushNoticeTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun freshProcess() {
        // Process-wide state starts here in a new process.
        tital_data = ""
        body_data = ""
        notification_index = 0
        title_notice = ""
        message_notice = ""
        token = ""
        // commit() writes at once, so the "My_Lang" value is in place before any activity is
        // built.
        app.getSharedPreferences("Setting", Context.MODE_PRIVATE).edit().putString("My_Lang", "en").commit()
    }

    /** Starts the service that the manifest registers for the intent's action. */
    private fun deliver(intent: Intent): Service {
        // setPackage limits the query to this app's manifest, and single() throws unless exactly
        // one service answers the action.
        val registered = app.packageManager.queryIntentServices(intent.setPackage(app.packageName), 0).single()
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(registered.serviceInfo.name) as Class<Service>
        // startCommand(0, 1) runs onStartCommand, which for MESSAGING_EVENT with extras hands a
        // RemoteMessage to onMessageReceived.
        return Robolectric.buildService(type, intent).create().startCommand(0, 1).get()
    }

    private fun push(vararg extras: Pair<String, String>) {
        // RemoteMessage reads EXTRA_FROM as the sender, EXTRA_TITLE and EXTRA_BODY as the
        // notification part, and every other extra as data.
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").putExtra(RemoteMessage.EXTRA_FROM, "/topics/all")
        for ((key, value) in extras) intent.putExtra(key, value)
        deliver(intent)
    }

    /**
     * Builds the page from the given intent and returns its title and body text, in that order.
     */
    private fun shownNotice(intent: Intent): List<String> {
        val page = Robolectric.buildActivity(NotificationActivity::class.java, intent).setup().get()
        return listOf(R.id.text_notification_tital, R.id.text_notification_body)
            .map { page.findViewById<TextView>(it).text.toString() }
    }

    /**
     * Advances the main looper two seconds, so work the splash posts to run within that span
     * happens before the next step.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Test
    fun notice_is_stored_notified_and_shown_on_tap() {
        // An ordinary launch runs first, as it does when the app is open.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        push(RemoteMessage.EXTRA_TITLE to "New rates", RemoteMessage.EXTRA_BODY to "FCA is now 2.10")
        assertEquals("New rates", tital_data)
        assertEquals("FCA is now 2.10", body_data)

        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Returns the notification posted with id 1234; if none was posted it is null and the next
        // line throws.
        val notification = notifications.getNotification(1234)
        assertEquals("com.rensafen.lightbill", notification.channelId)
        assertEquals(R.mipmap.ic_launcher_app_new_icon, notification.smallIcon.resId)
        // savedIntents are the intents the tap PendingIntent wraps, and the test requires exactly
        // one.
        val tap = shadowOf(notification.contentIntent).savedIntents.single()
        assertEquals(NotificationActivity::class.java.name, tap.component!!.className)

        assertEquals(listOf("New rates", "FCA is now 2.10"), shownNotice(tap))
    }

    @Test
    fun notice_without_a_notification_part_stores_nothing_new() {
        push(RemoteMessage.EXTRA_TITLE to "First", RemoteMessage.EXTRA_BODY to "Body")
        // Only a data extra is given, so the message has no notification part and the values
        // stored by the first push must survive.
        push("offer" to "data only")
        assertEquals("First", tital_data)
        assertEquals("Body", body_data)
    }

    @Test
    fun bell_opens_the_notice_only_once_one_is_stored() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // No notice is stored yet, so the bell must start no activity.
        shadowOf(main).clickMenuItem(R.id.tool_notification)
        assertNull(shadowOf(main).nextStartedActivity)

        push(RemoteMessage.EXTRA_TITLE to "Outage", RemoteMessage.EXTRA_BODY to "Sunday 10 to 12")
        shadowOf(main).clickMenuItem(R.id.tool_notification)
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(NotificationActivity::class.java.name, opened.component!!.className)
        assertEquals(listOf("Outage", "Sunday 10 to 12"), shownNotice(opened))
    }

    @Test
    fun launch_carrying_a_notice_shows_it_once() {
        val launch = Intent(app, SplashActivity::class.java).putExtra("title", "Bill due").putExtra("message", "Pay by the 20th")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        idle()
        // MainActivity is built from the intent the splash started, which carries the notice on.
        val home = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
        val opened = shadowOf(home.get()).nextStartedActivity
        assertEquals(NotificationActivity::class.java.name, opened.component!!.className)
        assertEquals(listOf("Bill due", "Pay by the 20th"), shownNotice(opened))

        // Recreating runs MainActivity again with the same intent, and nothing must be reopened.
        home.recreate()
        assertNull(shadowOf(home.get()).nextStartedActivity)
    }

    @Test
    fun launch_extras_without_a_title_open_no_notice() {
        val launch = Intent(app, SplashActivity::class.java).putExtra("message", "Pay by the 20th")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        idle()
        // Without a "title" extra the stored title is expected to be the four-letter text "null",
        // not an empty string.
        assertEquals("null", title_notice)
        val home = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        assertNull(shadowOf(home).nextStartedActivity)
    }

    @Test
    fun token_auto_init_is_turned_on_and_a_refresh_is_stored() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(FirebaseMessaging.getInstance().isAutoInitEnabled)

        // getToken returns null here, and Kotlin's toString on null gives "null", so the refresh
        // is expected to store that text.
        deliver(Intent("com.google.firebase.INSTANCE_ID_EVENT"))
        // The stand-in has no registration server and gives no token.
        assertEquals(FirebaseInstanceId.getInstance().token.toString(), token)

        ShadowLog.clear()
        // Clearing the log first means only this call's "Data" entries are searched.
        MyFirebaseMessagingService().onNewToken("abc")
        assertTrue(ShadowLog.getLogsForTag("Data").any { it.msg == "Refreshed token" })
    }
}
