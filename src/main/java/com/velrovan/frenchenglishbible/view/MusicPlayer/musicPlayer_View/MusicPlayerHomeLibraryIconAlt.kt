/*
 * Draws the library drawable tinted white with no content description, the same icon
 * MusicPlayerHomeLibraryIcon draws, and screen readers skip it.
 */
package com.velrovan.frenchenglishbible.view.MusicPlayer.musicPlayer_View

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.velrovan.frenchenglishbible.R

@Composable
internal fun MusicPlayerHomeLibraryIconAlt() {
    Icon(
        painter = painterResource(R.drawable.n_mylibrary),
        contentDescription = null,
        tint = Color.White
    )
}
