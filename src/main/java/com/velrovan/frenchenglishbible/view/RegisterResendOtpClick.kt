/*
 * Handles a resend-code click. When the device is online, it resets the code entry and the
 * verification state, requests a new email verification and brings the pager to its second page.
 * Otherwise it only shows a toast.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.runtime.MutableState
import com.google.accompanist.pager.PagerState
import com.velrovan.frenchenglishbible.MainActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RegisterResendOtpClick(
    private val mainActivity: MainActivity,
    private val pagerState: Ref.ObjectRef<PagerState>,
    private val scope: Ref.ObjectRef<CoroutineScope>,
    private val ticks: Ref.ObjectRef<MutableState<Int>>,
    private val otpField: MutableState<String>,
    private val otpVerified: MutableState<Int>,
    private val email: MutableState<String>

): Function0<Unit> {
    override fun invoke() {
        if(mainActivity.checkForInternet()){
            otpField.value = ""
            otpVerified.value = 0
            registerEmailVerification(
                mainActivity, email.value, pagerState.element, scope.element, 1
            )
            // The scroll is launched in the scope, so the handler returns at once, and the tick
            // reset below runs before the animation finishes.
            scope.element.launch {
                pagerState.element.animateScrollToPage(1)
            }
            // Restart the resend countdown
            ticks.element.value = 30
        }else{
            utils.ToastMessage(
                mainActivity,"Please check Your Internet connection"
            )
        }
    }
}
