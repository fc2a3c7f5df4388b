/*
 * Builds the main reading screen from shared top-level states such as darkmode, theme, chapernum,
 * utils.booknum, counter and commonpopupvariable, and from view models fetched through the
 * activity's ViewModelProvider. versevalue and the matching engVerses feed one row per verse,
 * followed by a single footer item that gets the plan view models. To change book, openBookList
 * shows the book list. A book tap stores the choice in tempbooknumber, chaptercount and bookTitle
 * and sets counter, which brings up the chapter numbers. A chapter tap saves the book under
 * booknum_key and then calls onChapterSelected. The plan bar and the footer share loadinDialogAds,
 * which shows the ad-loading dialog.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.velrovan.frenchenglishbible.Entity.roomEntity.verse
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.navigation.Screen
import com.velrovan.frenchenglishbible.view.readingplans.planVerses
import com.velrovan.frenchenglishbible.view.readingplans.versereader
import com.velrovan.frenchenglishbible.viewModel.BibleViewModel
import com.velrovan.frenchenglishbible.viewModel.Bookmark_viewModel
import com.velrovan.frenchenglishbible.viewModel.Note_viewModel
import com.velrovan.frenchenglishbible.viewModel.mark_viewModel
import com.velrovan.frenchenglishbible.viewModel.popupimageEntity_viewmodel
import com.velrovan.frenchenglishbible.viewModel.readingBibleViewModel.readingplanactivity_viewmodel
import com.velrovan.frenchenglishbible.viewModel.readingBibleViewModel.readingplans_daysdetails_and_status_viewmodel
import com.velrovan.frenchenglishbible.viewModel.verseColorSaver_viewModel
import com.velrovan.frenchenglishbible.viewModel.verse_viewModel
import kotlinx.coroutines.launch

/**
 * The reading screen of the home row: a top bar with the book (opens the book list), the chapter
 * (opens the chapter numbers) and the menu, the chapter's verses with the mark-as-read footer, the
 * book list, the chapter numbers and the theme-8 bottom bar. onChapterSelected opens a chapter of
 * the book stored under utils.booknum_key.
 */
