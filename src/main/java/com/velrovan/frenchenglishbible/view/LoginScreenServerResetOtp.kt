/*
 * Returns the login flow to step 0 by resetting the shared otpStep state.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.runtime.MutableState

internal class LoginScreenServerResetOtp(private val otpStep: MutableState<Int>) : Function0<Unit> {
    override

    operator fun invoke() {
        otpStep.value = 0
    }
}
