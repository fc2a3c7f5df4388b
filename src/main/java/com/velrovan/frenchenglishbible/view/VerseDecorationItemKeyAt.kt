/*
 * Maps a list index to a key by applying key to the item at that index, which must be in range.
 */
package com.velrovan.frenchenglishbible.view

internal class VerseDecorationItemKeyAt(private val key: Function1<Any, Any>,
                                   private val items: List<bottompopup>): Function1<Int, Any> {

    override operator fun invoke(index: Int): Any {
        return key.invoke(items[index])
    }
}
