/*
 * Checks rules of the reading home under Robolectric by calling its actions and its first-run
 * setup directly, without clicks. The rules cover the interstitial stamp under AD_KEY, which saved
 * or routed place a first run keeps, which stored festival opens the popup, the book list scroll,
 * recolouring a verse, the popup image fallback and the footer arrows. Robolectric keeps the
 * screen's globals between tests, so freshReadingState runs before each test to reset them.
 * firstRun passes setUpHome its route arguments as strings, each "null" unless given, and keeps
 * the festival setUpHome settles on.
 */
package com.velrovan.frenchenglishbible

import android.net.ConnectivityManager
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.*
import androidx.compose.ui.unit.sp
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.velrovan.frenchenglishbible.Entity.roomEntity.newFestivalStorageClass
import com.velrovan.frenchenglishbible.data.BibleDatabase
import com.velrovan.frenchenglishbible.navigation.Screen
import com.velrovan.frenchenglishbible.view.*
import com.velrovan.frenchenglishbible.viewModel.verseColorSaver_viewModel
import kotlinx.coroutines.MainScope
import org.junit.Assert.*
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import kotlin.jvm.internal.Ref

/** The rules the reading home's jobs rest on. */
@RunWith(AndroidJUnit4::class)
class ReadingRulesTest {
    /**
     * AppRule supplies the activity, the compose rule and the state every test here reads and
     * drives.
     */
    @get:Rule
    val app = AppRule()

    @Before
    fun fresh() = app.freshReadingState()

    /**
     * Handed to setUpHome on every first run, so successive runs in one test share it.
     */
    private val versenum = mutableStateOf(0)
    /**
     * Set by setUpHome when today's festival should open its popup; the festival tests read it
     * afterwards.
     */
    private val festivalPopup = mutableStateOf(false)
    /**
     * Holds the festival setUpHome left in its state on the last first run.
     */
    private val festival = mutableStateOf<newFestivalStorageClass?>(null)

    /** The home's first run (setUpHome) with these route arguments. */
    private fun firstRun(count: String = "null", chap: String = "null", name: String = "null", verse: String = "null") {
        // Starts from the first stored festival, so the state setUpHome receives is never null. It
        // needs a non-empty festival table, because first() throws NoSuchElementException on an
        // empty one.
        val contents = mutableStateOf(app.festivals().all().first())
        // Each app.model() call gets its view model type from the parameter it fills, and each
        // call makes a new IntRef.
        setUpHome(app.model(), app.activity, app.model(), count, chap, name, verse, Ref.IntRef(), versenum, app.model(),
            FontSizeRange(5.sp, 28.sp), mutableStateOf(0), festivalPopup, contents)
        festival.value = contents.value
    }

    @Test
    fun interstitialShowsOnFirstUseThenOnlyOnceTheIntervalHasPassed() {
        // Runs NextChapterAction once with a fresh loading flag and takes the flag turning true as
        // the action asking for an interstitial. The value is read before waitForIdle runs.
        fun nextAsksForAnAd(): Boolean {
            val loading = mutableStateOf(false)
            app.compose.runOnUiThread {
                NextChapterAction(mutableStateOf(0), app.activity, mutableStateOf(0), app.model(), mutableStateOf(false),
                    MainScope(), loading, LazyListState())()
            }
            return loading.value.also { app.compose.waitForIdle() }
        }
        // The time last stored under AD_KEY, in milliseconds.
        fun stamp() = utils.sharedHelper.getLong(app.activity, utils.AD_KEY)
        assertTrue(nextAsksForAnAd()) // none stored yet
        val first = stamp()
        assertTrue(first > 0)
        assertFalse(nextAsksForAnAd()) // within R.string.Intertial seconds; the stamp stays
        assertEquals(first, stamp())
        // Moves the stamp 61 s back. The test expects that to lie past the interval, so the next
        // action asks for an ad again and writes a newer stamp.
        val past = System.currentTimeMillis() - 61_000
        utils.sharedHelper.putLong(app.activity, utils.AD_KEY, past)
        assertTrue(nextAsksForAnAd())
        assertTrue(stamp() > past)
    }

    @Test
    fun firstRunRestoresTheSavedPlaceAndVerseUnlessTheRouteOrAPlanGivesThePlace() {
        // Book 18, chapter 22 and verse index 2 are saved zero-based; the expected text is a verse
        // of Psaumes 23.
        utils.sharedHelper.putInt(app.activity, utils.booknum_key, 18)
        utils.sharedHelper.putInt(app.activity, utils.chapternum, 22)
        utils.sharedHelper.putInt(app.activity, utils.tts_currentverse, 2)
        firstRun()
        assertEquals(18 to 22, utils.booknum.value to chapernum.value)
        assertEquals("Il me redonne des forces et me guide sur le bon chemin.", text.value.text) // the saved verse
        utils.sharedHelper.putInt(app.activity, utils.tts_currentverse, 99)
        firstRun()
        assertTrue(text.value.text.startsWith("Le Seigneur veille")) // past the chapter's end: its first verse

        // With the plan description route set, a first run keeps the place already in the globals
        // and does not restore the saved one.
        utils.readingplanScreenHandler = Screen.readingplansdesc.route
        utils.booknum.value = 42; chapernum.value = 0
        firstRun()
        assertEquals(42 to 0, utils.booknum.value to chapernum.value) // the plan's place stays

        // With no plan route, the route arguments decide: "42", "0", "Jean", "3" give book 42, and
        // the verse "3" lands in startIndex as 3.
        utils.readingplanScreenHandler = ""
        firstRun("42", "0", "Jean", "3")
        assertEquals(42 to 3, utils.booknum.value to startIndex.value)
        // The verse argument is parsed as a number, so a word makes the first run throw.
        assertThrows(NumberFormatException::class.java) { firstRun("42", "0", "Jean", "trois") }
    }

