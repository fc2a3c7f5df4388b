package com.velrovan.frenchenglishbible.view.MusicPlayer.musicPlayer_View

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * White search icon, identical to MusicPlayerHomeSearchIcon; screen readers announce nothing for it.
 */
@Composable
internal fun MusicPlayerHomeSearchIconAlt() {
    Icon(
        Icons.Default.Search,
        contentDescription = null,
        tint = Color.White
    )
}
