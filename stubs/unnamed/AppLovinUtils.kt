// Stand-in for the AppLovin ad helper (neither it nor the AppLovin SDK is served). No ad is ever filled:
// containers stay empty and every callback is called at once, on the caller's thread.
package unnamed

import android.app.Activity
import android.widget.FrameLayout

object AppLovinUtils {
    fun loadBanner(container: FrameLayout) {
    }

    fun showNativeAd(container: FrameLayout, isSmall: Boolean = false, height: Boolean = false) {
    }

    fun loadInterstitialSplash(activity: Activity, callback: (() -> Unit)?) {
        callback?.invoke()
    }

    fun showInterstitial(activity: Activity, callback: ((Boolean) -> Unit?)?) {
        callback?.invoke(false)
    }

    fun loadInterstitial(activity: Activity) {
    }

    fun screenOpenCount(activity: Activity, callback: ((Boolean) -> Unit?)?) {
        callback?.invoke(false)
    }
}
