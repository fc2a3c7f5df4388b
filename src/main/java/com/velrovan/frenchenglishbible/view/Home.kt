/*
 * Builds the reading home. View models come from the activity's ViewModelProvider, and a first
 * LaunchedEffect loads the cached verses, runs setUpHome with the trimmed route arguments, loads
 * the chapter again and scrolls to startIndex. Later book or chapter changes reload the verses
 * only after setUpHome has set the init flag to 1, and nothing is drawn while that flag is 0. Over
 * the reading content, global flags choose which extras to show: HomePopup for copy, bookmark,
 * read state or notes, a share dialog, and today's festival dialog. The festival is marked shown
 * as soon as its dialog opens.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.google.accompanist.pager.rememberPagerState
import com.velrovan.frenchenglishbible.Entity.roomEntity.Notes
import com.velrovan.frenchenglishbible.Entity.roomEntity.newFestivalStorageClass
import com.velrovan.frenchenglishbible.Entity.roomEntity.verse
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.getNonScaledSp
import com.velrovan.frenchenglishbible.imagechangeforAlert
import com.velrovan.frenchenglishbible.imagechangeforAlertBookmark
import com.velrovan.frenchenglishbible.navigation.Screen
import com.velrovan.frenchenglishbible.viewModel.BibleViewModel
import com.velrovan.frenchenglishbible.viewModel.Bookmark_viewModel
import com.velrovan.frenchenglishbible.viewModel.Note_viewModel
import com.velrovan.frenchenglishbible.viewModel.local_festival_srotage_viewmodel
import com.velrovan.frenchenglishbible.viewModel.mark_viewModel
import com.velrovan.frenchenglishbible.viewModel.popupimageEntity_viewmodel
import com.velrovan.frenchenglishbible.viewModel.verseColorSaver_viewModel
import com.velrovan.frenchenglishbible.viewModel.verse_viewModel
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * The reading home (Screen.home): the chapter of the saved place, or of the place the route gives,
 * with its popups. The four route arguments are "null" for the saved place.
 */
