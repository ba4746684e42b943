/*
 * Turns each incoming push message into a local notification that opens NotificationActivity.
 * onMessageReceived logs the sender and payloads and copies the notification title and body into
 * top-level strings. It then builds a PendingIntent, registers a high-importance channel on
 * Android O and later, posts the notification under a fixed id and vibrates briefly. The top-level
 * notificationManager, notificationChannel and builder are shared and reassigned on every message.
 */
package com.rensafen.lightbill.support_files

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Vibrator
import android.util.Log

import com.rensafen.lightbill.R
import com.rensafen.lightbill.main_pages.NotificationActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * Declared lateinit and assigned at the start of each onMessageReceived, so reading it before the
 * first message arrives throws.
 */
lateinit var notificationManager: NotificationManager
lateinit var notificationChannel: NotificationChannel
lateinit var builder: Notification.Builder
val channelId = "com.rensafen.lightbill"
val description = "Test Notice"
/**
 * These hold the last received title and body and keep their old values when a later message has
 * no notification part. Because toString is called on the possibly null field, a notification
 * without a title stores the text "null".
 */
var tital_data:String =""
var body_data:String =""

class MyFirebaseMessagingService : FirebaseMessagingService() {



    override fun onNewToken(token: String) {
        Log.i("Data", "Refreshed token")

    }



    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE)as NotificationManager



        Log.i("Data from", "From: ${remoteMessage.from}")

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Log.i("Data", "Message data payload: ${remoteMessage.data}")

        }

        if (remoteMessage.notification != null) {
            Log.i("Data", "Message Notification Tital: ${remoteMessage.notification!!.title}")
            tital_data = remoteMessage.notification!!.title.toString()
        }
        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            Log.i("Data", "Message Notification Body: ${remoteMessage.notification!!.body}")
            body_data = remoteMessage.notification!!.body.toString()
        }



        val intent= Intent(this, NotificationActivity::class.java)

        // Request code 0 with FLAG_UPDATE_CURRENT reuses and updates the same PendingIntent for
        // every message instead of creating one per message.
        val pendingIntent = PendingIntent.getActivities(
            this, 0, arrayOf(intent), PendingIntent.FLAG_UPDATE_CURRENT
        )


        // Notification channels exist only from API 26. Creating a channel again with the same
        // channelId does not add a second channel, so calling this on every message leaves just
        // one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationChannel = NotificationChannel(channelId,description, NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.GREEN
            notificationChannel.enableVibration(false)
            notificationManager.createNotificationChannel(notificationChannel)

            builder = Notification.Builder(this,channelId)
                .setContentTitle(remoteMessage.notification?.title)
                .setContentText(remoteMessage.notification?.body)
                .setSmallIcon(R.mipmap.ic_launcher_app_new_icon)
                .setLargeIcon(BitmapFactory.decodeResource(this.resources,R.mipmap.ic_launcher_app_new_icon))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)

        }else{
            builder = Notification.Builder(this)
                .setContentTitle(remoteMessage.notification?.title)
                .setContentText(remoteMessage.notification?.body)
                .setSmallIcon(R.mipmap.ic_launcher_app_new_icon)
                .setLargeIcon(BitmapFactory.decodeResource(this.resources,R.mipmap.ic_launcher_app_new_icon))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
        }

        // The fixed id 1234 makes each new notification replace the one before it rather than
        // stacking.
        notificationManager.notify(1234,builder.build())

        vibrator()


    }

    /**
     * Vibrates for 150 milliseconds after each posted notification, separately from the channel,
     * whose own vibration is turned off.
     */
    fun vibrator(){
        val v = getSystemService(VIBRATOR_SERVICE) as Vibrator
        v.vibrate(150)
    }

}
