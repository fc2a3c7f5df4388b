/*
 * Draws a white rounded left-arrow icon whose size comes from a shared utility value.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * utils.iconfortopbar is read on each composition and converted to dp, so changing it resizes this
 * arrow. The positional null is the content description, so the icon stays unlabeled for
 * accessibility.
 */
internal val TopBarBackArrow: @Composable () -> Unit = {
    androidx.compose.material.Icon(
        imageVector = Icons.Rounded.KeyboardArrowLeft,
        null,
        modifier = Modifier.size(utils.iconfortopbar.dp),
        tint = Color.White
    )
}
