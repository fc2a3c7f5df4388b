/*
 * Fills a lazy list with one colour slot for each entry of utils.color_popup_highlight, and every
 * slot is rendered by VerseColorItemContent for the same verse, view model and activity.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.viewModel.verseColorSaver_viewModel

import kotlinx.coroutines.CoroutineScope

internal class VerseColorListBuilder(
    private val scope: CoroutineScope,
    private val booknum: Int,
    private val chapernum: Int,
    private val verseIndex: Int,
    private val model: verseColorSaver_viewModel,
    private val activity: MainActivity
) : Function1<androidx.compose.foundation.lazy.LazyListScope, Unit> {
    override fun invoke(lazyRow: androidx.compose.foundation.lazy.LazyListScope) {
        val items = utils.color_popup_highlight
        // With key null, items are identified by position, and contentType returns null for every
        // index, so all slots share one type; the colour list is read again on each invoke.
        lazyRow.items(

            count = items.size,

            key = null,

            contentType = { _: Int ->
                null
            },

            itemContent = VerseColorItemContent(items, scope, booknum, chapernum, verseIndex, model, activity) as @Composable LazyItemScope.(Int) -> Unit
        )
    }
}
