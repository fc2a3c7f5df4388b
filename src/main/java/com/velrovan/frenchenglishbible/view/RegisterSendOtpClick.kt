/*
 * Handles the send-code click. Clicks are ignored while registerOtpVertificationLoader is set.
 * Otherwise it checks connectivity and then validates the name and the email in that order,
 * showing a short toast for the first failure. On success it clears the code entry, resets
 * verification to 0, sets the loader flag and starts registerEmailVerification for the entered
 * email.
 */
package com.velrovan.frenchenglishbible.view

import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.google.accompanist.pager.PagerState
import com.velrovan.frenchenglishbible.MainActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class RegisterSendOtpClick(
    private val mainActivity: MainActivity,
    private val pagerState: Ref.ObjectRef<PagerState>,
    private val scope: Ref.ObjectRef<CoroutineScope>,
    private val username: MutableState<String>,
    private val email: MutableState<String>,
    private val otpField: MutableState<String>,
    private val otpVerified: MutableState<Int>
) : Function0<Unit> {
    override fun invoke() {
        // The flag is not cleared anywhere in this handler, so later clicks stay ignored until it
        // is reset elsewhere.
        if (!registerOtpVertificationLoader) {
            if (mainActivity.checkForInternet()) {
                // A name made only of spaces is not empty and passes this check.
                if (username.value.isNullOrEmpty()) {
                    Toast.makeText(mainActivity, "Enter Name", Toast.LENGTH_SHORT).show()
                } else if (!email.value.isValidEmail()) {
                    Toast.makeText(mainActivity, "Check Email", Toast.LENGTH_SHORT).show()
                } else {
                    otpField.value = ""
                    otpVerified.value = 0
                    // Set before the request starts, so a quick second tap finds the flag already
                    // true and sends nothing.
                    registerOtpVertificationLoader = true
                    registerEmailVerification(
                        mainActivity,
                        email.value,
                        pagerState.element,
                        scope.element,
                        1
                    )
                }
            } else {
                Toast.makeText(
                    mainActivity,
                    "Please Check Your Internet Connection",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
