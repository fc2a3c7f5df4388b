/*
 * Resets startIndex to -1, then animates the list to the first verse of the current entry's range,
 * or to item 0 when that index is not among the given chapter verses.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.lazy.LazyListState

import com.velrovan.frenchenglishbible.Entity.roomEntity.reading_bible_Entitys.planday_activity

import java.util.ArrayList

suspend fun scrollToVerse(
    pagerState : LazyListState,versereader: List<planday_activity>, getversefrombookandchapter: ArrayList<Int>, versesplite: List<String>
){
    startIndex.value=-1
    pagerState.animateScrollToItem(
        if (versereader[indexvalue.value!!].versenum.isNotEmpty() && getversefrombookandchapter.contains(versesplite[0].toInt()-1)) versesplite[0].toInt()-1 else 0)
}
