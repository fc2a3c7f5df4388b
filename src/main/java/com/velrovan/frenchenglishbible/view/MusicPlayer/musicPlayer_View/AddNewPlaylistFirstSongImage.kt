/*
 * Shows the cover art of the first song in a shared playlist holder, loading song_image through
 * Coil and cropping it to fill its slot.
 */
package com.velrovan.frenchenglishbible.view.MusicPlayer.musicPlayer_View

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale

import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent

import com.velrovan.frenchenglishbible.Entity.roomEntity.musicPlayerTables.userdefineplaylistEntity

import kotlin.jvm.internal.Ref

// Cover image of the first song in the playlist
internal class AddNewPlaylistFirstSongImage(private val getsongs: Ref.ObjectRef<List<userdefineplaylistEntity>>) {
    @Composable
    operator fun invoke() {
        // The list is read from the holder at each composition, and index 0 is used unchecked, so
        // the list must have at least one song.
        SubcomposeAsyncImage(
            model = getsongs.element[0].song_image, contentDescription = "",
            contentScale = ContentScale.Crop
        ) {
            // Only the current painter is drawn, with no separate loading or error layout.
            SubcomposeAsyncImageContent()
        }
    }
}
