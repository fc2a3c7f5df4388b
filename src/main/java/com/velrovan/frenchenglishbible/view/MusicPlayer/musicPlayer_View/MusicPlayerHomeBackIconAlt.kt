/*
 * Draws a white left arrow for a top bar, sized from a shared value in utils, so it follows any
 * change to that value.
 */
package com.velrovan.frenchenglishbible.view.MusicPlayer.musicPlayer_View

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.velrovan.frenchenglishbible.view.utils

/**
 * Same as MusicPlayerHomeBackIcon: the size follows utils.iconfortopbar, and a null description
 * keeps it silent.
 */
@Composable
internal fun MusicPlayerHomeBackIconAlt() {
    // The white tint is fixed instead of coming from LocalContentColor, so the surrounding content
    // colour does not affect it.
    Icon(
        Icons.Default.KeyboardArrowLeft,
        contentDescription = null,
        modifier = Modifier
            .size(utils.iconfortopbar.dp),
        tint = Color.White
    )
}