    @Test
    fun festivalPopupNeedsTodaysUnpaddedHolidayOfType1NotYetShownWithACalendarId() {
        // Each row is dated today but breaks one condition: already shown, a zero-padded day (on
        // the 5th "05" is not "5"), a padded month, type 2, holiday "0", or an empty calendar id.
        app.festivals().insertAll(listOf(festivalToday("1", "Shown", shown = 1), festivalToday("2", "Padded day", date = "0" + today("d")),
            festivalToday("3", "Padded month", month = "0" + today("M")), festivalToday("4", "Type 2", type = "2"),
            festivalToday("5", "Workday", holiday = "0"), festivalToday("", "No calendar id")))
        firstRun()
        assertFalse(festivalPopup.value)
        assertEquals("Shown", festival.value!!.title) // today's festival is still read after its popup was shown

        // Marking the row with no calendar id as shown leaves festival "6" as the only row today
        // that is unshown, of type 1, a holiday, and has unpadded date parts and a calendar id.
        app.festivals().popupShowed(app.festivals().all().single { it.title == "No calendar id" }.id)
        app.festivals().insertAll(listOf(festivalToday("6", "Today")))
        firstRun()
        assertTrue(festivalPopup.value)
    }

    @Test
    fun bookListOpensAtTheBookWithinItsTestament() {
        // Opens John's first chapter; clicking the book name in the header then opens the book
        // list.
        app.openHomeAt(42, 0, "Avant toute chose")
        app.compose.onNodeWithText("Jean").performClick()
        // The match must lie under a scrollable list, which keeps the header's own "Jean" out of
        // it.
        app.compose.onNode(hasText("Jean") and hasAnyAncestor(hasScrollToIndexAction())).assertIsDisplayed()
        app.compose.onNodeWithText("Matthieu").assertDoesNotExist() // scrolled to John, the fourth New Testament book
        app.closeBookList()
    }

    @Test
    fun verseInAnotherColourLosesItsOldColour() {
        // The highlight view model that ApplyVerseColorAction writes through.
        val colours = app.model<verseColorSaver_viewModel>()
        // Applies colour c to book 0, chapter 0, verse index 2 on the UI thread.
        fun colour(c: String) = app.compose.runOnUiThread { ApplyVerseColorAction(MainScope(), 0, 0, 2, c, colours, app.activity)() }
        colour("#FFF59D")
        colour("#A5D6A7")
        // Two different colours on one verse leave only the later one in listofversecolors.
        assertEquals(listOf(highlighterclass(0, 0, 2, "#A5D6A7")), listofversecolors.toList())
        // Applying the colour the verse already has removes its highlight instead.
        colour("#A5D6A7")
        assertTrue(listofversecolors.isEmpty())
    }

    @Test
    fun popupShowsTheBundledImageWithoutAnImageAppIdOrOffline() {
        val images = BibleDatabase.getDatabase(app.activity).popupImageDao()
        // With no image app id stored, the popup has no stored image to show.
        utils.sharedHelper.putString(app.activity, "BannerMutipleAds", "") // no banner takes the image's place
        utils.sharedHelper.putString(app.activity, utils.POPUP_IMAGE_APPID, "")
        app.openHomeAt(0, 0, "Au tout début")
        // Opens a popup through the given action and waits about 2 s. It then expects stored
        // images to exist while none is marked loaded, and closes the dialog.
        fun popupMarksNoImage(popup: () -> Unit) {
            app.compose.runOnUiThread(popup)
            repeat(20) { Thread.sleep(100); app.compose.waitForIdle() } // a stored image would load and be marked by now
            assertTrue(images.hasImages() && images.byLoaded(true).isEmpty())
            app.inDialog("Dismiss").performClick()
        }
        // Marking the chapter read opens the first popup; the later unmark opens the second, so
        // each opens its own dialog.
        popupMarksNoImage { InsertMarkAction(app.model())() }
        utils.sharedHelper.putString(app.activity, utils.POPUP_IMAGE_APPID, "1")
        // Sets an app id but takes away the active network, so the image path is still not taken.
        shadowOf(app.activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        popupMarksNoImage { DeleteMarkAction(app.model())() }
    }

    @Test
    fun chapterFooterHasNoArrowsInABookOfOneChapter() {
        // Abdias, book 30, has a single chapter, so neither a previous nor a next arrow applies.
        app.openHomeAt(30, 0, "Abdias")
        app.footer("Mark as read")
        assertEquals(0, app.arrows().size)
    }
}
