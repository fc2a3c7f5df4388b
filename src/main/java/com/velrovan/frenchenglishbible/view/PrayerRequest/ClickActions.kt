package com.velrovan.frenchenglishbible.view.PrayerRequest

import androidx.navigation.NavController
import com.velrovan.frenchenglishbible.Entity.ApiEntity.prayer_request.prayerreqpostModelClassData
import com.velrovan.frenchenglishbible.MainActivity

/**
 * What a tap on a prayer-request card does once the user is signed in (RequestCardOnClick). No
 * route of this build leads to a prayer-request screen, so there is nothing for it to open.
 */
internal class ClickActions(
    private val mainActivity: MainActivity,
    private val post: prayerreqpostModelClassData,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {}
}
