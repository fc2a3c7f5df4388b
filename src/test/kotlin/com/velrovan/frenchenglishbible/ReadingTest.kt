/*
 * Shared helpers for the reading-home tests, and the UI tests that drive that home by clicks under
 * Robolectric through AppRule. freshReadingState puts the home's globals back to a first start and
 * marks every stored festival as shown. The test classes in this document call it before each
 * test. Other helpers build festival rows dated today, open the home at a saved place, and find
 * nodes by dialog ancestry, width or scroll action. They also read the style a text was laid out
 * with. ReadingTest covers choosing places, footer navigation with the interstitial stamp, the
 * verse card's menu, highlights and sharing, reading settings, the festival popup, the popup image
 * and the bottom bar.
 */
package com.velrovan.frenchenglishbible

import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.speech.tts.TextToSpeech
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.*
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.velrovan.frenchenglishbible.Entity.roomEntity.newFestivalStorageClass
import com.velrovan.frenchenglishbible.data.BibleDatabase
import com.velrovan.frenchenglishbible.navigation.Screen
import com.velrovan.frenchenglishbible.view.*
import com.velrovan.frenchenglishbible.view.home.adchanger
import com.velrovan.frenchenglishbible.viewModel.*
import org.junit.Assert.*
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowTextToSpeech
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.abs

/** The reading home's state shared through globals, as at a first start (Robolectric keeps them between tests). */
internal fun AppRule.freshReadingState() {
    // Each assignment restores the value a first start holds, so a test sees no place, theme,
    // popup, selection or highlight left by an earlier test.
    utils.booknum.value = 0; chapernum.value = 0; verseIndex.value = 0; theme.value = ""; onetimevariable = 0; progress.value = true
    utils.readingplanScreenHandler = ""; utils.libearyChapterNo = -1; startIndex.value = -1; adchanger.value = false
    popUp_state.value = 0; commonpopupvariable.value = utils.closeCommonPopup; counter.value = false; bookListPopup.targetState = false
    mutipleverseSelecte.value = false; mutipleSelectedVerses.clear(); listofversecolors.clear()
    sharebottomimages.value = false; customShare.targetState = false; textToSpeechPlayerOpen.value = false
    // A bundled festival that falls on the day the tests run would open its popup over every screen.
    festivals().all().forEach { festivals().popupShowed(it.id) }
}

/**
 * The festival DAO of the app's Room database singleton.
 */
internal fun AppRule.festivals() = BibleDatabase.getDatabase(activity).festivalDao()

/** A festival dated today in the stored form (unpadded day and month), with these fields. */
internal fun festivalToday(calendarId: String, title: String, date: String = today("d"), month: String = today("M"),
                           type: String = "1", holiday: String = "1", shown: Int = 0) =
    newFestivalStorageClass(0, calendarId, title, "", "", date, month, today("yyyy"), 0, 0, 0, type, holiday, "", "", title, "",
        "", "", "", "", "", "", "", "", shown)

/**
 * Formats the current time in the default locale and time zone; "d" and "M" give unpadded parts,
 * so 5 March gives "5" and "3".
 */
internal fun today(pattern: String): String = SimpleDateFormat(pattern).format(Date())
/**
 * Per ViewModelProvider, repeated calls for one type return the same instance while the activity
 * lives.
 */
internal inline fun <reified T : ViewModel> AppRule.model(): T = ViewModelProvider(activity).get(T::class.java)
internal fun AppRule.prefInt(key: String) = utils.sharedHelper.getInt(activity, key)

/** The home opened at the saved place, once its first verse shows. */
internal fun AppRule.openHomeAt(book: Int, chapter: Int, firstVerse: String) {
    // Stores the place first, so the home reads it when it opens.
    utils.sharedHelper.putInt(activity, utils.booknum_key, book)
    utils.sharedHelper.putInt(activity, utils.chapternum, chapter)
    openHome()
    // Waiting for the first verse ensures the chapter is composed before the caller looks for
    // nodes.
    waitForText(firstVerse)
}

