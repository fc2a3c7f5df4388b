package com.velrovan.frenchenglishbible

import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.facebook.ads.AdView
import com.velrovan.frenchenglishbible.Utils.FacebookAds
import com.velrovan.frenchenglishbible.navigation.timerViewModel
import com.velrovan.frenchenglishbible.view.BannerAdStaus
import com.velrovan.frenchenglishbible.view.alerttoastValue
import com.velrovan.frenchenglishbible.view.home.adchanger
import com.velrovan.frenchenglishbible.view.home.markusReadRefreshStop
import com.velrovan.frenchenglishbible.view.utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Utils/FacebookAds.kt's interstitials and banners, against the ad stand-in. */
@RunWith(AndroidJUnit4::class)
class AdsTest {
    @get:Rule
    val app = AppRule()

    private val loading = mutableStateOf(true)

    private fun counter(key: String = utils.intertialAdIndexCounter) = utils.sharedHelper.getInt(app.activity, key)

    private fun setCounter(value: Int, key: String = utils.intertialAdIndexCounter) = utils.sharedHelper.putInt(app.activity, key, value)

    private fun idle() {
        ShadowLooper.idleMainLooper()
        app.compose.waitForIdle()
    }

    /** An interstitial from the rotation, then the "saved" toast on the reading screen. */
    @Test
    fun interstitialThenSavedToast() {
        app.openHome()
        app.waitForText("Au tout début")
        adchanger.value = true
        utils.ALERTCONTENT = ""
        FacebookAds.FacebookIntertialToast(app.activity, true, alerttoastValue, loading)
        assertEquals(1, counter())
        idle()
        assertEquals("Saved in gallery", ShadowToast.getTextOfLatestToast())
        assertFalse(loading.value || adchanger.value || alerttoastValue.value)
        assertNotNull(timerViewModel!!.startedAt.value)
    }

    /**
     * Interstitial ids rotate through the multiple ids and then the single one, wrapping to the first;
     * a stored index past the end is clamped first by FacebookIntertial but fails (still with the toast)
     * in FacebookIntertialToast; with no multiple ids the single one is used.
     */
    @Test
    fun interstitialRotationWrapsAndRecovers() {
        assertEquals(listOf(1, 2, 0), List(3) { FacebookAds.FacebookIntertial(app.activity, loading); counter() })
        setCounter(7)
        FacebookAds.FacebookIntertial(app.activity, loading)
        assertEquals(1, counter())

        val toast = mutableStateOf(false)
        setCounter(7)
        FacebookAds.FacebookIntertialToast(app.activity, false, toast, loading)
        assertEquals(0, counter())
        idle()
        assertTrue(toast.value)

        utils.sharedHelper.putString(app.activity, utils.mutipleInterstitialAdid, "")
        setCounter(2)
        FacebookAds.FacebookIntertial(app.activity, loading)
        assertEquals(0, counter())
    }

    private fun adViews(view: View): List<View> =
        if (view is AdView) listOf(view) else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { adViews(g.getChildAt(it)) } }.orEmpty()

    /** Composes one banner and gives the heights in dp of the ad views it shows. */
    private fun banner(adsize: String, adsid: String, bannerDisable: Boolean = false): List<Int> {
        // Emptied first: a banner with the same arguments as the last one would be skipped, not composed again.
        app.compose.runOnUiThread { app.activity.setContent { } }
        idle()
        app.compose.runOnUiThread {
            app.activity.setContent { FacebookAds.FacebookBanner(app.activity, bannerDisable, adsize, BannerAdStaus.MutipleBanner, adsid) }
        }
        idle()
        return adViews(app.activity.window.decorView).map { Math.round(it.height / it.resources.displayMetrics.density) }
    }

    /**
     * Medium rectangles are 250 dp, other banners 50 dp on a phone and 90 on a tablet. The banner ids
     * rotate and wrap; an index past the end falls back to the first medium rectangle but shows no
     * other banner. A banner loaded with bannerDisable stops the mark-as-read refresh and takes the popup image's place.
     */
    @Test
    fun bannerSizesAndRotation() {
        assertEquals(listOf(250), banner("MEDIUM_RECTANGLE", ""))
        assertEquals(1, counter(utils.adsSize))
        setCounter(5, utils.adsSize)
        assertEquals(listOf(250), banner("MEDIUM_RECTANGLE", ""))
        assertEquals(0, counter(utils.adsSize))

        markusReadRefreshStop = 0
        adchanger.value = false
        assertEquals(listOf(50), banner("BANNER", "banner-1,banner-2"))
        assertEquals(1, counter(utils.adsSize))
        assertEquals(0 to false, markusReadRefreshStop to adchanger.value)
        assertEquals(listOf(50), banner("BANNER", "banner-1,banner-2", bannerDisable = true))
        assertEquals(0, counter(utils.adsSize))
        assertEquals(1 to true, markusReadRefreshStop to adchanger.value)
        setCounter(5, utils.adsSize)
        assertEquals(emptyList<Int>(), banner("BANNER", "banner-1,banner-2"))
        assertEquals(0, counter(utils.adsSize))

        RuntimeEnvironment.setQualifiers("+sw600dp")
        assertEquals(listOf(90), banner("BANNER", "banner-1,banner-2"))
    }
}
