package com.rensafen.lightbill.support_files

var TAG = "Myfirebase"
/**
 * Stays "" until onTokenRefresh stores a token.
 */
var token = ""
