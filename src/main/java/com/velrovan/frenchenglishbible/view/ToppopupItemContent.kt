package com.velrovan.frenchenglishbible.view

import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.viewModel.verseColorSaver_viewModel
import kotlinx.coroutines.CoroutineScope

/**
 * One swatch of the colour bar (ToppopupLazyRowContent, whose count is the number of highlight
 * colours): the item at an index is the swatch of utils.color_popup_highlight at that index.
 */
internal fun ToppopupItemContent(
    scope: CoroutineScope,
    booknum: Int,
    chapernum: Int,
    verseIndex: Int,
    verseColorChanger: verseColorSaver_viewModel,
    mainActivity: MainActivity
) = VerseColorItemContent(utils.color_popup_highlight, scope, booknum, chapernum, verseIndex, verseColorChanger, mainActivity)
