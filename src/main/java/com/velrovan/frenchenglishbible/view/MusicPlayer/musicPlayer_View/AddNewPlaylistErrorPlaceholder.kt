/*
 * Draws the musicplayer_placeholder drawable as a decorative image, and is shown inside the Error
 * branch of AddNewPlaylistImageContent.
 */
package com.velrovan.frenchenglishbible.view.MusicPlayer.musicPlayer_View

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.velrovan.frenchenglishbible.R

@Composable
internal fun AddNewPlaylistErrorPlaceholder() {
    // FillBounds scales width and height separately to match the parent Card.
    Image(
        painter = painterResource(R.drawable.musicplayer_placeholder),
        contentDescription = null,
        contentScale = ContentScale.FillBounds,
    )
}
