package com.velrovan.frenchenglishbible

import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import androidx.activity.compose.setContent
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.core.content.FileProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.velrovan.frenchenglishbible.data.BibleDatabase
import com.velrovan.frenchenglishbible.navigation.Screen
import com.velrovan.frenchenglishbible.navigation.SetUpNavigation
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement

/**
 * Runs MainActivity as the app starts it, with a fresh database: Robolectric keeps one class loader
 * for all tests, so the database singleton and FileProvider's path cache of an earlier test are
 * dropped first. The activity's navigation host is then set up again with a NavHostController the
 * test holds, so a test can open a route as the app's own screens do.
 */
class AppRule : TestRule {
    val compose = createAndroidComposeRule<MainActivity>()
    lateinit var nav: NavHostController
    val activity: MainActivity get() = compose.activity

    override fun apply(base: Statement, description: Description): Statement =
        RuleChain.outerRule { statement, _ ->
            object : Statement() {
                override fun evaluate() {
                    BibleDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
                    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
                    statement.evaluate()
                }
            }
        }.around(compose).apply(object : Statement() {
            override fun evaluate() {
                compose.runOnUiThread {
                    activity.setContent { nav = rememberNavController(); SetUpNavigation(activity, nav) }
                }
                compose.waitForIdle()
                base.evaluate()
            }
        }, description)

    /** Opens a route as the app's screens do, and lets it settle. */
    fun open(route: String) {
        compose.runOnUiThread { nav.navigate(route) }
        compose.waitForIdle()
    }

    /** The reading screen at the saved place, as the splash opens it. */
    fun openHome() = open(Screen.home.route + "/null /null /null /null")

    fun waitForText(text: String, timeoutMillis: Long = 5_000): SemanticsNodeInteraction {
        compose.waitUntil(timeoutMillis) {
            compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
        }
        return compose.onNodeWithText(text, substring = true)
    }
}

// Steps the tests share.

/** Clicks the last clickable node that shows text. */
internal fun AppRule.click(text: String, substring: Boolean = false) {
    waitForText(text)
    compose.onAllNodes(hasText(text, substring) and hasClickAction()).onLast().performClick()
    compose.waitForIdle()
}

internal fun AppRule.clickIcon(description: String) {
    compose.onNodeWithContentDescription(description).performClick()
    compose.waitForIdle()
}

internal fun AppRule.back() {
    activity.onBackPressedDispatcher.onBackPressed()
    compose.waitForIdle()
}

internal fun AppRule.route() = nav.currentDestination?.route.orEmpty()

internal fun AppRule.argument(name: String) = nav.currentBackStackEntry?.arguments?.getString(name)

/** The intent that the last chooser handed on. */
internal fun AppRule.chosenIntent(): Intent {
    val chooser = shadowOf(activity).nextStartedActivity
    assertEquals(Intent.ACTION_CHOOSER, chooser.action)
    @Suppress("DEPRECATION")
    return chooser.getParcelableExtra(Intent.EXTRA_INTENT)!!
}

/** Waits for work done off the main thread (the image loader's), letting the main looper run between checks. */
internal fun AppRule.waitFor(condition: () -> Boolean) {
    repeat(50) { if (condition()) return; Thread.sleep(100); compose.waitForIdle() }
    assertTrue(condition())
}
