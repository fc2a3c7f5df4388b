/*
 * Loads and shows full-screen interstitial ads and composes banner ads, choosing each ad unit id
 * from comma-separated lists kept in shared preferences. A stored counter rotates through those
 * lists: each call uses the id at the stored index, then stores the next index or wraps it to 0.
 * The interstitial listeners clear the loading-dialog flag and pause the shared timer while an ad
 * is on screen. They reset the timer and destroy the ad when it closes or fails. The banner
 * composable picks its id once per key set, keeps one AdView per id, and can raise shared flags
 * when a banner loads.
 */
package com.velrovan.frenchenglishbible.Utils

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.navigation.timerViewModel
import com.velrovan.frenchenglishbible.view.BannerAdStaus
import com.velrovan.frenchenglishbible.view.adView_BannerAds_popup
import com.velrovan.frenchenglishbible.view.home.adchanger
import com.velrovan.frenchenglishbible.view.home.markusReadRefreshStop
import com.velrovan.frenchenglishbible.view.utils.Companion.ALERTCONTENT
import com.velrovan.frenchenglishbible.view.utils.Companion.TabDevice
import com.velrovan.frenchenglishbible.view.utils.Companion.adsSize
import com.velrovan.frenchenglishbible.view.utils.Companion.interstitialAdid
import com.velrovan.frenchenglishbible.view.utils.Companion.intertialAdIndexCounter
import com.velrovan.frenchenglishbible.view.utils.Companion.mutipleInterstitialAdid
import com.velrovan.frenchenglishbible.view.utils.Companion.sharedHelper

class FacebookAds {


