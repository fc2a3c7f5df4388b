/*
 * Composable content that draws a white check icon with 6 dp padding only when the shared
 * ticksetter value equals this swatch's color string.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal class CheckIconContent(
    private val highlightColor: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Plain string equality, so the two colors must match in exact case and format.
        if (ticksetter.value == highlightColor) {
            Icon(
                Icons.Rounded.Check,
                "",
                Modifier.padding(6.dp),
                Color.White
            )
        }
    }
}
