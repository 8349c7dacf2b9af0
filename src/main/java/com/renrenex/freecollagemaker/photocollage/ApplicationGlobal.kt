/*
 * Application class that Hilt generates a base for. It starts Firebase, stores itself in a static
 * instance, installs the crash screen and sets up OneSignal push handling. Shared services are
 * lazy properties, each built on first access from the app context. Both instance and the lazy
 * Firebase services depend on onCreate having run first. It also gives WorkManager a configuration
 * that uses the Hilt-injected worker factory.
 */
package com.renrenex.freecollagemaker.photocollage

import android.content.Intent
import android.util.Log
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import cat.ereza.customactivityoncrash.config.CaocConfig
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.bratetia.approck.lib.iap.InAppManager
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal
import com.renrenex.freecollagemaker.photocollage.activities.StartingActivity
import com.renrenex.freecollagemaker.photocollage.edit.DataList
import com.renrenex.freecollagemaker.photocollage.util.AdMobManager
import com.renrenex.freecollagemaker.photocollage.util.PermissionManager
import com.renrenex.freecollagemaker.photocollage.util.SharedPrefManager
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
class ApplicationGlobal : Hilt_ApplicationGlobal(), Configuration.Provider {
    companion object {
        /**
         * Assigned in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var instance: ApplicationGlobal

        /**
         * The property instance already generates a getInstance() getter on the JVM. Renaming this
         * function avoids a signature clash, and Java callers use globalInstance().
         */
        @JvmName("globalInstance")
        fun getInstance() = instance
    }

    val adProvider = AdProvider.GOOGLE_ADS

    private fun log(msg: String, e: Throwable? = null) {
        // Writes to logcat at error level and adds a Crashlytics log line. Crashlytics needs the
        // default FirebaseApp, so this must not run before initializeApp.
        Log.e("ApplicationGlobal", "$msg", e)
        FirebaseCrashlytics.getInstance().log("E/ApplicationGlobal: $msg")
    }

    override fun onCreate() {
        super.onCreate()
        // Must come before the first log call and before anything else that touches a Firebase
        // service.
        FirebaseApp.initializeApp(this)
        log("onCreate")

        instance = this
        initCustomCrash()
        setUpOnesignal()
    }

    /**
     * Initialize SharedPrefManager to store complex data types in application
     */
    val sharedPrefManager: SharedPrefManager by lazy {
        SharedPrefManager(this)
    }

    val permissionManager: PermissionManager by lazy {
        PermissionManager()
    }

    /**
     * Firebase Analytics instance
     */
    val firebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(this)
    }

    /**
     * Firebase Crashlytics instance
     */
    val firebaseCrashlytics: FirebaseCrashlytics by lazy {
        FirebaseCrashlytics.getInstance()
    }

    /**
     * Initialize Firebase Remote Config
     */
    val firebaseRemoteConfig: FirebaseRemoteConfig by lazy {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Cached values are reused for up to 3600 seconds (one hour) between fetches. The XML
        // defaults apply until a fetch succeeds. Neither async call is awaited here.
        remoteConfig.setConfigSettingsAsync(
                FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600).build()
        )
        remoteConfig.setDefaultsAsync(R.xml.firebase_remote_config_defaults)
        return@lazy remoteConfig
    }

    val adMobManager: AdMobManager by lazy {
        AdMobManager()
    }

    val dataList: DataList by lazy {
        DataList(this)
    }
    /**
     * Stays null until assigned elsewhere, so every caller must handle null.
     */
    var inAppManager: InAppManager? = null

    /**
     * Initialize custom crash activity
     */
    private fun initCustomCrash() {
        log("initCustomCrash")

        // In silent background mode, a crash while the app is in the background shows no error
        // screen. The screen that does appear shows error details and the tracked activity
        // history.
        CaocConfig.Builder.create()
                .backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT)
                .showErrorDetails(true)
                .trackActivities(true)
                .apply()
    }

    /**
     * Initialize OneSignal library to handle push notifications
     */
    private fun setUpOnesignal() {
        log("setUpOnesignal")

        // Turns on verbose logcat output from OneSignal and turns off its on-screen alerts.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)
        OneSignal.initWithContext(this)
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID")
        OneSignal.setNotificationOpenedHandler { result: OSNotificationOpenedResult ->
            log("setUpOnesignal : OSNotificationOpenedResult = $result")

            val data = result.notification
            val launchUrl: String? = data.launchURL
            // Only a notification without a launch URL (null or blank) restarts the app at
            // StartingActivity. NEW_TASK is required when starting from the Application context,
            // and CLEAR_TASK drops the existing back stack. When a URL is present, this handler
            // opens nothing.
            if (launchUrl == null || launchUrl.trim().isEmpty()) {
                val intent = Intent(this, StartingActivity::class.java).apply {
                    flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                startActivity(intent)
            }
        }
    }

    /*
     * ################################################# WORKMANAGER #####################################################
     */

    @Inject
    lateinit var workerFactory: HiltWorkerFactory


    /**
     * workerFactory is injected during super.onCreate, so this configuration must not be requested
     * before then.
     */
    override fun getWorkManagerConfiguration(): Configuration =
            Configuration.Builder()
                    .setWorkerFactory(workerFactory)
                    .build()
}
