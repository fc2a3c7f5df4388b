/*
 * Robolectric UI tests that drive the app through AppRule: each test opens a route on app.nav,
 * acts on Compose nodes found by text, content description or semantics, then checks the route,
 * the text shown, the intents the activity started, rows in the Room DAOs of BibleDatabase, or the
 * alarms held by the shadow AlarmManager. The private helpers share the rule's compose rule and
 * NavController. started() takes the next intent off the shadow application's queue, so successive
 * calls read successive launches in order. The texts waited for, such as "David and Goliath" or
 * "Saint-Martin Church", are the data the app must show.
 */
package com.velrovan.frenchenglishbible

import android.app.AlarmManager
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.velrovan.frenchenglishbible.Entity.roomEntity.alarm_clock
import com.velrovan.frenchenglishbible.data.BibleDatabase
import com.velrovan.frenchenglishbible.navigation.Screen
import com.velrovan.frenchenglishbible.view.nearbychurch.FavouriteChurch
import com.velrovan.frenchenglishbible.view.nearbychurch.favSelectedItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.Calendar
import kotlin.math.abs

/** Bible stories, nearby churches, Bible products, the festival calendar and alarms. */
@RunWith(AndroidJUnit4::class)
class MoreContentTest {
    /**
     * Supplies app.activity, app.compose, app.nav, open and waitForText for every test below.
     */
    @get:Rule
    val app = AppRule()

    private val compose get() = app.compose

    /**
     * nextStartedActivity consumes the intent, so a second call returns the next launch;
     * sharedText calls it too, so a share must be read only once.
     */
    private fun started(): Intent = shadowOf(app.activity.application).nextStartedActivity

