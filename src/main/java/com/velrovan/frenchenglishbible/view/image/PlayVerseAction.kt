/*
 * Starts audio playback, marks this position as selected and advances that verse's background
 * image when invoked. The verse is rebuilt from the favourites list at the same index, so both
 * lists need more than index entries.
 */
package com.velrovan.frenchenglishbible.view.image

import android.media.MediaPlayer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.velrovan.frenchenglishbible.Entity.roomEntity.textfavourite
import com.velrovan.frenchenglishbible.view.utils
import kotlin.jvm.internal.Ref

class PlayVerseAction(
    private val mediaPlayer: MediaPlayer,
    private val selectedIndex: Ref.ObjectRef<MutableState<Int>>,
    private val index: Int,
    private val tempArray: Ref.ObjectRef<SnapshotStateList<utils.Companion.verse>>,
    private val getAllDataForTextQuotesFavourite: Ref.ObjectRef<List<textfavourite>>,
) : () -> Unit {

    override fun invoke() {
        playAndAdvance()
    }

    private fun playAndAdvance() {
        mediaPlayer.start()
        // Readers of selectedIndex see this position as the active one.
        selectedIndex.element.value = index
        // Move to the next background, wrapping back to the first after the last one
        val newImageIndex = if (tempArray.element[index].indeximage == utils.verseBackground.size - 1) 0
        else tempArray.element[index].indeximage + 1
        // Replacing the element in the snapshot list lets Compose notice the change and recompose.
        // The second field is set to an empty string. For example, with three backgrounds and
        // indeximage 2, the verse gets index 0.
        tempArray.element[index] = utils.Companion.verse(
            getAllDataForTextQuotesFavourite.element[index].author,
            "",
            getAllDataForTextQuotesFavourite.element[index].text_id,
            getAllDataForTextQuotesFavourite.element[index].text,
            newImageIndex
        )
    }
}
