/*
 * Draws the filled Home icon in white inside a fixed 30 dp square.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Suppress("ktlint:standard:property-naming")
internal object ThemeSeventHomeHomeIcon {
    @Composable
    operator fun invoke() {
        // Modifier.size(30.dp) sets both width and height and overrides the vector's intrinsic
        // size. The null description leaves the icon decorative.
        Icon(Icons.Default.Home, null, Modifier.size(30.dp),
            Color.White)
    }
}
