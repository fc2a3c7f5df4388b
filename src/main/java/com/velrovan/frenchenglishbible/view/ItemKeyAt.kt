/*
 * Returns the key computed for the element at the given list index.
 */
package com.velrovan.frenchenglishbible.view

internal class ItemKeyAt(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any = key(items[index])
}
