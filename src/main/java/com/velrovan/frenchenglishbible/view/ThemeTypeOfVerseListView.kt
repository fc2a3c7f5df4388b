/*
 * Renders one verse row of a chapter reading list as a Jetpack Compose layout, in one of two
 * styles. NewDesignReadingScreenView draws the verse as a timeline node: the bookmark state sets
 * the node colour, and the title of the following verse and the note state decide the node
 * position and whether a connecting line is drawn. OtherVerseReadingScreen draws the verse as a
 * card in one of three layouts: searched, expanded or collapsed. Each layout has its own click
 * handlers and content composable. Both methods read shared top-level state (utils, startIndex,
 * selection and popup holders, chapernum) on every composition, so each row's look follows
 * whatever those hold at that moment.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.animation.Crossfade
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrovan.frenchenglishbible.Entity.roomEntity.eng_verse
import com.velrovan.frenchenglishbible.Entity.roomEntity.verse
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.navigation.Screen
import com.velrovan.frenchenglishbible.viewModel.Bookmark_viewModel
import com.velrovan.frenchenglishbible.viewModel.Note_viewModel
import com.velrovan.frenchenglishbible.viewModel.mark_viewModel
import com.velrovan.frenchenglishbible.viewModel.verseColorSaver_viewModel
import com.velrovan.frenchenglishbible.viewModel.verse_viewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Has no fields, so every call depends only on its arguments and the top-level state it reads.
 * Each method builds a single row for the given index, and a caller must call it once per row.
 */
class ThemeTypeOfVerseListView {

