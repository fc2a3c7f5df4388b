/*
 * Forgot-password action that first checks loginUsername holds a non-empty, valid email, and
 * otherwise shows a short toast and changes nothing. On success it sets otpStep to 3 before
 * calling forgettenPasswordApi with that address.
 */
package com.velrovan.frenchenglishbible.view

import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.velrovan.frenchenglishbible.MainActivity

internal class LoginScreenServerForgotPassword(private val mainActivity: MainActivity,
                                              private val loginUsername: MutableState<String>,
                                              private val otpStep: MutableState<Int>
) : Function0<Unit> {
    override

    operator fun invoke() {
        if (!isValidEmail(loginUsername.value)?:false || loginUsername.value?.isEmpty() == true) {
            Toast.makeText(mainActivity, "Please Enter Valid Email", Toast.LENGTH_SHORT).show()
        } else {
            otpStep.value = 3
            forgettenPasswordApi(mainActivity, loginUsername.value)
        }
    }
}
