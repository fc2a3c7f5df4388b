/*
 * Wraps a banner ad in an object that can be passed anywhere a @Composable () -> Unit slot is
 * expected.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.runtime.Composable

import com.velrovan.frenchenglishbible.MainActivity

class LazyScrollViewBannerAd(
    private val mainActivity: MainActivity
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ads_Controller().BannerAdView_popup(mainActivity, "BannerMutipleAds")
    }
}
