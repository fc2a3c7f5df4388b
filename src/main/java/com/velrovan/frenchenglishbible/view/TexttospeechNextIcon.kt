/*
 * Draws a right-pointing arrow icon with a fixed blue tint, called like a function.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Suppress("ktlint:standard:property-naming")
internal object TexttospeechNextIcon {
    @Composable
    operator fun invoke() {
        // An empty but non-null description is passed here, unlike the null used by the plain
        // close icon.
        Icon(Icons.Default.KeyboardArrowRight, "",
            tint = Color(android.graphics.Color.parseColor("#59A1D8")))
    }
}
