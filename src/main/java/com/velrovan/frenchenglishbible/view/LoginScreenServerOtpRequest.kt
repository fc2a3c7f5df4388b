/*
 * Requests a login one-time code. An empty or invalid loginUsername yields a toast and no state
 * change. Otherwise LoginotpVerification is called with the address first, and only then is
 * otpStep set to 1, which switches the shared field's placeholder to OTP.
 */
package com.velrovan.frenchenglishbible.view

import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.velrovan.frenchenglishbible.MainActivity

internal class LoginScreenServerOtpRequest(private val mainActivity: MainActivity,
                                          private val loginUsername: MutableState<String>,
                                          private val otpStep: MutableState<Int>
) : Function0<Unit> {
    override

    operator fun invoke() {
        if (loginUsername.value?.isEmpty() == true || !isValidEmail(loginUsername.value)?:false) {
            Toast.makeText(mainActivity, "Please Emter Email", Toast.LENGTH_SHORT).show()
        } else {
            LoginotpVerification(mainActivity, loginUsername.value)
            otpStep.value = 1
        }
    }
}
