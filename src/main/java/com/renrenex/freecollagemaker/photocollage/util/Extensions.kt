/*
 * Provides extension helpers for views, text styling, media scanning, lifecycle checks and ad
 * calls. Every ad helper reads the provider from ApplicationGlobal through adType() at call time
 * and forwards the container or activity to AdMobUtil or AppLovinUtils; any other provider value
 * does nothing. onClick links UI clicks to ads: after running the caller's block it calls the
 * Activity screenOpenCount, so each click through it reaches the active provider. The button
 * helpers swap blue and white tints so that one button in a group stands out. The lifecycle
 * helpers run a callback only while the host activity is still alive.
 */
package com.renrenex.freecollagemaker.photocollage.util

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.media.MediaScannerConnection
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.google.android.gms.ads.AdSize
import com.google.android.material.button.MaterialButton
import com.bratetia.approck.lib.admob.AdMobUtil
import com.renrenex.freecollagemaker.photocollage.AdProvider
import com.renrenex.freecollagemaker.photocollage.ApplicationGlobal
import com.renrenex.freecollagemaker.photocollage.R
import unnamed.AppLovinUtils

private const val IS_ADMOB = true

/**
 * The caller's block runs first and the screen count runs after it. The count only happens when
 * the view's context is itself an Activity; a wrapped context fails the safe cast, and then only
 * the block runs.
 */
fun View.onClick(block: ((View) -> Unit)? = null) {
    setOnClickListener {
        block?.invoke(this)
        (this.context as? Activity)?.apply {
            screenOpenCount()
        }
    }
}

/**
 * Passing app_blue, which is the default, gives a white background with blue icon and text. Any
 * other colour, not only white, gives the blue-filled style with white icon and text.
 */
fun MaterialButton.changeState(color: Int = R.color.app_blue) {
    val colorWhite = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white))
    val colorBlue = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.app_blue))
    if (color == R.color.app_blue) {
        backgroundTintList = colorWhite
        iconTint = colorBlue
        setTextColor(colorBlue)
    } else {
        backgroundTintList = colorBlue
        iconTint = colorWhite
        setTextColor(colorWhite)
    }
}

// Highlights this button and resets the other buttons in root
fun MaterialButton.setSelection(root: ViewGroup) {
    // Only direct children are checked. Children that are not MaterialButton map to null and are
    // skipped, so other views in root keep their look.
    root.children.map { it as? MaterialButton }.forEach {
        if (it != null) {
            if (it == this) it.changeState()
            else it.changeState(R.color.white)
        }
    }
}

/**
 * Uses the system display density, not a context's, and truncates the result: 10 at density 2.75
 * gives 27.5, which becomes 27.
 */
fun Int.getPx(): Int {
    val metrics: DisplayMetrics = Resources.getSystem().displayMetrics
    return (this * metrics.density).toInt()
}

fun TextView.setCustomStylesOnWord(
    targetText: String,
    bgColor: BackgroundColorSpan = BackgroundColorSpan(Color.WHITE),
    fgColor: ForegroundColorSpan = ForegroundColorSpan(Color.BLACK),
) {
    // The text is rebuilt from toString(), so any spans already on the TextView are dropped when
    // the new spannable is set.
    val text = this.text.toString()
    // Only the first occurrence of targetText is styled. If targetText is not found, the text is
    // left untouched.
    val startIndex = text.indexOf(targetText)
    if (startIndex == -1) return
    val endIndex = startIndex + targetText.length
    val spannable = SpannableString(text)
    spannable.setSpan(bgColor, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannable.setSpan(fgColor, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.text = spannable
}

fun Context.mediaScan(vararg paths: String) {
    // The null MIME types and null callback let the scanner infer each file's type, and the caller
    // gets no completion notice.
    MediaScannerConnection.scanFile(this, paths, null, null)
}

/**
 * Returns null for any view that is not a MaterialButton, so callers chain with ?. on the result.
 */
fun <T : View> T.asButton() = this as? MaterialButton

fun fdsafds(x: Any) {
    var a = "Gold" to 1

    val (value: String, idx: Int) = a

    val positions = mapOf(
        1 to "Gold",
        2 to "Silver",
    )
}

/**
 * Read afresh on every call, so a provider change applies to the next ad call without restarting.
 */
fun adType() = ApplicationGlobal.getInstance().adProvider

fun FrameLayout.showBannerAds() {
    when (adType()) {
        AdProvider.GOOGLE_ADS -> {
            // Unlike loadBannerAd, this passes AdSize.BANNER explicitly on the Google path; the
            // AppLovin path is the same in both.
            AdMobUtil.loadBanner(this, AdSize.BANNER)
        }

        AdProvider.APPLOVIN -> {
            AppLovinUtils.loadBanner(this)
        }

        else -> {}
    }
}

/**
 * Because the function is inline, the callback may use a non-local return from the caller. It
 * skips the callback both once the activity is destroyed and while it is finishing.
 */
inline fun AppCompatActivity.ifActivityNotDestroyed(activeCallback: () -> Unit) {
    if (!isDestroyed && !isFinishing) {
        activeCallback()
    }
}

inline fun Fragment.ifActivityNotDestroyed(activeCallback: () -> Unit) {
    // Checking activity for null first keeps requireActivity from throwing when the fragment is
    // detached.
    if (isAdded && activity != null) {
        if (!requireActivity().isDestroyed && !requireActivity().isFinishing) {
            activeCallback()
        }
    }
}

fun AppCompatActivity.isExistActivity(callBack: (Activity) -> Unit) {
    // Every lifecycle state except DESTROYED ranks at or above INITIALIZED, so the callback runs
    // unless the activity is destroyed.
    if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
        callBack.invoke(this)
    }
}

fun Fragment.isExistFragment(callBack: (Activity) -> Unit) {
    if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
        // The state check passing does not ensure an attached activity; requireActivity still
        // throws if the fragment is detached.
        callBack.invoke(requireActivity())
    }
}

