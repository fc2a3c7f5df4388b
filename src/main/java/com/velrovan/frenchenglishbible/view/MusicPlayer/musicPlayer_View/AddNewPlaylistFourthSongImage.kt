/*
 * Shows the cover art of the fourth song in a shared playlist holder, loading song_image through
 * Coil and cropping it to fill its slot.
 */
package com.velrovan.frenchenglishbible.view.MusicPlayer.musicPlayer_View

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale

import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent

import com.velrovan.frenchenglishbible.Entity.roomEntity.musicPlayerTables.userdefineplaylistEntity

import kotlin.jvm.internal.Ref

// Cover image of the fourth song in the playlist
internal class AddNewPlaylistFourthSongImage(private val getsongs: Ref.ObjectRef<List<userdefineplaylistEntity>>) {
    @Composable
    operator fun invoke() {
        // Index 3 is read unchecked from the holder's current list, so the list must have at least
        // four songs when this is composed.
        SubcomposeAsyncImage(
            model = getsongs.element[3].song_image, contentDescription = "",
            contentScale = ContentScale.Crop
        ) {
            // Draws whatever painter the request currently holds, with no placeholder of its own.
            SubcomposeAsyncImageContent()
        }
    }
}
