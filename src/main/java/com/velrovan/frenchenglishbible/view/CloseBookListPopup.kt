/*
 * Hides the book list popup by setting its target state to false.
 */
package com.velrovan.frenchenglishbible.view

internal fun closeBookListPopup() {
    bookListPopup.targetState = false
}
