/*
 * Serves as the splash screen: it logs a remote config fetch, drops any billing connections,
 * checks connectivity, then sends the user onward. With no connection, the user goes straight to
 * VideoActivity on first install, or otherwise to HomeActivity or PermissionActivity depending on
 * storage permission. With a connection, setUpAppRock runs, and the job started in onResume waits
 * for premium status or the subscription client. It then calls next, which skips ads for premium
 * users and otherwise shows a splash interstitial before gotoNext. The single job lives in the
 * companion object; it is cancelled in onPause and restarted in onResume, so routing only fires
 * while the screen is resumed.
 */
package com.renrenex.freecollagemaker.photocollage.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.bratetia.approck.lib.Utils
import com.bratetia.approck.lib.activity.SubsActivity
import com.bratetia.approck.lib.admob.AdMobUtil
import com.renrenex.freecollagemaker.photocollage.ApplicationGlobal
import com.renrenex.freecollagemaker.photocollage.databinding.ActivitySplashBinding
import com.renrenex.freecollagemaker.photocollage.util.CommonMethods
import com.renrenex.freecollagemaker.photocollage.util.Constants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StartingActivity : BaseActivity<ActivitySplashBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        log("onCreate")
        firebaseEvent("splash_screen")
        binding.tvVersionName.text = CommonMethods.getVersionName(this)

        // Only the outcome of the fetch is logged and no step waits on it, so gotoNext reads
        // "selected_subs" from whatever config is active at that moment.
        firebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                log(
                    "onCreate : addOnCompleteListener : isSuccessful = " + task.isSuccessful
                            + " : all = " + ApplicationGlobal.instance.firebaseRemoteConfig.all
                )
            }
            .addOnSuccessListener { result ->
                log("onCreate : addOnSuccessListener : result = $result")
            }
            .addOnFailureListener { e ->
                log("onCreate : addOnFailureListener : message = " + e.message, e)
            }
            .addOnCanceledListener {
                log("onCreate : addOnCanceledListener")
            }

        // Both clients are nulled here, so the polling loop in onResume cannot break out until
        // inAppSubs is assigned again or the user becomes premium.
        inAppManager?.disconnectConnection()
        inAppManager = null
        inAppSubs?.disconnectConnection()
        inAppSubs = null

        appRockAds()
        checkNetwork()
        // The condition returns true on every check, so the system splash stays up until this
        // activity finishes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            splash?.setKeepOnScreenCondition { true }
        }
    }

    override fun onPause() {
        super.onPause()
        // Without this cancel, the job could start a new activity while this one is paused.
        job?.cancel()
        job = null
    }

    override fun onResume() {
        super.onResume()
        job?.cancel()
        job = null
        // Timeline: if isPremium is true at the first check, next(true) runs after about 1s. If it
        // is not, but inAppSubs is already set, next runs after about 2s. Otherwise the loop
        // repeats every second with no limit.
        job = CoroutineScope(Dispatchers.IO).launch {
            delay(1000)
            // Poll until the user is premium or the subscription client is available
            while (true) {
                if (isPremium()) {
                    next(true)
                    return@launch
                }
                if (inAppSubs != null) {
                    delay(1000)
                    break
                }
                delay(1000)
            }
            // Premium status is checked again after the extra second that was given to the
            // subscription client.
            next(isPremium())
        }
    }

    override fun getViewBinding() = ActivitySplashBinding.inflate(layoutInflater)

    override var className = "SplashActivity"

    private fun permission() = permissionManager.isPermissions(this, Constants.Permissions.PERMISSIONS_STORAGE)

    private fun checkNetwork() {
        // Both the target class and the first-install flag are read before the connectivity
        // callback runs, so they reflect the state at this call. The flag defaults to true when it
        // has never been stored.
        val c = if (permission()) HomeActivity::class.java else PermissionActivity::class.java
        val first = sharedPrefManager.getBoolean("is_first_install", true)

        Utils.hasInternetConnection(this@StartingActivity) {
            if (it) {
                Utils.alertDialog?.dismiss()
                Utils.alertDialog = null
                setUpAppRock()
            } else {
                // On S and newer, an offline user is routed at once. Older versions wait until the
                // user acts on the internet dialog.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (first) {
                        startActivity(Intent(this@StartingActivity, VideoActivity::class.java))
                    } else {
                        startActivity(Intent(this@StartingActivity, c))
                    }
                    finishAffinity()
                } else {
                    Utils.internetDialog(this@StartingActivity) {
                        if (first) {
                            startActivity(Intent(this@StartingActivity, VideoActivity::class.java))
                        } else {
                            startActivity(Intent(this@StartingActivity, c))
                        }
                        finishAffinity()
                    }
                }
            }
        }
    }

    private suspend fun next(isPremium: Boolean) {
        val c = if (permission()) HomeActivity::class.java else PermissionActivity::class.java
        val first = sharedPrefManager.getBoolean("is_first_install", true)

        // The preference and permission reads above run on the IO dispatcher; switching to Main is
        // needed because the activity is started from here.
        withContext(Dispatchers.Main) {
            if (isPremium) {
                if (first) {
                    startActivity(Intent(this@StartingActivity, VideoActivity::class.java))
                } else {
                    startActivity(Intent(this@StartingActivity, c))
                }
                finishAffinity()
            } else {
                AdMobUtil.loadInterstitialSplash(this@StartingActivity) {
                    gotoNext(first, c)
                }
            }
        }
    }

    /**
     * The SubsActivity fields are set before any start, and its callback opens c. On first
     * install, VideoActivity is shown and "from_splash" is left out.
     */
    internal fun gotoNext(first: Boolean, c: Class<out BaseActivity<out ViewBinding>>) {
        SubsActivity.purchaseModel = inAppSubs?.allProductList
        SubsActivity.selectedSubs = firebaseRemoteConfig.getString("selected_subs")
        SubsActivity.callback = {
            startActivity(Intent(this@StartingActivity, c))
        }
        startActivity(Intent(this@StartingActivity, if (first) VideoActivity::class.java else SubsActivity::class.java).apply {
            if (!first) {
                putExtra("from_splash", true)
            }
        })
        finishAffinity()
    }

    companion object {
        /**
         * Held in the companion, so the job is shared across all instances of this activity.
         */
        private var job: Job? = null
    }
}