/** The verse list, scrolled to its footer (previous, mark and next). */
internal fun AppRule.footer(button: String) {
    // The first scrollable node is taken as the verse list. The lazy list composes the footer only
    // when it is scrolled to, so the button must be brought into view first.
    compose.onAllNodes(hasScrollToIndexAction())[0].performScrollToNode(hasText(button))
}

/**
 * The chapter footer's previous and next arrows, as many as are present.
 */
internal fun AppRule.arrows() = compose.onAllNodesWithContentDescription("arrow").fetchSemanticsNodes()

/**
 * Restricts a match to text inside a dialog, so a dialog button is told apart from the same label
 * elsewhere on screen.
 */
internal fun AppRule.inDialog(text: String) = compose.onNode(hasText(text) and hasAnyAncestor(isDialog()))

/** The style a text (not merged with its neighbours) is drawn with. */
internal fun AppRule.styleOf(text: String): TextStyle {
    // The GetTextLayoutResult semantics action fills the list with the node's layout. Its
    // layoutInput style is the style the text was laid out with.
    val results = mutableListOf<TextLayoutResult>()
    compose.onNodeWithText(text, useUnmergedTree = true).fetchSemanticsNode()
        .config[SemanticsActions.GetTextLayoutResult].action!!(results)
    return results.first().layoutInput.style
}

/** The n-th clickable control of this width that shows no text (colour swatches, the audio button). */
internal fun AppRule.controlOfWidth(widthDp: Int, n: Int = 0): SemanticsNodeInteraction {
    // Converts dp to pixels with the display density, so 65 dp at density 2 is 130 px.
    val px = widthDp * activity.resources.displayMetrics.density
    // hasText("", true) matches any node with text, so its negation keeps textless controls. A
    // width within 1 px counts as a match, and n picks among these in the order they are fetched.
    val id = compose.onAllNodes(hasClickAction() and !hasText("", true)).fetchSemanticsNodes().filter { abs(it.size.width - px) < 1 }[n].id
    // Matches by semantics id, since these controls have neither text nor description to match on.
    return compose.onNode(SemanticsMatcher("node $id") { it.id == id })
}

/** The text of the share sheet last opened. */
internal fun AppRule.sharedText(): String? = chosenIntent().getStringExtra(Intent.EXTRA_TEXT)

/** The book list's close button (CloseBookListPopup). */
internal fun AppRule.closeBookList() =
    compose.onNode(hasClickAction() and hasAnySibling(hasText("Old Testament")) and !hasText("", true)).performClick()

/** The reading home. */
@RunWith(AndroidJUnit4::class)
class ReadingTest {
    // Supplies the activity, compose rule and navigation these tests drive.
    @get:Rule
    val app = AppRule()

    // Resets the globals Robolectric keeps between tests.
    @Before
    fun fresh() = app.freshReadingState()

    // The third verse (index 2) of Genèse 1, used as the verse card's verse.
    private val verse3 = "Dieu parle, et la lumière paraît."

    // Clicking the verse opens its card; the "scroll for more options" hint shows that the card is
    // there.
    private fun openVerseCard() {
        app.openHomeAt(0, 0, "Au tout début")
        app.compose.onNodeWithText(verse3, substring = true).performClick()
        app.waitForText("scroll for more options")
    }

    @Test
    fun savedChapterShowsEachVerseWithItsSecondLanguageUnderIt() {
        app.openHomeAt(18, 22, "Le Seigneur veille sur moi")
        app.compose.onNodeWithText("Psaumes").assertExists()
        app.compose.onNodeWithText("23").assertExists()
        val french = app.compose.onNodeWithText("Le Seigneur veille", substring = true, useUnmergedTree = true).fetchSemanticsNode()
        val english = app.compose.onNodeWithText("The Lord cares for me", substring = true, useUnmergedTree = true).fetchSemanticsNode()
        // The English line starts no higher than the French line ends, so each translation sits
        // below its verse.
        assertTrue(english.boundsInRoot.top >= french.boundsInRoot.bottom)
    }

