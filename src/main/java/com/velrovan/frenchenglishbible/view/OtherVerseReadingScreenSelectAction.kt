/*
 * Returns a click handler that reads versevalue[index] only when called. It stores that verse's
 * position and its text from verModel, using "empty" when the lookup gives null, then opens the
 * add-notes popup.
 */
package com.velrovan.frenchenglishbible.view

import com.velrovan.frenchenglishbible.Entity.roomEntity.verse
import com.velrovan.frenchenglishbible.viewModel.verse_viewModel

internal fun OtherVerseReadingScreenSelectAction(versevalue: List<verse>, index: Int, verModel: verse_viewModel): () -> Unit =
{
    utils.booknum.value = versevalue[index].book_num
    chapernum.value=versevalue[index].chapter_num
    verseIndex.value=versevalue[index].verse_num
    verseContent.value= verModel.getverse(utils.booknum.value,chapernum.value,verseIndex.value)?:"empty"
    commonpopupvariable.value=utils.addNotesPopup
}
