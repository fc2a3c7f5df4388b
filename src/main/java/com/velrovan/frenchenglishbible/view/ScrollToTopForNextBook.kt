/*
 * Jumps the list instantly to its first item when a new book opens.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollToTopForNextBook(pagerStateforlazycolumn: LazyListState) {
    pagerStateforlazycolumn.scrollToItem(0)
}
