package com.renrenex.freecollagemaker.photocollage

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import com.bratetia.approck.lib.activity.SubsActivity
import com.renrenex.freecollagemaker.photocollage.activities.HomeActivity
import com.renrenex.freecollagemaker.photocollage.activities.PermissionActivity
import com.renrenex.freecollagemaker.photocollage.activities.VideoActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start: runs the app as a device would, under Robolectric — the Application, then the launcher
 * activity from the manifest, following each screen it opens. Screenshots go to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        // The photos below go into the MediaStore this installs, so it has to come first.
        AppHost.startContentServer()
        AppHost.setOnline(true)
        AppHost.installMediaStore()
        // Three solid 400×300 photos, red, green and blue, give Home pictures for its tiles; the
        // wait for a BitmapDrawable at the end needs them.
        listOf(Color.RED, Color.GREEN, Color.BLUE).forEachIndexed { i, color ->
            AppHost.addPhoto("DCIM/Camera", "IMG_$i.jpg", Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(color) })
        }
        var screen: Activity = AppHost.start(AppHost.launcherIntent())
        // The user's part on each screen of the start-up: close the video and the paywall, allow the photos
        while (screen !is HomeActivity) {
            show(screen)
            // Any other screen is only shown and gets no input; the loop relies on it moving on by
            // itself, or Home is never reached.
            when (screen) {
                is VideoActivity -> screen.binding.ivClose.performClick()
                is SubsActivity -> screen.onBackPressed()
                is PermissionActivity -> {
                    screen.binding.btnAllow.performClick()
                    // The click only asks for the permission; the answer has to reach the activity
                    // before it moves on.
                    AppHost.answerPermissions(screen, allow = true)
                }
            }
            screen = AppHost.follow()
        }
        val home = screen
        AppHost.runUntil { home.binding.imgCollage1.drawable is BitmapDrawable } // the photos on Home's tiles
        show(home)
    }

    private var count = 0

    private fun show(activity: Activity) {
        // The condition is never true, so this runs 500 ms of app time, letting layout and image
        // loads settle before the picture.
        AppHost.runUntil(500) { false }
        // Numbering keeps the files in the order shown: the third screen, for example, becomes
        // "03-PermissionActivity".
        val file = AppHost.screenshot(activity, "%02d-%s".format(++count, activity.javaClass.simpleName))
        println("Screen ${activity.javaClass.simpleName}: $file")
    }
}
