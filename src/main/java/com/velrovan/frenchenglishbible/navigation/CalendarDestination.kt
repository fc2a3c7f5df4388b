/*
 * Serves the calendar screen as a navigation destination whose invoke registers the calendar route
 * and back tag through utils, passes false to setCalenderAppinfocall, then draws sample_calendar
 * with the activity and controller.
 */
package com.velrovan.frenchenglishbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.view.sample_calendar
import com.velrovan.frenchenglishbible.view.setCalenderAppinfocall
import com.velrovan.frenchenglishbible.view.utils

internal class CalendarDestination(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) {
    @Composable
    operator fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
        utils.setReadingplanScreenHandler(Screen.CalendarScreen.route)
        utils.setScreenBackCondition("CalendarScreen")
        // This runs before sample_calendar on every composition, so the flag is reset to false
        // each time this destination is shown.
        setCalenderAppinfocall(false)
        sample_calendar(mainActivity, navController)
    }
}
