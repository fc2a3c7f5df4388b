package com.velrovan.frenchenglishbible.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import com.velrovan.frenchenglishbible.R
import java.io.File

/** Opens the Android share sheet for the text; the chooser is started from the activity. */
fun ShareText(context: Context, text: String, activity: Activity) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    activity.startActivity(Intent.createChooser(send, context.getString(R.string.label_share)))
}

/**
 * Opens the Android share sheet for the image, with the text beside it. The image is written to
 * the app's cache (res/xml/verse_card_paths.xml) and handed on through the app's FileProvider.
 */
fun ShareImage(activity: Activity, bitmap: Bitmap, text: String) {
    val file = File(File(activity.cacheDir, "verse_cards").apply { mkdirs() }, "verse_card.png")
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
    val send = Intent(Intent.ACTION_SEND).setType("image/png")
        .putExtra(Intent.EXTRA_STREAM, uri)
        .putExtra(Intent.EXTRA_TEXT, text)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    activity.startActivity(Intent.createChooser(send, activity.getString(R.string.label_share)))
}
