/*
 * Stores each refreshed instance ID token as a string in the top-level token variable and logs
 * that a refresh happened.
 */
package com.rensafen.lightbill.support_files

import android.util.Log

import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.FirebaseInstanceIdService

var TAG = "Myfirebase"
var token = ""

class MyFirebaseInstanceIdService : FirebaseInstanceIdService() {

    override fun onTokenRefresh() {
        // Get updated InstanceID token.
        token = FirebaseInstanceId.getInstance().token.toString()
        Log.d(TAG, "Refreshed token")

    }

}
