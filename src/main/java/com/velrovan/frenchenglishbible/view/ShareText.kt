package com.velrovan.frenchenglishbible.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import com.velrovan.frenchenglishbible.R

/** Opens the Android share sheet for the text; the chooser is started from the activity. */
fun ShareText(context: Context, text: String, activity: Activity) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    activity.startActivity(Intent.createChooser(send, context.getString(R.string.label_share)))
}

/** Opens the Android share sheet for the image (through contentImageUri), with the text beside it. */
fun ShareImage(activity: Activity, bitmap: Bitmap, text: String? = null) {
    val send = Intent(Intent.ACTION_SEND).setType("image/png")
        .putExtra(Intent.EXTRA_STREAM, contentImageUri(activity, bitmap))
        .putExtra(Intent.EXTRA_TEXT, text)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    activity.startActivity(Intent.createChooser(send, activity.getString(R.string.label_share)))
}
