package com.velrovan.frenchenglishbible

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.velrovan.frenchenglishbible.navigation.Screen
import com.velrovan.frenchenglishbible.readingplan_reminder.OnCompletedBroadcastReceiver
import com.velrovan.frenchenglishbible.readingplan_reminder.RebootBroadcastReceiver
import com.velrovan.frenchenglishbible.readingplan_reminder.ReminderAlarmReceiver
import com.velrovan.frenchenglishbible.view.HomeTopBarBackClick
import com.velrovan.frenchenglishbible.view.dayTaskIncreament
import com.velrovan.frenchenglishbible.view.indexvalue
import com.velrovan.frenchenglishbible.view.readingplans.currentday
import com.velrovan.frenchenglishbible.view.readingplans.versereader
import com.velrovan.frenchenglishbible.view.utils
import com.velrovan.frenchenglishbible.viewModel.readingBibleViewModel.readingplanactivity_viewmodel
import com.velrovan.frenchenglishbible.viewModel.readingBibleViewModel.readingplans_daysdetails_and_status_viewmodel
import com.velrovan.frenchenglishbible.viewModel.verse_viewModel
import kotlinx.coroutines.test.TestScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The reading plans, a plan day read on the home screen, and the reminder receivers. */
@RunWith(AndroidJUnit4::class)
class ReadingPlansTest {
    @get:Rule
    val app = AppRule()

    private val statuses get() = ViewModelProvider(app.activity)[readingplans_daysdetails_and_status_viewmodel::class.java]

    private fun click(text: String) = app.waitForText(text).performClick().also { app.compose.waitForIdle() }

    private fun back() {
        app.compose.runOnUiThread { app.activity.onBackPressedDispatcher.onBackPressed() }
        app.compose.waitForIdle()
    }

    /** The plan's description, started, as its search screen opens it. */
    private fun startPlan(title: String) {
        app.open(Screen.readingplansearchScreen.route)
        click(title)
        click("Start this plan")
    }

    /** A day of the started plan, opened from its description onto the home screen in plan mode. */
    private fun openDay(day: Int) {
        app.compose.onAllNodes(hasText("Day $day")).onLast().performClick()
        app.compose.mainClock.advanceTimeBy(1_000)
        app.waitForText("Day $day (")
    }

    private val dayTitle = SemanticsMatcher("the plan-day title") { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { Regex("""^Day \d+ \(\d+ of \d+\) $""").matches(it.text) }
    }

    /** The forward (last) or back (first) button of the plan-day bar, beside its "Day n (x of y)" title. */
    private fun dayBarButtons() = app.compose.onAllNodes(hasClickAction() and hasAnySibling(dayTitle))

    private fun next() {
        dayBarButtons().onLast().performClick()
        app.compose.mainClock.advanceTimeBy(1_000)
    }

    /** The footer's "Mark as read" under the verses (the bottom bar lies over it, so by its action). */
    private fun markAsRead() {
        app.compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Mark as read"))
        app.compose.onNodeWithText("Mark as read").performSemanticsAction(SemanticsActions.OnClick)
        app.compose.waitForIdle()
    }

    /** Where a text stands on the screen: under 150 px, it is the first verse under the bar. */
    private fun top(text: String) =
        app.compose.onNodeWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNode().boundsInWindow.top

    /** Whether the English verse's background, as the screen draws it, is the plan's shade. */
    private fun shaded(english: String): Boolean {
        app.compose.waitForIdle()
        val bounds = app.compose.onNodeWithText(english, useUnmergedTree = true).fetchSemanticsNode().boundsInWindow
        val view = app.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap.getPixel(bounds.left.toInt() - 3, bounds.center.y.toInt()) == Color.LightGray.toArgb()
    }

    @Test
    fun findAPlanAndOpenItsDescription() {
        utils.sharedHelper.putBoolean(app.activity, "onboarding_done", true)
        app.openHome()
        click("Reading Plan")
        app.waitForText("Beginnings")
        app.waitForText("Comfort")
        click("The Good Shepherd")
        app.waitForText("Two days with Psalm 23")
        app.waitForText("Start this plan")
        assertEquals(Screen.readingplansdesc.route, app.nav.currentDestination?.route)
    }

    @Test
    fun activeAndCompletedPlansWithTheDelete() {
        startPlan("The Good Shepherd")
        back()
        click("My plans")
        app.waitForText("The Good Shepherd")
        app.waitForText("0 of 2 readings read")
        // Completed as its last day's check completes it.
        statuses.updatetoCompleteReading(3, System.currentTimeMillis())
        back()
        click("Completed plans")
        app.waitForText("Completed on")
        app.compose.onNode(hasClickAction() and hasParent(hasText("The Good Shepherd", substring = true))).performClick()
        app.waitForText("No plan completed yet.")
        assertNull(statuses.getPlanStatus(3))
    }

