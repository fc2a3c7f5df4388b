/*
 * Keyboard action callback that hides the soft keyboard. When the controller is null, the ?. call
 * skips hide and nothing happens.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

private class RegisterScreenKeyboardHide(private val keyboardController: SoftwareKeyboardController?
) : Function1<KeyboardActionScope, Unit> {
    override

    operator fun invoke(it: KeyboardActionScope) {
        keyboardController?.hide()
    }
}
