package com.rensafen.lightbill.support_files

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager

/**
 * Shared top-level state, assigned in onMessageReceived before it is read.
 */
lateinit var notificationManager: NotificationManager
lateinit var notificationChannel: NotificationChannel
lateinit var builder: Notification.Builder
val channelId = "com.rensafen.lightbill"
val description = "Test Notice"
/**
 * Holds the last received title and body, and stays "" until the first notification arrives.
 */
var tital_data:String =""
var body_data:String =""
