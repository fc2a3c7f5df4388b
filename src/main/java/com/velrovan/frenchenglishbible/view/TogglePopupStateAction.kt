/*
 * Flips popUp_state between 0 and utils.heightforcircleshapeforcolor; any nonzero value goes back
 * to 0.
 */
package com.velrovan.frenchenglishbible.view

internal object TogglePopupStateAction : () -> Unit {
    override fun invoke() {
        popUp_state.value = if (popUp_state.value == 0) {
            utils.heightforcircleshapeforcolor
        } else {
            0
        }
    }
}
