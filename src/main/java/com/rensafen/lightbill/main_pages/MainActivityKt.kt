@file:JvmName("MainActivityKt")

package com.rensafen.lightbill.main_pages

import com.google.android.gms.ads.AdRequest

/**
 * This process-wide state outlives a single activity instance. home_page_index is 1 while About is
 * shown and 0 for the buttons.
 */
var home_page_index = 0
var home_page_internet_index = 0
/**
 * Built once and reused by every onResume ad load.
 */
val adRequest = AdRequest.Builder().build()
