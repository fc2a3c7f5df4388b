package com.velrovan.frenchenglishbible.view

import androidx.compose.runtime.MutableState

internal class DropDownToggle(private val openDropDown: MutableState<Boolean>) : Function1<Boolean, Unit> {

    /**
     * The Boolean argument is ignored. An already closed drop-down stays closed.
     */
    override fun invoke(expanded: Boolean) {
        // Only an open drop-down is flipped, so this closes it
        if (VerseDecorationClass.isShareDropDownOpen(openDropDown)) {
            VerseDecorationClass.setShareDropDownOpen(
                openDropDown, !VerseDecorationClass.isShareDropDownOpen(openDropDown)
            )
        }
    }

}
