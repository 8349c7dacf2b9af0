package com.renrenex.freecollagemaker.photocollage

import android.content.ContentUris
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renrenex.freecollagemaker.photocollage.activities.CollageActivity
import com.renrenex.freecollagemaker.photocollage.activities.HomeActivity
import com.renrenex.freecollagemaker.photocollage.models.FilePojo
import com.renrenex.freecollagemaker.photocollage.ui.FloatingTextView
import com.renrenex.freecollagemaker.photocollage.ui.ZoomImageView
import com.renrenex.freecollagemaker.photocollage.util.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import kotlin.math.abs

/** The Collage editor: photos from the gallery laid out, edited with the option bars, saved to Download/Collagy. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CollageTest {
    /**
     * Photo i is filled with palette[i], so a cell's colour names its photo; ten colours cover the
     * largest count open is given.
     */
    private val palette = listOf(Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW, Color.CYAN, Color.MAGENTA, Color.BLACK, Color.GRAY, Color.DKGRAY, Color.LTGRAY)

    @Before
    fun setUp() {
        // Glide outlives a test; each test's media store numbers its photos from 1 again
        Glide.tearDown()
        // Each test gets an online network, a fresh media store provider and the image-read
        // permission before any editor starts.
        AppHost.setOnline(true)
        AppHost.installMediaStore()
        AppHost.grant(*Constants.Permissions.PERMISSIONS_IMAGES)
    }

    @Test
    fun collageOfTwoPhotosIsSavedAsComposed() {
        // Two photos: red first, blue second.
        val editor = open(2)
        // Layout: the second preset for two photos puts them one above the other
        click(editor, R.id.btn_layout)
        // Position 1 of the layout list is the second preset, which the pixel checks below expect
        // to show red above blue.
        clickItem(panel(editor).findViewById(R.id.rv_images), 1)
        // Background: a colour from the chooser
        click(editor, R.id.btn_background)
        panel(editor).findViewById<View>(R.id.btn_color).performClick()
        pickSwatch(Color.GREEN)
        // Back closes the open option panel before the next option is chosen.
        editor.onBackPressed()
        // Text
        click(editor, R.id.btn_text)
        val textDialog = latestDialog()
        textDialog.findViewById<TextView>(R.id.et_text)!!.text = "Hi"
        textDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        editor.onBackPressed()
        AppHost.screenshot(editor, "collage-composed")

        // Next opens a dialog whose positive button saves the collage; the editor then starts
        // HomeActivity.
        editor.binding.btnNext.performClick()
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(HomeActivity::class.java.name, AppHost.nextStarted()?.component?.className)

        // The saved row is found with a SQL LIKE on its _data path, matching any path with
        // Download and then Collagy in it.
        val saved = AppHost.app.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf("_id", "_display_name"),
            "_data like ?", arrayOf("%Download%Collagy%"), null
        )!!.use { c ->
            assertTrue(c.moveToFirst())
            // For example IMG_12345678_123456.png: eight digits, an underscore, six digits and a
            // png extension.
            assertTrue(c.getString(1), c.getString(1).matches(Regex("IMG_\\d{8}_\\d{6}\\.png")))
            ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getLong(0))
        }
        val picture = AppHost.app.contentResolver.openInputStream(saved)!!.use { BitmapFactory.decodeStream(it) }
        File("target/screens/collage-saved.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The picture is as wide as clEdit, so the fractional positions below map onto the
        // editor's layout.
        assertEquals(editor.binding.clEdit.width, picture.width)
        val (w, h) = picture.width to picture.height
        // (2, 2) falls in the margin around the cells, which shows the chosen background.
        assertColour(Color.GREEN, picture.getPixel(2, 2))
        // A quarter of the height lies in the top cell and three quarters in the bottom one.
        assertColour(Color.RED, picture.getPixel(w / 2, h / 4))
        assertColour(Color.BLUE, picture.getPixel(w / 2, h * 3 / 4))
        // the black text lies across the middle, over the green gap between the photos
        assertTrue((0 until w).any { picture.getPixel(it, h / 2) == Color.BLACK })
    }

    @Test
    fun shareSendsThePictureToTheNamedAppOnlyWhenInstalled() {
        val editor = open(1)
        editor.binding.btnNext.performClick()
        val dialog = latestDialog()
        // WhatsApp is not installed on this device: nothing is sent
        shadowOf(AppHost.app).checkActivities(true)
        dialog.findViewById<View>(R.id.btn_whatsapp)!!.performClick()
        assertTrue(AppHost.runUntil { ShadowToast.getTextOfLatestToast() == "Application not found." })
        assertNull(shadowOf(AppHost.app).nextStartedActivity)
        // Checking is switched off again so that the plain share intent is recorded.
        shadowOf(AppHost.app).checkActivities(false)

        dialog.findViewById<View>(R.id.btn_share)!!.performClick()
        val sent = AppHost.nextStarted()!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("image/*", sent.type)
        // No package is set, so any app may take the plain share, unlike the WhatsApp button.
        assertNull(sent.`package`)
        val stream = sent.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        val picture = AppHost.app.contentResolver.openInputStream(stream)!!.use { BitmapFactory.decodeStream(it) }
        // With one photo, the middle of the picture is that photo, palette[0].
        assertColour(palette[0], picture.getPixel(picture.width / 2, picture.height / 2))
    }

    @Test
    fun photosAreLaidOutWithTheFirstLayoutForTheirCount() {
        // Counts up to nine use the first preset from dataList; ten photos fall to the plain grid.
        for (count in listOf(1, 4, 10)) {
            val editor = open(count)
            val content = editor.binding.clImages
            // Content size inside the padding, against which the fractional boxes are scaled.
            val width = (content.width - content.paddingLeft - content.paddingRight).toFloat()
            val height = (content.height - content.paddingTop - content.paddingBottom).toFloat()
            val cells = editor.edit.list.map { it.zoomImageView }
            assertEquals(count, content.children.count { it is ZoomImageView })
            // expected cell boxes as parts of the content: left, top, width, height
            val expected = if (count <= 9) editor.dataList.getLayoutList(count)[0].list.map {
                // Each preset cell is 0.003 of the content larger than its percent, and its bias
                // places it in the room left over, e.g. width 0.5 with bias 1 gives w 0.503 and
                // left 1 × 0.497 = 0.497.
                val w = it.widthPercent + 0.003f
                val h = it.heightPercent + 0.003f
                listOf(it.horizontalBias * (1 - w), it.verticalBias * (1 - h), w, h)
            } else (0 until count).map { i ->
                // 4 columns, 3 rows; the last row's two photos share its width
                if (i < 8) listOf((i % 4) / 4f, (i / 4) / 3f, 0.25f, 1 / 3f) else listOf((i - 8) / 2f, 2 / 3f, 0.5f, 1 / 3f)
            }
            cells.forEachIndexed { i, cell ->
                val (l, t, w, h) = expected[i]
                val message = "$count photos, cell $i"
                // Positions may be off by 3 px and sizes by 4 px.
                assertTrue(message, abs(cell.left - content.paddingLeft - l * width) <= 3)
                assertTrue(message, abs(cell.top - content.paddingTop - t * height) <= 3)
                assertTrue(message, abs(cell.width - w * width) <= 4)
                assertTrue(message, abs(cell.height - h * height) <= 4)
                assertColour(palette[i], pixelOf(cell), message)
            }
            // Only the grid is expected to use Guidelines, four per photo, so ten photos give 40.
            assertEquals(if (count > 9) 4 * count else 0, content.children.count { it is Guideline })
            // Each count gets an editor of its own, and the previous one is finished first.
            editor.finish()
        }

        // The camera's photo, by its file path
        val file = File(AppHost.app.cacheDir, "camera.jpg")
        file.outputStream().use { Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.MAGENTA) }.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        // single_image carries a file path rather than a media-store id.
        val editor: CollageActivity = AppHost.start(Intent(AppHost.app, CollageActivity::class.java).putExtra("single_image", file.path))
        assertTrue(AppHost.runUntil { editor.binding.btnNext.visibility == View.VISIBLE })
        val cell = editor.edit.list.single().zoomImageView
        // The lone cell spans the content width less equal padding on both sides, within 4 px.
        assertEquals(editor.binding.clImages.width - 2 * editor.binding.clImages.paddingLeft, cell.width, 4f)
        assertColour(Color.MAGENTA, pixelOf(cell))
    }

    @Test
    fun photosAreDecodedAtTheSizeForTheirCount() {
        // up to 200 photos: 500 px at most, however large the photo
        val editor = open(2, width = 1600)
        // The 1600 × 1200 photo must come out no taller than 500 px.
        editor.edit.list.forEach { assertTrue(it.zoomImageView.drawable.intrinsicHeight <= 500) }
    }

    @Test
    fun longPressOnOneCellThenAnotherSwapsThem() {
        val editor = open(2)
        val (red, blue) = editor.edit.list.map { it.zoomImageView }
        // Red's left edge is kept to check that blue moves into red's place.
        val redLeft = red.left
        // the same cell twice cancels
        red.performLongClick()
        // swapView1 shows while a swap is pending.
        assertEquals(View.VISIBLE, editor.binding.swapView1.visibility)
        red.performClick()
        assertEquals(View.GONE, editor.binding.swapView1.visibility)

        red.performLongClick()
        blue.performLongClick()
        // Runs the looper for a second so that the swap and relayout settle before positions are
        // read.
        AppHost.runUntil(1000) { false }
        // The edit list order is swapped along with the cells' positions.
        assertEquals(listOf(blue, red), editor.edit.list.map { it.zoomImageView })
        assertEquals(redLeft, blue.left)
        assertTrue(red.left > blue.left)
        assertEquals(View.GONE, editor.binding.swapView1.visibility)

        // more than nine photos on the plain grid: no swap
        val grid = open(10)
        grid.edit.list[0].zoomImageView.performLongClick()
        assertEquals(View.GONE, grid.binding.swapView1.visibility)
    }

    @Test
    fun spaceKeepsWithDoneAndRevertsWithout() {
        val editor = open(2)
        val padding = editor.binding.clImages.paddingLeft
        // The editor starts with some padding; the check below shows it stands for a margin of 5.
        assertTrue(padding > 0)
        fun setPadding(progress: Int) {
            panel(editor).findViewById<View>(R.id.btn_padding).performClick()
            // Setting the seek bar's progress changes the padding while the panel is open.
            panel(editor).findViewById<SeekBar>(R.id.seek_bar).progress = progress
            AppHost.runUntil(200) { false }
        }
        click(editor, R.id.btn_space)
        setPadding(40)
        val bigger = editor.binding.clImages.paddingLeft
        assertTrue(bigger > padding)
        // leaving the panel without Done (back, or another option) puts the stored padding back
        // (a pixel less than at the start: it is a part of the canvas, which the open panel narrows)
        editor.onBackPressed()
        assertEquals(padding, editor.binding.clImages.paddingLeft, 1f)
        // The stored margin is untouched when the panel is left without Done.
        assertEquals(5, editor.edit.marginPercent)
        click(editor, R.id.btn_space)
        setPadding(40)
        click(editor, R.id.btn_ratio)
        assertEquals(padding, editor.binding.clImages.paddingLeft, 1f)
        // Done keeps it
        click(editor, R.id.btn_space)
        setPadding(40)
        panel(editor).findViewById<View>(R.id.btn_done).performClick()
        editor.onBackPressed()
        assertEquals(bigger, editor.binding.clImages.paddingLeft, 1f)
        // Done stores the seek bar's value, 40, as the margin.
        assertEquals(40, editor.edit.marginPercent)
    }

    @Test
    fun dialogsRefuseEmptyInputAndBackAsksBeforeLeaving() {
        val editor = open(2)
        // Text: empty text keeps the dialog open and adds nothing
        click(editor, R.id.btn_text)
        val textDialog = latestDialog()
        // Positive is tapped with the field left empty.
        textDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(textDialog.isShowing)
        // The refusal shows as an error on the text field.
        assertNotNull(textDialog.findViewById<TextView>(R.id.et_text)!!.error)
        assertFalse(editor.binding.rlStickers.children.any { it is FloatingTextView })
        textDialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()

        // Ratio: the custom dialog with an empty field changes nothing; filled, it sets the ratio
        click(editor, R.id.btn_ratio)
        fun customRatio(width: String, height: String) {
            // Item 0 of the ratio list opens the custom-ratio dialog.
            clickItem(panel(editor).findViewById(R.id.rv_images), 0)
            val dialog = latestDialog()
            dialog.findViewById<TextView>(R.id.et_width)!!.text = width
            dialog.findViewById<TextView>(R.id.et_height)!!.text = height
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            AppHost.runUntil(300) { false }
        }
        // With an empty width the ratio stays 1:1 and clEdit stays square.
        customRatio("", "1")
        assertEquals("1:1", editor.edit.selectedRatio)
        assertEquals(editor.binding.clEdit.width, editor.binding.clEdit.height)
        customRatio("3", "1")
        assertEquals("3:1", editor.edit.selectedRatio)
        // 3:1 makes clEdit a third as high as it is wide, within 2 px; 600 px wide gives 200 px
        // high.
        assertEquals(editor.binding.clEdit.width / 3f, editor.binding.clEdit.height.toFloat(), 2f)

        // Back closes the panel, then asks before leaving: No stays, Yes goes back to the Gallery
        shadowOf(editor).setIsTaskRoot(false)
        editor.onBackPressed()
        // The first back only empties the option panel.
        assertEquals(0, panel(editor).childCount)
        editor.onBackPressed()
        val exit = latestDialog()
        assertTrue(exit.isShowing)
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // No leaves the editor running.
        assertFalse(editor.isFinishing)
        editor.onBackPressed()
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppHost.runUntil(300) { false }
        assertTrue(editor.isFinishing)
    }

    @Test
    fun optionButtonsShownPerPhotoCount() {
        // Labels from both option bars, the first bar's coming first.
        fun shown(editor: CollageActivity) = (optionBar(editor.binding.flOption) + optionBar(editor.binding.flOption2))
        val one = open(1)
        // Blur appears twice, once in each bar.
        assertEquals(
            listOf("Layout", "Stickers", "Blur", "Background", "Space", "Ratio", "Text", "Filter",
                "Effect", "Frame", "Overlay", "Texture", "Blur", "Fill", "Rotate L", "Rotate R", "Flip H", "Flip V", "Zoom in", "Zoom out"),
            shown(one)
        )
        val two = open(2)
        // With two photos, Blur is hidden in the first bar.
        assertFalse("Blur" in optionBar(two.binding.flOption))
        assertTrue("Delete" in optionBar(two.binding.flOption2))
        // deleting one of two photos leaves one: Delete goes, the other cell fills the collage
        click(two, R.id.btn_filter)
        two.binding.flOption2.findViewById<View>(R.id.btn_delete).performClick()
        AppHost.runUntil(300) { false }
        assertEquals(1, two.edit.list.size)
        assertFalse("Delete" in optionBar(two.binding.flOption2))
        // Blue remains, so Delete removed the first, red photo.
        assertColour(Color.BLUE, pixelOf(two.edit.list[0].zoomImageView))
        assertEquals(two.binding.clImages.width - 2 * two.binding.clImages.paddingLeft, two.edit.list[0].zoomImageView.width, 4f)
    }

    /**
     * Photos are width × width·3/4, e.g. 400 × 300; file names carry the count, so they differ
     * between calls within one test.
     */
    private fun open(count: Int, width: Int = 400): CollageActivity {
        val photos = ArrayList((0 until count).map { i ->
            val photo = Bitmap.createBitmap(width, width * 3 / 4, Bitmap.Config.ARGB_8888).apply { eraseColor(palette[i]) }
            val uri = AppHost.addPhoto("DCIM/Camera", "IMG_$count-$i.jpg", photo)
            // as the Gallery builds it from the media-store row: the id is what the editor reads
            FilePojo(ContentUris.parseId(uri), "", "IMG_$count-$i.jpg", 1, 0, -1, "", "Camera")
        })
        val editor: CollageActivity = AppHost.start(
            Intent(AppHost.app, CollageActivity::class.java).putExtra("selected_images", photos).putExtra("edit_type", 0)
        )
        // Fails the test if Next is still hidden after the default 10 s.
        assertTrue(AppHost.runUntil { editor.binding.btnNext.visibility == View.VISIBLE })
        // An extra 300 ms lets layout and image loading settle.
        AppHost.runUntil(300) { false }
        return editor
    }

    /**
     * The panel where an option's sub-options are shown.
     */
    private fun panel(editor: CollageActivity) = editor.binding.flSubOption

    private fun click(editor: CollageActivity, id: Int) {
        (editor.binding.flOption.findViewById<View>(id) ?: editor.binding.flOption2.findViewById(id)).performClick()
        AppHost.runUntil(300) { false }
    }

    private fun clickItem(list: RecyclerView, position: Int) {
        // The list is laid out first; findViewHolderForAdapterPosition gives null for a position
        // that is not bound, and !! would then fail.
        AppHost.runUntil(200) { false }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppHost.runUntil(300) { false }
    }

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /** Taps a swatch of the colour chooser. */
    private fun pickSwatch(color: Int) {
        AppHost.runUntil(200) { false }
        // Walks the view tree depth first, each parent before its children.
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.children?.flatMap { all(it) }?.toList() ?: emptyList())
        // Swatches are found by contentDescription in uppercase eight-digit ARGB hex, e.g.
        // Color.GREEN gives "#FF00FF00".
        all(ShadowDialog.getLatestDialog().window!!.decorView).first { it.contentDescription == String.format("#%08X", color) }.performClick()
        AppHost.runUntil(300) { false }
    }

    /** The labels of the visible buttons of a bar. */
    private fun optionBar(bar: ViewGroup): List<String> {
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.children?.flatMap { all(it) }?.toList() ?: emptyList())
        // Buttons are TextViews too, so their labels count; the order follows the view tree.
        return all(bar).filter { it is TextView && it.visibility == View.VISIBLE }.map { (it as TextView).text.toString() }
    }

    /** The colour in the middle of a cell, as the cell draws it. */
    private fun pixelOf(cell: ZoomImageView) = cell.transparentBitmap!!.getPixel(cell.width / 2, cell.height / 2)

    /** JPEG keeps a colour within a step or two. */
    private fun assertColour(expected: Int, actual: Int, message: String = "") {
        // Only red, green and blue are compared, each within 4; alpha is ignored.
        val close = listOf(Color::red, Color::green, Color::blue).all { abs(it(expected) - it(actual)) <= 4 }
        assertTrue("$message: expected ${Integer.toHexString(expected)} but was ${Integer.toHexString(actual)}", close)
    }

    /**
     * Lets Int sizes be compared with a pixel tolerance.
     */
    private fun assertEquals(expected: Int, actual: Int, delta: Float) = assertEquals(expected.toFloat(), actual.toFloat(), delta)
}
