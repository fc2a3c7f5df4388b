/*
 * Renders one verse row of the reading screen: the verse text, with the second-language text at
 * the same position below it when there is any. Tapping a row with text toggles a popup value and
 * copies the verse's position, text, note flag, saved colour and bookmark flag into shared state
 * that other screen code reads. The text colour comes from a saved highlight or the dark-mode
 * default. The row at startIndex in the library chapter is drawn green instead. On the
 * reading-plan screen, the second-language line gets a grey background for the plan's verses.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.velrovan.frenchenglishbible.Entity.roomEntity.eng_verse
import com.velrovan.frenchenglishbible.Entity.roomEntity.verse
import com.velrovan.frenchenglishbible.getNonScaledSp
import com.velrovan.frenchenglishbible.navigation.Screen
import com.velrovan.frenchenglishbible.viewModel.Bookmark_viewModel
import com.velrovan.frenchenglishbible.viewModel.Note_viewModel
import com.velrovan.frenchenglishbible.viewModel.verseColorSaver_viewModel

/**
 * index is used directly into both versevalue and versesecondvalue, so rows are matched by
 * position, not by verse number. Only the second list is bounds-checked.
 */
@Composable
internal fun NewDesignReadingScreenVerseItem(
    modifier: Modifier,
    verse: verse,
    versevalue: List<verse>,
    Noter: Note_viewModel,
    darkmode: Boolean,
    vercolorChanger: verseColorSaver_viewModel,
    BookmarkObj: Bookmark_viewModel,
    index: Int,
    sliderPosition: Float,
    fontSpacing: Float,
    lineheight: Float,
    fonterFamily: FontFamily,
    versesecondvalue: List<eng_verse>,
    versesvalue: List<String>,
    listofverses:List<verse>
)
{
    TimelineView().MessageBubble(modifier = modifier.clickable {
        if (verse.content.length > 0) {
            // Toggles the value. Zero becomes utils.heightforcircleshapeforcolor, and any other
            // value becomes zero, so a second tap closes the popup.
            popUp_state.value = if (popUp_state.value == 0) utils.heightforcircleshapeforcolor else 0
            // indexOf returns the first equal element's position, or -1 if verse is not in the
            // list.
            textClickChecker.value = versevalue.indexOf(verse)
            utils.booknum.value = verse.book_num
            chapernum.value = verse.chapter_num
            verseIndex.value = verse.verse_num
            // Must run after the three assignments above, since it reads the freshly stored book,
            // chapter and verse numbers. A verse with a note gets red, otherwise the icon follows
            // the theme.
            colorforNoteUpdateIcon=if (Noter.NoteChecker(utils.booknum.value,chapernum.value,verseIndex.value)) Color.Red else if (darkmode) Color.White else Color.Black
            // With no saved colour, this falls back to black whatever the theme.
            ticksetter.value = vercolorChanger.getColor(verse.book_num, verse.chapter_num,verse.verse_num)?:"#000000"
            verseContent.value= verse.content
            bookmark_button.value = BookmarkObj.BookmarkChecker(verse.book_num, verse.chapter_num,verse.verse_num)
        }
    }, color=if (darkmode) Color(0xFF333333) else Color.White) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start,) {
            // A saved colour wins over the theme default of black or white. The result must be a
            // string that parseColor accepts, or the next line throws.
            val baseColorHex = if(vercolorChanger.check(verse.book_num, verse.chapter_num,verse.verse_num))vercolorChanger.getColor(verse.book_num, verse.chapter_num,verse.verse_num) else if(!darkmode) "#000000" else "#FFFFFF"
            val verseColor=Color(android.graphics.Color.parseColor(baseColorHex))
            if(verse.content.isNotEmpty()){
                // Compares versevalue[index], not verse, with the library chapter.
                if(utils.libearyChapterNo==versevalue[index].chapter_num && startIndex.value==index){
                    Text(modifier=Modifier.padding(10.dp),text=verse.content, color =Color.Green, fontSize =getNonScaledSp(sliderPosition.toInt()), fontFamily =fonterFamily, letterSpacing = getNonScaledSp(fontSpacing.toInt()), lineHeight = getNonScaledSp(lineheight.toInt()) )
                }else{
                    Text(modifier=Modifier.padding(10.dp),text=verse.content, color =verseColor, fontSize =getNonScaledSp(sliderPosition.toInt()), fontFamily =fonterFamily, letterSpacing = getNonScaledSp(fontSpacing.toInt()), lineHeight = getNonScaledSp(lineheight.toInt()) )
                }
            }else{
                // An empty verse shows a dash without the size, spacing or font settings.
                Text(modifier=Modifier.padding(10.dp),text="-", color =verseColor )
            }
            //..................................VERSES in second language........................................
            if (versesecondvalue != null && index <= versesecondvalue?.size!! - 1 && versesecondvalue?.isNotEmpty()!! && versesecondvalue[index]!!.content!!.length > 0) {
                val secondVerseText  =  if (versesecondvalue[index]?.content!!.length == 0) ""  else versesecondvalue[index]?.content!!
                Text(modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        if (utils.readingplanScreenHandler == Screen.readingplansdesc.route) {
                            // Two entries are read as an inclusive 1-based range. Any other count
                            // is checked by membership of index+1 as a string. Non-numeric entries
                            // would make toInt throw.
                            if(versesvalue?.size==2) {
                                // Example: with ["3","7"] and ten verses, indexes 2 to 6 turn
                                // grey. If either bound is larger than listofverses.size, no row
                                // is highlighted.
                                if(versesvalue[0].toInt() <= index+1 && versesvalue[1].toInt() >= index+1 && versesvalue[0].toInt()<=listofverses?.size!! && versesvalue[1].toInt()<=listofverses?.size!!) Color.LightGray else Color(
                                    android.graphics.Color.parseColor(if(!darkmode) "#ffffff" else "#333333"))
                            }
                            else if(versesvalue.contains((index+1).toString())) Color.LightGray else Color(
                                android.graphics.Color.parseColor(if(!darkmode) "#ffffff" else "#333333")
                            )
                        } else Color(android.graphics.Color.parseColor(if(darkmode) "#333333" else "#ffffff"))).padding(start = 6.dp, top = 10.dp, bottom = 10.dp, end = 10.dp), text =secondVerseText , color = Color(android.graphics.Color.parseColor("#"+"bab5b5")), fontSize =getNonScaledSp(sliderPosition.toInt()), fontFamily =fonterFamily, letterSpacing = getNonScaledSp(fontSpacing.toInt()), textAlign = if(utils.isTamilBible==1) TextAlign.Start else TextAlign.Justify, lineHeight = getNonScaledSp(lineheight.toInt()))
            }
        }
    }
}
