package com.rensafen.lightbill.main_pages

/**
 * Process-wide state written by SplashActivity. It resets to these defaults whenever the process
 * restarts.
 */
var first_start = false
var notification_index = 0
var title_notice = ""
var message_notice = ""
