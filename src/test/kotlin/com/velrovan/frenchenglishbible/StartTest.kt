/*
 * Starts the app under AppRule and checks where the splash leads. On a first run, Skip on the
 * onboarding reaches the reading home at Genèse 1 and stores onboarding_done as true. With that
 * flag already set, entering the splash goes to home and no Skip node is shown.
 */
package com.velrovan.frenchenglishbible

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.velrovan.frenchenglishbible.navigation.Screen
import com.velrovan.frenchenglishbible.view.utils
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The splash leads to the onboarding on a first run, and straight to the reading home after it. */
@RunWith(AndroidJUnit4::class)
class StartTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun firstRunGoesThroughOnboardingThenHome() {
        // With no flag stored, the splash shows the onboarding, and Skip leaves it.
        app.waitForText("Skip").performClick()
        app.waitForText("Au tout début").assertIsDisplayed()
        // The home route takes four path arguments.
        assertEquals(Screen.home.route + "/{count}/{chap}/{name}/{verseCount}", app.nav.currentDestination?.route)
        assertEquals(true, utils.sharedHelper.getBoolean(app.activity, "onboarding_done"))
    }

    @Test
    fun laterRunGoesStraightHome() {
        utils.sharedHelper.putBoolean(app.activity, "onboarding_done", true)
        // The flag is set after the app has started, so the splash is entered again for the flag
        // to be read.
        app.compose.runOnUiThread { app.nav.navigate(Screen.splash.route) }
        app.waitForText("Au tout début").assertIsDisplayed()
        assertEquals(0, app.compose.onAllNodes(androidx.compose.ui.test.hasText("Skip")).fetchSemanticsNodes().size)
    }
}
