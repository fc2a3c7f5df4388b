package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block for launch that jumps to the first item without animation. The scope argument is
 * not used.
 */
internal class ScrollToTopTaskAlt(private val pagerStateforlazycolumn: LazyListState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerStateforlazycolumn.scrollToItem(0)

    }

}
