package com.velrovan.frenchenglishbible.view

/**
 * A callback that does nothing, for slots that require a () -> Unit action.
 */
object LazyScrollViewNoOp : () -> Unit {
    override fun invoke() {
    }
}
