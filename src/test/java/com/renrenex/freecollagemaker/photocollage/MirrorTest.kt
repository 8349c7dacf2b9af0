/*
 * open seeds a single photo whose two halves differ in colour, so each mirror mode's halves can be
 * told apart in the output. It starts MirrorActivity with edit_type 2 and waits until the mirror
 * view holds a mirror. pick opens a sub-option panel and clicks one row of its list, and
 * pickColour clicks a swatch in the latest colour dialog by its content description. The tests
 * read the saved and shared output, the crop rectangles that setUpMirror computes and that panning
 * shifts, the mask a shape mode sets, and the text colour panel.
 */
package com.renrenex.freecollagemaker.photocollage

import android.Manifest
import android.content.ContentUris
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.renrenex.freecollagemaker.photocollage.activities.HomeActivity
import com.renrenex.freecollagemaker.photocollage.activities.MirrorActivity
import com.renrenex.freecollagemaker.photocollage.models.FilePojo
import com.renrenex.freecollagemaker.photocollage.ui.FloatingTextView
import com.bumptech.glide.Glide
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The Mirror editor: one photo mirrored in flat and shape modes, panned, written on, then saved. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MirrorTest {
    /** Glide outlives a test: its memory cache would hand a test the photo of an earlier one at the same media id. */
    @Before
    @After
    fun forgetPhotos() = Glide.tearDown()

    /** Opens the editor on a 400x300 photo whose left half is red and right half blue. */
    private fun open(): MirrorActivity {
        AppHost.setOnline(true)
        AppHost.installMediaStore()
        AppHost.grant(Manifest.permission.READ_MEDIA_IMAGES)
        val photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.RED)
            Canvas(this).drawRect(200f, 0f, 400f, 300f, Paint().apply { color = Color.BLUE })
        }
        val uri = AppHost.addPhoto("DCIM/Camera", "IMG_0.jpg", photo)
        // The media id is parsed from the last segment of the inserted uri, and toLong throws if
        // that segment is not numeric.
        val pojo = FilePojo(uri.lastPathSegment!!.toLong(), "", "IMG_0.jpg", 1, 0, -1, "", "Camera")
        val activity: MirrorActivity = AppHost.start(
            Intent(AppHost.app, MirrorActivity::class.java).putExtra("selected_images", arrayListOf(pojo)).putExtra("edit_type", 2)
        )
        // Waits until the view is shown and holds a mirror, then runs the looper for 300 ms more
        // before returning.
        assertTrue(AppHost.runUntil { activity.binding.mirrorImage.isShown && activity.binding.mirrorImage.mirror != null })
        AppHost.runUntil(300) { false }
        return activity
    }

    /**
     * The cast throws if the latest dialog is some other kind of Dialog.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * button opens a panel in flSubOption, and item is an adapter position in its rv_images list.
     * The list is scrolled first because a row that is off screen has no view holder to click.
     */
    private fun pick(activity: MirrorActivity, button: Int, item: Int) {
        activity.findViewById<View>(button).performClick()
        AppHost.runUntil(300) { false }
        val list = activity.binding.flSubOption.findViewById<RecyclerView>(R.id.rv_images)
        list.scrollToPosition(item)
        AppHost.runUntil { list.findViewHolderForAdapterPosition(item) != null }
        list.findViewHolderForAdapterPosition(item)!!.itemView.performClick()
        AppHost.runUntil(300) { false }
    }

    private fun pickColour(colour: Int) {
        val swatches = ArrayList<View>()
        // Swatches are matched by a content description formatted as #AARRGGBB in upper case, so
        // Color.GREEN gives #FF00FF00. first() throws when no swatch matches.
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(swatches, String.format("#%08X", colour), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        swatches.first().performClick()
    }

    /**
     * Each channel may differ by less than 40, which absorbs small shifts from resampling; alpha
     * is not compared.
     */
    private fun isColour(pixel: Int, colour: Int) =
        Math.abs(Color.red(pixel) - Color.red(colour)) < 40 && Math.abs(Color.green(pixel) - Color.green(colour)) < 40 &&
            Math.abs(Color.blue(pixel) - Color.blue(colour)) < 40

    @Test
    fun mirrorsAPhotoAndSavesIt() {
        val activity = open()
        // Next opens the save dialog; Share is pressed in it before the positive button saves.
        activity.binding.btnNext.performClick()
        // Share sends the composed picture as an image
        dialog().findViewById<android.view.View>(R.id.btn_share)!!.performClick()
        val shared = AppHost.nextStarted()!!.getParcelableExtra<android.net.Uri>(android.content.Intent.EXTRA_STREAM)!!
        // The shared image must be as wide as clEdit, so the composed picture is exported at the
        // view's size.
        assertEquals(activity.binding.clEdit.width, AppHost.app.contentResolver.openInputStream(shared)!!.use { BitmapFactory.decodeStream(it) }.width)
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(HomeActivity::class.java.name, AppHost.nextStarted()!!.component!!.className)

        // The saved row is found by a _data path matching %Download%Collagy%, and the id of the
        // first match is then used to open the file.
        val saved = AppHost.app.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf("_id"), "_data like ?", arrayOf("%Download%Collagy%"), null
        )!!.use { it.moveToFirst(); it.getLong(0) }
        val png = AppHost.app.contentResolver.openInputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved))!!
            .use { BitmapFactory.decodeStream(it) }
        assertEquals(activity.binding.clEdit.width, png.width)
        // Mode 0: the left half shows the photo's middle (red then blue), the right half its mirror image (blue then red)
        val y = png.height / 2
        val w = png.width
        // For a width of 320, x is 20, 140, 180 and 300: the outer sixteenths must be red, and the
        // two points just either side of the middle must be blue.
        listOf(w / 16 to Color.RED, w * 7 / 16 to Color.BLUE, w * 9 / 16 to Color.BLUE, w * 15 / 16 to Color.RED).forEach { (x, colour) ->
            assertTrue("pixel at $x", isColour(png.getPixel(x, y), colour))
        }
    }

    @Test
    fun setUpMirrorCropsThePhotoToEachTileAndPanningMovesTheCrop() {
        val activity = open()
        val dataList = activity.dataList
        // A wide photo (400x300) into the halves of a 320x320 picture: side by side (mode 0), one above the other (mode 2)
        dataList.setUpMirror(320, 320, 400, 300)
        assertEquals(Rect(160, 0, 320, 320), dataList.mirrorList[0].list[1].dstRect)
        assertEquals(Rect(125, 0, 275, 300), dataList.mirrorList[0].list[0].srcRect)
        assertEquals(Rect(0, 50, 400, 250), dataList.mirrorList[2].list[0].srcRect)
        // A tall photo (300x400)
        dataList.setUpMirror(320, 320, 300, 400)
        assertEquals(Rect(50, 0, 250, 400), dataList.mirrorList[0].list[0].srcRect)
        assertEquals(Rect(0, 125, 300, 275), dataList.mirrorList[2].list[1].srcRect)
        assertEquals(Rect(0, 160, 320, 320), dataList.mirrorList[2].list[1].dstRect)

        // Ratio 2:1 re-runs it for the new size of the picture
        pick(activity, R.id.btn_ratio, 2)
        assertTrue(AppHost.runUntil { activity.binding.mirrorImage.height == activity.binding.mirrorImage.width / 2 })
        val view = activity.binding.mirrorImage
        val tiles = view.mirror!!.list
        assertEquals(Rect(0, 0, view.width / 2, view.height), tiles[0].dstRect)
        assertEquals(Rect(50, 0, 350, 300), tiles[0].srcRect)

        // Dragging 30 px to the right shows more of the photo's left in the plain tile and of its right in the mirrored one
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 40f, 40f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 70f, 40f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 70f, 40f, 0))
        assertEquals(Rect(20, 0, 320, 300), tiles[0].srcRect)
        assertEquals(Rect(80, 0, 380, 300), tiles[1].srcRect)
    }

    @Test
    fun aShapeModeSetsItsMaskAndAFlatModeClearsIt() {
        val activity = open()
        // Drawables loaded from the same resource share their constantState, so comparing it tells
        // which mask resource ivMask currently holds.
        fun mask() = activity.binding.ivMask.drawable.constantState
        assertSame(activity.getDrawable(R.drawable.empty)!!.constantState, mask())
        // A shape option swaps in an entry from mirrorList3d along with a shape mask, and a flat
        // option from mirrorList puts the empty mask back.
        pick(activity, R.id.btn_shape, 2)
        assertSame(activity.dataList.mirrorList3d[2], activity.binding.mirrorImage.mirror)
        assertSame(activity.getDrawable(R.drawable.y_mirror_shape_1)!!.constantState, mask())
        pick(activity, R.id.btn_mirror, 3)
        assertSame(activity.dataList.mirrorList[3], activity.binding.mirrorImage.mirror)
        assertSame(activity.getDrawable(R.drawable.empty)!!.constantState, mask())
    }

    @Test
    fun theTextPanelColoursTheTextAndItsBackground() {
        val activity = open()
        activity.findViewById<View>(R.id.btn_text).performClick()
        // Confirming the text dialog adds a FloatingTextView as the first child of rlStickers and
        // opens the text panel in flSubOption.
        dialog().findViewById<EditText>(R.id.et_text)!!.setText("Hi")
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.runUntil(300) { false }
        val text = activity.binding.rlStickers.getChildAt(0) as FloatingTextView
        // The text colour and background buttons each open a swatch dialog, and pickColour answers
        // it by content description.
        activity.binding.flSubOption.findViewById<View>(R.id.btn_text_color).performClick()
        pickColour(Color.GREEN)
        assertEquals(Color.GREEN, text.textColor)
        activity.binding.flSubOption.findViewById<View>(R.id.btn_background).performClick()
        pickColour(Color.YELLOW)
        assertEquals(Color.YELLOW, text.mBackgroundColor)
    }
}
