/*
 * Maps a list index to a content type by applying contentType to the item at that index, which
 * must be in range.
 */
package com.velrovan.frenchenglishbible.view

internal class VerseDecorationItemContentTypeAt(private val contentType: Function1<Any, Any?>,
                                            private val items: List<bottompopup>): Function1<Int, Any?> {

    override operator fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
