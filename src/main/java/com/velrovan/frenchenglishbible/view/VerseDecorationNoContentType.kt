/*
 * Content-type function that returns null for any input, so no item gets a distinct type.
 */
package com.velrovan.frenchenglishbible.view

internal object VerseDecorationNoContentType: Function1<Any?, Any?> {
    override operator fun invoke(it: Any?): Any? {
        return null
    }
}
