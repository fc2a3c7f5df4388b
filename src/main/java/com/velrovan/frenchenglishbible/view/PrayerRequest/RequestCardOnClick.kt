/*
 * Acts as a no-argument click handler for a prayer request card, passing a ClickActions callback
 * built from the post, activity and navigation controller to an injected auth-check function.
 */
package com.velrovan.frenchenglishbible.view.PrayerRequest

import androidx.navigation.NavController
import com.velrovan.frenchenglishbible.Entity.ApiEntity.prayer_request.prayerreqpostModelClassData
import com.velrovan.frenchenglishbible.MainActivity

internal class RequestCardOnClick(
    private val onClickCheckIsAuthUser: (() -> Unit) -> Unit,
    private val mainActivity: MainActivity,
    private val post: prayerreqpostModelClassData,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        // The ClickActions callback is only passed on here, never called directly; whether and
        // when it runs is left to onClickCheckIsAuthUser.
        onClickCheckIsAuthUser(
            ClickActions(
                mainActivity,
                post,
                navController
            )
        )
    }
}
