/*
 * Shows the cover art of the second song in a shared playlist holder, loading song_image through
 * Coil and cropping it to fill its slot.
 */
package com.velrovan.frenchenglishbible.view.MusicPlayer.musicPlayer_View

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale

import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent

import com.velrovan.frenchenglishbible.Entity.roomEntity.musicPlayerTables.userdefineplaylistEntity

import kotlin.jvm.internal.Ref

// Cover image of the second song in the playlist
internal class AddNewPlaylistSecondSongImage(private val getsongs: Ref.ObjectRef<List<userdefineplaylistEntity>>) {
    @Composable
    operator fun invoke() {
        // Index 1 is read unchecked from the holder's current list, so at least two songs must be
        // present when this is composed.
        SubcomposeAsyncImage(
            model = getsongs.element[1].song_image, contentDescription = "",
            contentScale = ContentScale.Crop
        ) {
            // Draws the current painter only, with no separate loading or error content.
            SubcomposeAsyncImageContent()
        }
    }
}
