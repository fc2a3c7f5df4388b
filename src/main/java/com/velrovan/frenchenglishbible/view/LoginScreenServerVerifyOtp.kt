/*
 * Checks the typed code against otpvalue, which is held outside this class. A mismatch shows a
 * toast and leaves the step unchanged, while an exact match advances otpStep to 4; no emptiness
 * check is made here.
 */
package com.velrovan.frenchenglishbible.view

import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.velrovan.frenchenglishbible.MainActivity

internal class LoginScreenServerVerifyOtp(private val mainActivity: MainActivity,
                                         private val otpField: MutableState<String>,
                                         private val otpStep: MutableState<Int>
) : Function0<Unit> {
    override

    operator fun invoke() {
        if (otpvalue != otpField.value) {
            Toast.makeText(mainActivity, "Wrong Otp ", Toast.LENGTH_SHORT).show()
        } else {
            otpStep.value = 4
        }
    }
}