    /**
     * Builds a timeline-style row for versevalue[index]. It works out the bookmark and note state
     * first, then the section title, then where the node sits. It finally hands the verse body to
     * ExpandableText as the node content. lastId marks the final verse of the list, and comparison
     * with it uses id only.
     */
    @OptIn(ExperimentalMaterialApi::class, ExperimentalAnimationApi::class)
    @Composable
    fun NewDesignReadingScreenView(
        bookmarkObj: Bookmark_viewModel,
        mainActivity: MainActivity,
        currentVerse: verse,
        noter: Note_viewModel,
        index: Int,
        currentChapterAndVerseTitle: MutableList<GroupModel>,
        theme: String,
        versevalue: MutableList<verse>,
        lastId: verse,
        vercolorChanger: verseColorSaver_viewModel,
        darkmode: Boolean,
        sliderPosition: Float,
        fontSpacing: Float,
        lineheight: Float,
        fonterFamily: FontFamily,
        versesecondvalue: MutableList<eng_verse>?,
        versesvalue: MutableList<String>,
        listofverses: MutableList<verse>
    ) {

        // Computed once per composition from the book, chapter and verse numbers. It picks the
        // node circle colour further down.
        val isbookmarked = bookmarkObj.BookmarkChecker(
            currentVerse.book_num, currentVerse.chapter_num,
            currentVerse.verse_num
        )
        // Feeds both the line decision and noteTheme. A noted verse keeps its connecting line even
        // when it is the last verse or the next verse opens a new section.
        val isNoted = noter.NoteChecker(
            currentVerse.book_num, currentVerse.chapter_num,
            currentVerse.verse_num
        )

        // main verse column
        Column(Modifier) {

            // Composed before the title in both layouts of this class, so anything it draws sits
            // above the section heading.
            readingScreenad(index)


            //title starting

            val titleModel = currentChapterAndVerseTitle.find { it.verse_No.equals((versevalue[index].verse_num+1).toString()) }



            // titleModel comes from a lookup that matches verse_No against verse_num + 1 as a
            // string. For example, verse_num 4 matches a GroupModel whose verse_No is "5". When
            // nothing matches, titleModel is null and ReadingScreenTitle receives null.
            versevalue.let {
                // The theme string goes through android.graphics.Color.parseColor and is then
                // faded to alpha 0.1, so the title background is a light tint of the theme colour.
                // parseColor throws IllegalArgumentException on a string it cannot parse.
                ReadingScreenTitle(
                    titlevermodel = titleModel,
                    mainActivity = mainActivity,
                    theme = Color(android.graphics.Color.parseColor(theme)).copy(alpha = 0.1f),
                    darkmode = darkmode,
                )
            }



            // title of the following verse decides where the timeline node sits

            val nextVerseModelTitle:GroupModel?
        if(versevalue.size>(index+1)) {
            // The lookup runs only when a row exists after index, and it uses the same verse_num +
            // 1 key as the current title. On the final element of versevalue the else branch sets
            // the title to null instead of indexing past the end.
            nextVerseModelTitle =currentChapterAndVerseTitle.find { it.verse_No.equals((versevalue[index+1].verse_num+1).toString()) }

        }
            else {
                // With no next row there can be no next title, which the position and line logic
                // below treat the same as an untitled next verse.
                nextVerseModelTitle=null

            }

            // LAST is the starting value and also the value kept when currentVerse is the verse
            // whose id equals lastId.id. In that case the else branch returns nodePosition
            // unchanged.
            var nodePosition=TimelineNodePosition.LAST
            // Trace: for a verse that is not the last, a next verse with a non-empty title gives
            // LAST, and an untitled or missing next verse gives FIRST. So the node that ends a
            // section before a new heading gets LAST.
            nodePosition = if(currentVerse.id!=lastId.id){
                if(nextVerseModelTitle!=null){
                    if(!nextVerseModelTitle.title.isNullOrEmpty()){
                        // The next verse starts a new titled section.
                        TimelineNodePosition.LAST
                    }
                    else{
                        // The next verse has a GroupModel but its title is null or empty, so it
                        // counts as untitled.
                        TimelineNodePosition.FIRST
                    }


                }
                else {
                    // No GroupModel matched the next verse.
                    TimelineNodePosition.FIRST
                }

                    }

            else{
                nodePosition
            }



            // A new TimelineView is created on each composition to draw this node. The circle is
            // the bookmark colour when bookmarked and the theme colour otherwise.
            TimelineView().TimelineNode(position =nodePosition ,
                circleParameters = CircleParametersDefaults.circleParameters( color =if(isbookmarked){
                    // Fixed colour shown for any bookmarked verse, whatever the theme.
                    Color(0xFFFDAB19)                                                 // bookmark checker
                }
                else{
                    // Same parseColor conversion as the title tint, but at full opacity.
                    Color(android.graphics.Color.parseColor(theme))
                }
            ),
                lineParameters =if(
                    (!(nextVerseModelTitle!=null&& !(nextVerseModelTitle.title).isNullOrEmpty()) ||
                    (isNoted))
                 &&(currentVerse.id!=lastId.id||isNoted)) {
                    // A line is drawn only when both parts hold. First, the next verse has no
                    // non-empty title, or the verse is noted. Second, the verse is not the last
                    // one, or it is noted. Traces: a last verse that is not noted gets no line; a
                    // noted last verse gets one; a middle verse whose next verse is titled gets
                    // none unless it is noted.
                    LineParametersDefaults.linearGradient(
                        color = Color(0xFF9FA4BA),
                        colorEnd = Color(0xFF9FA4BA),
                    )}
                 else {
                    // A null lineParameters leaves the node without a connecting line.
                    null
                }
                , content = {
                    ExpandableText(darkmode,
                        currentVerse,
                        versevalue,
                        noter,
                        vercolorChanger,
                        bookmarkObj,
                        index ,

                        sliderPosition,
                        fontSpacing,
                        lineheight,
                        fonterFamily
                      ,versesecondvalue=versesecondvalue,
                      versesvalue=versesvalue,
                      listOfVerse = listofverses
                      )
                }
                , note= currentVerse,
                noteTheme = isNoted
            )

        }

    }

