/*
 * Text-change callback that writes each new value into the shared state, so every reader of that
 * state recomposes.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.runtime.MutableState

internal class ConfirmPasswordValueChange(private val confirmPasswordState: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        confirmPasswordState.value = value
    }
}
