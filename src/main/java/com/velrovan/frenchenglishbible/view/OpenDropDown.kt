/*
 * Sets the shared share drop-down state to true through VerseDecorationClass when invoked.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.runtime.MutableState

internal class OpenDropDown(private val openDropDown: MutableState<Boolean>) : Function0<Unit> {

    override fun invoke() {
        VerseDecorationClass.setShareDropDownOpen(
            openDropDown,
             true
        )
    }
}
