/*
 * Draws a rounded left-arrow icon in white, sized from a shared utils value rather than a fixed
 * dp.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Suppress("ktlint:standard:property-naming")
internal object ThemeColorSelectBackIcon {
    @Composable
    operator fun invoke() {
        // The positional arguments after the image are the content description (null, so
        // decorative), the modifier and the tint, in that order.
        Icon(Icons.Rounded.KeyboardArrowLeft, null, Modifier.size(
            utils.iconfortopbar.dp),
            Color.White)
    }
}
