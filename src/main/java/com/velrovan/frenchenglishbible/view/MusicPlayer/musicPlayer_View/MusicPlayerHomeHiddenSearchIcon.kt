/*
 * Draws the search icon fully transparent, so it reserves the space of a visible search icon
 * without showing anything or being announced.
 */
package com.velrovan.frenchenglishbible.view.MusicPlayer.musicPlayer_View

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
internal fun MusicPlayerHomeHiddenSearchIcon() {
    Icon(
        Icons.Default.Search,
        contentDescription = null,
        tint = Color.Transparent
    )
}
