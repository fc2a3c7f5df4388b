package com.velrovan.frenchenglishbible.view

import android.content.Context
import android.net.ConnectivityManager
import android.util.Patterns

/** Whether the device has a connected network. */
fun checkForInternet(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return connectivityManager.activeNetworkInfo?.isConnected == true
}

fun isValidEmail(email: CharSequence?): Boolean =
    !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

fun String.isValidEmail(): Boolean = isValidEmail(email = this)

/** Seconds from start to end, both in milliseconds. */
fun getDuration(end: Long, start: Long): Long = (end - start) / 1000
