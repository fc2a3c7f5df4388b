/*
 * Runs the same state switch as AddNewPlaylistImageContent for a Coil SubcomposeAsyncImage slot: a
 * centred spinner while loading, and the loaded image for Empty or Success. On Error it shows
 * AddNewPlaylistErrorPlaceholderAlt in a full-size Card.
 */
package com.velrovan.frenchenglishbible.view.MusicPlayer.musicPlayer_View

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope

@Composable
internal fun AddNewPlaylistImageContentAlt(
    subcomposeAsyncImage: SubcomposeAsyncImageScope
) {
    // The state is read on each recomposition, so the branch changes as Coil's painter moves from
    // Loading to Success or Error.
    when (subcomposeAsyncImage.painter.state) {
        is AsyncImagePainter.State.Loading -> {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator()
            }
        }

        is AsyncImagePainter.State.Error -> {
            // The Card is sized to the slot, so the placeholder's FillBounds scaling stretches
            // over all of it.
            Card(modifier = Modifier.fillMaxSize()) {
                AddNewPlaylistErrorPlaceholderAlt()
            }
        }

        else -> subcomposeAsyncImage.SubcomposeAsyncImageContent()
    }
}
