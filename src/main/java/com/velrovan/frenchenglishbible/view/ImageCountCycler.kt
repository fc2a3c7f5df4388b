/*
 * Advances imageCount by one and wraps to 0 after the last index, e.g. with three images 0, 1, 2,
 * then 0.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.runtime.MutableState

internal class ImageCountCycler(private val imageCount: MutableState<Int>) : Function0<Unit> {
    override fun invoke() {
        if (utils.themeEightVersePopupList.size - 1 > imageCount.value) {
            imageCount.value = imageCount.value + 1
        } else {
            imageCount.value = 0
        }
    }
}
