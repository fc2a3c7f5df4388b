/*
 * Closes the common popup by storing utils.closeCommonPopup in commonpopupvariable.
 */
package com.velrovan.frenchenglishbible.view

object LazyScrollViewClosePopupAction : () -> Unit {
    override fun invoke() {
        commonpopupvariable.value = utils.closeCommonPopup
    }
}
