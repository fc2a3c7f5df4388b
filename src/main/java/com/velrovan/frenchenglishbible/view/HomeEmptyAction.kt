/*
 * A private no-op callback whose invoke does nothing and returns Unit.
 */
package com.velrovan.frenchenglishbible.view

private object HomeEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
