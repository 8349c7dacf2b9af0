/*
 * Drives the home screen: the recent photos on its tiles, the intents its buttons start, the
 * permission prompts before the editors and the camera, the camera round trip into the collage
 * editor, and the exit dialog. setUp puts solid red, green and blue photos into a test media
 * store. tearDown clears the static subscription fields on SubsActivity so that state left by one
 * test does not reach the next. near snaps a JPEG-decoded pixel to a pure colour, and answerCamera
 * plays the camera app against the request the activity recorded.
 */
package com.renrenex.freecollagemaker.photocollage

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bratetia.approck.lib.activity.SubsActivity
import com.renrenex.freecollagemaker.photocollage.activities.CollageActivity
import com.renrenex.freecollagemaker.photocollage.activities.GalleryActivity
import com.renrenex.freecollagemaker.photocollage.activities.HomeActivity
import com.renrenex.freecollagemaker.photocollage.activities.SavedFilesActivity
import com.renrenex.freecollagemaker.photocollage.activities.VideoActivity
import com.renrenex.freecollagemaker.photocollage.util.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeTest {
    /**
     * A getter, so every use reads AppHost.app afresh instead of capturing it when the test
     * instance is created.
     */
    private val app get() = AppHost.app
    /**
     * The photo colours double as the expected tile colours once a sampled pixel is rounded
     * through near.
     */
    private val colors = listOf(Color.RED, Color.GREEN, Color.BLUE)

    @Before
    fun setUp() {
        AppHost.setOnline(true)
        AppHost.installMediaStore()
        colors.forEachIndexed { i, color ->
            AppHost.addPhoto("DCIM/Camera", "IMG_$i.jpg", Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(color) })
        }
    }

    @After
    fun tearDown() {
        // Both fields are static, and the remove-ads tap sets selectedSubs, so they are reset
        // after every test.
        SubsActivity.purchaseModel = null
        SubsActivity.selectedSubs = null
    }

    private fun startHome(): HomeActivity = AppHost.start(Intent(app, HomeActivity::class.java))

    @Test
    fun homeShowsThePhotosAndOpensEachScreen() {
        AppHost.grant(*Constants.Permissions.PERMISSIONS_STORAGE)
        val home = startHome()
        val b = home.binding
        val tiles = listOf(b.imgCollage1, b.imgCollage2, b.imgCollage3, b.imgCollage4, b.imgCollage5, b.imgCollage6, b.imgCollage7)
        // Samples the centre pixel of tile i and snaps it with near. The result is null while the
        // tile has no BitmapDrawable, so the wait below keeps polling.
        fun photoColor(i: Int): Int? = ((tiles[i].drawable as? BitmapDrawable)?.bitmap)?.let { near(it.getPixel(it.width / 2, it.height / 2)) }
        assertTrue(AppHost.runUntil { (0..2).all { photoColor(it) in colors } })
        // Comparing sets requires the three tiles to show three different colours, in any order.
        assertEquals(colors.toSet(), (0..2).map { photoColor(it) }.toSet())
        AppHost.screenshot(home, "home")

        // Clicks the view and returns the intent it started; the !! fails the test when nothing
        // starts.
        fun tap(view: View): Intent = view.performClick().let { AppHost.nextStarted()!! }
        // The edit_type extra distinguishes the editors: 0 for collage, 1 for scrap and 2 for
        // mirror, and scrap also carries a max_images of 9.
        tap(b.btnCollage).let { assertEquals(GalleryActivity::class.java.name, it.component!!.className); assertEquals(0, it.getIntExtra("edit_type", -1)) }
        tap(b.btnScrap).let { assertEquals(1, it.getIntExtra("edit_type", -1)); assertEquals(9, it.getIntExtra("max_images", -1)) }
        tap(b.btnMirror).let { assertEquals(GalleryActivity::class.java.name, it.component!!.className); assertEquals(2, it.getIntExtra("edit_type", -1)) }
        assertEquals(SavedFilesActivity::class.java.name, tap(b.btnSaved).component!!.className)
        // Share starts a chooser that wraps an ACTION_SEND whose text is the invite message
        // followed by the app's store link.
        tap(b.btnShare).let { chooser ->
            val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith(app.getString(R.string.invite_msg)))
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=${app.packageName}"))
        }
        assertEquals(View.VISIBLE, b.btnRemoveAds.visibility)
        assertEquals(SubsActivity::class.java.name, tap(b.btnRemoveAds).component!!.className)
        assertEquals("year_subs", SubsActivity.selectedSubs)
        tap(b.ivCrossPromotion).let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=${app.packageName}"), it.data)
        }

        // The menu action is fired through the toolbar's menu, and follow returns the
        // VideoActivity it started.
        b.toolbar.menu.performIdentifierAction(R.id.item_how_to_use, 0)
        val video = AppHost.follow<VideoActivity>()
        video.binding.ivClose.performClick()
        assertTrue(video.isFinishing)
        // Closing the video only finishes it; no other screen is started within 500 ms.
        assertNull(AppHost.nextStarted(500))

        // After a while one tile bounces
        assertTrue(AppHost.runUntil(9_000) { (tiles + b.imgCollage8Layout).any { it.animation != null } })
    }

    @Test
    fun editorsAskForThePhotosPermissionFirst() {
        // Nothing is granted in this test, so the first editor tap requests PERMISSIONS_IMAGES
        // through the platform's permission request activity.
        val home = startHome()
        home.binding.btnCollage.performClick()
        assertEquals(Constants.Permissions.PERMISSIONS_IMAGES.toList(), shadowOf(home).lastRequestedPermission.requestedPermissions.toList())
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", AppHost.nextStarted()!!.action)
        // A denial shows a dialog, and its negative button closes it without opening the gallery.
        AppHost.answerPermissions(home, allow = false)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.btn_negative)!!.performClick()

        home.binding.btnMirror.performClick()
        AppHost.answerPermissions(home, allow = true)
        home.binding.btnMirror.performClick()
        assertEquals(GalleryActivity::class.java.name, AppHost.nextStarted()!!.component!!.className)
    }

    @Test
    fun cameraPictureOpensTheCollageEditor() {
        AppHost.grant(*Constants.Permissions.PERMISSIONS_STORAGE)
        val home = startHome()
        // Only CAMERA is requested here, because the storage permissions were granted before the
        // activity started.
        home.binding.btnCamera.performClick()
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(home).lastRequestedPermission.requestedPermissions.toList())
        AppHost.answerPermissions(home, allow = true)

        // The user backs out of the camera: nothing opens
        answerCamera(home, null)
        // A cancelled result must not start any editor within 200 ms.
        assertNull(AppHost.nextStarted(200))

        // No permission answer is needed this time, since CAMERA was already allowed.
        home.binding.btnCamera.performClick()
        answerCamera(home, Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.YELLOW) })
        val editor = AppHost.nextStarted()!!
        assertEquals(CollageActivity::class.java.name, editor.component!!.className)
        // single_image holds a file path. The 300x400 yellow picture is checked at its centre,
        // (150, 200), and the sample goes through near because the picture was JPEG-compressed.
        val picture = android.graphics.BitmapFactory.decodeFile(File(editor.getStringExtra("single_image")!!).path)
        assertEquals(Color.YELLOW, near(picture.getPixel(150, 200)))
    }

    @Test
    fun backAsksBeforeLeaving() {
        AppHost.grant(*Constants.Permissions.PERMISSIONS_STORAGE)
        val home = startHome()
        fun exitDialog(): AlertDialog {
            // The deprecated onBackPressed is called directly, hence the suppression; it must show
            // the exit dialog rather than finish the activity.
            @Suppress("DEPRECATION") home.onBackPressed() // the Back key
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertTrue(dialog.isShowing)
            assertEquals(app.getString(R.string.exit_msg), dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
            return dialog
        }
        // Negative keeps the user on the home screen, neutral opens the store page, and positive
        // finishes the activity; each step reopens the dialog through exitDialog.
        exitDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        AppHost.runUntil(500) { false }
        assertFalse(home.isFinishing)

        exitDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=${app.packageName}"), AppHost.nextStarted()!!.data)
        assertFalse(home.isFinishing)

        exitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppHost.runUntil(1_000) { home.isFinishing })
    }

    /** The pure colour a JPEG-compressed pixel stands for. */
    private fun near(pixel: Int): Int = Color.rgb(
        if (Color.red(pixel) > 128) 255 else 0, if (Color.green(pixel) > 128) 255 else 0, if (Color.blue(pixel) > 128) 255 else 0
    )

    /** Plays the camera app: writes [photo] where the app asked (or backs out when null) and returns to the app. */
    private fun answerCamera(activity: Activity, photo: Bitmap?) {
        // Robolectric records each startActivityForResult call, and the next recorded request must
        // be the camera capture.
        val request = shadowOf(activity).nextStartedActivityForResult ?: error("no camera was asked")
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.action)
        if (photo != null) {
            // EXTRA_OUTPUT is the uri where a camera app writes the full picture. The quality of
            // 95 is lossy, which is why readers of the picture go through near.
            val uri = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
            app.contentResolver.openOutputStream(uri)!!.use { photo.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        }
        shadowOf(activity).clearNextStartedActivities() // the camera app (and the permission dialogs), now answered
        // The result is delivered for the same intent so the activity can match it to its pending
        // request; RESULT_CANCELED with no data stands for backing out.
        shadowOf(activity).receiveResult(request.intent, if (photo != null) Activity.RESULT_OK else Activity.RESULT_CANCELED, null)
    }
}
