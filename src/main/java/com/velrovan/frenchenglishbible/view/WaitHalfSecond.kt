package com.velrovan.frenchenglishbible.view

import kotlinx.coroutines.delay

/**
 * Suspends the coroutine for 500 ms without blocking its thread.
 * Cancelling the caller ends the wait early.
 */
suspend fun waitHalfSecond() {
    delay(500)
}
