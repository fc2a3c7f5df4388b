package com.velrovan.frenchenglishbible.view

import kotlinx.coroutines.delay

/**
 * Suspends for 500 ms without blocking the thread. Cancelling the caller ends the wait early.
 */
suspend fun waitHalfSecond(){
    delay(500)
}
