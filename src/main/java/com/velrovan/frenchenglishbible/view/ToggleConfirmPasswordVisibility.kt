/*
 * Click callback that inverts the shared flag on each call, so two calls restore its value.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.runtime.MutableState

internal class ToggleConfirmPasswordVisibility(private val passwordVisible: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        passwordVisible.value = !passwordVisible.value
    }
}
