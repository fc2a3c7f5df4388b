package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.velrovan.frenchenglishbible.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The block ToolbarScrollAction launches: shows the toolbar again (offset 0) and brings the reading
 * list back to its first item.
 */
internal fun ScrollToTopBlock(
    mainActivity: MainActivity?,
    pagerStateforlazycolumn: LazyListState,
    toolbarOffsetHeightPx: MutableState<Int>
): suspend CoroutineScope.() -> Unit = {
    toolbarOffsetHeightPx.value = 0
    pagerStateforlazycolumn.animateScrollToItem(0)
}
