/*
 * Click handler that sends the registration pager back to its first page and then sets the shared
 * verification state to -1.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.runtime.MutableState
import com.google.accompanist.pager.PagerState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RegisterOtpMismatchClick(
    private val scope: Ref.ObjectRef<CoroutineScope>,
    private val pagerState: Ref.ObjectRef<PagerState>,
    private val otpVerified: MutableState<Int>
) : Function0<Unit> {
    override fun invoke() {
        // Back to the first page, then mark the verification as failed
        scope.element.launch {
            pagerState.element.animateScrollToPage(0)
            // Runs only after the suspending scroll animation has finished, so the -1 state
            // appears once page 0 is showing.
            otpVerified.value = -1
        }
    }
}