    /**
     * Builds a card-style row for versevalue[index] and picks the searched, expanded or collapsed
     * layout. In every layout the card background comes from the same highlight rules, and with
     * APPTHEME 4 a verse-number badge is added. As a side effect it also sets colorfortopbar from
     * whether the current book and chapter are marked.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun OtherVerseReadingScreen(
        darkmode: Boolean,
        versesvalue: MutableList<String>,
        index: Int,
        mainActivity: MainActivity,
        marker: mark_viewModel,
        listofverses: MutableList<verse>,
        currentChapterAndVerseTitle: MutableList<GroupModel>,
        versevalue: MutableList<verse>,
        theme: String,
        colorfortopbar: MutableState<Color>,
        bookmarkObj: Bookmark_viewModel,
        noter: Note_viewModel,
        vercolorChanger: verseColorSaver_viewModel,
        coroutineScope: CoroutineScope,
        textBlinker:MutableState<Color>,
        sliderPosition:Float,
        fontSpacing:Float,
        lineheight:Float,
        versesecondvalue: MutableList<eng_verse>?,
        fonterFamily: FontFamily,
        verModel: verse_viewModel
    )
    {

        // modifier handed to the verse text content
        val modifier = if(utils.APPTHEME==4){
                // This modifier is not applied here but passed into the content composables. Theme
                // 4 gives it 19dp top padding, while other themes get 10dp; its background follows
                // the same highlight rules as the card.
                Modifier
                    .fillMaxWidth()
                    .background(if (utils.readingplanScreenHandler != Screen.readingplansdesc.route) {
                        // Outside the reading plan description screen there is never a highlight,
                        // only the plain dark-mode or light-mode colour.
                        Color(if (darkmode) android.graphics.Color.parseColor("#000000") else android.graphics.Color.parseColor("#f6f6f6"))
                    } else {
                        // A two-element versesvalue is read as an inclusive range of 1-based verse
                        // numbers, first to last. Any other size is read as a list of single verse
                        // numbers.
                        if (versesvalue.size == 2) {

                            // The row is unhighlighted if index + 1 falls outside the range, or if
                            // either bound is beyond listofverses.size. Example: ["3","7"] with 10
                            // verses highlights indices 2 to 6. With only 6 verses the upper bound
                            // 7 exceeds the size and nothing is highlighted.
                            if ((versesvalue[0].toInt()) > index + 1 || versesvalue[1].toInt() < index + 1 ||
                                (versesvalue[0].toInt() > listofverses.size || versesvalue[1].toInt() > listofverses.size)) {
                                Color(if (darkmode) android.graphics.Color.parseColor("#000000") else android.graphics.Color.parseColor("#f6f6f6"))

                            } else {
                                Color.LightGray
                            }

                        } else {
                            // Matches by string, so index 8 is highlighted only if versesvalue
                            // holds "9" exactly.
                            if(!versesvalue.contains((index+1).toString())){
                                Color(if (darkmode) android.graphics.Color.parseColor("#000000") else android.graphics.Color.parseColor("#f6f6f6"))
                            }
                            else{
                                Color.LightGray
                            }
                        }
                    })
                    .padding(start=6.dp,top=19.dp,end=10.dp,bottom=10.dp)
            }
            else{
                // Identical to the theme 4 branch except for the 10dp top padding.
                Modifier
                    .fillMaxWidth()
                    .background(if (utils.readingplanScreenHandler != Screen.readingplansdesc.route) {
                        Color(if (darkmode) android.graphics.Color.parseColor("#000000") else android.graphics.Color.parseColor("#f6f6f6"))
                    } else {
                        if (versesvalue.size == 2) {

                            if ((versesvalue[0].toInt()) > index + 1 || versesvalue[1].toInt() < index + 1 ||
                                (versesvalue[0].toInt() > listofverses.size || versesvalue[1].toInt() > listofverses.size)) {
                                Color(if (darkmode) android.graphics.Color.parseColor("#000000") else android.graphics.Color.parseColor("#f6f6f6"))

                            } else {
                                Color.LightGray
                            }

                        } else {
                            if(!versesvalue.contains((index+1).toString())){
                                Color(if (darkmode) android.graphics.Color.parseColor("#000000") else android.graphics.Color.parseColor("#f6f6f6"))
                            }
                            else{
                                Color.LightGray
                            }
                        }
                    })
                    .padding(start=6.dp,top=10.dp,end=10.dp,bottom=10.dp)
            }

        // main verse column
        Column {

            // Composed before the title, as in the timeline layout.
            readingScreenad(index)

            // Same verse_num + 1 key as the timeline layout. For example, verse_num 0 finds the
            // GroupModel whose verse_No is "1".
            val titleModel = currentChapterAndVerseTitle.find {
                it.verse_No.equals((versevalue[index].verse_num + 1).toString())
            }
            // Unlike the timeline layout, the theme colour is passed at full opacity and darkmode
            // is not passed.
            ReadingScreenTitle(
                titlevermodel = titleModel,
                mainActivity = mainActivity,
                theme = Color(android.graphics.Color.parseColor(theme))
            )

                                // searched verse
             if (utils.libearyChapterNo == versevalue[index].chapter_num && startIndex.value == index) {
             // The searched verse takes priority over selection state. It always uses the SearchedClick
             // and SearchedLongClick handlers, even when the verse is also selected or tapped.
             Box(
                 contentAlignment = Alignment.TopStart,
                 modifier = Modifier
                     .fillMaxSize()
                     .padding(6.dp)
                     .combinedClickable(
                         onLongClick = { OtherVerseReadingScreenSearchedLongClick(versevalue = versevalue,index= index,coroutineScope= coroutineScope) },
                         onClick ={ OtherVerseReadingScreenSearchedClick(versevalue = versevalue,index= index,noter= noter,darkmode= darkmode,vercolorChanger= vercolorChanger,bookmarkObj=  bookmarkObj)
                                   },
                     )
             ) {


                     // The badge Card that follows is drawn later in the same TopStart Box, so it
                     // overlaps this card's top-left corner. With theme 4 the 17dp top and 10dp
                     // start padding shift the card down and right under that 35dp-high badge.
                     Card(
                         modifier = if(utils.APPTHEME==4){
                             Modifier.wrapContentSize().padding(start=10.dp,top=17.dp,end=10.dp,bottom=6.dp)}
                         else{
                             Modifier.wrapContentSize().padding(6.dp)},
                         shape = RoundedCornerShape(10.dp),
                         backgroundColor = if (utils.readingplanScreenHandler != Screen.readingplansdesc.route) {
                                 // Same three-way highlight rule as the shared modifier, so the
                                 // card and its inner content always agree on colour.
                                 Color(if (darkmode) android.graphics.Color.parseColor("#000000") else android.graphics.Color.parseColor("#f6f6f6"))
                             } else {
                                 if (versesvalue.size == 2) {

                                     if ((versesvalue[0].toInt()) > index + 1 || versesvalue[1].toInt() < index + 1 ||
                                         (versesvalue[0].toInt() > listofverses.size || versesvalue[1].toInt() > listofverses.size)) {
                                         Color(if (darkmode) android.graphics.Color.parseColor("#000000") else android.graphics.Color.parseColor("#f6f6f6"))

                                     } else {
                                         Color.LightGray
                                     }

                                 } else {
                                     if(!versesvalue.contains((index+1).toString())){
                                         Color(if (darkmode) android.graphics.Color.parseColor("#000000") else android.graphics.Color.parseColor("#f6f6f6"))
                                     }
                                     else{
                                         Color.LightGray
                                     }
                                 }
                             },
                         elevation = 15.dp
                     ) {




                         // Only this searched-verse content receives textBlinker. vercolorChanger
                         // and verModel are not passed here, though the other two layouts pass
                         // them.
                         OtherReadingScreenSearchedTextViewContent(
                             darkmode = darkmode,
                             versesvalue = versesvalue,
                             index = index,
                             listofverses = listofverses,
                             bookmarkObj = bookmarkObj,
                             versevalue = versevalue,
                             noter = noter,


                             mainActivity,
                             textBlinker=textBlinker,
                             sliderPosition= sliderPosition,
                             fontSpacing= fontSpacing,
                             lineheight= lineheight,
                             modifier= modifier,
                             fonterFamily = fonterFamily,
                                versesecondvalue=versesecondvalue)


                     }


                     // verse number badge, only for theme 4
                     if(utils.APPTHEME==4){
                         // Fixed 120x35dp card whose 10dp start padding lines it up with the verse
                         // card's 10dp start padding in theme 4.
                         Card(
                             modifier = Modifier
                                 .width(120.dp)
                                 .height(35.dp)
                                 .padding(start= 10.dp)
                             ,
                             shape = RoundedCornerShape(6.dp),
                             elevation = 10.dp
                         ) {
                             // targetState is the constant true, so the content is always the same
                             // column tinted with the theme colour.
                             Crossfade(
                                 targetState = true, label = "",
                                 animationSpec = tween(durationMillis = 500)
                             ) { _ ->

                                 Column(
                                     modifier = Modifier
                                         .fillMaxSize()
                                         .background(Color(android.graphics.Color.parseColor(theme)))
                                         ,
                                     horizontalAlignment = Alignment.CenterHorizontally,
                                     verticalArrangement = Arrangement.Center

                                 ) {
                                     // Shows the 1-based verse position taken from index, so index
                                     // 0 shows "1", rather than verse_num.
                                     Text((index + 1).toString(), fontSize = 15.sp)

                                 }
                             }
                         }
                     }


             }

             }
            else{ //  this is only for the  not-searched verse


            // In multiple selection mode, the layout is chosen only by whether the verse is in
            // mutipleSelectedVerses. Otherwise a row is expanded only when textClickChecker.value
            // equals this index and popUp_state.value is non-zero. Every other row falls through
            // to the collapsed layout.
            if (
                if(mutipleverseSelecte.value) {
                    // A new verse is built with id 0 from utils.booknum, chapernum and this row's
                    // verse_num and content, and it is looked up in mutipleSelectedVerses. Whether
                    // it matches depends on how verse compares these values.
                    mutipleSelectedVerses.contains(verse(0, utils.booknum.value, chapernum.value, versevalue[index].verse_num, versevalue[index].content))
                    // in multiple selection mode, selected verses are expanded
                }
                else {

                   ( textClickChecker.value==index && popUp_state.value!=0)
                     // the verse the user tapped, while its popup state is not 0
                }
            )
            {
                // The expanded layout uses the ExpandedClick and ExpandedLongClick handlers. Its Box has only
                // top padding, while the searched verse's Box has 6dp on all sides.
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 6.dp)
                        .combinedClickable(
                            onLongClick = {
                                OtherVerseReadingScreenExpandedLongClick(versevalue = versevalue,index= index,coroutineScope= coroutineScope)
                            },
                            onClick = {
                 if(mutipleverseSelecte.value){
                  // Runs while multiple selection is on.
                  OtherVerseReadingScreenExpandedClick(versevalue = versevalue,index= index,noter= noter,darkmode= darkmode,vercolorChanger= vercolorChanger,bookmarkObj=  bookmarkObj)
                 }
                 else{
                     // Runs when the row is expanded through textClickChecker and popUp_state.
                     OtherVerseReadingScreenExpandedClick(versevalue = versevalue,index= index,noter= noter,darkmode= darkmode,vercolorChanger= vercolorChanger,bookmarkObj=  bookmarkObj)
                 }
                            },
                        )
                ) {


                        // Padding, shape, elevation and background are the same as on the searched
                        // card. Only the click handlers and content differ between the two
                        // layouts.
                        Card(
                            modifier = if(utils.APPTHEME==4){
                                Modifier.wrapContentSize().padding(start=10.dp,top=17.dp,end=10.dp,bottom=6.dp)}
                            else{
                                Modifier.wrapContentSize().padding(6.dp)},
                            shape = RoundedCornerShape(10.dp),
                            elevation = 15.dp,
                            backgroundColor = if (utils.readingplanScreenHandler != Screen.readingplansdesc.route) {
                                    Color(if (darkmode) android.graphics.Color.parseColor("#000000") else android.graphics.Color.parseColor("#f6f6f6"))
                                } else {
                                    if (versesvalue.size == 2) {

                                        if ((versesvalue[0].toInt()) > index + 1 || versesvalue[1].toInt() < index + 1 ||
                                            (versesvalue[0].toInt() > listofverses.size || versesvalue[1].toInt() > listofverses.size)) {
                                            Color(if (darkmode) android.graphics.Color.parseColor("#000000") else android.graphics.Color.parseColor("#f6f6f6"))

                                        } else {
                                            Color.LightGray
                                        }

                                    } else {
                                        if(!versesvalue.contains((index+1).toString())){
                                            Color(if (darkmode) android.graphics.Color.parseColor("#000000") else android.graphics.Color.parseColor("#f6f6f6"))
                                        }
                                        else{
                                            Color.LightGray
                                        }
                                    }
                                }
                        ) {

                            // The expanded content gets vercolorChanger and verModel, which the
                            // searched content does not, and no textBlinker.
                            OtherReadingScreenExpandedTextViewContent(
                                darkmode = darkmode,
                                versesvalue = versesvalue,
                                index = index,
                                listofverses = listofverses,
                                bookmarkObj = bookmarkObj,
                                versevalue = versevalue,
                                noter = noter,
                                vercolorChanger = vercolorChanger,
                                sliderPosition= sliderPosition,
                                fontSpacing= fontSpacing,
                                lineheight= lineheight,
                                activity = mainActivity,
                                modifier=modifier,
                                fonterFamily = fonterFamily,
                                versesecondvalue=versesecondvalue,
                                verModel= verModel
                            )


                        }

                        // verse number badge, only for theme 4
                        if(utils.APPTHEME==4){
                            // Same badge as in the searched layout, placed over the card's
                            // top-left corner by the TopStart Box.
                            Card(
                                modifier = Modifier
                                    .width(120.dp)
                                    .height(35.dp)
                                    .padding(start = 10.dp)
                                ,
                                shape = RoundedCornerShape(6.dp),
                                elevation = 10.dp
                            ) {
                                // The constant targetState again leaves the crossfade with a
                                // single state to show.
                                Crossfade(
                                    targetState = true, label = "",
                                    animationSpec = tween(durationMillis = 500)
                                ) { _ ->

                                    Column(
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .background(Color(android.graphics.Color.parseColor(theme)))
                                        ,
                                        horizontalAlignment = Alignment.CenterHorizontally,
                                        verticalArrangement = Arrangement.Center

                                    ) {
                                        // The 1-based position index + 1, the same number shown on
                                        // the other badges.
                                        Text((index + 1).toString(), fontSize = 15.sp)

                                    }
                                }
                            }
                        }


                }


            } // here ends the loadin of expanded verse  screen
           else{


                    // this is when verse is unclicked
                    Box(
                        contentAlignment = Alignment.TopStart,
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(top = 6.dp)
                            .combinedClickable(
                                onLongClick = { OtherVerseReadingScreenCollapsedLongClick(versevalue = versevalue,index= index,coroutineScope= coroutineScope) }
                                ,
                                onClick ={
                                    OtherVerseReadingScreenCollapsedClick(versevalue = versevalue,index= index,noter= noter,darkmode= darkmode,bookmarkObj=  bookmarkObj,vercolorChanger= vercolorChanger)
                                }
                            )
                    )
                    {


                        // Collapsed layout with the CollapsedClick and CollapsedLongClick handlers. Its padding
                        // and highlight rules match the expanded card, so toggling expansion does
                        // not move or recolour the card frame.
                        Card(
                            modifier = if(utils.APPTHEME==4){
                                // Same theme 4 offsets as the other two cards, leaving room for
                                // the badge above.
                                Modifier.wrapContentSize().padding(start=10.dp,top=17.dp,end=10.dp,bottom=6.dp)}
                            else{
                                Modifier.wrapContentSize().padding(6.dp)},
                            shape = RoundedCornerShape(10.dp),
                            elevation = 15.dp,
                            backgroundColor = if (utils.readingplanScreenHandler != Screen.readingplansdesc.route) {
                                    Color(if (darkmode) android.graphics.Color.parseColor("#000000") else android.graphics.Color.parseColor("#f6f6f6"))
                                } else {
                                    if (versesvalue.size == 2) {

                                        if ((versesvalue[0].toInt()) > index + 1 || versesvalue[1].toInt() < index + 1 ||
                                            (versesvalue[0].toInt() > listofverses.size || versesvalue[1].toInt() > listofverses.size)) {
                                            Color(if (darkmode) android.graphics.Color.parseColor("#000000") else android.graphics.Color.parseColor("#f6f6f6"))

                                        } else {
                                            Color.LightGray
                                        }

                                    } else {
                                        if(!versesvalue.contains((index+1).toString())){
                                            Color(if (darkmode) android.graphics.Color.parseColor("#000000") else android.graphics.Color.parseColor("#f6f6f6"))
                                        }
                                        else{
                                            Color.LightGray
                                        }
                                    }
                                }
                        ) {


                            // Receives the same arguments as the expanded content, so the two
                            // layouts differ only in which content composable renders the text.
                            OtherReadingScreenCollapsedTextViewContent(
                                darkmode = darkmode,
                                versesvalue = versesvalue,
                                index = index,
                                listofverses = listofverses,
                                bookmarkObj = bookmarkObj,
                                versevalue = versevalue,
                                noter = noter,
                                vercolorChanger = vercolorChanger,
                                sliderPosition = sliderPosition,
                                fontSpacing = fontSpacing,
                                lineheight = lineheight,
                                activity = mainActivity,
                                modifier = modifier,
                                fonterFamily = fonterFamily,
                                versesecondvalue = versesecondvalue,
                                verModel = verModel
                            )


                        }

                            // verse number badge, only for theme 4
                            if(utils.APPTHEME==4){
                                // Badge for the collapsed layout, identical to the other two.
                                Card(
                                    modifier = Modifier
                                        .width(120.dp)
                                        .height(35.dp)
                                        .padding(start = 10.dp)
                                    ,
                                    shape = RoundedCornerShape(6.dp),
                                    elevation = 10.dp
                                ) {
                                    Crossfade(
                                        targetState = true, label = "",
                                        animationSpec = tween(durationMillis = 500)
                                    ) { _ ->

                                        Column(
                                            modifier = Modifier
                                                .fillMaxSize()
                                                .background(Color(android.graphics.Color.parseColor(theme)))
                                            ,
                                            horizontalAlignment = Alignment.CenterHorizontally,
                                            verticalArrangement = Arrangement.Center

                                        ) {
                                            // Again index + 1, so the badge numbering does not
                                            // change between collapsed and expanded rows.
                                            Text((index + 1).toString(), fontSize = 15.sp)

                                        }
                                    }
                                }
                            }


                    }

                }

            }



        }


    // ending reading screen title card check logic

        if ( marker.finder(
                utils.booknum.value,
                chapernum.value
            )
        )
        {
            // marker.finder takes only the global book and chapter. Each row that is composed
            // writes the same result, so the top bar colour reflects the chapter, not the verse.
            colorfortopbar.value =  Color.Green
        } //checking for marked chapter

        else{
            // Any chapter for which finder returns false sets the top bar to yellow.
            colorfortopbar.value = Color.Yellow
        }
    }


}
