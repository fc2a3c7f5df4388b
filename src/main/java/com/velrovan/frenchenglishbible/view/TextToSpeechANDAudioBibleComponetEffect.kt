package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The audio button's effect, restarted on each change of the reading list's scroll offset: while
 * the list scrolls the button fades out (onScroll), and it comes back once the list has been still
 * for a second and a half.
 */
internal fun textToSpeechANDAudioBibleComponetEffect(
    toolbarOffsetHeightPx: MutableState<Int>,
    pagerStateforlazycolumn: LazyListState,
    onScroll: MutableState<Boolean>
): suspend CoroutineScope.() -> Unit = {
    if (pagerStateforlazycolumn.isScrollInProgress) {
        onScroll.value = true
        delay(1500)
    }
    onScroll.value = false
}
