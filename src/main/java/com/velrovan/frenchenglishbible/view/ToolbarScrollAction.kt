/*
 * Acts as a no-argument callback that launches ScrollToTopBlock in the supplied coroutine scope,
 * passing it the activity, list state and toolbar offset state.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.velrovan.frenchenglishbible.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ToolbarScrollAction(
    val coroutineScope: CoroutineScope,
    val mainActivity: MainActivity?,
    val pagerStateforlazycolumn: LazyListState,
    val toolbarOffsetHeightPx: MutableState<Int>
) :
    () -> Unit {
    override fun invoke() {
        // Each call launches a new coroutine, and invoke returns without waiting for it to finish.
        coroutineScope.launch(block = ScrollToTopBlock(mainActivity, pagerStateforlazycolumn, toolbarOffsetHeightPx))
    }
}
