package com.velrovan.frenchenglishbible.view

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.Utils.FacebookAds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The reading screen's ads, all through Utils/FacebookAds.kt.

/** A banner whose ids are the comma-separated list stored under the preference key adsKey. */
@Composable
fun BannerAdView(mainActivity: MainActivity, adsKey: String) {
    FacebookAds.FacebookBanner(mainActivity, false, "BANNER", BannerAdStaus.MutipleBanner,
        utils.sharedHelper.getString(mainActivity, adsKey) ?: "")
}

class ads_Controller {
    /** The banner of the reading screen's popups; once loaded it takes the popup image's place (adchanger). */
    @Composable
    fun BannerAdView_popup(mainActivity: MainActivity, adsKey: String) {
        FacebookAds.FacebookBanner(mainActivity, true, "BANNER", BannerAdStaus.MutipleBanner,
            utils.sharedHelper.getString(mainActivity, adsKey) ?: "")
    }
}

/** A banner above every tenth verse of the chapter (index 10, 20, ...). */
@Composable
fun readingScreenad(index: Int) {
    if (index > 0 && index % 10 == 0) utils.activity?.let { BannerAdContent(it)() }
}

/** The medium rectangle under the chapter, shown once its footer (the item after the last verse) is in view. */
@Composable
fun bottomBannerAds(context: Context, listState: LazyListState, indexes: Int) {
    if (listState.layoutInfo.visibleItemsInfo.any { it.index == indexes })
        FacebookAds.FacebookBanner(context, false, "MEDIUM_RECTANGLE", BannerAdStaus.MutipleBanner, "")
}

/** Loads and shows the next interstitial of the rotation; loadinDialogAds is cleared once it shows or fails. */
fun intersitial(mainActivity: MainActivity, loadinDialogAds: MutableState<Boolean>, scope: CoroutineScope) {
    scope.launch { FacebookAds.FacebookIntertial(mainActivity, loadinDialogAds) }
}
