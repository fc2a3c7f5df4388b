/*
 * Inverts the password visibility flag each time it runs; the state change recomposes every
 * reader.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.runtime.MutableState

internal class TogglePasswordVisibility(private val passwordVisible: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        passwordVisible.value = !passwordVisible.value
    }
}
