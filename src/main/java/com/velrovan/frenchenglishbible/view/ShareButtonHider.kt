/*
 * Suspends for two seconds on the IO dispatcher, then sets buttonHider to false back on the
 * caller's context.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun hideShareButtonAfterDelay(buttonHider: MutableState<Boolean>) {
    withContext(Dispatchers.IO) {
        delay(2000)  // 2-second delay
    }
    buttonHider.value = false
}
