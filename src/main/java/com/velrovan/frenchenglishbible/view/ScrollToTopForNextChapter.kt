/*
 * Jumps the list instantly to its first item when a new chapter opens.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollToTopForNextChapter(pagerStateforlazycolumn: LazyListState) {
    pagerStateforlazycolumn.scrollToItem(0)
}
