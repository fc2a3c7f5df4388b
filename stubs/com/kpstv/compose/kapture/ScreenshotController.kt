// Small replacement for the screenshot library that the verse card's share button uses (the registries
// don't serve it): Modifier.attachController marks a composable, and the controller draws the view that
// hosts it into a Bitmap cropped to that composable's bounds.
package com.kpstv.compose.kapture

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import kotlin.math.roundToInt

class ScreenshotController internal constructor() {
    internal var view: View? = null
    internal var bounds: Rect = Rect.Zero

    /** Captures the attached composable as it is drawn now; call it on the main thread. */
    fun captureToBitmap(config: Bitmap.Config = Bitmap.Config.ARGB_8888): Result<Bitmap> = runCatching {
        val host = checkNotNull(view) { "No composable is attached to this controller" }
        check(bounds.width >= 1f && bounds.height >= 1f) { "The attached composable has no size" }
        val bitmap = Bitmap.createBitmap(bounds.width.roundToInt(), bounds.height.roundToInt(), config)
        val hostInWindow = IntArray(2).also { host.getLocationInWindow(it) }
        val canvas = Canvas(bitmap)
        canvas.translate(hostInWindow[0] - bounds.left, hostInWindow[1] - bounds.top)
        host.draw(canvas)
        bitmap
    }
}

@Composable
fun rememberScreenshotController(): ScreenshotController = remember { ScreenshotController() }

fun Modifier.attachController(controller: ScreenshotController): Modifier = composed {
    controller.view = LocalView.current
    onGloballyPositioned { controller.bounds = it.boundsInWindow() }
}