@Composable
fun Home(navController: NavHostController, mainActivity: MainActivity, count: String, chap: String, name: String, verseCount: String) {
    // Scoped to the activity, so every get below returns the same instance on each recomposition
    // and on other screens of that activity.
    val provider = ViewModelProvider(mainActivity)
    val vm = provider.get(BibleViewModel::class.java)
    val verModel = provider.get(verse_viewModel::class.java)
    val vercolorChanger = provider.get(verseColorSaver_viewModel::class.java)
    val bookmarkObj = provider.get(Bookmark_viewModel::class.java)
    val marker = provider.get(mark_viewModel::class.java)
    val popupImageViewmodelObj = provider.get(popupimageEntity_viewmodel::class.java)
    val festivalroomviewmodel = provider.get(local_festival_srotage_viewmodel::class.java)
    val scope = rememberCoroutineScope()
    val pagerStateforlazycolumn = rememberLazyListState()
    // Starts empty; only loadChapterVerses fills it.
    val versevalueDelegate = remember { mutableStateOf(listOf<verse>()) }
    val versenum = remember { mutableStateOf(0) }
    // 0 hides the content, and chapter changes reload only when it is 1; setUpHome gets it to set.
    val firsttimeinitDelegate = remember { mutableStateOf(0) }
    val isopenobjectDelegate = remember { mutableStateOf(false) }
    // A record of zeros and empty strings, so the state is non-null until setUpHome gives it a
    // festival.
    val contentsDelegate = remember { mutableStateOf(newFestivalStorageClass(0, "", "", "", "", "", "", "", 0, 0, 0, "", "", "", "", "", "", "", "", "", "", "", "", "", "", 0)) }
    // The reading font: a font file chosen in the settings, else the font the settings name.
    val fontPath = utils.sharedHelper.getString(mainActivity, utils.fontis) ?: ""
    // Keyed on share_pref_valueis, so choosing a font rebuilds the family. A path that names an
    // existing file takes priority over the chosen font name.
    val fonterFamily = remember(share_pref_valueis.value) {
        mutableStateOf<FontFamily?>(if (File(fontPath).exists()) FontFamily(Font(File(fontPath))) else fontFamilyOf(share_pref_valueis.value))
    }
    // Text may shrink down to 5 sp, and grow up to 35 sp on tablets or 28 sp otherwise.
    val fontSizeRange = FontSizeRange(getNonScaledSp(5), getNonScaledSp(if (utils.isTabDevice(mainActivity)) 35 else 28))

    LaunchedEffect(Unit) {
        // The first load fills the verse cache while progress is still true; setUpHome then
        // restores the place and clears progress, and the place's chapter is loaded.
        loadChapterVerses(versevalueDelegate)
        // The route is opened as "home/null /null /null /null", so the arguments are trimmed
        // before setUpHome compares them with "null".
        setUpHome(
            vm, mainActivity, festivalroomviewmodel, count.trim(), chap.trim(), name.trim(), verseCount.trim(), Ref.IntRef(),
            versenum, verModel, fontSizeRange, firsttimeinitDelegate, isopenobjectDelegate, contentsDelegate
        )
        // The second load picks up the book and chapter that setUpHome restored.
        loadChapterVerses(versevalueDelegate)
        // A plan day's bar scrolls to its reading itself (ReadingPlanDayBar); this would interrupt it.
        if (utils.readingplanScreenHandler != Screen.readingplansdesc.route && startIndex.value in versevalueDelegate.value.indices) {
            pagerStateforlazycolumn.scrollToItem(startIndex.value)
        }
    }
    // Also runs on first composition, but the flag is still 0 then, so the first effect does the
    // initial load alone.
    LaunchedEffect(utils.booknum.value, chapernum.value) {
        if (firsttimeinitDelegate.value == 1) loadChapterVerses(versevalueDelegate)
    }
    // The flag is reset after the toast, so each raise shows it once.
    LaunchedEffect(alerttoastValue.value) {
        if (alerttoastValue.value) {
            utils.ToastMessage(mainActivity, utils.ALERTCONTENT)
            alerttoastValue.value = false
        }
    }

    // The content waits for setUpHome, which seeds the settings it reads (theme colour, sizes).
    if (firsttimeinitDelegate.value == 0) return
    // HomeBoxContent returns a BoxScope content lambda, which is called here with the Box as
    // receiver.
    Box(Modifier.fillMaxSize()) {
        HomeBoxContent(
            mainActivity, vercolorChanger, verModel, vm, scope, rememberLazyListState(), navController,
            remember { mutableStateOf(0) }, fonterFamily, rememberPagerState(), remember { mutableStateOf(Color.White) },
            pagerStateforlazycolumn, rememberLazyListState(), rememberLazyListState(), rememberLazyListState(),
            remember { mutableStateOf(0) }, popupImageViewmodelObj, versevalueDelegate, marker, bookmarkObj
        )(this)
    }
    // Returns at once when commonpopupvariable holds the close or refresh value.
    HomePopup(mainActivity, provider.get(Note_viewModel::class.java), popupImageViewmodelObj)

    // Sharing one verse from the verse card's menu, or the card's text or image from its share button.
    if (sharebottomimages.value || customShare.targetState) {
        // The custom share wins over the verse share. The reference is 1-based: chapernum 2 and
        // verseindex 4 give "3 : 5", and a missing verse gives empty text.
        val shareText = if (customShare.targetState) contenttest else
            "${verModel.getverse(utils.booknum.value, chapernum.value, verseindex) ?: ""}\n\n - ${vm.getBookname(utils.booknum.value)} ${chapernum.value + 1} : ${verseindex + 1}"
        val image = if (customShare.targetState) bitmaptest else null
        // Clears both flags, so closing works whichever one opened the dialog.
        val close = { sharebottomimages.value = false; customShare.targetState = false }
        // Confirm shares the image with its text when there is one, otherwise the text alone, then
        // closes.
        AlertDialog(onDismissRequest = close, text = {
            Column { image?.let { Image(it.asImageBitmap(), null) }; Text(shareText) }
        }, confirmButton = {
            Button(onClick = {
                if (image != null) ShareImage(mainActivity, image, shareText) else ShareText(mainActivity, shareText, mainActivity)
                close()
            }) { Text(mainActivity.getString(R.string.label_share)) }
        })
    }

    // Today's holiday festival, shown once: it is marked shown when it opens.
    if (isopenobjectDelegate.value) {
        val festival = contentsDelegate.value
        // Keyed on the id, so a festival is marked shown once while its dialog stays open.
        LaunchedEffect(festival.id) { festivalroomviewmodel.popupShowed(festival.id) }
        // An empty popup title or description falls back to the festival's own title or
        // description.
        AlertDialog(
            onDismissRequest = { isopenobjectDelegate.value = false },
            title = { Text(festival.popup_title.ifEmpty { festival.title }) },
            text = { Text(festival.popup_description.ifEmpty { festival.description }) },
            confirmButton = { Button(onClick = { isopenobjectDelegate.value = false }) { Text(mainActivity.getString(R.string.label_okay)) } }
        )
    }
}