/**
 * Returns true only when the fragment is added and its activity is destroyed or finishing. A
 * detached fragment, or any exception, yields false.
 */
fun Fragment.isActivityDestroyed(): Boolean {
    return try {
        if (isAdded) {
            if (requireActivity().isDestroyed || requireActivity().isFinishing) {
                true
            } else false
        } else false
    } catch (e: Exception) {
        false
    }
}

fun FrameLayout.loadBannerAd() {
    when (adType()) {
        AdProvider.GOOGLE_ADS -> {
            AdMobUtil.loadBanner(this)
        }

        AdProvider.APPLOVIN -> {
            AppLovinUtils.loadBanner(this)
        }

        else -> {}
    }
}

fun FrameLayout.showNativeAd() {
    when (adType()) {
        AdProvider.GOOGLE_ADS -> {
            AdMobUtil.showNativeAd(this)
        }

        AdProvider.APPLOVIN -> {
            AppLovinUtils.showNativeAd(this)
        }

        else -> {}
    }
}

fun Fragment.screenOpenCount() {
    // Throws IllegalStateException if the fragment is not attached to an activity.
    requireActivity().screenOpenCount()
}

/**
 * The callback is passed through unchanged. For a provider other than the two handled here, it is
 * never invoked.
 */
fun Activity.loadInterstitialSplash(callBack: (() -> Unit)? = null) {
    when (adType()) {
        AdProvider.GOOGLE_ADS -> {
            AdMobUtil.loadInterstitialSplash(this, callBack)
        }

        AdProvider.APPLOVIN -> {
            AppLovinUtils.loadInterstitialSplash(this, callBack)
        }

        else -> {}
    }
}

fun Activity.showInterstitial(callback: ((Boolean) -> Unit?)? = null) {
    when (adType()) {
        AdProvider.GOOGLE_ADS -> {
            AdMobUtil.showInterstitial(this, callback)
        }

        AdProvider.APPLOVIN -> {
            AppLovinUtils.showInterstitial(this, callback)
        }

        else -> {}
    }
}

fun Activity.loadInterstitial() {
    when (adType()) {
        AdProvider.GOOGLE_ADS -> {
            AdMobUtil.loadInterstitial(this)
        }

        AdProvider.APPLOVIN -> {
            AppLovinUtils.loadInterstitial(this)
        }

        else -> {}
    }
}

fun Activity.screenOpenCount(callback: ((Boolean) -> Unit?)? = null) {
    when (adType()) {
        AdProvider.GOOGLE_ADS -> {
            AdMobUtil.screenOpenCount(this, callback)
        }

        AdProvider.APPLOVIN -> {
            AppLovinUtils.screenOpenCount(this, callback)
        }

        else -> {}
    }
}

fun FrameLayout.showExitDialogNativeAd() {
    when (adType()) {
        AdProvider.GOOGLE_ADS -> {
            AdMobUtil.showNativeAd(this)
        }

        AdProvider.APPLOVIN -> {
            // For the exit dialog, AppLovin is asked for its small native layout, while Google
            // uses the same call as showNativeAd.
            AppLovinUtils.showNativeAd(this, isSmall = true)
        }

        else -> {}
    }
}

fun FrameLayout.showHomeNativeAd() {
    when (adType()) {
        AdProvider.GOOGLE_ADS -> {
            AdMobUtil.showNativeAd(this)
        }

        AdProvider.APPLOVIN -> {
            // The home screen variant differs only on AppLovin, where the height flag is set.
            AppLovinUtils.showNativeAd(this, height = true)
        }

        else -> {}
    }
}

/**
 * getDeclaredField searches only the runtime class itself, not its superclasses. The cast to T is
 * unchecked, so a wrong T surfaces as a ClassCastException where the result is used.
 */
@Throws(IllegalAccessException::class, NoSuchFieldException::class)
fun <T> Any.getField(field: String): T {
    val jClass: Class<*> = this.javaClass
    val f = jClass.getDeclaredField(field)
    f.isAccessible = true
    return f[this] as T
}
