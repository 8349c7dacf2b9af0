/*
 * Follows the app's start-up path from the launcher intent through the splash, the intro video,
 * the paywall and the permission screen to Home. It covers first and later launches, offline and
 * paid users. Each test starts online with a media store. State kept in statics (the splash's job,
 * the purchase flag, billing objects and callbacks) is reset after every test, so one test cannot
 * steer the next. Some steps start the next screen, while others only inspect the started intent.
 * The file also checks that opened notifications restart the splash and that a destroyed screen
 * unregisters its network receiver.
 */
package com.renrenex.freecollagemaker.photocollage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.bratetia.approck.lib.Utils
import com.bratetia.approck.lib.activity.SubsActivity
import com.bratetia.approck.lib.iap.InAppManager
import com.bratetia.approck.lib.util.ConnectionReceiver
import com.onesignal.OSNotification
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal
import com.renrenex.freecollagemaker.photocollage.activities.BaseActivity
import com.renrenex.freecollagemaker.photocollage.activities.HomeActivity
import com.renrenex.freecollagemaker.photocollage.activities.PermissionActivity
import com.renrenex.freecollagemaker.photocollage.activities.StartingActivity
import com.renrenex.freecollagemaker.photocollage.activities.VideoActivity
import com.renrenex.freecollagemaker.photocollage.util.Constants
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartUpTest {
    /**
     * Both are getters, so each use reads the current application rather than one captured when
     * the test instance was built.
     */
    private val app get() = AppHost.app
    /**
     * The preferences file is named after the app_name string and holds the is_first_install flag.
     */
    private val prefs get() = app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        AppHost.setOnline(true)
        AppHost.installMediaStore()
    }

    @After
    fun tearDown() {
        // The splash's polling job is static: stop it, and clear the billing state the app keeps in statics
        (StartingActivity::class.java.getDeclaredField("job").apply { isAccessible = true }.get(null) as Job?)?.cancel()
        // Each of these is cleared so the next test starts unpaid and with no billing objects or
        // callbacks left over.
        InAppManager.purchased = false
        BaseActivity.inAppManager = null
        BaseActivity.inAppSubs = null
        SubsActivity.callback = null
        Utils.purchaseCallback = null
    }

    @Test
    fun firstLaunchGoesThroughVideoPaywallAndPermissionToHome() {
        // The launcher intent comes from the manifest, so the splash is the first screen.
        val splash = AppHost.start<StartingActivity>(AppHost.launcherIntent())
        assertEquals("V 2.5.2", splash.binding.tvVersionName.text.toString())

        val video = AppHost.follow<VideoActivity>()
        // Reaching the video has already cleared the flag; the read's default of true means a
        // missing key also fails the check.
        assertFalse(prefs.getBoolean("is_first_install", true))
        video.binding.ivClose.performClick()

        val paywall = AppHost.follow<SubsActivity>()
        close(paywall)

        val permission = AppHost.follow<PermissionActivity>()
        permission.binding.btnAllow.performClick()
        AppHost.answerPermissions(permission, allow = true)

        val home = AppHost.follow<HomeActivity>()
        // Without a purchase, Home shows the remove-ads button.
        assertEquals(View.VISIBLE, home.binding.btnRemoveAds.visibility)
    }

    @Test
    fun laterLaunchShowsThePaywallThenTheNextScreen() {
        // commit writes synchronously, so the splash sees the flag as soon as it starts.
        prefs.edit().putBoolean("is_first_install", false).commit()
        AppHost.grant(*Constants.Permissions.PERMISSIONS_STORAGE)
        val splash = AppHost.start<StartingActivity>(AppHost.launcherIntent())
        // The remote-config defaults feed the splash's ad limits and the paywall's preselected plan
        assertEquals(1000L, splash.firebaseRemoteConfig.getLong("ad_button_click"))
        assertEquals(3L, splash.firebaseRemoteConfig.getLong("ad_screen_open"))

        // The paywall intent is read before it is started, so its extras and the plans the splash
        // prepared can be checked first.
        val paywallIntent = AppHost.nextStarted()!!
        assertEquals(SubsActivity::class.java.name, paywallIntent.component!!.className)
        assertTrue(paywallIntent.getBooleanExtra("from_splash", false))
        // year_subs is preselected, and the three plans are listed in the order week, month, year.
        assertEquals("year_subs", SubsActivity.selectedSubs)
        assertEquals(listOf("week_subs", "month_subs", "year_subs"), SubsActivity.purchaseModel.map { it.productId })
        // With the permission granted, closing the paywall that the splash launched leads to Home.
        close(AppHost.start<SubsActivity>(paywallIntent))
        assertEquals(HomeActivity::class.java.name, AppHost.nextStarted()!!.component!!.className)

        // Without the photos permission the paywall leads to the permission screen
        shadowOf(app).denyPermissions(*Constants.Permissions.PERMISSIONS_STORAGE)
        AppHost.start<StartingActivity>(AppHost.launcherIntent())
        close(AppHost.follow<SubsActivity>())
        assertEquals(PermissionActivity::class.java.name, AppHost.nextStarted()!!.component!!.className)
    }

    @Test
    fun offlineGoesStraightOnWithoutThePaywall() {
        AppHost.setOnline(false)
        val splash = AppHost.start<StartingActivity>(AppHost.launcherIntent())
        // Offline, the splash is already finishing right after start.
        assertTrue(splash.isFinishing)
        val video = AppHost.follow<VideoActivity>()
        video.binding.ivClose.performClick()
        // After the video, the offline path skips the paywall and opens the permission screen
        // because nothing is granted yet.
        assertEquals(PermissionActivity::class.java.name, AppHost.nextStarted()!!.component!!.className)

        AppHost.grant(*Constants.Permissions.PERMISSIONS_STORAGE)
        AppHost.start<StartingActivity>(AppHost.launcherIntent())
        // With the permission granted, an offline launch goes straight to Home and no billing
        // manager exists.
        assertEquals(HomeActivity::class.java.name, AppHost.nextStarted()!!.component!!.className)
        assertNull(BaseActivity.inAppManager)
    }

    @Test
    fun refusedPermissionOffersSettingsAndExitCloses() {
        val permission = AppHost.start<PermissionActivity>(Intent(app, PermissionActivity::class.java))
        permission.binding.btnAllow.performClick()
        AppHost.answerPermissions(permission, allow = false)

        // After the refusal, the app shows its own dialog carrying the storage permission message.
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(app.getString(R.string.storage_permission_msg), dialog.findViewById<android.widget.TextView>(R.id.tv_msg)!!.text.toString())
        dialog.findViewById<View>(R.id.btn_negative)!!.performClick()
        assertFalse(dialog.isShowing)
        // The system permission request was recorded as a started activity. Clearing it leaves
        // only what the negative button might start, which must be nothing within 200.
        shadowOf(app).clearNextStartedActivities() // the permission dialog, answered
        assertNull(AppHost.nextStarted(200))

        permission.binding.btnAllow.performClick()
        AppHost.answerPermissions(permission, allow = false)
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<View>(R.id.btn_positive)!!.performClick()
        // The for-result queue yields the settings intent. The plain queue is drained too, so that
        // entry does not reach the next nextStarted check.
        val settings = shadowOf(permission).nextStartedActivityForResult
        shadowOf(permission).nextStartedActivity // the settings screen
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.action)
        // The settings screen is opened for this app's own package, built as a package-scheme Uri.
        assertEquals(Uri.fromParts("package", app.packageName, null), settings.intent.data)

        // The user allows it in the settings and comes back
        AppHost.grant(*Constants.Permissions.PERMISSIONS_STORAGE)
        // The result code is RESULT_CANCELED, as when coming back from settings, so the screen
        // must check the permission again to move on to Home.
        shadowOf(permission).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        assertEquals(HomeActivity::class.java.name, AppHost.nextStarted()!!.component!!.className)

        val other = AppHost.start<PermissionActivity>(Intent(app, PermissionActivity::class.java))
        other.binding.btnExit.performClick()
        // Exit finishes the permission screen.
        assertTrue(other.isFinishing)
    }

    @Test
    fun paidGoesStraightOnAndHomeHidesTheAds() {
        // Set before launch so the splash treats the user as paid.
        InAppManager.purchased = true
        AppHost.start<StartingActivity>(AppHost.launcherIntent())
        AppHost.follow<VideoActivity>().binding.ivClose.performClick()
        assertEquals(PermissionActivity::class.java.name, AppHost.nextStarted()!!.component!!.className)

        AppHost.grant(*Constants.Permissions.PERMISSIONS_STORAGE)
        AppHost.start<StartingActivity>(AppHost.launcherIntent())
        val home = AppHost.follow<HomeActivity>()
        // Right after start the button can still be visible, so the test waits until it is gone.
        AppHost.runUntil { home.binding.btnRemoveAds.visibility == View.GONE }
        assertEquals(View.GONE, home.binding.btnRemoveAds.visibility)
        assertEquals(View.GONE, home.binding.flNativeAd.visibility)
        @Suppress("DEPRECATION") home.onBackPressed() // the exit dialog has no ad either
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById<View>(R.id.fl_ad_mob).visibility)
    }

    @Test
    fun openedNotificationWithoutLinkStartsTheSplashAfresh() {
        // Takes the opened-notification handler that OneSignal holds for the app.
        val handler = OneSignal.getNotificationOpenedHandler()
        // A notification that carries a link starts no activity.
        handler.notificationOpened(OSNotificationOpenedResult(OSNotification("https://example.com/offer")))
        assertNull(shadowOf(app).nextStartedActivity)

        handler.notificationOpened(OSNotificationOpenedResult(OSNotification(null)))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(StartingActivity::class.java.name, started.component!!.className)
        // The flags must be exactly NEW_TASK and CLEAR_TASK, so the splash replaces the whole
        // task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, started.flags)
    }

    @Test
    fun aClosedScreenStopsListeningForTheNetwork() {
        // Counts the ConnectionReceiver registrations for the connectivity action.
        fun listening() = shadowOf(app).getReceiversForIntent(Intent(ConnectivityManager.CONNECTIVITY_ACTION)).count { it is ConnectionReceiver }
        val before = listening()
        // setup takes the activity through create, start, resume and visible.
        val screen = Robolectric.buildActivity(PermissionActivity::class.java).setup()
        // Exactly one receiver is added by the screen, and destroying it brings the count back to
        // where it started.
        assertEquals(before + 1, listening())
        screen.destroy()
        assertEquals(before, listening())
    }

    /** Taps the paywall's Close button. */
    private fun close(paywall: SubsActivity) {
        // A depth-first search of the view tree returns the first Button whose text is exactly
        // Close.
        fun find(view: View): Button? = when {
            view is Button && view.text == "Close" -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // The search starts at the window's decor view, so the button is found wherever the layout
        // puts it; the !! fails the test if there is none.
        find(paywall.window.decorView)!!.performClick()
    }
}