/** The popup that commonpopupvariable selects: copy, bookmark, mark read or unread, or the verse's notes. */
@Composable
private fun HomePopup(mainActivity: MainActivity, noter: Note_viewModel, popupImageViewmodelObj: popupimageEntity_viewmodel) {
    // Read from global state, so any screen that sets commonpopupvariable opens or closes this
    // dialog.
    val popup = commonpopupvariable.value
    if (popup == utils.closeCommonPopup || popup == utils.colorHighLighterRefresh) return
    // Dismissing the dialog runs the same close action as the button at its bottom.
    Dialog(onDismissRequest = LazyScrollViewClosePopupAction) {
        Card {
            Column(Modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                if (popup == utils.addNotesPopup) {
                    // Remembered inside the dialog, so the note starts empty each time the popup
                    // opens.
                    val note = remember { mutableStateOf("") }
                    Text(mainActivity.getString(R.string.notes), fontWeight = FontWeight.Bold)
                    Text(verseContent.value, Modifier.padding(vertical = 8.dp))
                    OutlinedTextField(note.value, { note.value = it })
                    // A blank note is not saved, but the popup closes either way. The note stores
                    // the current book, chapter and verseIndex with the checkForInternet result.
                    Button(onClick = {
                        if (note.value.isNotBlank()) noter.insertNote(
                            Notes(0, utils.booknum.value, chapernum.value, verseIndex.value, note.value, checkForInternet(mainActivity))
                        )
                        LazyScrollViewClosePopupAction()
                    }) { Text(mainActivity.getString(R.string.label_save)) }
                } else {
                    // The bookmark popup uses the bookmark image; every other confirmation uses
                    // the general image.
                    if (popup == utils.bookmarkpopup) imagechangeforAlertBookmark(Modifier.size(200.dp), popupImageViewmodelObj, mainActivity)
                    else imagechangeforAlert(Modifier.size(200.dp), mainActivity, popupImageViewmodelObj)
                    // Any popup value not listed here shows utils.ALERTCONTENT.
                    Text(
                        when (popup) {
                            utils.verseCopyPopup -> mainActivity.getString(R.string.label_verse_copied)
                            utils.markUsReadPopupn -> mainActivity.getString(R.string.label_marked_as_read)
                            utils.markUsUnReadPopupn -> mainActivity.getString(R.string.label_marked_as_unread)
                            else -> utils.ALERTCONTENT
                        }, Modifier.padding(8.dp)
                    )
                    // The banner sits under the message.
                    LazyScrollViewBannerAd(mainActivity)()
                }
                // The colour comes from parsing the theme.value string.
                Button(
                    onClick = LazyScrollViewClosePopupAction,
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color(android.graphics.Color.parseColor(theme.value)))
                ) { LazyScrollViewDismissButtonText(mainActivity)(this) }
            }
        }
    }
}
