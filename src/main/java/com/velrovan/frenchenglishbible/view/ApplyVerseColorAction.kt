/*
 * Applies a highlight color to one verse or to the current multi-verse selection, first in the
 * in-memory list listofversecolors and then in storage through the view model. Each invoke sets
 * the shared popup state to a refresh value and launches a coroutine that closes the popup about
 * 500 ms later, while the rest of the work runs at once. Both the list and storage follow the same
 * rules. For a single verse, picking its current color clears it, picking another color replaces
 * it, and an uncolored verse gets the color added. For a multi-selection, every selected verse is
 * overwritten.
 */
package com.velrovan.frenchenglishbible.view

import com.velrovan.frenchenglishbible.Entity.roomEntity.versecolorSaver
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.viewModel.verseColorSaver_viewModel
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * As a () -> Unit, an instance can be passed wherever a no-argument callback is expected, carrying
 * the verse coordinates and color string it writes.
 */
class ApplyVerseColorAction(
    private val scope: CoroutineScope,
    private val booknum: Int,
    private val chapernum: Int,
    private val verseIndex: Int,
    private val highlightColor: String,
    private val colorViewModel: verseColorSaver_viewModel,
    private val mainActivity: MainActivity
) : () -> Unit {

    override fun invoke() {
        commonpopupvariable.value = utils.colorHighLighterRefresh

        // The delay runs on the IO dispatcher inside scope, so the popup closes after the list and
        // storage updates below have already been issued.
        scope.launch {
            withContext(Dispatchers.IO) {
                delay(500)
            }
            commonpopupvariable.value = utils.closeCommonPopup
        }

        // Built once for verseIndex; the multi-selection branch copies it with other verse
        // numbers.
        val highlighterclass = highlighterclass(booknum, chapernum, verseIndex, highlightColor)
        // False means only the verse at verseIndex is affected.
        if (!mutipleverseSelecte.value) {

            // True when the verse already carries a color: the same color is cleared, another
            // one replaces it.
            if (listofversecolors.any { it.booknum == booknum && it.chapternum == chapernum && it.versenum == verseIndex }) {
                val removeclass = listofversecolors.find {
                    it.booknum == booknum && it.chapternum == chapernum && it.versenum == verseIndex
                }
                if (removeclass?.highlightColor==highlightColor
                ) {
                    // The new object equals the found entry here because book, chapter, verse and
                    // color all match, so remove deletes that existing entry.
                    listofversecolors.remove(highlighterclass)
                }
                else {
                    listofversecolors.remove(listofversecolors.find {
                        it.booknum == booknum && it.chapternum == chapernum && it.versenum == verseIndex
                    })
                    listofversecolors.add(highlighterclass)
                }

            } else {
                listofversecolors.add(highlighterclass)

            }

        } else {
            // Every selected verse ends in the new color, as in storage below
            val list = listofversecolors.filter { it.booknum == booknum && it.chapternum == chapernum }
                .map { it.versenum }
            // Example: selecting verses 3, 4 and 5 with 4 highlighted in this chapter adds 3 and 5
            // and gives 4 the new color in place of its old one.
            val selectedvalues = mutipleSelectedVerses.map { it.verse_num }
            val selectedlist = selectedvalues.minus(list)
            val filterlist = selectedvalues.intersect(list)
            listofversecolors.addAll(selectedlist.map { versenum ->
                highlighterclass.copy(versenum = versenum)
            })
            // removeAll drops every entry for the verse before the single re-add, so the verse
            // ends with exactly one entry.
            filterlist.forEach { versenum ->
                listofversecolors.removeAll { it.booknum == booknum && it.chapternum == chapernum && it.versenum == versenum }
                listofversecolors.add(highlighterclass.copy(versenum = versenum))
            }
        }
        // Read before the storage writes below, so ticksetter gets the color the verse had before
        // this action, or "#000000" when getColor returns null.
        val type =colorViewModel.getColor(booknum, chapernum, verseIndex)
        ticksetter.value =type?:"#000000"

        if (!mutipleverseSelecte.value) {
            // Same color deletes the record, a different color updates it with the current time,
            // and a verse without a record gets a new insert.
            if (colorViewModel.check(booknum, chapernum, verseIndex)) {
                if (colorViewModel.getColor(
                        booknum,
                        chapernum,
                        verseIndex
                    ) == highlightColor
                ) {
                    colorViewModel.deleteColor(booknum, chapernum, verseIndex)
                    // The remote delete is sent only when online and a non-empty user id is
                    // stored, which makes the !! on the next line hold.
                    if(checkForInternet(mainActivity)){
                        if(!utils.sharedHelper.getString(mainActivity, utils.USER_ID).isNullOrEmpty()){
                            DeleteDatasApi(mainActivity,"4",utils.sharedHelper.getLong(mainActivity,"GLOBAL_APP_VERSION_ID").toString(),booknum.toString(),chapernum.toString(),verseIndex.toString(),utils.sharedHelper.getString(mainActivity, utils.USER_ID)!!)

                        }
                    }
                   listofversecolors
                } else {
                    colorViewModel.updateColor(
                        booknum = booknum,
                        chapternum = chapernum,
                        versenum = verseIndex,
                        highlightcolor = highlightColor,
                        Calendar.getInstance().timeInMillis
                    )
                }
            } else {
                // isideviceisuperiortoserver records the connectivity result at the moment of the
                // insert.
                colorViewModel.insertAllColor(
                    versecolorSaver(
                        highlightColor = highlightColor,
                        versenum = verseIndex,
                        chapernum = chapernum,
                        booknum = booknum,
                        edittedtime = Calendar.getInstance().timeInMillis,
                        isideviceisuperiortoserver = checkForInternet(mainActivity)
                    )
                )
            }
        } else {
            // Each record gets its own timestamp and connectivity check, and its book and chapter
            // come from the selected verse.
            val colorObjectlist: List<versecolorSaver> = mutipleSelectedVerses.map {
                versecolorSaver(
                    highlightColor = highlightColor,
                    versenum = it.verse_num,
                    chapernum = it.chapter_num,
                    booknum = it.book_num,
                    edittedtime = Calendar.getInstance().timeInMillis,
                    isideviceisuperiortoserver = checkForInternet(mainActivity)
                )
            }
            // Removing existing rows for these verse numbers in this action's book and chapter
            // before inserting leaves each verse with one record of the new color.
            colorViewModel.deleteList(
                booknum, chapernum, colorObjectlist.map { it.versenum }
            )
            colorViewModel.insertColorsListOfDatas(colorObjectlist)

        }
    }
}
