/*
 * Draws the musicplayer_placeholder drawable stretched over its parent, with no content
 * description, so accessibility services treat it as decorative.
 */
package com.velrovan.frenchenglishbible.view.MusicPlayer.musicPlayer_View

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.velrovan.frenchenglishbible.R

@Composable
internal fun AddNewPlaylistPlaceholder() {
    // Uses the same drawable and scaling as the error placeholders.
    Image(
        painter = painterResource(R.drawable.musicplayer_placeholder),
        contentDescription = null,
        contentScale = ContentScale.FillBounds
    )
}
