/*
 * Turns an (index, item) key function into an index-only key lambda.
 */
package com.velrovan.frenchenglishbible.view

class LazyScrollViewItemKey(
    private val key: (index: Int, item: Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int) = key(index, items[index])
}
