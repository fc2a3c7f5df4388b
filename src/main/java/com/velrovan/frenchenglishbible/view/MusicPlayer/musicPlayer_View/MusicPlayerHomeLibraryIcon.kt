package com.velrovan.frenchenglishbible.view.MusicPlayer.musicPlayer_View

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.velrovan.frenchenglishbible.R

/**
 * White library icon, identical to MusicPlayerHomeLibraryIconAlt; a null description keeps it silent for
 * accessibility.
 */
@Composable
internal fun MusicPlayerHomeLibraryIcon() {
    Icon(
        painter = painterResource(R.drawable.n_mylibrary),
        contentDescription = null,
        tint = Color.White
    )
}
