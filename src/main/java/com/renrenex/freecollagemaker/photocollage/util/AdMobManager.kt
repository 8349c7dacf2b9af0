/*
 * Runs every Google Mobile Ads format the app uses: interstitial, splash interstitial, rewarded,
 * banner and native ads, each of which is skipped when the user counts as premium. Full-screen ads
 * are preloaded into nullable fields, with companion-object flags that block duplicate requests.
 * They are shown on demand, then cleared and reloaded after they are dismissed or fail to show.
 * Screen opens and button clicks are tallied in shared companion counters and compared with
 * remote-config targets, and reaching a target calls showInterstitial. Callers learn the outcome
 * through a Boolean callback: true after an interstitial is dismissed or a reward is earned, false
 * when nothing was shown.
 */
package com.renrenex.freecollagemaker.photocollage.util

import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.renrenex.freecollagemaker.photocollage.ApplicationGlobal
import com.renrenex.freecollagemaker.photocollage.R
import com.renrenex.freecollagemaker.photocollage.databinding.LayoutNativeAdMobBinding

/**
 * One instance holds the preloaded full-screen ads, while loading flags and counters live in the
 * companion object and are shared by every instance. Call setUp first so the SDK is initialized
 * before any load or show.
 */
class AdMobManager {

    /**
     * Read once at construction; isPremium queries it on every call, so a purchase or reward
     * stored later takes effect on the next check.
     */
    private val sharedPrefManager = ApplicationGlobal.getInstance().sharedPrefManager

    private fun log(msg: String, e: Throwable? = null) {
        CommonMethods.setClassName("AdMobManager")
        CommonMethods.log(msg, e)
    }

    /**
     * Initializes the SDK, then starts the regular interstitial and rewarded preloads. The splash
     * interstitial is not preloaded here and must be requested through loadInterstitialSplash.
     * Both load calls return early for premium users.
     */
    fun setUp(activity: Activity) {
        log("setUp")
        MobileAds.initialize(activity)
        loadInterstitial(activity)
        loadRewardedAd(activity)
    }

    /**
     * Premium means the remove-ads flag is set or the stored reward expiry lies in the future. The
     * default applies only when the flag was never stored. Show paths use true, so an unset flag
     * counts as premium, while load paths pass false so an unset flag does not block preloading.
     * Example: reward_end_time set 60000 ms ahead of now makes the user premium for the next
     * minute, whatever the flag holds.
     */
    private fun isPremium(defaultValue: Boolean = true): Boolean {
        val premium = sharedPrefManager.getBoolean(
            "remove_ads_enabled",
            defaultValue
        ) || sharedPrefManager.getLong(
            "reward_end_time",
            0L
        ) > System.currentTimeMillis()
        log("isPremium : premium = $premium")
        return premium
    }


    /**
     * Counts one screen open against the "ad_screen_open" remote-config target and writes the
     * updated tally back into the shared counter.
     */
    fun screenOpenCount(context: Activity, callback: ((Boolean) -> Unit)? = null) {
        val targetClick = ApplicationGlobal.getInstance().firebaseRemoteConfig.getLong(
            "ad_screen_open"
        )
        log("screenOpenCount : targetClick = $targetClick")
        CURRENT_SCREEN_OPEN_COUNT = clickCount(
            context = context,
            targetClick = targetClick,
            currentClick = CURRENT_SCREEN_OPEN_COUNT,
            callback = callback
        )
    }

    /**
     * Same as screenOpenCount but for button clicks, using its own counter and the
     * "ad_button_click" target, so the two tallies advance independently.
     */
    fun buttonClickCount(context: Activity, callback: ((Boolean) -> Unit)? = null) {
        val targetClick = ApplicationGlobal.getInstance().firebaseRemoteConfig.getLong(
            "ad_button_click"
        )
        log("buttonClickCount : targetClick = $targetClick")
        CURRENT_BUTTON_CLICK_COUNT = clickCount(
            context = context,
            targetClick = targetClick,
            currentClick = CURRENT_BUTTON_CLICK_COUNT,
            callback = callback
        )
    }