    /**
     * A share is wrapped in a chooser; the real send intent sits in the chooser's EXTRA_INTENT,
     * and its EXTRA_TEXT is the shared text.
     */
    private fun sharedText(): String? = started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)

    /**
     * Counts instead of asserting, so a result of 0 is valid for text that must be absent; without
     * substring the whole text must match.
     */
    private fun count(text: String, substring: Boolean = false) =
        compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().size

    /**
     * Pops the NavController directly on the UI thread, then waits so the next lookup sees the
     * previous screen.
     */
    private fun back() {
        compose.runOnUiThread { app.nav.popBackStack() }
        compose.waitForIdle()
    }

    /**
     * Gives the route pattern with placeholders, not the filled path, which is why the asserts
     * append "/{qid}/{index}" and the like.
     */
    private fun route() = app.nav.currentDestination?.route

    /** Stories, a story marked read and shared, the search and its page, the library and its story. */
    @Test
    fun bibleStories() {
        app.open(Screen.bibleStoryHome.route)
        app.waitForText("David and Goliath").performClick()
        app.waitForText("five smooth stones")
        compose.onAllNodes(hasClickAction())[1].performClick() // the top bar: back, share
        // The shared text begins with the title and a blank line; substringBefore cuts the story
        // body off at "The giant".
        assertEquals("David and Goliath\n\n", sharedText()!!.substringBefore("The giant"))
        compose.onNodeWithText("Mark as read").performClick()
        app.waitForText("Mark as unread")
        back()

        compose.onAllNodes(hasClickAction())[1].performClick() // the top bar: back, search, library
        // An upper-case query still has to find the story that says "rainbow".
        compose.onNode(hasSetTextAction()).performTextInput("RAINBOW")
        app.waitForText("Noah and the Ark").performClick()
        assertEquals(Screen.bibleStorySearchPage.route + "/{qid}/{index}", route())
        app.waitForText("God set a rainbow")
        back(); back()

        // Index 2 is the library button, after back and search in the top bar.
        compose.onAllNodes(hasClickAction())[2].performClick()
        app.waitForText("David and Goliath").performClick()
        assertEquals(Screen.bibleStoryMarkasread.route + "/{index}", route())
        app.waitForText("five smooth stones")
        // The library holds only stories marked read; Noah was opened from the search but never
        // marked.
        assertEquals(0, count("Noah and the Ark"))
    }

    /** A story marked unread leaves the library; a blank search finds nothing. */
    @Test
    fun storyMarkedUnreadLeavesTheLibraryAndABlankSearchFindsNothing() {
        // Opens the detail screen by a filled route, without going through the story list.
        app.open(Screen.bibleStoryDetail.route + "/1/0/0/0/1")
        app.waitForText("Mark as read").performClick()
        app.waitForText("Mark as unread").performClick()
        app.waitForText("Mark as read")
        // Marking read then unread must leave no stored read qid, so the table is checked, not
        // only the label.
        assertEquals(emptyList<String>(), BibleDatabase.getDatabase(app.activity).bibleStoryDao().readQids())
        app.open(Screen.bibleStoryMylibrary.route)
        assertEquals(0, count("Noah and the Ark"))
        app.open(Screen.bibleStorySearch.route)
        // A whitespace-only query must match nothing rather than every story.
        compose.onNode(hasSetTextAction()).performTextInput("   ")
        compose.waitForIdle()
        assertEquals(0, count("Noah and the Ark") + count("The Good Samaritan"))
    }

    /** A church's description, kept as a favourite, and the favourite's details with a dialable phone. */
    @Test
    fun nearbyChurches() {
        app.open(Screen.nearbychurchHome.route)
        app.waitForText("Saint-Martin Church").performClick()
        // The expected distance text starts with a space.
        app.waitForText(" 0.8 km from your location")
        app.waitForText("A small parish church")
        // The icon stores the church as a favourite; back() returns to the list, which then shows
        // the favourites.
        compose.onNodeWithContentDescription("Favourite churches").performClick()
        back()
        app.waitForText("Favourite churches")
        // The church now has two nodes; the second must be the one that opens the favourite detail
        // route asserted next.
        compose.onAllNodesWithText("Saint-Martin Church")[1].performClick()
        assertEquals(Screen.nearbychurchFavDetail.route, route())
        app.waitForText("12 rue de l'Eglise, 75011 Paris")
        app.waitForText(" 0.8 km from your location")
        compose.onNodeWithText("06 39 98 00 01").performClick()
        started().let {
            assertEquals(Intent.ACTION_DIAL, it.action)
            // The dial uri keeps the spaces of the number as shown.
            assertEquals("tel:06 39 98 00 01", it.data.toString())
        }
    }

    /** A stored distance of "0.0" is not shown; the landline dials the landline. */
    @Test
    fun favouriteDetailsHideAZeroDistanceAndDialTheLandline() {
        // favSelectedItem is what the favourite detail screen shows, so setting it first feeds the
        // screen without the list; "0.0" is the distance under test.
        favSelectedItem = FavouriteChurch("9", "Chapel", "1 rue Haute", "0.0", "06 39 98 00 09", "01 99 00 10 09", "A chapel.")
        app.open(Screen.nearbychurchFavDetail.route)
        app.waitForText("1 rue Haute")
        // A substring count of zero proves no distance line at all.
        assertEquals(0, count("km from your location", substring = true))
        compose.onNodeWithText("01 99 00 10 09").performClick()
        // The tapped number is the landline, and the dial intent must carry it, not the other
        // number.
        assertEquals("tel:01 99 00 10 09", started().data.toString())
    }

    /** A product's details with Buy Now, kept as a favourite, the favourites and a favourite's details. */
    @Test
    fun bibleProducts() {
        app.open(Screen.productHome.route)
        app.waitForText("Children's Bible Stories").performClick()
        app.waitForText("Thirty illustrated stories")
        compose.onNodeWithText("Buy Now").performClick()
        started().let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("https://example.com/products/children-stories", it.data.toString())
        }
        // On the details the icon marks the product; after back, the same description on the home
        // opens the favourites.
        compose.onNodeWithContentDescription("Favourite products").performClick()
        back()
        compose.onNodeWithContentDescription("Favourite products").performClick()
        app.waitForText("Children's Bible Stories")
        assertEquals(0, count("Prayer Journal"))
        compose.onNodeWithText("Children's Bible Stories").performClick()
        assertEquals(Screen.productFavouriteDetail.route, route())
        app.waitForText("Thirty illustrated stories")
    }

    /** The arrows step through the list that opened the details and stop at its ends. */
    @Test
    fun productArrowsStepWithinTheirList() {
        app.open(Screen.productHome.route)
        app.waitForText("Prayer Journal").performClick()
        app.waitForText("9.90 EUR")
        // Both arrows have empty descriptions; on this product [1] is disabled, being at one end,
        // and [0] steps to the product priced 14.50 EUR.
        compose.onAllNodesWithContentDescription("")[1].assertIsNotEnabled()
        compose.onAllNodesWithContentDescription("")[0].performClick()
        app.waitForText("14.50 EUR")
        compose.onNodeWithContentDescription("Favourite products").performClick()
        back(); back()
        app.open(Screen.productFavourite.route)
        app.waitForText("Children's Bible Stories").performClick()
        app.waitForText("14.50 EUR")
        // Opened from favourites that hold one product, both arrows are disabled, so they step
        // within the list that opened the details.
        compose.onAllNodesWithContentDescription("")[0].assertIsNotEnabled()
        compose.onAllNodesWithContentDescription("")[1].assertIsNotEnabled()
    }

    /**
     * Builds d/m/yyyy unpadded; Calendar.MONTH is zero-based, hence +1, so 5 April 2026 gives
     * "5/4/2026".
     */
    private fun today() = Calendar.getInstance().let { "${it.get(Calendar.DAY_OF_MONTH)}/${it.get(Calendar.MONTH) + 1}/${it.get(Calendar.YEAR)}" }

    /**
     * Assumes a single text field; the note goes to the selected date, today when none was picked.
     */
    private fun addNote(text: String) {
        compose.onNode(hasSetTextAction()).performTextInput(text)
        compose.onNodeWithText("Add").performClick()
        compose.waitForIdle()
    }

    /** A note added on today's date, then deleted through SetDateAndDeleteAction. */
    @Test
    fun calendarNoteAddedAndDeleted() {
        app.open(Screen.CalendarScreen.route)
        addNote("Pray for the family")
        // Two spaces separate the date from the note in a listed row.
        app.waitForText("${today()}  Pray for the family")
        compose.onNodeWithContentDescription("Delete the note").performClick()
        compose.waitForIdle()
        assertEquals(0, count("Pray for the family", substring = true))
        assertEquals(0, BibleDatabase.getDatabase(app.activity).calendarNoteDao().all().size)
    }

    /** A month lists its own year's festivals by unpadded date, in date order; a delete takes every note of its date. */
    @Test
    fun calendarFestivalsAndDeleteByDate() {
        app.open(Screen.CalendarScreen.route)
        val now = Calendar.getInstance()
        // Month steps to April 2026, MONTH 3 zero-based: from June 2025 (MONTH 5), 1*12 + 3 - 5 =
        // 10 steps forward; a negative count steps back.
        val months = (2026 - now.get(Calendar.YEAR)) * 12 + 3 - now.get(Calendar.MONTH)
        repeat(abs(months)) {
            compose.onNodeWithContentDescription(if (months > 0) "Next month" else "Previous month").performClick()
        }
        app.waitForText("April 2026")
        // "/4  " with its two spaces matches only April rows in the "d/4  text" form.
        val listed = compose.onAllNodes(hasText("/4  ", substring = true)).fetchSemanticsNodes()
            .map { it.config[SemanticsProperties.Text].joinToString() }
        assertEquals(listOf("3/4  Good Friday: The day of the crucifixion.", "5/4  Easter: The resurrection of Jesus."), listed)

        // Selects 3 April, so "first" and "second" are both stored under 3/4/2026.
        compose.onNodeWithText("3").performClick()
        addNote("first")
        addNote("second")
        compose.onNodeWithText("5").performClick()
        addNote("third")
        // [1] is a 3 April note; the delete removes every note of that date, so only the 5 April
        // note must remain.
        compose.onAllNodesWithContentDescription("Delete the note")[1].performClick()
        compose.waitForIdle()
        assertEquals(listOf("5/4/2026"), BibleDatabase.getDatabase(app.activity).calendarNoteDao().all().map { it.date })
        assertEquals(1, count("5/4/2026  third"))
    }

    /**
     * The shadow's scheduledAlarms list what the app has set on the system AlarmManager.
     */
    private fun alarmManager() = shadowOf(app.activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    private fun alarms() = alarmManager().scheduledAlarms

    /** A new alarm set to 06:30, armed, listed; when it fires the trigger screen shows it until Stop. */
    @Test
    fun alarmSetFiresAndStops() {
        app.open(Screen.alarmHome.route)
        compose.onNodeWithContentDescription("New alarm").performClick()
        app.waitForText("07:00")
        compose.onNodeWithText("Change the time").performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).run {
            updateTime(6, 30)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // Runs the posted main-looper tasks so the picked time reaches the screen state before it
        // is checked.
        ShadowLooper.idleMainLooper()
        app.waitForText("06:30")
        compose.onNodeWithText("Save").performClick()
        app.waitForText("06:30")
        assertEquals(Screen.alarmHome.route, route())
        // single() also proves that saving armed exactly one alarm.
        val alarm = alarms().single()

        // Sends the alarm's PendingIntent; idling the looper lets it launch the activity that
        // started() then reads.
        alarmManager().fireAlarm(alarm)
        ShadowLooper.idleMainLooper()
        // The trigger screen reads the alarm's id from the intent that opened the app, at its first composition.
        val opened = started()
        val launch = app.activity.intent
        try {
            // Swaps in the fired intent and follows its deep link on the UI thread, so the trigger
            // screen composes reading it.
            compose.runOnUiThread { app.activity.intent = opened; app.nav.handleDeepLink(opened) }
            app.waitForText("Psalm 23:")
        } finally {
            app.activity.intent = launch // ActivityScenario knows its activity by this intent
        }
        assertEquals(Screen.alarmTrigger.route, route())
        app.waitForText("06:30")
        compose.onNodeWithText("Stop").performClick()
        compose.waitForIdle()
        // Stop must leave the trigger screen.
        assertTrue(route() != Screen.alarmTrigger.route)
    }

    /** An alarm is armed for its next hour:minute, again when it fires, and cancelled when switched off. */
    @Test
    fun alarmArmedForItsNextTimeReArmedWhenItFiresAndCancelledWhenOff() {
        // A time one minute past, so the next firing must fall tomorrow at that hour and minute,
        // within 24 hours.
        val passed = Calendar.getInstance().apply { add(Calendar.MINUTE, -1) }
        val dao = BibleDatabase.getDatabase(app.activity).alarmDao()
        // Stored switched on through the DAO; opening and saving it from the list arms it.
        dao.save(alarm_clock(0, passed.get(Calendar.HOUR_OF_DAY), passed.get(Calendar.MINUTE), true))
        app.open(Screen.alarmHome.route)
        // Rows show zero-padded HH:mm, so 6:05 reads "06:05".
        compose.onNodeWithText("%02d:%02d".format(passed.get(Calendar.HOUR_OF_DAY), passed.get(Calendar.MINUTE))).performClick()
        compose.onNodeWithText("Save").performClick()
        compose.waitForIdle()
        fun checkNext() = alarms().single().triggerAtTime.let { at ->
            val fire = Calendar.getInstance().apply { timeInMillis = at }
            // Strictly after now and at most a day ahead means the next occurrence was armed, not
            // the time already passed.
            assertTrue(at > System.currentTimeMillis() && at <= System.currentTimeMillis() + 24 * 3600_000L)
            assertEquals(passed.get(Calendar.HOUR_OF_DAY) to passed.get(Calendar.MINUTE), fire.get(Calendar.HOUR_OF_DAY) to fire.get(Calendar.MINUTE))
        }
        checkNext()
        // Firing must arm it again for the next occurrence, checked by the same rule.
        alarmManager().fireAlarm(alarms().single())
        ShadowLooper.idleMainLooper()
        checkNext()
        // The alarm's switch is the only toggleable node; off must cancel the armed alarm and
        // store is_on false.
        compose.onNode(isToggleable()).performClick()
        compose.waitForIdle()
        assertEquals(0, alarms().size)
        assertEquals(false, dao.all().single().is_on)
    }
}
