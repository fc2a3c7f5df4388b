/*
 * On invoke, puts this verse's text into the shared share globals, clears the bitmap and ad view,
 * starts customShare, then sets the drop-down state to false.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.runtime.MutableState

internal class ShareVerseAction(private val verseShareContent: String, private val openDropDown: MutableState<Boolean>) : Function0<Unit> {

    override fun invoke() {
        sharebottomimages.value = false
        contenttest = verseShareContent
        bitmaptest = null
        customShare.targetState = true
        adView_CollapsibleBannerAds_CustomShare = null
        VerseDecorationClass.setShareDropDownOpen(openDropDown, false)
    }

}
