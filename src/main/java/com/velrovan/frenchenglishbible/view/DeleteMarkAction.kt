package com.velrovan.frenchenglishbible.view

import com.velrovan.frenchenglishbible.view.home.adchanger
import com.velrovan.frenchenglishbible.viewModel.mark_viewModel

/**
 * Removes the read mark for the current book and chapter, shows the unread popup and refreshes the
 * button.
 */
internal class DeleteMarkAction(private val marker:mark_viewModel):()->Unit {
    override fun invoke() {
    adchanger.value = false
        commonpopupvariable.value = utils.markUsUnReadPopupn
    setAdView_BannerAds_popup(null)
    marker.deleter(
        utils.booknum.value, chapernum.value
    )

    setMarkbutton(
        marker.finder(
            utils.booknum.value, chapernum.value
        )
    )
}
}
