/*
 * Finishes the reset flow: when confirmPassword is non-empty, it sends loginUsername and the new
 * password through SetNewPasswordApi.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.runtime.MutableState
import com.velrovan.frenchenglishbible.MainActivity

internal class LoginScreenServerSetPassword(private val mainActivity: MainActivity,
                                           private val confirmPassword: MutableState<String>,
                                           private val loginUsername: MutableState<String>,
                                           private val otpStep: MutableState<Int>
) : Function0<Unit> {
    override

    operator fun invoke() {
        if (confirmPassword.value?.isEmpty() == false) {
            SetNewPasswordApi(mainActivity, loginUsername.value, confirmPassword.value)
        }
        // Reached on both branches, so an empty password still returns the flow to step 0 with no
        // call and no message.
        otpStep.value = 0
    }
}
