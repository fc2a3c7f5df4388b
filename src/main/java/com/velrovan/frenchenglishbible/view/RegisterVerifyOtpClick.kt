/*
 * Compares the entered code with otpvalue and sets the shared verification state to 1 on an exact
 * match. On a mismatch it shows a toast and leaves the state unchanged.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.runtime.MutableState
import com.velrovan.frenchenglishbible.MainActivity
import android.widget.Toast

class RegisterVerifyOtpClick(
    private val mainActivity: MainActivity,
    private val otpField: MutableState<String>,
    private val otpVerified: MutableState<Int>
) : Function0<Unit> {
    override fun invoke() {
        if (otpvalue == otpField.value) {
            otpVerified.value = 1
        } else {
            Toast.makeText(
                mainActivity,
                "Sorry Something Went Wrong",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
