/*
 * Wraps a banner ad composable, so callers render it by invoking an instance built around the
 * activity.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.runtime.Composable
import com.velrovan.frenchenglishbible.MainActivity

/**
 * A view containing a banner ad.
 */
class BannerAdContent(private val mainActivity: MainActivity) {

    @Composable
    operator fun invoke() {

        BannerAdView(mainActivity,"BannerMutipleAds")
    }
}
