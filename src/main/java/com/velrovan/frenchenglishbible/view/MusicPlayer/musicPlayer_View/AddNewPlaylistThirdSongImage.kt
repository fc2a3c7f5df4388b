/*
 * Shows the cover art of the third song in a shared playlist holder, loading song_image through
 * Coil and cropping it to fill its slot.
 */
package com.velrovan.frenchenglishbible.view.MusicPlayer.musicPlayer_View

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale

import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent

import com.velrovan.frenchenglishbible.Entity.roomEntity.musicPlayerTables.userdefineplaylistEntity

import kotlin.jvm.internal.Ref

// Cover image of the third song in the playlist
internal class AddNewPlaylistThirdSongImage(private val getsongs: Ref.ObjectRef<List<userdefineplaylistEntity>>) {
    @Composable
    operator fun invoke() {
        // Index 2 is read unchecked from the holder's current list, so at least three songs must
        // be present when this is composed.
        SubcomposeAsyncImage(
            model = getsongs.element[2].song_image, contentDescription = "",
            contentScale = ContentScale.Crop
        ) {
            // Draws the current painter only, adding no loading or error layout.
            SubcomposeAsyncImageContent()
        }
    }
}
