/*
 * Returns the full height unchanged, so the offset equals one whole height.
 */
package com.velrovan.frenchenglishbible.view

internal object BookListSlideOutOffset : (Int) -> Int {
    override fun invoke(fullHeight: Int): Int = fullHeight
}
