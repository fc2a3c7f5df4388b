/*
 * Opens the login screen only when the clicked link text equals the login_in string resource; it
 * then sets the shared loginType to "1" and openLogin to true. Any other link is ignored.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.runtime.MutableState
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R

internal class LoginViewButtonLogin(private val activity: MainActivity,
                                   private val openLogin: MutableState<Boolean>
) : Function1<String, Unit> {
    override

    operator fun invoke(link: String) {
        if (activity.resources.getString(R.string.login_in) == link) {
            loginType = "1"
            openLogin.value = true
        }
    }
}
