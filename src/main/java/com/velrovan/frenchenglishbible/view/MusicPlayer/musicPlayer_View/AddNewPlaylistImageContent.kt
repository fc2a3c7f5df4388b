/*
 * Picks what a Coil SubcomposeAsyncImage slot renders from its painter's load state: a centred
 * spinner while loading, AddNewPlaylistErrorPlaceholder inside a full-size Card on failure, and
 * the fetched image otherwise.
 */
package com.velrovan.frenchenglishbible.view.MusicPlayer.musicPlayer_View

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope

@Composable
internal fun AddNewPlaylistImageContent(
    subcomposeAsyncImage: SubcomposeAsyncImageScope
) {
    // Reading painter.state recomposes this as loading progresses; Empty and Success both fall to
    // the else branch, so Empty draws the content, not a spinner.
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
            // The Card fills the whole slot, so the stretched placeholder covers all of it.
            Card(modifier = Modifier.fillMaxSize()) {
                AddNewPlaylistErrorPlaceholder()
            }
        }

        else -> subcomposeAsyncImage.SubcomposeAsyncImageContent()
    }
}
