/*
 * A content-type function that returns null for every item, so all items share one type.
 */
package com.velrovan.frenchenglishbible.view

internal object NoContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
