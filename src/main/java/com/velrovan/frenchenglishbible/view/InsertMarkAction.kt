package com.velrovan.frenchenglishbible.view

import com.velrovan.frenchenglishbible.Entity.roomEntity.MarkAsReadEntity
import com.velrovan.frenchenglishbible.view.home.adchanger
import com.velrovan.frenchenglishbible.viewModel.mark_viewModel

/**
 * Marks the current book and chapter as read and shows the mark-as-read popup. It then queries
 * again so the button shows the stored state.
 */
internal class InsertMarkAction(private val marker: mark_viewModel) : () -> Unit {
    override fun invoke() {

        setMarkusReadRefreshStop(0)

        adchanger.value = false
        commonpopupvariable.value = utils.markUsReadPopupn
        setAdView_BannerAds_popup(null)
        marker.insertnewmark(
            MarkAsReadEntity(
                0, utils.booknum.value, chapernum.value
            )
        )

        setMarkbutton(
            marker.finder(
                utils.booknum.value, chapernum.value
            )
        )
    }

}
