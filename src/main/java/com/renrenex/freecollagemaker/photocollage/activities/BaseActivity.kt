/*
 * Base screen for the app's activities: it builds the subclass's view binding, installs the splash
 * screen, watches connectivity, and sets up billing and ads. The billing managers live in the
 * companion object, so every activity shares them. When the network comes back, the
 * one-time-purchase manager and the ad setup are created if they don't exist yet. Each onResume
 * reports premium state to the subclass through updatePremium and installs the purchase callback,
 * which can switch to the subscription manager.
 */
package com.renrenex.freecollagemaker.photocollage.activities

import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.viewbinding.ViewBinding
import com.google.android.play.core.install.model.AppUpdateType
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.bratetia.approck.lib.Utils
import com.bratetia.approck.lib.admob.AdMobUtil
import com.bratetia.approck.lib.iap.InAppManager
import com.bratetia.approck.lib.util.ConnectionReceiver
import com.renrenex.freecollagemaker.photocollage.ApplicationGlobal
import com.renrenex.freecollagemaker.photocollage.R
import com.renrenex.freecollagemaker.photocollage.edit.DataList
import com.renrenex.freecollagemaker.photocollage.inappupdate.UpdateManager
import com.renrenex.freecollagemaker.photocollage.util.Constants
import com.renrenex.freecollagemaker.photocollage.util.PermissionManager
import com.renrenex.freecollagemaker.photocollage.util.SharedPrefManager
import com.renrenex.freecollagemaker.photocollage.util.UnityAdsManager

/**
 * Subclasses name their concrete binding type and build it in getViewBinding; binding is only
 * usable once onCreate has assigned it.
 */
abstract class BaseActivity<viewBinding : ViewBinding> : AppCompatActivity() {

    /**
     * These static fields outlive any single activity, and every subclass instance reads and
     * overwrites the same values.
     */
    companion object {
        var inAppManager: InAppManager? = null
        var inAppSubs: InAppManager? = null
        var unityAds: UnityAdsManager? = null
        var splash: SplashScreen? = null
    }

    protected abstract var className: String
    lateinit var binding: viewBinding
    /**
     * These are read from the application singleton when the activity is constructed, so that
     * singleton must already be initialised.
     */
    protected val sharedPrefManager: SharedPrefManager = ApplicationGlobal.instance.sharedPrefManager
    val permissionManager: PermissionManager = ApplicationGlobal.instance.permissionManager
    val dataList: DataList = ApplicationGlobal.instance.dataList
    val firebaseRemoteConfig: FirebaseRemoteConfig = ApplicationGlobal.instance.firebaseRemoteConfig
    private val firebaseAnalytics: FirebaseAnalytics = ApplicationGlobal.instance.firebaseAnalytics
    private var checkRestore = false
    private val connectionReceiver = ConnectionReceiver()

    /**
     * The builder runs only on first access, not during construction.
     */
    val updateManager: UpdateManager by lazy {
        UpdateManager.builder(this).mode(AppUpdateType.FLEXIBLE)
    }

    abstract fun getViewBinding(): viewBinding

    /**
     * Each message goes to Logcat at error level under className and also into the Crashlytics
     * log.
     */
    fun log(msg: String?, e: Throwable? = null) {
        Log.e(className, msg, e)
        ApplicationGlobal.instance.firebaseCrashlytics.log("E/$className: $msg")
    }

