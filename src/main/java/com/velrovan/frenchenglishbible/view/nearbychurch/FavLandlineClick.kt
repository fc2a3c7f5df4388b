/*
 * Click callback that calls utils.openDialPad with MainActivity and the landline number given at
 * construction.
 */
package com.velrovan.frenchenglishbible.view.nearbychurch

import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.view.utils


class FavLandlineClick(private val mainActivity: MainActivity,private val landline: String) : Function0<Unit> {
    override fun invoke() {
        utils.openDialPad(mainActivity, landline)
    }
}