    @Test
    fun givenPlaceOpensThatChapterAtItsVerse() {
        // Book 42, chapter 0, verse 3, as zero-based indices.
        app.compose.runOnUiThread { openVerseAtHome(app.nav, 42, 0, 3) }
        app.waitForText("Jean vient parler")
        app.compose.onNodeWithText("Jean").assertExists()
        // The verse is marked and scrolled to: the chapter's first verse is out of view.
        assertEquals(Color.Green, app.styleOf("Jean vient parler de cette lumière, pour que tous puissent croire.").color)
        // The list has scrolled to the verse, so the chapter's opening verse is not composed.
        app.compose.onNodeWithText("Avant toute chose", substring = true).assertDoesNotExist()
    }

    @Test
    fun pickedChapterAndBookAreShownAndSaved() {
        app.openHomeAt(0, 0, "Au tout début")
        // Chapters are shown from 1 and saved from 0: picking "2" stores 1.
        app.compose.onNodeWithText("1").performClick()
        app.compose.onNodeWithText("2").performClick()
        app.waitForText("Le ciel et la terre sont achevés")
        assertEquals(1, app.prefInt(utils.chapternum))

        app.compose.onNodeWithText("Genèse").performClick()
        // Scrolls the book list to index 18 so that Psaumes is composed and can be clicked.
        app.compose.onNode(hasScrollToIndexAction() and hasAnyChild(hasText("Exode"))).performScrollToIndex(18)
        app.compose.onNodeWithText("Psaumes").performClick()
        app.compose.onNodeWithText("23").performClick()
        app.waitForText("Le Seigneur veille sur moi")
        assertEquals(18, app.prefInt(utils.booknum_key))
        assertEquals(22, app.prefInt(utils.chapternum))
        // Picking a chapter closes the book list.
        app.compose.onNodeWithText("Old Testament").assertDoesNotExist()
    }

    @Test
    fun nextAndPreviousChapterShowTheInterstitialOnlyOnFirstUseWithinTheInterval() {
        app.openHomeAt(0, 0, "Au tout début")
        app.footer("Mark as read")
        // On chapter 0 only the next arrow is present, so index 0 is that arrow.
        assertEquals(1, app.arrows().size) // no previous arrow on the first chapter
        app.compose.onAllNodesWithContentDescription("arrow")[0].performClick()
        app.waitForText("Le ciel et la terre sont achevés")
        assertEquals(1, app.prefInt(utils.chapternum))
        val shownAt = utils.sharedHelper.getLong(app.activity, utils.AD_KEY)
        assertNotEquals(0L, shownAt) // the first interstitial

        app.footer("Mark as read")
        // On chapter 1 both arrows show, and index 0 is the previous one, which leads back to
        // chapter 0.
        app.compose.onAllNodesWithContentDescription("arrow")[0].performClick()
        app.waitForText("Au tout début")
        assertEquals(0, app.prefInt(utils.chapternum))
        assertEquals(shownAt, utils.sharedHelper.getLong(app.activity, utils.AD_KEY)) // none within the interval
    }

    @Test
    fun chapterIsMarkedReadThenUnread() {
        app.openHomeAt(0, 0, "Au tout début")
        app.footer("Mark as read")
        app.compose.onNodeWithText("Mark as read").performClick()
        app.inDialog("Chapter marked as read").assertExists()
        // finder reports whether book 0, chapter 0 is stored as read.
        assertTrue(app.model<mark_viewModel>().finder(0, 0))
        app.inDialog("Dismiss").performClick()

        app.footer("Mark as unread")
        app.compose.onNodeWithText("Mark as unread").performClick()
        app.inDialog("Chapter marked as unread").assertExists()
        assertFalse(app.model<mark_viewModel>().finder(0, 0))
    }

