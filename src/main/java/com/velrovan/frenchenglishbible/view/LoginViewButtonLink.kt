/*
 * Link handler for the login view. It stores the clicked link in baseUrl, then launches a
 * coroutine on wevViewScope that sets wevViewpageBottom's target state to true, so the URL is
 * already in place when any transition driven by that state starts.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class LoginViewButtonLink(private val baseUrl: MutableState<String>,
                                  private val wevViewScope: CoroutineScope,
                                  private val wevViewpageBottom: MutableTransitionState<Boolean>
) : Function1<String, Unit> {
    override

    operator fun invoke(link: String) {
        baseUrl.value = link
        wevViewScope.launch {
            wevViewpageBottom.targetState = true
        }
    }
}
