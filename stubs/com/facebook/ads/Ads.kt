// Stand-in for the ad service's client (the registries don't serve it): a plain stand-in that lets the
// app's ad code run. No network and no ads: a load answers its listener with onAdLoaded on the main
// thread (onError when no placement id is given), an interstitial's show() reports it displayed and
// then dismissed, and an AdView is a plain view of the asked height.
package com.facebook.ads

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import kotlin.math.roundToInt

interface Ad

class AdError(val errorCode: Int, val errorMessage: String)

interface AdListener {
    fun onError(ad: Ad, adError: AdError)
    fun onAdLoaded(ad: Ad)
    fun onAdClicked(ad: Ad)
    fun onLoggingImpression(ad: Ad)
}

interface InterstitialAdListener : AdListener {
    fun onInterstitialDisplayed(ad: Ad)
    fun onInterstitialDismissed(ad: Ad)
}

/** Banner heights in dp. */
enum class AdSize(val height: Int) {
    BANNER_HEIGHT_50(50), BANNER_HEIGHT_90(90), RECTANGLE_HEIGHT_250(250)
}

class LoadAdConfig<L : AdListener>(internal val listener: L?) {
    class Builder<L : AdListener> {
        private var listener: L? = null
        fun withAdListener(listener: L) = apply { this.listener = listener }
        fun build() = LoadAdConfig(listener)
    }
}

/** Answers a load later on the main thread, as the service would once it replied. */
private fun answerLoad(ad: Ad, placementId: String, listener: AdListener?, loaded: () -> Unit) {
    Handler(Looper.getMainLooper()).post {
        if (placementId.isBlank()) {
            listener?.onError(ad, AdError(1002, "No placement id"))
        } else {
            loaded()
            listener?.onAdLoaded(ad)
        }
    }
}

class AdView(context: Context, private val placementId: String, private val adSize: AdSize) : View(context), Ad {
    init {
        setBackgroundColor(Color.LTGRAY)
    }

    fun buildLoadAdConfig() = LoadAdConfig.Builder<AdListener>()

    fun loadAd(config: LoadAdConfig<AdListener>) = answerLoad(this, placementId, config.listener) {}

    /** Nothing is held here to release; the view only stops being an ad. */
    fun destroy() {}

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            (adSize.height * resources.displayMetrics.density).roundToInt()
        )
    }
}

class InterstitialAd(context: Context, private val placementId: String) : Ad {
    private var listener: InterstitialAdListener? = null
    private var loaded = false

    fun buildLoadAdConfig() = LoadAdConfig.Builder<InterstitialAdListener>()

    fun loadAd(config: LoadAdConfig<InterstitialAdListener>) {
        listener = config.listener
        answerLoad(this, placementId, listener) { loaded = true }
    }

    /** Shows a loaded ad: it is reported displayed, then dismissed, as if the user closed it. */
    fun show(): Boolean {
        if (!loaded) return false
        loaded = false
        Handler(Looper.getMainLooper()).post {
            listener?.onInterstitialDisplayed(this)
            listener?.onInterstitialDismissed(this)
        }
        return true
    }

    /** Releases the ad: it can no longer be shown, and its listener is let go. */
    fun destroy() {
        listener = null
        loaded = false
    }
}