    /** The verse card's menu (share to verse compare). */
    private fun menu() = app.compose.onNode(hasScrollToIndexAction() and hasAnyChild(hasText("", substring = true))
        and SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange))

    @Test
    @Config(qualifiers = "w320dp-h891dp") // wider, a text field in a dialog never gets idle under Robolectric (its issue 8460)
    fun verseMenuSharesCopiesBookmarksNotesAndOpensEditorAndCompare() {
        openVerseCard()
        app.compose.onNodeWithText("Copy").performClick()
        val clip = app.activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text
        // The copy is the reference, with the 1-based verse number, followed by a blank line and
        // the text.
        assertEquals("Genèse 1 : 3\n\n$verse3", clip)
        app.inDialog("Dismiss").performClick()

        app.compose.onNodeWithText("Bookmark").performClick()
        app.inDialog("Bookmarked successfully").assertExists()
        // The bookmark is keyed by the zero-based verse index 2.
        assertTrue(app.model<Bookmark_viewModel>().BookmarkChecker(0, 0, 2))
        app.inDialog("Dismiss").performClick()
        // A second Bookmark click removes the bookmark.
        app.compose.onNodeWithText("Bookmark").performClick()
        assertFalse(app.model<Bookmark_viewModel>().BookmarkChecker(0, 0, 2))
        app.inDialog("Dismiss").performClick()

        app.compose.onNodeWithText("Notes").performClick()
        app.compose.onNode(hasSetTextAction()).performTextInput("Lumière")
        app.inDialog("Save").performClick()
        assertTrue(app.model<Note_viewModel>().NoteChecker(0, 0, 2))

        app.compose.onNodeWithText("Verse editor").performClick()
        // The editor route carries arguments, so only its prefix is compared.
        assertTrue(app.nav.currentDestination!!.route!!.startsWith(Screen.quotesImagecategory.route))
        app.back()
        // Verse compare sits at index 5 of the menu and is composed only when scrolled to; index 0
        // brings Share back.
        menu().performScrollToIndex(5)
        app.compose.onNodeWithText("Verse compare").performClick()
        assertEquals(Screen.versecompare.route, app.nav.currentDestination!!.route)
        app.back()

        app.waitForText("scroll for more options") // the card is still open
        menu().performScrollToIndex(0)
        app.compose.onNodeWithText("Share").performClick()
        app.inDialog("Share").performClick()
        // A single verse shares as its text, a blank line, then " - " and the reference.
        assertEquals("$verse3\n\n - Genèse 1 : 3", app.sharedText())

        // Several verses are shared in verse order, with their numbers.
        val verses = app.model<verse_viewModel>().versebybook(0, 0)
        // Selected out of order (index 2, then 1); the share still lists index 1 first and joins
        // the 1-based numbers as "2,3".
        mutipleverseSelecte.value = true
        mutipleSelectedVerses.addAll(listOf(verses[2], verses[1]))
        app.compose.runOnUiThread {
            // The share drawable id picks the share entry of the home menu.
            HomeShareMenuAction(app.model<BibleViewModel>(), app.activity, app.model(), app.nav)(R.drawable.share)
        }
        assertEquals("${verses[1].content}\n\n$verse3\n\n - Genèse 1 : 2,3", app.sharedText())
        // Sharing ends multiple selection.
        assertFalse(mutipleverseSelecte.value)
    }

    @Test
    fun verseIsHighlightedRecolouredAndCleared() {
        val colours = app.model<verseColorSaver_viewModel>()
        openVerseCard()
        // The 65 dp swatches are the highlight colours; index 0 is the first of
        // color_popup_highlight.
        app.controlOfWidth(65, 0).performClick()
        assertEquals(utils.color_popup_highlight[0], colours.getColor(0, 0, 2))
        assertEquals(Color(0xFFFFF59D), app.styleOf(verse3).color)
        app.controlOfWidth(65, 1).performClick()
        assertEquals(utils.color_popup_highlight[1], colours.getColor(0, 0, 2))
        // Clicking the swatch the verse already wears removes its highlight.
        app.controlOfWidth(65, 1).performClick()
        assertFalse(colours.check(0, 0, 2))

        val verses = app.model<verse_viewModel>().versebybook(0, 0)
        fun colour(c: String) = app.compose.runOnUiThread {
            // Colours verse index 0 alone, since no selection is active yet.
            ApplyVerseColorAction(kotlinx.coroutines.MainScope(), 0, 0, 0, c, colours, app.activity)()
        }
        colour("#FFF59D")
        // With multiple selection on, the action colours both selected verses, including index 0,
        // which already has a colour.
        mutipleverseSelecte.value = true
        mutipleSelectedVerses.addAll(verses.take(2))
        colour("#90CAF9")
        assertEquals(listOf("#90CAF9", "#90CAF9"), listOf(colours.getColor(0, 0, 0), colours.getColor(0, 0, 1)))
        // The kept highlights agree with the stored ones: the verse that was yellow is blue there too.
        assertEquals(setOf(highlighterclass(0, 0, 0, "#90CAF9"), highlighterclass(0, 0, 1, "#90CAF9")), listofversecolors.toSet())
    }

    // Draws the window in software and samples a point 30 px left of and below the Share icon. The
    // test takes that point to lie on the card background.
    private fun cardPixel(): Int {
        val share = app.compose.onNodeWithContentDescription("Share").fetchSemanticsNode().boundsInRoot
        val view = app.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap.getPixel(share.left.toInt() - 30, share.bottom.toInt() + 30)
    }

    @Test
    fun verseCardCyclesItsBackgroundSharesAsTextAndImageAndIsDismissed() {
        openVerseCard()
        val first = cardPixel()
        // Clicking the reference cycles the card's background.
        app.compose.onNodeWithText("Genèse 1:3", substring = true).performClick()
        assertNotEquals(first, cardPixel())
        repeat(2) { app.compose.onNodeWithText("Genèse 1:3", substring = true).performClick() }
        assertEquals(first, cardPixel()) // three backgrounds, then the first again

        app.compose.onNodeWithContentDescription("Share").performClick()
        app.compose.onNodeWithText("Share as text").performClick()
        app.inDialog("Share").performClick()
        // The card's text share differs from the menu share: the text, "\n \n " and a reference
        // with no spaces around the colon.
        assertEquals("$verse3\n \n Genèse 1:3", app.sharedText())

        app.compose.onNodeWithContentDescription("Share").performClick()
        app.compose.onNodeWithText("Share as image").performClick()
        // The image share sheet counts as open once customShare's target state turns true.
        app.compose.waitUntil(5_000) { customShare.targetState }
        app.inDialog("Share").performClick()
        // The chooser started wraps the actual intent in EXTRA_INTENT; that intent carries a PNG
        // stream.
        val sent = shadowOf(app.activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/png", sent.type)
        assertTrue(sent.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM) != null)

        app.compose.onNodeWithText("Dismiss").performClick()
        // Dismissing puts popUp_state back to 0, which closes the card.
        assertEquals(0, popUp_state.value)
        app.compose.onNodeWithText("scroll for more options").assertDoesNotExist()
    }

    @Test
    fun readingSettingsAreKeptAndAppliedToTheReadingScreen() {
        app.openHomeAt(0, 0, "Au tout début")
        app.open(Screen.fontDecoration.route)
        app.compose.onAllNodesWithText("+")[0].performClick() // text size 18 -> 19
        app.compose.onAllNodesWithText("+")[1].performClick() // letter spacing 0 -> 1
        // The second slider is line spacing; SetProgress sets it to 40.
        app.compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))[1]
            .performSemanticsAction(SemanticsActions.SetProgress) { it(40f) } // line spacing
        app.compose.onNodeWithText("bold").performClick()
        app.back()
        app.open(Screen.themeColorSelect.route)
        // Picks the fourth theme swatch from the scrollable list.
        app.compose.onAllNodes(hasClickAction() and hasParent(hasScrollToIndexAction()))[3].performClick()
        app.back()
        app.open(Screen.newSetting.route)
        app.compose.onNodeWithText("Dark mode").performClick()
        app.back()

        fun assertApplied() {
            app.waitForText("Au tout début")
            val style = app.styleOf("Au tout début, Dieu fait exister le ciel et la terre.")
            assertEquals(19.sp, style.fontSize)
            assertEquals(1.sp, style.letterSpacing)
            assertEquals(40.sp, style.lineHeight)
            assertEquals(FontFamily(Font(R.font.bold)), style.fontFamily)
            assertEquals(Color.White, style.color) // dark mode
            // The theme colour shows on the Search label.
            assertEquals(Color(0xFFB71C1C), app.styleOf("Search").color)
        }
        assertApplied()
        // A later start reads them back from the preferences.
        sliderPosition.value = 18f; fontSpacing.value = 0f; lineheight.value = 30f; share_pref_valueis.value = ""
        darkmode.value = false; theme.value = "#3e54af"; onetimevariable = 0
        app.openHome()
        assertApplied()
    }

    @Test
    fun todaysHolidayFestivalPopupShowsOnce() {
        // An unshown holiday of type 1 dated today, which meets every popup condition.
        app.festivals().insertAll(listOf(festivalToday("90", "Fête du jour")))
        app.openHome()
        app.waitForText("Fête du jour")
        app.inDialog("Okay").performClick()
        // Okay stores is_popup_showed as 1, so the next opening skips the popup.
        assertEquals(1, app.festivals().all().single { it.calendar_id == "90" }.is_popup_showed)

        app.openHome()
        app.waitForText("Au tout début")
        app.compose.onNodeWithText("Fête du jour").assertDoesNotExist()
    }

    @Test
    fun popupShowsAStoredImageAndMarksItLoaded() {
        val images = BibleDatabase.getDatabase(app.activity).popupImageDao()
        utils.sharedHelper.putString(app.activity, "BannerMutipleAds", "") // no banner takes the image's place
        app.openHomeAt(0, 0, "Au tout début")
        // Marking the chapter read opens the popup that carries the image.
        app.compose.runOnUiThread { InsertMarkAction(app.model())() }
        app.inDialog("Chapter marked as read").assertExists()
        app.waitFor { images.byLoaded(true).isNotEmpty() }
        // A recomposition keeps the image it chose: no other image is loaded in its place.
        adchanger.value = true
        app.compose.waitForIdle()
        adchanger.value = false
        repeat(20) { Thread.sleep(100); app.compose.waitForIdle() }
        assertEquals(1, images.byLoaded(true).size)
    }

    @Test
    fun bottomBarOpensLibraryDailyVersePlansSpeechAndTheBookList() {
        app.openHomeAt(0, 0, "Au tout début")
        // Each bottom bar label is expected to navigate to its route; back returns to the home.
        listOf("Library" to Screen.mylib.route, "Daily verse" to Screen.daily_verse.route,
            "Reading Plan" to Screen.readingplansearchScreen.route).forEach { (label, route) ->
            app.waitForText(label).performClick()
            assertEquals(route, app.nav.currentDestination!!.route)
            app.back()
        }
        app.waitForText("Au tout début")
        // The 50 dp textless control is the audio button.
        app.controlOfWidth(50).performClick()
        app.compose.onNodeWithContentDescription("Play").performClick()
        val speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // The shadow does not initialise on its own, so the test reports success itself, and only
        // then is the first verse spoken.
        speech.onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals("Au tout début, Dieu fait exister le ciel et la terre.", speech.lastSpokenText)

        // Search in the bottom bar opens the book list.
        app.compose.onNodeWithText("Search").performClick()
        app.compose.onNodeWithText("Old Testament").assertExists()
        app.closeBookList()
        app.compose.onNodeWithText("Old Testament").assertDoesNotExist()
    }
}
