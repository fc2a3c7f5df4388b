/*
 * Serves as a keyboard Done handler that hides the soft keyboard; it ignores the scope argument
 * and does nothing when the controller is null.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class ConfirmKeyboardDone(private val keyboardController: SoftwareKeyboardController?) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        keyboardController?.hide()
    }
}
