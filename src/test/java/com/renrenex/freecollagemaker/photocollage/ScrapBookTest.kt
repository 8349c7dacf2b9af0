/*
 * Drives the Scrapbook editor with real touch events and reads the results back from each photo's
 * matrix and from the saved PNG. open seeds the media store with one solid 400x300 camera photo
 * per colour, passes them as FilePojo extras with edit_type 1, and waits for the photo layer.
 * point maps a fraction of a photo's bitmap through its matrix into page coordinates, so taps and
 * drags hit a photo wherever it was placed and however it is tilted. scale and degrees recover the
 * uniform scale and the rotation from that same matrix.
 */
package com.renrenex.freecollagemaker.photocollage

import android.Manifest
import android.content.ContentUris
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.renrenex.freecollagemaker.photocollage.activities.HomeActivity
import com.renrenex.freecollagemaker.photocollage.activities.ScrapBookActivity
import com.renrenex.freecollagemaker.photocollage.models.FilePojo
import com.renrenex.freecollagemaker.photocollage.ui.ScrapImageView
import com.bumptech.glide.Glide
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import kotlin.math.atan2
import kotlin.math.floor
import kotlin.math.hypot

/** The Scrapbook editor: photos placed freely on a page, moved, scaled and rotated, then saved. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScrapBookTest {
    /** Glide outlives a test: its memory cache would hand a test the photo of an earlier one at the same media id. */
    @Before
    @After
    fun forgetPhotos() = Glide.tearDown()

    /**
     * The photos are added and the permission is granted before the activity starts, since the
     * extras carry only media ids that must already resolve.
     */
    private fun open(vararg colors: Int): ScrapBookActivity {
        AppHost.setOnline(true)
        AppHost.installMediaStore()
        AppHost.grant(Manifest.permission.READ_MEDIA_IMAGES)
        val photos = ArrayList<FilePojo>()
        colors.forEachIndexed { i, color ->
            val uri = AppHost.addPhoto("DCIM/Camera", "IMG_$i.jpg", Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(color) })
            // The id is the last path segment of the photo's Uri; the other FilePojo fields are
            // fixed values.
            photos += FilePojo(uri.lastPathSegment!!.toLong(), "", "IMG_$i.jpg", 1, 0, -1, "", "Camera")
        }
        val activity: ScrapBookActivity = AppHost.start(
            Intent(AppHost.app, ScrapBookActivity::class.java).putExtra("selected_images", photos).putExtra("edit_type", 1)
        )
        // isShown holds only when the layer and all its ancestors are visible and attached. The
        // following 300 of idle running lets the placement settle.
        assertTrue(AppHost.runUntil { activity.binding.rlImages.isShown })
        AppHost.runUntil(300) { false }
        return activity
    }

    /**
     * Each list entry owns its ScrapImageView; the !! makes a missing view fail the test at once.
     */
    private fun view(activity: ScrapBookActivity, i: Int): ScrapImageView = activity.edit.list[i].scrapImageView!!

    /** A point of photo [i] given in its own bitmap's coordinates, mapped onto the page. */
    private fun point(activity: ScrapBookActivity, i: Int, fx: Float, fy: Float): FloatArray {
        val v = view(activity, i)
        // For a 400x300 bitmap, fx 0.5 and fy 0.5 give (200, 150), the bitmap centre, before the
        // matrix moves that point onto the page.
        val p = floatArrayOf(v.mainImageBitmap.width * fx, v.mainImageBitmap.height * fy)
        v.mMatrix.mapPoints(p)
        return p
    }

    /**
     * For a matrix that scales by s and rotates by a, values 0 and 3 are s·cos a and s·sin a, so
     * their hypot is s. For example, s 2 at 90 degrees gives 0 and 2, and hypot 2.
     */
    private fun scale(v: ScrapImageView) = FloatArray(9).also { v.mMatrix.getValues(it) }.let { hypot(it[0], it[3]) }
    /**
     * atan2 of those same two values gives a, in the range -180 to 180; the values 0 and 2 give 90
     * degrees.
     */
    private fun degrees(v: ScrapImageView) = FloatArray(9).also { v.mMatrix.getValues(it) }.let { Math.toDegrees(atan2(it[3], it[0]).toDouble()).toFloat() }

    private fun event(action: Int, vararg xy: Float): MotionEvent {
        // xy holds one x,y pair per pointer, and pointer ids run 0 to n-1 in order, so a pointer's
        // index and id are the same.
        val n = xy.size / 2
        val props = Array(n) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(n) { MotionEvent.PointerCoords().apply { x = xy[2 * it]; y = xy[2 * it + 1]; pressure = 1f; size = 1f } }
        val t = SystemClock.uptimeMillis()
        // Down time equals event time. Meta state, buttons, device, edge flags, source and flags
        // are all 0, and both precisions are 1.
        return MotionEvent.obtain(t, t, action, n, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
    }

    /**
     * Dispatching to the page lets the view tree route the event to whichever child takes it, as a
     * real touch would.
     */
    private fun touch(page: View, action: Int, vararg xy: Float) = page.dispatchTouchEvent(event(action, *xy))

    private fun drag(page: View, from: FloatArray, to: FloatArray) {
        touch(page, MotionEvent.ACTION_DOWN, from[0], from[1])
        // Four equal steps end exactly on the target; from x 100 to 140 the moves land at 110,
        // 120, 130 and 140.
        for (k in 1..4) touch(page, MotionEvent.ACTION_MOVE, from[0] + (to[0] - from[0]) * k / 4, from[1] + (to[1] - from[1]) * k / 4)
        touch(page, MotionEvent.ACTION_UP, to[0], to[1])
    }

    private fun tap(page: View, p: FloatArray) {
        touch(page, MotionEvent.ACTION_DOWN, p[0], p[1])
        // Down and up at the same point with no move between them.
        touch(page, MotionEvent.ACTION_UP, p[0], p[1])
    }

    private fun filterButton(activity: ScrapBookActivity, id: Int): View = activity.binding.flOption2.findViewById(id)

    /**
     * Each channel must lie within 40 of the target, so small shifts from drawing and compositing
     * still match; (230, 20, 10) counts as red.
     */
    private fun isColour(pixel: Int, colour: Int) =
        Math.abs(Color.red(pixel) - Color.red(colour)) < 40 && Math.abs(Color.green(pixel) - Color.green(colour)) < 40 &&
            Math.abs(Color.blue(pixel) - Color.blue(colour)) < 40

    @Test
    fun makesAScrapbookPageAndSavesIt() {
        val colours = listOf(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA, Color.BLACK, Color.GRAY, Color.DKGRAY)
        val activity = open(*colours.toIntArray())
        val page = activity.binding.clEdit
        // The cell side is a third of the page width and is used for rows too, so the grid cells
        // are square.
        val cell = page.width / 3f
        // The centres are taken before saving and reused later as sample points in the saved PNG.
        val centres = colours.indices.map { point(activity, it, 0.5f, 0.5f) }
        // Each photo sits on its own cell of a 3x3 grid, tilted one way or the other in place
        centres.forEachIndexed { i, c ->
            assertEquals("photo $i column", i % 3, floor(c[0] / cell).toInt())
            // For example, photo 5 must lie in column 5 % 3 = 2 and row 5 / 3 = 1.
            assertEquals("photo $i row", i / 3, floor(c[1] / cell).toInt())
            // Even indexes tilt to -12 degrees and odd ones to +12, with half a degree of
            // tolerance.
            assertEquals(if (i % 2 == 0) -12f else 12f, degrees(view(activity, i)), 0.5f)
        }

        // Next opens a dialog whose share button and positive button are pressed in turn below.
        activity.binding.btnNext.performClick()
        // Share sends the composed picture as an image
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<android.view.View>(R.id.btn_share)!!.performClick()
        // The shared Uri is decoded to check that the composed picture is exactly as wide as the
        // page.
        val shared = AppHost.nextStarted()!!.getParcelableExtra<android.net.Uri>(android.content.Intent.EXTRA_STREAM)!!
        assertEquals(page.width, AppHost.app.contentResolver.openInputStream(shared)!!.use { BitmapFactory.decodeStream(it) }.width)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(HomeActivity::class.java.name, AppHost.nextStarted()!!.component!!.className)

        // The saved row is found by its path, which must end in Download/Collagy/IMG_ followed by
        // eight digits, an underscore, six digits and .png. The first row's id is kept.
        val saved = AppHost.app.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf("_id", "_data"), "_data like ?", arrayOf("%Download%Collagy%"), null
        )!!.use { it.moveToFirst(); assertTrue(it.getString(1).matches(Regex(".*/Download/Collagy/IMG_\\d{8}_\\d{6}\\.png"))); it.getLong(0) }
        val png = AppHost.app.contentResolver.openInputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved))!!
            .use { BitmapFactory.decodeStream(it) }
        // The PNG has the page's exact size, so the page coordinates of the centres address the
        // same pixels in it.
        assertEquals(page.width, png.width)
        assertEquals(page.height, png.height)
        colours.forEachIndexed { i, colour ->
            assertTrue("photo $i", isColour(png.getPixel(centres[i][0].toInt(), centres[i][1].toInt()), colour))
        }
        // Five pixels in from the bottom-right corner, the page background must show plain white.
        assertEquals(Color.WHITE, png.getPixel(png.width - 5, png.height - 5))
    }

    @Test
    fun aPhotoMovesScalesAndRotatesByTouchAndByItsHandle() {
        val activity = open(Color.RED)
        val page = activity.binding.clEdit
        val v = view(activity, 0)
        val c = point(activity, 0, 0.5f, 0.5f)
        // Tapping a photo selects it, and isInEdit marks the selected photo.
        tap(page, c)
        assertTrue(v.isInEdit)

        // Its resize handle (bottom-right corner) pulled to 0.8 of its distance from the centre and turned 20 degrees
        // back scales and rotates it about its centre
        val scale0 = scale(v)
        val angle0 = degrees(v)
        // The bitmap's bottom-right corner, mapped onto the page, is where the resize handle is
        // grabbed.
        val corner = point(activity, 0, 1f, 1f)
        val t = Math.toRadians(-20.0)
        // The corner's offset from the centre is rotated by -20 degrees and shortened to 0.8 of
        // its length. For example, an offset of (100, 0) becomes about (75.2, -27.4).
        val to = floatArrayOf(
            c[0] + 0.8f * ((corner[0] - c[0]) * Math.cos(t) - (corner[1] - c[1]) * Math.sin(t)).toFloat(),
            c[1] + 0.8f * ((corner[0] - c[0]) * Math.sin(t) + (corner[1] - c[1]) * Math.cos(t)).toFloat()
        )
        touch(page, MotionEvent.ACTION_DOWN, corner[0], corner[1])
        touch(page, MotionEvent.ACTION_MOVE, to[0], to[1])
        touch(page, MotionEvent.ACTION_UP, to[0], to[1])
        // One move of the handle is enough: the scale follows the distance ratio 0.8, the angle
        // follows the -20 degree turn, and the centre's x stays within 1 pixel.
        assertEquals(scale0 * 0.8f, scale(v), 0.01f)
        assertEquals(angle0 - 20, degrees(v), 0.5f)
        assertEquals(c[0], point(activity, 0, 0.5f, 0.5f)[0], 1f)

        // One finger drags it
        val scale1 = scale(v)
        // c is still the photo's centre after the handle gesture, so the drag starts on the photo.
        drag(page, c, floatArrayOf(c[0] + 30, c[1] + 40))
        val moved = point(activity, 0, 0.5f, 0.5f)
        assertEquals(c[0] + 30, moved[0], 1f)
        assertEquals(c[1] + 40, moved[1], 1f)
        // A one-finger drag only translates the photo, leaving its scale unchanged to within
        // 0.001.
        assertEquals(scale1, scale(v), 0.001f)

        // Two fingers twice as far apart, turned a quarter, scale it twice and rotate it 90 degrees
        touch(page, MotionEvent.ACTION_DOWN, moved[0] - 10, moved[1])
        // ACTION_POINTER_DOWN with index 1 shifted into the pointer-index bits adds the second
        // finger, and the event lists both pointers.
        touch(page, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), moved[0] - 10, moved[1], moved[0] + 10, moved[1])
        // The fingers go from 20 apart horizontally to 40 apart vertically. That is a distance
        // ratio of 40/20 = 2, and the line between them turns from 0 to 90 degrees.
        touch(page, MotionEvent.ACTION_MOVE, moved[0], moved[1] - 20, moved[0], moved[1] + 20)
        touch(page, MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), moved[0], moved[1] - 20, moved[0], moved[1] + 20)
        // The second finger lifts with ACTION_POINTER_UP, then the last one lifts with ACTION_UP.
        touch(page, MotionEvent.ACTION_UP, moved[0], moved[1] - 20)
        assertEquals(scale1 * 2, scale(v), 0.01f)
        // The rotations add up: -20 degrees from the handle plus 90 from the fingers.
        assertEquals(angle0 - 20 + 90, degrees(v), 0.5f)
    }

    @Test
    fun selectionMovesBetweenPhotosAndTheTopHandleBringsOneToTheTop() {
        val activity = open(Color.RED, Color.GREEN, Color.BLUE)
        val page = activity.binding.clEdit
        tap(page, point(activity, 1, 0.5f, 0.5f))
        // Only the tapped photo is in edit mode, so selecting one clears the others.
        assertEquals(listOf(false, true, false), activity.edit.list.map { it.scrapImageView!!.isInEdit })
        tap(page, point(activity, 0, 0.5f, 0.5f))
        assertEquals(listOf(true, false, false), activity.edit.list.map { it.scrapImageView!!.isInEdit })

        // The bottom-left handle of the selected photo puts it above the others
        assertTrue(activity.binding.rlImages.indexOfChild(view(activity, 0)) < 2)
        // The corner is mapped through the matrix, so the tap hits the handle even on a tilted
        // photo.
        tap(page, point(activity, 0, 0f, 1f))
        assertEquals(2, activity.binding.rlImages.indexOfChild(view(activity, 0)))
    }

    @Test
    fun deleteRemovesTheSelectedPhotoAndIsRefusedWithOne() {
        val activity = open(Color.RED, Color.GREEN)
        val red = view(activity, 0)
        // Selects the green photo, which the delete must remove.
        tap(activity.binding.clEdit, point(activity, 1, 0.5f, 0.5f))
        activity.findViewById<View>(R.id.btn_filter).performClick()
        assertEquals(View.VISIBLE, filterButton(activity, R.id.btn_delete).visibility)
        filterButton(activity, R.id.btn_delete).performClick()
        // Only the red view instance remains among the layer's children.
        assertEquals(listOf<View>(red), (0 until activity.binding.rlImages.childCount).map { activity.binding.rlImages.getChildAt(it) })
        assertEquals(1, activity.edit.list.size)
        // With one photo left the delete button hides, so the last photo cannot be removed.
        assertEquals(View.GONE, filterButton(activity, R.id.btn_delete).visibility)
    }

    @Test
    fun theDefaultFrameLeavesThePhotoUncovered() {
        val activity = open(Color.RED)
        val v = view(activity, 0)
        // The old bitmap is kept so the wait below can detect a replacement by identity.
        val before = v.mainImageBitmap
        // The matrix values are kept to check that baking leaves the photo's placement unchanged.
        val matrix = FloatArray(9).also { v.mMatrix.getValues(it) }
        // Choosing an overlay bakes texture, overlay and the frame (frame 0 by default) into the photo
        activity.findViewById<View>(R.id.btn_filter).performClick()
        filterButton(activity, R.id.btn_overlay).performClick()
        AppHost.runUntil(500) { false }
        // After 500 of idle running for the list to fill, the first overlay in the sub-option list
        // is chosen.
        activity.binding.flSubOption.findViewById<RecyclerView>(R.id.rv_images).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(AppHost.runUntil { v.mainImageBitmap !== before })
        assertEquals(0, activity.edit.list[0].framePosition)
        val baked = v.mainImageBitmap
        assertEquals(before.width, baked.width)
        // A corner, the centre and the opposite corner all stay red, so frame 0 draws nothing over
        // the photo's edges or its middle.
        for ((x, y) in listOf(1 to 1, baked.width / 2 to baked.height / 2, baked.width - 2 to baked.height - 2)) {
            assertTrue("pixel $x,$y", isColour(baked.getPixel(x, y), Color.RED))
        }
        assertEquals(matrix.toList(), FloatArray(9).also { v.mMatrix.getValues(it) }.toList())
    }
}
