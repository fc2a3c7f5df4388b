/*
 * Draws the library drawable with a transparent tint, so nothing shows but it takes the same
 * layout space as the visible library icon.
 */
package com.velrovan.frenchenglishbible.view.MusicPlayer.musicPlayer_View

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.velrovan.frenchenglishbible.R

@Composable
internal fun MusicPlayerHomeHiddenLibraryIcon() {
    Icon(
        painter = painterResource(R.drawable.n_mylibrary),
        contentDescription = null,
        tint = Color.Transparent
    )
}
