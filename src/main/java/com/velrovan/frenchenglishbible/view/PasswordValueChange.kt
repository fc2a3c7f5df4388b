/*
 * Text-change callback for the password field that stores each typed value in its state.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.runtime.MutableState

internal class PasswordValueChange(private val passwordState: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        passwordState.value = value
    }
}
