/*
 * Fills a lazy row with one item per element of the shared listofbottompopup list and renders each
 * through HighlightColorItemContent, passing along the click callback, dirty value and activity.
 * Keys are null, so items are identified by position, and NoContentType gives every item a null
 * content type.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import com.velrovan.frenchenglishbible.MainActivity

class HighlightColorItems(
    private val onClickDecorationMenu: (Int) -> Unit,
    private val dirty: Int,
    private val mainActivity: MainActivity,
) : (LazyListScope) -> Unit{

    override fun invoke(lazyRow: LazyListScope) {
        // Read on each invoke, so the item count is the list's size at that call.
        val items = listofbottompopup
        lazyRow.items(
            count = items.size,
            key = null,
            contentType = ItemContentTypeAt(
                contentType = NoContentType,
                items = items,
            ),
            itemContent = HighlightColorItemContent(items, onClickDecorationMenu, dirty, mainActivity) as @Composable LazyItemScope.(Int) -> Unit,
        )
    }

}
