/*
 * Draws the Material filled search icon tinted white, the same as MusicPlayerHomeSearchIconAlt;
 * with a null content description, screen readers skip it.
 */
package com.velrovan.frenchenglishbible.view.MusicPlayer.musicPlayer_View

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
internal fun MusicPlayerHomeSearchIcon() {
    Icon(
        Icons.Default.Search,
        contentDescription = null,
        tint = Color.White
    )
}
