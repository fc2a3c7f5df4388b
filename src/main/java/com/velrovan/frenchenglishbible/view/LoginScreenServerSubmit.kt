/*
 * Handles the login button for both sign-in modes, choosing the mode by otpStep. In step 1 the
 * typed code must equal otpvalue. Any other step checks the email, then the password, then the
 * email format, and stops with a toast at the first failure. Both success paths set apiLoaderLogin
 * to 1 and then call UserLoginApi with the same argument list, including the device id from
 * utils.GetDevice_UDID and both the password and code fields.
 */
package com.velrovan.frenchenglishbible.view

import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.velrovan.frenchenglishbible.MainActivity

internal class LoginScreenServerSubmit(private val mainActivity: MainActivity,
                                      private val otpStep: MutableState<Int>,
                                      private val otpField: MutableState<String>,
                                      private val loginUsername: MutableState<String>,
                                      private val confirmPassword: MutableState<String>
) : Function0<Unit> {
    override

    operator fun invoke() {

        // Step 1: log in with the one-time code
        if (otpStep.value == 1) {
            // The emptiness check runs first, so an empty field is rejected even if otpvalue were
            // also empty.
            if (otpField.value?.isEmpty() == true || otpField.value != otpvalue) {
                Toast.makeText(mainActivity, "Please Enter Valid OTP", Toast.LENGTH_SHORT).show()
            } else {

                // apiLoaderLogin is set before the request call, so the flag is already 1 when
                // UserLoginApi starts.
                apiLoaderLogin = 1
                UserLoginApi(
                    mainActivity,
                    "1",
                    "",
                    utils.GetDevice_UDID(mainActivity),
                    loginUsername.value,
                    confirmPassword.value,
                    otpField.value,
                    "",
                    ""
                )
            }
        } else {
            // The checks run in a fixed order, so with both email and password empty the user sees
            // only Please Enter Email.
            if (loginUsername.value?.isEmpty() == true) {
                utils.ToastMessage(mainActivity, "Please Enter Email")
            } else {
                if (confirmPassword.value?.isEmpty() == true) {
                    utils.ToastMessage(mainActivity, "Please Enter Password")
                } else {
                    if (!isValidEmail(loginUsername.value)?:false) {
                        utils.ToastMessage(mainActivity, "Please Check Your Email")
                    } else {
                        apiLoaderLogin = 1
                        UserLoginApi(
                            mainActivity,
                            "1",
                            "",
                            utils.GetDevice_UDID(mainActivity),
                            loginUsername.value,
                            confirmPassword.value,
                            otpField.value,
                            "",
                            ""
                        )
                    }
                }
            }
        }
    }
}