    /**
     * Returns the new tally for the caller to store. Example: target 3 with currentClick 2 becomes
     * 3, which meets the target, so an interstitial is requested and 0 is returned. With
     * currentClick 0 it becomes 1, the callback gets false and 1 is returned. A target of 0 or
     * below makes every call reach it.
     */
    private fun clickCount(
        context: Activity,
        targetClick: Long,
        currentClick: Int,
        callback: ((Boolean) -> Unit)? = null
    ): Int {
        // Parameters are read-only in Kotlin, so the count is copied before being incremented.
        var currentClickModified = currentClick
        currentClickModified++
        log("clickCount : targetClick = $targetClick : currentClick = $currentClickModified")
        // Once the target is reached the tally resets to 0 even when no ad is ready and
        // showInterstitial only reports false, so the next attempt needs a full new run of clicks.
        if (currentClickModified >= targetClick) {
            showInterstitial(context, callback)
            currentClickModified = 0
        } else {
            callback?.invoke(false)
        }
        return currentClickModified
    }

    /**
     * Holds a loaded, unshown interstitial; null means none is ready. Its loading flag is in the
     * companion object and therefore shared across instances, while this field belongs to one
     * instance.
     */
    private var mInterstitialAd: InterstitialAd? = null

    private fun loadInterstitial(context: Context) {
        log(
            "loadInterstitial : mInterstitialAd = $mInterstitialAd : isInterstitialLoading = $isInterstitialLoading"
        )
        // Passing false means an unset remove-ads flag does not stop the preload; only a stored
        // true or an active reward does.
        if (isPremium(false)) return
        // Skips the request when an ad is already waiting or a request is in flight, so repeated
        // calls never stack requests.
        if (mInterstitialAd == null && !isInterstitialLoading) {
            // Set before the asynchronous load so that any call arriving before the callback hits
            // the guard above.
            isInterstitialLoading = true
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                context, Constants.AdMob.INTERSTITIAL_ID,
                adRequest, object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        super.onAdLoaded(interstitialAd)
                        log("loadInterstitial : onAdLoaded")
                        CommonMethods.firebaseEvent(LOAD + INTER + SUCCESS)
                        // Storing the ad and clearing the flag together makes the next
                        // showInterstitial use this ad and lets later loads proceed.
                        mInterstitialAd = interstitialAd
                        isInterstitialLoading = false
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        log("loadInterstitial : onAdFailedToLoad : loadAdError = $loadAdError")
                        CommonMethods.firebaseEvent(LOAD + INTER + FAIL)
                        // No retry happens here. The next attempt comes when showInterstitial
                        // finds no ad, or when loadInterstitial is called again.
                        mInterstitialAd = null
                        isInterstitialLoading = false
                    }
                }
            )
        }
    }

    /**
     * Shows the preloaded interstitial, or reports false and starts a load. The callback fires
     * false at once when the user is premium or no ad is ready. Otherwise it fires later, from the
     * full-screen callback: true on dismissal, false on show failure.
     */
    fun showInterstitial(
        context: Activity,
        callback: ((Boolean) -> Unit)? = null
    ) {
        log("showInterstitial : mInterstitialAd = $mInterstitialAd")
        if (isPremium()) {
            callback?.invoke(false)
            return
        }
        // With no ad the caller proceeds immediately, and a load is started so the next call has a
        // chance to show one.
        if (mInterstitialAd == null) {
            callback?.invoke(false)
            // load if mInterstitialAd is not there
            loadInterstitial(context)
        } else {
            // show if mInterstitialAd is there; callback reports the result on dismiss or failure
            val fullScreenContentCallback: FullScreenContentCallback =
                object : FullScreenContentCallback() {
                    // An ad that failed to show is discarded and a fresh one is requested, so this
                    // object is never shown twice.
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        super.onAdFailedToShowFullScreenContent(adError)
                        log("showInterstitial : onAdFailedToShowFullScreenContent : adError = $adError")
                        CommonMethods.firebaseEvent(SHOW + INTER + FAIL)
                        callback?.invoke(false)
                        mInterstitialAd = null
                        loadInterstitial(context)
                    }

                    override fun onAdShowedFullScreenContent() {
                        log("showInterstitial : onAdShowedFullScreenContent")
                        super.onAdShowedFullScreenContent()
                    }

                    // True is reported only after the user closes the ad, letting callers hold
                    // navigation until then. The used ad is dropped and the next one preloaded.
                    override fun onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent()
                        log("showInterstitial : onAdDismissedFullScreenContent")
                        CommonMethods.firebaseEvent(SHOW + INTER + SUCCESS)
                        callback?.invoke(true)
                        mInterstitialAd = null
                        loadInterstitial(context)
                    }

                    override fun onAdImpression() {
                        log("showInterstitial : onAdImpression")
                        super.onAdImpression()
                    }
                }
            // The content callback is attached before show so every full-screen event from this
            // display reaches it.
            mInterstitialAd?.setFullScreenContentCallback(fullScreenContentCallback)
            mInterstitialAd?.show(context)
            // Both shared counters reset when the ad is shown, not when it is dismissed; whichever
            // counter called clickCount is set to 0 again by its return value.
            CURRENT_SCREEN_OPEN_COUNT = 0
            CURRENT_BUTTON_CLICK_COUNT = 0
        }
    }

    /**
     * Separate slot for the splash ad unit, so the splash and regular interstitials load and show
     * independently.
     */
    private var mInterstitialAdSplash: InterstitialAd? = null

    /**
     * Invokes the callback exactly once on every path: premium, load success, load failure, or an
     * ad already present or loading. It signals that the attempt is over, not that an ad is ready,
     * so callers must still check via showInterstitialSplash.
     */
    fun loadInterstitialSplash(context: Context, callback: (() -> Unit)? = null) {
        log(
            "loadInterstitialSplash : mInterstitialAdSplash = $mInterstitialAdSplash : isInterstitialLoadingSplash = $isInterstitialLoadingSplash"
        )
        if (isPremium(false)) {
            callback?.invoke()
            return
        }
        // Same duplicate guard as loadInterstitial, using the splash fields and the shared splash
        // flag.
        if (mInterstitialAdSplash == null && !isInterstitialLoadingSplash) {
            isInterstitialLoadingSplash = true
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                context, Constants.AdMob.INTERSTITIAL_ID_SPLASH, adRequest, object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        super.onAdLoaded(interstitialAd)
                        log("loadInterstitialSplash : onAdLoaded")
                        CommonMethods.firebaseEvent(LOAD + INTER + SUCCESS)
                        mInterstitialAdSplash = interstitialAd
                        isInterstitialLoadingSplash = false
                        callback?.invoke()
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        log("loadInterstitialSplash : onAdFailedToLoad : loadAdError = $loadAdError")
                        CommonMethods.firebaseEvent(LOAD + INTER + FAIL)
                        mInterstitialAdSplash = null
                        isInterstitialLoadingSplash = false
                        callback?.invoke()
                    }
                }
            )
        } else {
            // Reached when an ad is already stored or a request is in flight; in the latter case
            // the callback runs now, before that request finishes.
            callback?.invoke()
        }
    }

    /**
     * Mirrors showInterstitial for the splash slot, with the same callback rules. Reloads after
     * use are started without a callback.
     */
    fun showInterstitialSplash(
        context: Activity,
        callback: ((Boolean) -> Unit)? = null
    ) {
        log("showInterstitialSplash : mInterstitialAdSplash = $mInterstitialAdSplash")
        if (isPremium()) {
            callback?.invoke(false)
            return
        }
        // No splash ad means false right away, plus a background load with no callback for a later
        // call.
        if (mInterstitialAdSplash == null) {
            callback?.invoke(false)
            // load if mInterstitialAdSplash is not there
            loadInterstitialSplash(context)
        } else {
            // show if mInterstitialAdSplash is there; callback reports the result on dismiss or failure
            val fullScreenContentCallback: FullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        super.onAdFailedToShowFullScreenContent(adError)
                        log("showInterstitialSplash : onAdFailedToShowFullScreenContent : adError = $adError")
                        CommonMethods.firebaseEvent(SHOW + INTER + FAIL)
                        callback?.invoke(false)
                        mInterstitialAdSplash = null
                        // The reload has no callback, so nothing waits on it; its result only
                        // fills mInterstitialAdSplash.
                        loadInterstitialSplash(context)
                    }

                    override fun onAdShowedFullScreenContent() {
                        log("showInterstitialSplash : onAdShowedFullScreenContent")
                        super.onAdShowedFullScreenContent()
                    }

                    override fun onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent()
                        log("showInterstitialSplash : onAdDismissedFullScreenContent")
                        CommonMethods.firebaseEvent(SHOW + INTER + SUCCESS)
                        callback?.invoke(true)
                        mInterstitialAdSplash = null
                        loadInterstitialSplash(context)
                    }

                    override fun onAdImpression() {
                        log("showInterstitialSplash : onAdImpression")
                        super.onAdImpression()
                    }
                }
            mInterstitialAdSplash?.setFullScreenContentCallback(fullScreenContentCallback)
            mInterstitialAdSplash?.show(context)
            // A splash display also resets the click and screen counters, just like a regular
            // interstitial.
            CURRENT_SCREEN_OPEN_COUNT = 0
            CURRENT_BUTTON_CLICK_COUNT = 0
        }
    }

    /**
     * Holds a loaded, unshown rewarded ad; null means none is ready.
     */
    private var mRewardedAd: RewardedAd? = null

    /**
     * Public so callers can preload a rewarded ad on their own. The premium check and in-flight
     * guard work as in loadInterstitial, using the shared rewarded flag.
     */
    fun loadRewardedAd(context: Context) {
        log(
            "loadRewardedAd : mRewardedAd = $mRewardedAd : isRewardedLoading = $isRewardedLoading"
        )
        if (isPremium(false)) return
        if (mRewardedAd == null && !isRewardedLoading) {
            isRewardedLoading = true
            val adRequest = AdRequest.Builder().build()
            RewardedAd.load(
                context,
                Constants.AdMob.NATIVE_REWARD_VIDEO,
                adRequest,
                object : RewardedAdLoadCallback() {
                    override fun onAdLoaded(ad: RewardedAd) {
                        super.onAdLoaded(ad)
                        log("loadRewardedAd : onAdLoaded")
                        CommonMethods.firebaseEvent(LOAD + REWARD + SUCCESS)
                        mRewardedAd = ad
                        isRewardedLoading = false
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        log("loadRewardedAd : onAdLoaded : loadAdError = $loadAdError")
                        CommonMethods.firebaseEvent(LOAD + REWARD + FAIL)
                        mRewardedAd = null
                        isRewardedLoading = false
                    }
                }
            )
        }
    }

    /**
     * Shows the rewarded ad when available. True comes only from the earned-reward listener, and
     * false only when premium, when no ad is ready, or on show failure. Closing the ad without
     * earning the reward invokes no callback at all.
     */
    fun rewardedAd(
        context: Activity,
        callback: ((Boolean) -> Unit)? = null
    ) {
        log("rewardedAd : mRewardedAd = $mRewardedAd")
        if (isPremium()) {
            callback?.invoke(false)
            return
        }
        // Without an ad the caller is told false at once and a load is started for a later call.
        if (mRewardedAd == null) {
            callback?.invoke(false)
            // load if mRewardedAd is not there
            loadRewardedAd(context)
        } else {
            // show if mRewardedAd is there; success is reported when the reward is earned, not on dismiss
            val fullScreenContentCallback: FullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        super.onAdFailedToShowFullScreenContent(adError)
                        log("rewardedAd : onAdFailedToShowFullScreenContent : adError = $adError")
                        CommonMethods.firebaseEvent(SHOW + REWARD + FAIL)
                        callback?.invoke(false)
                        mRewardedAd = null
                        loadRewardedAd(context)
                    }

                    override fun onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent()
                        log("rewardedAd : onAdShowedFullScreenContent")
                    }

                    // Dismissal does not touch the callback; it only logs, discards the used ad
                    // and preloads the next one. The success event is sent here whether or not the
                    // reward was earned.
                    override fun onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent()
                        log("rewardedAd : onAdDismissedFullScreenContent")
                        CommonMethods.firebaseEvent(SHOW + REWARD + SUCCESS)
                        mRewardedAd = null
                        loadRewardedAd(context)
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                        log("rewardedAd : onAdImpression")
                    }
                }

            // Called by the SDK when the reward is granted; this is the only place the callback
            // receives true.
            val onUserEarnedRewardListener = OnUserEarnedRewardListener { rewardItem ->
                log(
                    "rewardedAd : onUserEarnedReward : rewardType = ${rewardItem.type} : rewardAmount = ${rewardItem.amount}"
                )
                callback?.invoke(true)
            }
            mRewardedAd?.setFullScreenContentCallback(fullScreenContentCallback)
            // Unlike the interstitial paths, showing a rewarded ad leaves the click and screen
            // counters untouched.
            mRewardedAd?.show(context, onUserEarnedRewardListener)
        }
    }

    /**
     * For premium users the container is hidden and null returned. Otherwise a new AdView is built
     * on each call, loaded, placed in the container and returned; this class keeps no reference to
     * it.
     */
    fun showBanner(
        adContainer: FrameLayout,
        adSize: AdSize = AdSize.BANNER
    ): AdView? {
        log("showBanner")
        if (isPremium()) {
            adContainer.visibility = View.GONE
            return null
        }
        adContainer.visibility = View.VISIBLE
        val adListener: AdListener = object : AdListener() {
            override fun onAdClosed() {
                log("showBannerAd : onAdClosed")
                super.onAdClosed()
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                log("showBannerAd : onAdFailedToLoad : code =${loadAdError.code} : message =${loadAdError.message}")
                // The failure event uses the SHOW prefix even though it reports a load result, so
                // it reads "show_banner_fail".
                CommonMethods.firebaseEvent(SHOW + BANNER + FAIL)
                super.onAdFailedToLoad(loadAdError)
            }

            override fun onAdOpened() {
                log("showBannerAd : onAdOpened")
                super.onAdOpened()
            }

            override fun onAdLoaded() {
                log("showBannerAd : onAdLoaded")
                CommonMethods.firebaseEvent(SHOW + BANNER + SUCCESS)
                super.onAdLoaded()
            }

            override fun onAdClicked() {
                log("showBannerAd : onAdClicked")
                super.onAdClicked()
            }

            override fun onAdImpression() {
                log("showBannerAd : onAdImpression")
                super.onAdImpression()
            }
        }
        // The view is created with the container's context and given its size and unit id before
        // loadAd, because the request uses both.
        val mAdView = AdView(adContainer.context)
        mAdView.setAdSize(
            adSize
        )
        mAdView.adUnitId = Constants.AdMob.BANNER_ID
        mAdView.adListener = adListener
        mAdView.loadAd(AdRequest.Builder().build())
        // Clearing the container first means repeated calls replace the earlier banner instead of
        // stacking views.
        adContainer.removeAllViews()
        adContainer.addView(mAdView)
        return mAdView
    }

    /**
     * The three Int parameters are color resource ids, which setUpViews resolves, not color
     * values. The container is shown immediately but stays as it is until a native ad arrives, so
     * a failed load leaves its old contents in place.
     */
    fun showNativeAd(
        adContainer: FrameLayout,
        color: Int = R.color.app_blue,
        colorLight: Int = R.color.text_white,
        colorDark: Int = R.color.grey_4,
        nativeAdListener: ((NativeAd) -> Unit)? = null
    ) {
        log("showNativeAd")
        if (isPremium()) {
            adContainer.visibility = View.GONE
            return
        }
        adContainer.visibility = View.VISIBLE
        val adListener = object : AdListener() {
            override fun onAdClosed() {
                log("showNativeAd : onAdClosed")
                super.onAdClosed()
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                log("showNativeAd : onAdFailedToLoad : loadAdError = $loadAdError")
                CommonMethods.firebaseEvent(LOAD + NATIVE + FAIL)
                super.onAdFailedToLoad(loadAdError)
            }

            override fun onAdOpened() {
                log("showNativeAd : onAdOpened")
                super.onAdOpened()
            }

            override fun onAdLoaded() {
                log("showNativeAd : onAdLoaded")
                CommonMethods.firebaseEvent(LOAD + NATIVE + SUCCESS)
                super.onAdLoaded()
            }

            override fun onAdClicked() {
                log("showNativeAd : onAdClicked")
                super.onAdClicked()
            }

            override fun onAdImpression() {
                log("showNativeAd : onAdImpression")
                super.onAdImpression()
            }
        }
        // Runs when a native ad is delivered. It builds a bound view, swaps it into the container
        // and hands the NativeAd to the caller, since this class keeps no reference to it.
        val nativeAdLoadedListener = NativeAd.OnNativeAdLoadedListener { nativeAd ->
            log("showNativeAd : onNativeAdLoaded")
            val nativeAdView = setUpViews(
                context = adContainer.context,
                nativeAd = nativeAd,
                colorRes = color,
                colorLightRes = colorLight,
                colorDarkRes = colorDark
            )
            adContainer.removeAllViews()
            adContainer.addView(nativeAdView)
            nativeAdListener?.invoke(nativeAd)
        }
        // One AdLoader per call, with loaded ads going to the listener above and load events to
        // adListener for logging and analytics.
        val adLoader = AdLoader.Builder(adContainer.context, Constants.AdMob.NATIVE_ADVANCE_ID)
            .forNativeAd(nativeAdLoadedListener)
            .withAdListener(adListener)
            .build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Inflates the native layout with no parent, colors it, fills its fields from the ad, hides
     * optional parts the ad lacks and registers every asset view. setNativeAd comes last, after
     * all views are assigned.
     */
    private fun setUpViews(
        context: Context,
        nativeAd: NativeAd,
        @ColorRes colorRes: Int,
        @ColorRes colorLightRes: Int,
        @ColorRes colorDarkRes: Int
    ): NativeAdView {
        log("setUpViews")
        val layoutNativeAdMobBinding = LayoutNativeAdMobBinding.inflate(
            LayoutInflater.from(context),
            null,
            false
        )
        // The three resource ids are resolved to color ints once and reused for text colors and
        // the border stroke.
        val color = ContextCompat.getColor(context, colorRes)
        val colorLight = ContextCompat.getColor(context, colorLightRes)
        val colorDark = ContextCompat.getColor(context, colorDarkRes)
        layoutNativeAdMobBinding.tvHeadline.setTextColor(color)
        layoutNativeAdMobBinding.tvAdvertiser.setTextColor(colorDark)
        layoutNativeAdMobBinding.tvAd.setTextColor(colorLight)
        layoutNativeAdMobBinding.tvBody.setTextColor(colorDark)
        layoutNativeAdMobBinding.tvPrice.setTextColor(color)
        layoutNativeAdMobBinding.tvStore.setTextColor(color)
        layoutNativeAdMobBinding.btnAction.setTextColor(colorLight)
        // The ad label's background is tinted with the main color. The cast that follows requires
        // clMain's background to be a GradientDrawable, or it throws ClassCastException; it gets a
        // 1 dp stroke in the main color.
        val colorStateList = ContextCompat.getColorStateList(context, colorRes)
        layoutNativeAdMobBinding.tvAd.backgroundTintList = colorStateList
        (layoutNativeAdMobBinding.clMain.background as GradientDrawable).setStroke(
            CommonMethods.dpToPx(context, 1),
            color
        )
        layoutNativeAdMobBinding.tvHeadline.text = nativeAd.headline
        layoutNativeAdMobBinding.tvAdvertiser.text = nativeAd.advertiser
        layoutNativeAdMobBinding.tvBody.text = nativeAd.body
        layoutNativeAdMobBinding.tvPrice.text = nativeAd.price
        layoutNativeAdMobBinding.tvStore.text = nativeAd.store
        layoutNativeAdMobBinding.btnAction.text = nativeAd.callToAction
        // The advertiser line is hidden when it is null, empty or only whitespace. Example: "  "
        // trims to "" and becomes GONE.
        layoutNativeAdMobBinding.tvAdvertiser.visibility = when (nativeAd.advertiser?.trim().isNullOrEmpty()) {
            true -> View.GONE
            else -> View.VISIBLE
        }
        // The media view is filled and shown only when the ad carries media content; center crop
        // fills the view and trims any overflow.
        layoutNativeAdMobBinding.mediaView.visibility = when (nativeAd.mediaContent) {
            null -> View.GONE
            else -> {
                layoutNativeAdMobBinding.mediaView.mediaContent = nativeAd.mediaContent
                layoutNativeAdMobBinding.mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                View.VISIBLE
            }
        }
        layoutNativeAdMobBinding.ivIcon.visibility = when (nativeAd.icon) {
            null -> View.GONE
            else -> {
                layoutNativeAdMobBinding.ivIcon.setImageDrawable(nativeAd.icon?.drawable)
                View.VISIBLE
            }
        }
        // The star rating arrives as a Double and is converted for the RatingBar. The when has
        // already excluded null for this read, and !! forces the non-null type on the second read.
        layoutNativeAdMobBinding.rbStars.visibility = when (nativeAd.starRating) {
            null -> View.GONE
            else -> {
                layoutNativeAdMobBinding.rbStars.rating = nativeAd.starRating!!.toFloat()
                View.VISIBLE
            }
        }
        // The layout root is a NativeAdView, so the binding's root can take the asset views and
        // the ad directly.
        val nativeAdView = layoutNativeAdMobBinding.root
        nativeAdView.headlineView = layoutNativeAdMobBinding.tvHeadline
        nativeAdView.iconView = layoutNativeAdMobBinding.ivIcon
        nativeAdView.mediaView = layoutNativeAdMobBinding.mediaView
        nativeAdView.advertiserView = layoutNativeAdMobBinding.tvAdvertiser
        nativeAdView.starRatingView = layoutNativeAdMobBinding.rbStars
        nativeAdView.bodyView = layoutNativeAdMobBinding.tvBody
        nativeAdView.priceView = layoutNativeAdMobBinding.tvPrice
        nativeAdView.storeView = layoutNativeAdMobBinding.tvStore
        nativeAdView.callToActionView = layoutNativeAdMobBinding.btnAction
        // Registering the ad after every asset view is set lets the SDK link each view to its
        // asset.
        nativeAdView.setNativeAd(nativeAd)
        return nativeAdView
    }

    /**
     * Analytics event names are built by joining these parts. Example: LOAD + INTER + SUCCESS
     * gives "load_inter_success" and SHOW + REWARD + FAIL gives "show_reward_fail".
     */
    companion object {
        const val INTER = "inter_"
        const val BANNER = "banner_"
        const val NATIVE = "native_"
        const val REWARD = "reward_"
        const val LOAD = "load_"
        const val SHOW = "show_"
        const val SUCCESS = "success"
        const val FAIL = "fail"
        /**
         * These loading flags sit in the companion object, so they are shared by every
         * AdMobManager instance; a request made by one instance blocks others until it completes.
         */
        var isInterstitialLoading = false
        var isInterstitialLoadingSplash = false
        var isRewardedLoading = false
        /**
         * Shared tallies used by screenOpenCount and buttonClickCount. Both reset to 0 whenever
         * any interstitial, regular or splash, is shown.
         */
        var CURRENT_SCREEN_OPEN_COUNT = 0
        var CURRENT_BUTTON_CLICK_COUNT = 0
    }
}
