/*
 * Draws the filled Close icon in white instead of the surrounding content color.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Suppress("ktlint:standard:property-naming")
internal object TexttospeechWhiteCloseIcon {
    @Composable
    operator fun invoke() {
        Icon(Icons.Default.Close, "",
            tint = Color.White)
    }
}
