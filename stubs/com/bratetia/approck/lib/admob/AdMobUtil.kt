// Stand-in for the approck library's AdMobUtil (the maker's library and Google Mobile Ads are not served).
// No ad is ever filled here: banner and native containers stay empty, and every call that takes a callback
// calls it at once, on the caller's thread, as the library does when no ad has loaded.
package com.bratetia.approck.lib.admob

import android.app.Activity
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAd
import com.talrivan.internalspeakertester.ads_libs.AdLovinIDs

object AdMobUtil {
    val adMobIds = AdLovinIDs()

    fun setUp(activity: Activity, buttonClickLimit: Int, screenOpenLimit: Int, @ColorInt color: Int) {
        MobileAds.initialize(activity)
    }

    /** No banner fills: [container] stays empty. */
    fun loadBanner(container: FrameLayout, adSize: AdSize = AdSize.BANNER) {
    }

    /** No native ad fills: [container] stays empty and [listener] is not called. */
    fun showNativeAd(container: FrameLayout, listener: ((NativeAd) -> Unit)? = null) {
    }

    fun loadInterstitialSplash(activity: Activity, callback: (() -> Unit)? = null) {
        callback?.invoke()
    }

    /** No interstitial is shown: [callback] gets false. */
    fun showInterstitialSplash(activity: Activity, callback: ((Boolean) -> Unit)? = null) {
        callback?.invoke(false)
    }

    fun showInterstitial(activity: Activity, callback: ((Boolean) -> Unit?)? = null) {
        callback?.invoke(false)
    }

    fun loadInterstitial(activity: Activity) {
    }

    fun screenOpenCount(activity: Activity, callback: ((Boolean) -> Unit?)? = null) {
        callback?.invoke(false)
    }

    fun buttonClickCount(activity: Activity, callback: ((Boolean) -> Unit)? = null) {
        callback?.invoke(false)
    }
}
