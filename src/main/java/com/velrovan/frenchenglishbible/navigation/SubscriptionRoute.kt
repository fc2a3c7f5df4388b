/*
 * Draws the subscription screen after storing its route and the "subscription" back condition in
 * utils. It keeps only the activity, takes no navigation controller and reads nothing from the
 * back-stack entry.
 */
package com.velrovan.frenchenglishbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.view.subscription.subscription
import com.velrovan.frenchenglishbible.view.utils
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

internal class SubscriptionRoute (
	private val mainActivity: MainActivity,
) : Lambda<Unit>(4), Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
	override fun invoke(
		animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int
	) {
		utils.setReadingplanScreenHandler(Screen.subscription.route)
		utils.setScreenBackCondition("subscription")
		// The composer goes through with the fixed value 8, not the changed value received.
		subscription( mainActivity, composer, 8)
	}
}