@Composable
fun MaincontentofDrawerScreen(
    mainActivity: MainActivity,
    navController: NavController,
    markasreadcolor: MutableState<Color>,
    verModel: verse_viewModel,
    fonterFamily: MutableState<FontFamily?>,
    modifier: Modifier,
    pagerState: PagerState,
    pagerStateforlazycolumn: LazyListState,
    themefiveLazyRowstate: LazyListState,
    oldtestmentbooklazycolumn: LazyListState,
    newtestmentbooklazycolumn: LazyListState,
    countpopupScrollstate: LazyListState,
    bookListPopup: MutableTransitionState<Boolean>,
    toolbarOffsetHeightPx: MutableState<Int>,
    popupImageViewmodelObj: popupimageEntity_viewmodel,
    versevalue: List<verse>,
    onChapterSelected: (Int) -> Unit
) {
    // The provider is built on the activity, so these view models live in the activity's store and
    // are shared with other screens of the same activity.
    val provider = ViewModelProvider(mainActivity)
    val vm = provider.get(BibleViewModel::class.java)
    val marker = provider.get(mark_viewModel::class.java)
    val bookmarkObj = provider.get(Bookmark_viewModel::class.java)
    val noter = provider.get(Note_viewModel::class.java)
    val vercolorChanger = provider.get(verseColorSaver_viewModel::class.java)
    val scope = rememberCoroutineScope()
    // Set to true by the plan bar or the footer, which hand it to the ad code. It shows the
    // blocking dialog at the end of this function.
    val loadinDialogAds = remember { mutableStateOf(false) }
    // showtop, colorfortopbar and textBlinker are only handed on to the row and footer builders.
    // This screen does not read them itself.
    val showtop = remember { mutableStateOf(false) }
    val colorfortopbar = remember { mutableStateOf(Color.White) }
    val textBlinker = remember { mutableStateOf(Color.White) }
    // Keyed on fonterFamily.value, so a new font replaces the state. A null font falls back to
    // FontFamily.Default.
    val fontFamily = remember(fonterFamily.value) { mutableStateOf(fonterFamily.value ?: FontFamily.Default) }
    // parseColor throws on text it cannot read, so theme.value must hold a colour string such as
    // "#3e54af".
    val themeColor = Color(android.graphics.Color.parseColor(theme.value))
    val textColor = if (darkmode.value) Color.White else Color.Black
    // The second-language verses of the chapter, at the same indexes as versevalue.
    val engVerses = remember(versevalue) { verModel.engversebybook(utils.booknum.value, chapernum.value).toMutableList() }
    // The book name in the top bar and the bottom bar share this one action, so both open the book
    // list the same way.
    val openBookList = HomeScrollAction(scope, pagerState, oldtestmentbooklazycolumn, newtestmentbooklazycolumn)

    Column(modifier.background(if (darkmode.value) Color.Black else Color.White)) {
        // A plan day read from the plan's description has the plan's bar instead.
        if (utils.readingplanScreenHandler == Screen.readingplansdesc.route) ReadingPlanDayBar(mainActivity, navController, markasreadcolor, loadinDialogAds, pagerStateforlazycolumn)
        else TopAppBar(
            Modifier.clickable(onClick = ToolbarScrollAction(scope, mainActivity, pagerStateforlazycolumn, toolbarOffsetHeightPx)),
            backgroundColor = if (darkmode.value) Color.Black else themeColor, contentColor = Color.White
        ) {
            // When getBookname returns null, the title shows empty.
            Text(vm.getBookname(utils.booknum.value) ?: "", Modifier.clickable(onClick = openBookList).padding(8.dp), fontWeight = FontWeight.Bold)
            // chapernum is stored from zero, so the display adds one: chapernum 0 shows "1". A tap
            // opens the chapter numbers through HomeBookChangeAction.
            Text("${chapernum.value + 1}", Modifier.clickable(onClick = HomeBookChangeAction(vm, scope, countpopupScrollstate)).padding(8.dp), fontWeight = FontWeight.Bold)
            Spacer(Modifier.weight(1f))
            IconButton(onClick = { navController.navigate(Screen.hambarMenuScreen.route) }) { ThemeSeventHomeMenuIcon() }
        }
        // Takes all the height under the top bar. The bottom bar, the book list and the chapter
        // numbers are drawn over the verses inside this box.
        Box(Modifier.weight(1f)) {
            // Keyed on the popup state, so a bookmark, note, colour or mark shows in the verses at once.
            key(commonpopupvariable.value) {
                // The top bar click, the footer, the plan bar and the bottom bar all receive this
                // same list state, and through it they scroll this list.
                LazyColumn(Modifier.fillMaxSize(), state = pagerStateforlazycolumn) {
                    // Verse ids are used as item keys, and a lazy list rejects a key that repeats,
                    // so ids must be unique within versevalue. With no verses only the footer item
                    // remains.
                    if (versevalue.isNotEmpty()) items(
                        versevalue.size,
                        key = LazyScrollViewItemKey({ _, item -> (item as verse).id }, versevalue),
                        contentType = LazyScrollViewItemType(versevalue)
                    ) {
                        // The builder returns a function that is then called with the item scope
                        // and index. Its many arguments are positional, so their order must follow
                        // its parameters exactly.
                        LazyScrollViewVerseItemContent(
                            versevalue, bookmarkObj, mainActivity, noter, mutableListOf(), theme.value,
                            versevalue.toMutableList(), versevalue.last(), vercolorChanger, darkmode.value,
                            sliderPosition.value, fontSpacing.value, lineheight.value, fontFamily, engVerses,
                            planVerses(), versevalue.toMutableList(), marker, colorfortopbar, scope, textBlinker, verModel
                        )(this, it)
                    }
                    // One trailing item after the verses holds the footer, built by
                    // LazyScrollViewItemContent.
                    item {
                        // The footer gets both reading-plan view models and versereader, the same
                        // inputs a plan step such as HomeTopBarBackClick works from.
                        LazyScrollViewItemContent(
                            darkmode.value, toolbarOffsetHeightPx, mainActivity, tts_index, verModel, showtop, scope,
                            pagerStateforlazycolumn, marker, fontFamily, theme.value, loadinDialogAds, markasreadcolor,
                            provider.get(readingplans_daysdetails_and_status_viewmodel::class.java), versereader,
                            provider.get(readingplanactivity_viewmodel::class.java), versevalue
                        )(this)
                    }
                }
            }
            // Pinned to the bottom over the list: the speech player sits above the theme-eight
            // bar.
            Column(Modifier.align(Alignment.BottomCenter)) {
                TextToSpeechPlayer(mainActivity)
                // The plan tab counts as enabled only when the stored "readingplanisenable" is 1.
                // The internet check runs again on each recomposition.
                VerseDecorationClass().themeEightBottomBarView(
                    openBookList, { navController.navigate(Screen.mylib.route) },
                    { navController.navigate(Screen.daily_verse.route) },
                    { navController.navigate(Screen.readingplansearchScreen.route) },
                    themeColor, darkmode.value, toolbarOffsetHeightPx, { textToSpeechPlayerOpen.value = true },
                    true, utils.sharedHelper.getInt(mainActivity, "readingplanisenable") == 1,
                    checkForInternet(mainActivity), pagerStateforlazycolumn
                )
            }
            // The book list: Old and New Testament pages; a book opens its chapter numbers.
            androidx.compose.animation.AnimatedVisibility(bookListPopup, enter = slideInVertically(initialOffsetY = BookListSlideInOffset), exit = slideOutVertically(targetOffsetY = BookListSlideOutOffset)) {
                // Fills the whole box, so the book list hides the verses while it is shown.
                Surface(Modifier.fillMaxSize(), color = if (darkmode.value) Color.Black else Color.White) {
                    Column {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // Label 0 is the Old Testament and label 1 the New. A tap scrolls the
                            // pager, and the highlighted label follows currentPage.
                            listOf(R.string.label_oldtestment, R.string.label_newtestment).forEachIndexed { page, label ->
                                Text(
                                    mainActivity.getString(label),
                                    Modifier.weight(1f).clickable { scope.launch { pagerState.animateScrollToPage(page) } }.padding(12.dp),
                                    color = if (pagerState.currentPage == page) themeColor else Color.Gray, fontWeight = FontWeight.Bold
                                )
                            }
                            // Closing goes through closeBookListPopup; this code does not change
                            // bookListPopup itself.
                            IconButton(onClick = { closeBookListPopup() }) { Icon(Icons.Default.Close, null, tint = textColor) }
                        }
                        // Each page has its own list state, so the two scroll positions are kept
                        // apart.
                        HorizontalPager(count = 2, state = pagerState) { page ->
                            LazyColumn(Modifier.fillMaxSize(), state = if (page == 0) oldtestmentbooklazycolumn else newtestmentbooklazycolumn) {
                                // Books with book_num below 39 go on page 0: book_num 38 lands on
                                // the Old Testament page and 39 on the New. The book whose number
                                // equals utils.booknum.value is shown in the theme colour.
                                items(biblebooks.filter { (it.book_num < 39) == (page == 0) }) { book ->
                                    Text(
                                        book.name,
                                        Modifier.fillMaxWidth().clickable {
                                            // Picking a book does not change the current book yet.
                                            // These fields hold the choice, and the book is saved
                                            // only when a chapter is chosen.
                                            tempbooknumber = book.book_num
                                            chaptercount = book.chapter_count
                                            bookTitle = book.name
                                            counter.value = true
                                        }.padding(16.dp),
                                        color = if (book.book_num == utils.booknum.value) themeColor else textColor
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // The chapter numbers of book tempbooknumber; a chapter opens it.
            if (counter.value) ThemeEightChapterCountContent(mainActivity, fontFamily.value, 0, countpopupScrollstate, marker, themeColor, { chapter ->
                utils.sharedHelper.putInt(mainActivity, utils.booknum_key, tempbooknumber)
                // The book is written under booknum_key before this call, so onChapterSelected
                // already sees the new book in preferences.
                onChapterSelected(chapter)
            }, scope)
        }
    }
    // onDismissRequest does nothing, so neither back nor a tap outside closes the dialog. It stays
    // until loadinDialogAds is set back to false.
    if (loadinDialogAds.value) Dialog(onDismissRequest = {}) { CircularProgressIndicator() }
}