    companion object {

        /**
         * Loads the next interstitial in the rotation and shows it as soon as it loads. Whether
         * the ad is dismissed or fails, it sets ALERTCONTENT to the saved-in-gallery label and
         * raises toast, so the caller's message appears in both cases.
         */
        fun FacebookIntertialToast(
            mainActivity: MainActivity,
            loadingEnable: Boolean,
            toast: MutableState<Boolean>,
            loadinDialogAds: MutableState<Boolean>,
        ) {
            var context = mainActivity

            var mutipleId= sharedHelper.getString(context,
                mutipleInterstitialAdid
            ) ?: ""
            // With no multiple ids stored, the list below holds only the single id, so the index
            // is forced to 0 to point at it.
            if (mutipleId.length == 0) {
                sharedHelper.putInt(context, intertialAdIndexCounter, 0)
            }


            var interstitialAdid= sharedHelper.getString(context,
                interstitialAdid) ?: ""

            // Read after the possible reset above, so it is 0 whenever no multiple ids exist.
            var markhaAdCounter=      sharedHelper.getInt(context, intertialAdIndexCounter)

            // The rotation indexes into this comma-split list: the multiple ids, then the single one.
            // The stored counter is the index to use on this call.
            var adslist = (mutipleId+","+interstitialAdid).split(",").filter { it.isNotEmpty() }.toTypedArray()
            var intertialid=""
             try {
                 try {
                     // The stored value is the index for this call, and the value written back is
                     // one past it, wrapping to 0 after the last entry. Example: multiple ids
                     // "a,b" and single id "c" give [a, b, c]. A stored 2 picks c, the counter
                     // becomes 3, and 2 >= 3 is false, so 0 is stored.
                     intertialid = adslist[markhaAdCounter]
                     markhaAdCounter++
                     if (adslist.size - 1 >= markhaAdCounter) {
                         sharedHelper.putInt(
                             mainActivity,
                             intertialAdIndexCounter, markhaAdCounter
                         )
                     } else {
                         sharedHelper.putInt(
                             mainActivity,
                             intertialAdIndexCounter, 0
                         )
                     }
                 }catch (e: Exception){
                     // A failed lookup never reaches the increment. A stored index past the end
                     // therefore fails this check and is reset to 0, so the next call starts from
                     // the first id.
                     if (adslist.size - 1 >= markhaAdCounter) {
                         sharedHelper.putInt(
                             mainActivity,
                             intertialAdIndexCounter, markhaAdCounter
                         )
                     } else {
                         sharedHelper.putInt(
                             mainActivity,
                             intertialAdIndexCounter, 0
                         )
                     }
                     e.printStackTrace()
                 }
            } catch (e:IndexOutOfBoundsException){
                 sharedHelper.putInt(context, intertialAdIndexCounter, 0)
            } catch (e:Exception){
                 sharedHelper.putInt(context, intertialAdIndexCounter, 0)
            }
            // The ad object is created here, but nothing loads until loadAd further down, after
            // the listener exists.
            val intertialAd = InterstitialAd(context, intertialid)

            // Create listeners for the Interstitial Ad
            val interstitialAdListener: InterstitialAdListener = object : InterstitialAdListener {
                override fun onInterstitialDisplayed(ad: Ad) {
                    // Interstitial ad displayed callback
                    Log.e("TAG", "Interstitial ad displayed.")
                    // The loading dialog is cleared once the ad covers the screen.
                    loadinDialogAds.value=false
                }



                override fun onInterstitialDismissed(ad: Ad) {
                    // Interstitial dismissed callback
                    Log.e("TAG", "Interstitial ad dismissed.")


                    // The dismissal and error paths run the same cleanup. They show the toast,
                    // drop the popup banner reference, clear adchanger and the dialog flag, and
                    // reset the timer. The ad is then destroyed, because each call builds a fresh
                    // one.
                    ALERTCONTENT = mainActivity.resources.getString(R.string.label_saved_in_Gallery)
                    toast.value=true
                    adView_BannerAds_popup = null
                    adchanger.value=false
                    loadinDialogAds.value=false
                    timerViewModel?.resetTime()
                    intertialAd.destroy()

                }

                override fun onError(ad: Ad, adError: AdError) {
                    // Ad error callback
                    Log.e(
                        "TAG",
                        "Interstitial ad failed to load: " + adError.errorMessage + adError.errorCode
                    )

                    ALERTCONTENT = mainActivity.resources.getString(R.string.label_saved_in_Gallery)
                    toast.value=true
                    adView_BannerAds_popup = null

                    adchanger.value=false
                    loadinDialogAds.value=false
                    timerViewModel?.resetTime()
                    intertialAd.destroy()
                }

                override fun onAdLoaded(ad: Ad) {
                    // Interstitial ad is loaded and ready to be displayed
                    Log.d("TAG", "Interstitial ad is loaded and ready to be displayed!")
                    // Show the ad
                    if (loadingEnable){
                        loadinDialogAds.value=false
                        intertialAd.show()

                    }else {
                        loadinDialogAds.value=false
                        intertialAd.show()
                    }

                   // The timer is paused once the ad is shown. onInterstitialDismissed or onError
                   // later resets it.
                   timerViewModel?.pauseTimer()
                }

                override fun onAdClicked(ad: Ad) {
                    // Ad clicked callback
                    Log.d("TAG", "Interstitial ad clicked!")
                }

                override fun onLoggingImpression(ad: Ad) {
                    // Ad impression logged callback
                    Log.d("TAG", "Interstitial ad impression logged!")
                }
            }

            // Loading is asynchronous. The ad is shown from onAdLoaded, so this method returns
            // before anything is displayed.
            intertialAd.loadAd(
                intertialAd.buildLoadAdConfig()
                    .withAdListener(interstitialAdListener)
                    .build()
            )

        }

        /**
         * Runs the same id rotation and load-then-show flow as FacebookIntertialToast. Its
         * callbacks only clear the dialog flag, drive the timer and destroy the ad; they raise no
         * toast and leave adchanger and the popup banner alone.
         */
        fun FacebookIntertial(mainActivity: MainActivity,loadinDialogAds: MutableState<Boolean>, ) {
            var context = mainActivity

            var mutipleId= sharedHelper.getString(context,
                mutipleInterstitialAdid
            ) ?: ""
            var interstitialAdid= sharedHelper.getString(context,
                interstitialAdid) ?: ""

            if (mutipleId.length == 0) {
                sharedHelper.putInt(context, intertialAdIndexCounter, 0)
            }

            var markhaAdCounter=      sharedHelper.getInt(context, intertialAdIndexCounter)

            var adslist = (mutipleId+","+interstitialAdid).split(",").filter { it.isNotEmpty() }.toTypedArray()
            var intertialid=""

            // Start over when the stored index is past the end of the list
            if (adslist.size - 1 < markhaAdCounter) {
                sharedHelper.putInt(context, intertialAdIndexCounter, 0)
            }
            // Read again so the lookup uses 0 after a reset. Unlike the toast variant, an
            // out-of-range stored index still yields an id on this same call. Example: list [a, b]
            // with stored 5 resets to 0, picks a, and stores 1.
            markhaAdCounter = sharedHelper.getInt(context, intertialAdIndexCounter)
            try {
                intertialid = adslist[markhaAdCounter]

                markhaAdCounter++

                if (adslist.size - 1 >= markhaAdCounter) {
                    sharedHelper.putInt(mainActivity, intertialAdIndexCounter, markhaAdCounter)
                } else {
                    sharedHelper.putInt(mainActivity, intertialAdIndexCounter, 0)
                }
            } catch (e:Exception){
                // A failed lookup leaves intertialid empty and resets the rotation to the start.
                sharedHelper.putInt(context, intertialAdIndexCounter, 0)
            }
            val intertialAd = InterstitialAd(context, intertialid)

            // Create listeners for the Interstitial Ad
            val interstitialAdListener: InterstitialAdListener = object : InterstitialAdListener {
                override fun onInterstitialDisplayed(ad: Ad) {
                    // Interstitial ad displayed callback
                    loadinDialogAds.value=false
                    Log.e("TAG", "Interstitial ad displayed.")
                }



                // Closing restarts the timer that onAdLoaded paused and releases the ad, which is
                // not reused.
                override fun onInterstitialDismissed(ad: Ad) {
                    // Interstitial dismissed callback
                    loadinDialogAds.value=false
                    timerViewModel?.resetTime()
                    intertialAd.destroy()
                    Log.e("TAG", "Interstitial ad dismissed.")
                }

                // A failed load gets the same cleanup as a dismissal, so the dialog never stays
                // up.
                override fun onError(ad: Ad, adError: AdError) {
                    // Ad error callback
                    loadinDialogAds.value=false
                    timerViewModel?.resetTime()
                    intertialAd.destroy()
                    Log.e(
                        "TAG",
                        "Interstitial ad failed to load: " + adError.errorMessage + adError.errorCode
                    )
                }

                override fun onAdLoaded(ad: Ad) {
                    // Interstitial ad is loaded and ready to be displayed
                    Log.d("TAG", "Interstitial ad is loaded and ready to be displayed!")
                    // Show the ad
                    loadinDialogAds.value=false
                    intertialAd.show()
                    timerViewModel?.pauseTimer()
                }

                override fun onAdClicked(ad: Ad) {
                    // Ad clicked callback
                    Log.d("TAG", "Interstitial ad clicked!")
                }

                override fun onLoggingImpression(ad: Ad) {
                    // Ad impression logged callback
                    Log.d("TAG", "Interstitial ad impression logged!")
                }
            }

            intertialAd.loadAd(
                intertialAd.buildLoadAdConfig()
                    .withAdListener(interstitialAdListener)
                    .build()
            )

        }


        @Composable
        fun FacebookBanner(context: Context,bannerDisable: Boolean,adsize:String,status:BannerAdStaus,adsid:String)   {
            // Picked once while the banner stays composed, so a recomposition neither advances the
            // rotation nor builds another AdView.
            val id = remember(adsize, status, adsid) {
                var id=""
                try {
                    // MEDIUM_RECTANGLE reads its ids from preferences and ignores adsid. Every
                    // other size uses the adsid passed in.
                    if (adsize== "MEDIUM_RECTANGLE"){

                        if (status== BannerAdStaus.MutipleBanner){
                            var mutileMedium=
                                sharedHelper.getString(context, "multiple_medium_rectangle_id") ?: ""
                            // Both multiple-id branches share the adsSize counter, so medium and
                            // standard banner rotations advance the same index.
                            if (mutileMedium.isNotEmpty()){
                                var mutileMedium=
                                    sharedHelper.getString(context, "multiple_medium_rectangle_id")
                                var markhaAdCounter=
                                    sharedHelper.getInt(context, adsSize)
                                // An index past the end falls back to the first id, and then the
                                // counter advances or wraps. Example: "m1,m2" with counter 1 picks
                                // m2, the counter becomes 2, and 1 >= 2 is false, so 0 is stored.
                                // Entries are not filtered for emptiness, so an empty entry yields
                                // an empty id.
                                var admob_banner_list = mutileMedium?.split(",")!!.toTypedArray()
                                if (admob_banner_list.size > markhaAdCounter) {
                                    id = admob_banner_list[markhaAdCounter]
                                } else {
                                    id = admob_banner_list[0]
                                }
                                markhaAdCounter++
                                if (admob_banner_list.size - 1 >= markhaAdCounter) {
                                    sharedHelper.putInt(
                                        context, adsSize, markhaAdCounter)
                                } else {
                                    sharedHelper.putInt(context, adsSize, 0)
                                }
                            }

                        }else{
                            // In single mode the stored medium id is used only when present.
                            // Otherwise id stays empty and no banner is composed.
                            var ad_publisher_id=
                                sharedHelper.getString(context, "ad_meadium_rectangle_id")
                            if (!ad_publisher_id.isNullOrEmpty()){
                                id=  sharedHelper.getString(context, "ad_meadium_rectangle_id").toString()
                            }
                        }
                    }else {
                        // Unlike the medium branch, an index past the end leaves id empty for this
                        // composition; the counter still advances or wraps to 0.
                        if (status== BannerAdStaus.MutipleBanner){
                            var markhaAdCounter: Int = sharedHelper.getInt(context, adsSize)
                            var admob_banner_list = adsid.split(",").toTypedArray()
                            if (admob_banner_list.size > markhaAdCounter) {
                                id = admob_banner_list[markhaAdCounter]
                            }
                            markhaAdCounter++
                            if (admob_banner_list.size - 1 >= markhaAdCounter) {
                                sharedHelper.putInt(context, adsSize, markhaAdCounter)
                            } else {
                                sharedHelper.putInt(context, adsSize, 0)
                            }
                        }else{
                            // Outside multiple mode, adsid is taken whole, commas included.
                            id=adsid
                        }
                    }
                }catch (e: Exception){
                    // Any failure while choosing resets the shared counter. id keeps whatever was
                    // assigned before the failure, possibly empty.
                    sharedHelper.putInt(context, adsSize, 0)
                }
                id
            }
            // An empty id composes nothing, so no AdView is created or loaded.
            if (id.length>0){
                // Heights are 250 for a medium rectangle, 90 when TabDevice reports a tablet, and
                // 50 otherwise. Keying on id means a different id builds a new view instead of
                // reusing the old one.
                val adView = remember(id) { AdView(context,id, if (adsize== "MEDIUM_RECTANGLE")AdSize.RECTANGLE_HEIGHT_250
                else if (TabDevice(context)) AdSize.BANNER_HEIGHT_90 else AdSize.BANNER_HEIGHT_50) }

                // A new listener object is built on each recomposition, but loadAd runs only in
                // the factory. Only the listener captured at that moment receives callbacks.
                val adListener =  object :AdListener{
                    override fun onError(ad: Ad, adError: AdError) {

                    }

                    override fun onAdLoaded(ad: Ad) {
                        // When bannerDisable is set, a loaded banner sets markusReadRefreshStop to
                        // 1 and adchanger to true. Other code reads these shared values.
                        if (bannerDisable){
                            markusReadRefreshStop = 1
                            adchanger.value=true
                        }
                    }

                    override fun onAdClicked(ad: Ad) {

                    }

                    override fun onLoggingImpression(ad: Ad) {

                    }

                }
                // The factory runs only when this AndroidView first enters composition, so loadAd
                // is not repeated on every recomposition. The ad is destroyed when it leaves.
                AndroidView(factory = {
                    adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build())
                    // Detach from a previous parent before handing the view to Compose
                    if (adView.parent != null) {
                        (adView.parent as ViewGroup).removeView(adView)
                    }
                    adView
                }, modifier = Modifier.fillMaxWidth(), onRelease = { it.destroy() })
            }
        }

    }


}
