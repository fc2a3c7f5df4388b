/*
 * Click callback that calls utils.openDialPad with MainActivity and the phone number it was built
 * with.
 */
package com.velrovan.frenchenglishbible.view.nearbychurch

import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.view.utils


class FavPhoneClick(private val mainActivity: MainActivity,private val phoneNo: String) : Function0<Unit> {
    override fun invoke() {
        utils.openDialPad(mainActivity, phoneNo)
    }
}