    fun firebaseEvent(name: String, bundle: Bundle? = null) {
        ApplicationGlobal.instance.firebaseAnalytics.logEvent(name, bundle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        log("onCreate")
        // The binding is created here so that setContentView can use binding.root below.
        binding = getViewBinding()

        // The returned splash screen is stored in the shared companion field, so the most recently
        // created activity's one replaces earlier values.
        splash = installSplashScreen()
        setContentView(binding.root)

        // The receiver is registered on the application context and removed again in onDestroy;
        // the listener is static, so the newest activity's listener replaces the previous one.
        ApplicationGlobal.instance.registerReceiver(connectionReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        ConnectionReceiver.internetListener = object : ConnectionReceiver.ReceiverListener {
            override fun onNetworkChange(isConnected: Boolean) {
                if (isConnected) {
                    Utils.alertDialog?.dismiss()
                    Utils.alertDialog = null
                    // Billing and ads are set up on reconnect only while no one-time-purchase
                    // manager exists.
                    if (inAppManager == null) setUpAppRock()
                }
            }
        }
        // If inAppSubs is still null, the safe call makes a purchase request do nothing.
        Utils.buySubscription = {
            inAppSubs?.purchase(this, it)
        }
    }

    override fun onResume() {
        super.onResume()
        log("onResume")
        // Premium is true when either billing manager reports a purchase.
        updatePremium(isPremium())

        // true marks premium. On the first false, with no subscription manager yet, the one-time
        // connection is closed and the subscription manager is created instead of reporting. A
        // later false is passed to updatePremium as non-premium.
        Utils.purchaseCallback = { item ->
            if (item) {
                updatePremium(item)
            } else {
                if (inAppSubs == null) {
                    inAppManager?.disconnectConnection()
                    inAppSubs = InAppManager(
                        "BASE64_PUBLIC_KEY_PLACEHOLDER",
                        arrayListOf("week_subs", "month_subs", "year_subs"),
                        "subs"
                    )
                    inAppSubs?.setUpBillingClient(this)
                } else {
                    updatePremium(item)
                }
            }
        }

    }

    override fun onDestroy() {
        // The receiver is unregistered before the superclass teardown runs.
        ApplicationGlobal.instance.unregisterReceiver(connectionReceiver)
        super.onDestroy()
    }

    protected fun isPremium(): Boolean {
        // A manager that is still null counts as not purchased.
        return ((inAppManager?.isPurchased() == true) || (inAppSubs?.isPurchased() == true))
    }

    private fun billingAlert(msg: String) {
        runOnUiThread { Toast.makeText(this, msg, Toast.LENGTH_LONG).show() }
    }

    /**
     * The default only logs; subclasses override this to change their UI.
     */
    open fun updatePremium(isEnabled: Boolean) {
        log("updatePremium : isEnabled = $isEnabled")
    }

    protected fun setUpAppRock() {
        // This guard keeps a second one-time-purchase manager from being created.
        if (inAppManager != null) return

        inAppManager = InAppManager(
            "BASE64_PUBLIC_KEY_PLACEHOLDER",
            arrayListOf("remove_ads"),
            "inapp"
        )
        inAppManager?.setUpBillingClient(this)
        // Analytics events raised inside the library are routed to Firebase Analytics.
        Utils.firebaseEventCallback = { name, bundle ->
            firebaseAnalytics.logEvent(name, bundle)
        }

        appRockAds()
    }

    protected fun appRockAds() {
        // The ad unit IDs must be on the shared config before AdMobUtil.setUp runs.
        with(AdMobUtil.adMobIds) {
            interstitialId = Constants.AdMob.INTERSTITIAL_ID
            interstitialIdSplash = Constants.AdMob.INTERSTITIAL_ID_SPLASH
            bannerId = Constants.AdMob.BANNER_ID
            nativeId = Constants.AdMob.NATIVE_ADVANCE_ID
            rewardId = Constants.AdMob.NATIVE_REWARD_VIDEO
        }
        // A remote value of 0 falls back to the default limit
        val buttonClickLimit = firebaseRemoteConfig.getLong("ad_button_click").toInt().let { if (it == 0) 1000 else it }
        // Example: an ad_screen_open value of 0 gives 3, and a value of 5 stays 5; the Long is
        // truncated to Int.
        val screenOpenLimit = firebaseRemoteConfig.getLong("ad_screen_open").toInt().let { if (it == 0) 3 else it }

        // The setup receives both limits and the app colour resolved from resources.
        AdMobUtil.setUp(
            this,
            buttonClickLimit,
            screenOpenLimit,
            ContextCompat.getColor(this, R.color.app_blue)
        )
    }
}
