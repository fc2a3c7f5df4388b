/*
 * Implements the destination body as a four-argument function object: transition scope, back-stack
 * entry, composer and changed flags. It first records the daily_verse route with
 * setReadingplanScreenHandler and "DailyVersScreen" with setScreenBackCondition, then draws
 * daily_verse.
 */
package com.velrovan.frenchenglishbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.view.daily_verse
import com.velrovan.frenchenglishbible.view.utils
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

internal class DailyVerseRoute (
	private val mainActivity: MainActivity,
	private val navController: NavHostController
) : Lambda<Unit>(4), Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
	override fun invoke(
		animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int
	) {
		utils.setReadingplanScreenHandler(Screen.daily_verse.route)
		utils.setScreenBackCondition("DailyVersScreen")
		// The composer received by invoke is passed on unchanged. The incoming changed value is
		// not; the fixed value 72 goes in its place.
		daily_verse(mainActivity , navController, composer, 72)
	}
}
