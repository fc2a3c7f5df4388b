/*
 * Returns contentType applied to the element at the given list index.
 */
package com.velrovan.frenchenglishbible.view

internal class ItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = contentType(items[index])
}