    @Test
    fun readAPlanDayStepByStepUntilThePlanIsCompleted() {
        startPlan("In the beginning")
        openDay(1)
        app.waitForText("Day 1 (1 of 2)")
        next()
        app.waitForText("Day 1 (2 of 2)")
        dayBarButtons().onFirst().performClick()
        app.waitForText("Day 1 (1 of 2)")
        markAsRead()
        next()
        markAsRead()
        // Both readings read: the day-completed card leads back to the plan, which is not completed yet.
        app.waitForText("Day 1 Day completed")
        click("Okay")
        assertEquals(Screen.readingplansdesc.route, app.nav.currentDestination?.route)
        assertEquals(0L, statuses.getPlanStatus(1)!!.enddate)
        // Day 2 has one reading: its check completes the day; day 3's, the last, completes the plan.
        openDay(2)
        next()
        openDay(3)
        next()
        app.waitForText("You have read the whole plan.")
        click("Okay")
        app.waitForText("In the beginning")
        assertEquals(Screen.completedPlans.route, app.nav.currentDestination?.route)
        assertTrue(statuses.getPlanStatus(1)!!.enddate > 0)
    }

    @Test
    fun theBackStepWrapsToThePreviousDayAndThePlanEndsOnlyWhenEveryReadingIsRead() {
        startPlan("In the beginning")
        // The last day read first: its check records it, but with two days unread the plan goes on.
        openDay(3)
        next()
        assertEquals(Screen.readingplansdesc.route, app.nav.currentDestination?.route)
        assertEquals(1, statuses.checkiftheAllplansAreCompleted(1).size)
        assertEquals(0L, statuses.getPlanStatus(1)!!.enddate)
        // Back from day 2's first reading (position 1) lands on day 1's last, position 2 of 2; at the
        // plan's first reading it stays.
        val back = HomeTopBarBackClick(
            ViewModelProvider(app.activity)[readingplanactivity_viewmodel::class.java], versereader, mutableStateOf(Color.White),
            statuses, ViewModelProvider(app.activity)[verse_viewModel::class.java], TestScope(), app.activity,
            mutableStateOf(false), LazyListState()
        )
        indexvalue.value = 2
        dayTaskIncreament.value = 1
        app.compose.runOnUiThread { back() }
        assertEquals(listOf(1, 2, 1), listOf(indexvalue.value, dayTaskIncreament.value, currentday))
        indexvalue.value = 0
        dayTaskIncreament.value = 1
        app.compose.runOnUiThread { back() }
        assertEquals(listOf(0, 1), listOf(indexvalue.value, dayTaskIncreament.value))
    }

    @Test
    fun aReadingsVersesAreShadedAsARangeOrOneVerseAndScrolledTo() {
        startPlan("The Word")
        // Jean 1:1-3 shades verse 2 inside the range, not verse 4.
        openDay(1)
        assertTrue(shaded("All that exists was made through the Word."))
        assertFalse(shaded("John comes to speak about that light, so that everyone may believe."))
        back()
        // Jean 1:4-5 opens at verse 4; Genèse 1:3 at verse 3, shaded alone.
        openDay(2)
        assertTrue(top("Jean vient parler") < 150)
        next()
        assertTrue(top("Dieu parle") < 150)
        assertTrue(shaded("God speaks, and light appears."))
        assertFalse(shaded("God finds the light good and sets it apart from the dark."))
    }

    @Test
    fun reminderFiresIsArmedAgainAfterARebootAndStopsWhenNoPlanIsLeft() {
        // The receivers are called as the system calls them: under Robolectric a broadcast may reach
        // them with an earlier test's context.
        val context = app.activity.applicationContext
        val alarmManager = context.getSystemService(AlarmManager::class.java)!!
        val alarms = shadowOf(alarmManager)
        startPlan("In the beginning")
        startPlan("The Word")
        val operation = alarms.scheduledAlarms.single().operation!!
        assertEquals(ReminderAlarmReceiver::class.java.name, shadowOf(operation).savedIntent.component!!.className)
        ReminderAlarmReceiver().onReceive(context, shadowOf(operation).savedIntent)
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Day 1 of In the beginning is waiting for you.", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // A reboot drops the alarm; the boot broadcast arms it again.
        alarmManager.cancel(operation)
        RebootBroadcastReceiver().onReceive(context, Intent(Intent.ACTION_BOOT_COMPLETED))
        assertEquals(1, alarms.scheduledAlarms.size)
        // Completing one plan leaves the other to read; completing the last stops the reminder.
        statuses.updatetoCompleteReading(1, System.currentTimeMillis())
        OnCompletedBroadcastReceiver().onReceive(context, Intent())
        assertEquals(1, alarms.scheduledAlarms.size)
        statuses.updatetoCompleteReading(2, System.currentTimeMillis())
        OnCompletedBroadcastReceiver().onReceive(context, Intent())
        assertEquals(0, alarms.scheduledAlarms.size)
    }
}
