/*
 * Draws the default filled Close icon as a callable object, tinted with the inherited content
 * color.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:property-naming")
internal object TexttospeechCloseIcon {
    @Composable
    operator fun invoke() {
        // A null content description marks the icon as decorative for accessibility services.
        Icon(Icons.Default.Close, null)
    }
}
