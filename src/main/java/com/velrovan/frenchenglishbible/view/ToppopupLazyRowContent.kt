package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.viewModel.verseColorSaver_viewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Serves as the LazyRow content lambda, carrying the book, chapter and verse index that every
 * popup item acts on.
 */
internal class ToppopupLazyRowContent(
    private val itemCount: Int,
    private val scope: CoroutineScope,
    private val booknum: Int,
    private val chapernum: Int,
    private val verseIndex: Int,
    private val verseColorChanger: verseColorSaver_viewModel,
    private val mainActivity: MainActivity
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyRow: LazyListScope) {
        // All itemCount entries share one ToppopupItemContent and differ only by the Int index
        // passed to each; a zero count leaves the row empty.
        lazyRow.items(
            count = itemCount,
            // The item content object itself is the item content of each row entry: wrapped by
            // composableLambdaInstance it would also be a Function2, and the cast below would fail.
            itemContent = ToppopupItemContent(scope, booknum, chapernum, verseIndex, verseColorChanger, mainActivity)
                as @Composable LazyItemScope.(Int) -> Unit
        )
    }
}
