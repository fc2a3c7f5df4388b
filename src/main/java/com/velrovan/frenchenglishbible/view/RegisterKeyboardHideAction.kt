/*
 * Supplies a keyboard action callback that hides the software keyboard, doing nothing when the
 * controller is null.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

class RegisterKeyboardHideAction(
    private val keyboardController: SoftwareKeyboardController?
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        keyboardController?.hide()
    }
}
