/*
 * Exercises the photo picker reached from the home screen: its folder spinner, newest-first
 * ordering, per-photo count badges, the selected count, per-mode selection limits and the intent
 * it hands to the next editor. setUp fills a test media store with three solid-colour photos in
 * two folders and backdates each one through DATE_MODIFIED, which fixes the order the tests
 * expect. Every test enters through galleryFromHome, which taps a home button and waits until the
 * grid lists the expected number of photos. tapPhoto, badge and names then drive and read the
 * grid's FilesAdapter and its view holders.
 */
package com.renrenex.freecollagemaker.photocollage

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.provider.MediaStore
import android.view.View
import com.renrenex.freecollagemaker.photocollage.activities.CollageActivity
import com.renrenex.freecollagemaker.photocollage.activities.GalleryActivity
import com.renrenex.freecollagemaker.photocollage.activities.HomeActivity
import com.renrenex.freecollagemaker.photocollage.activities.MirrorActivity
import com.renrenex.freecollagemaker.photocollage.adapters.FilesAdapter
import com.renrenex.freecollagemaker.photocollage.databinding.ItemPhotoBinding
import com.renrenex.freecollagemaker.photocollage.databinding.ItemSelectedPhotoBinding
import com.renrenex.freecollagemaker.photocollage.databinding.ItemSpinnerBinding
import com.renrenex.freecollagemaker.photocollage.models.FilePojo
import com.renrenex.freecollagemaker.photocollage.util.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GalleryTest {
    @Before
    fun setUp() {
        AppHost.setOnline(true)
        AppHost.installMediaStore()
        // Granting the image permissions before the home screen starts lets a tap on an editor
        // button go straight to the gallery instead of raising a permission request.
        AppHost.grant(*Constants.Permissions.PERMISSIONS_IMAGES)
        // Two folders; the dates give the order blue, red, green (newest first)
        photo("DCIM/Camera", "red.jpg", Color.RED, 2_000)
        // Dates of 3000 > 2000 > 1000 seconds give blue, red, green newest first, and the folders
        // count Camera 2 and Screenshots 1.
        photo("DCIM/Camera", "blue.jpg", Color.BLUE, 3_000)
        photo("Pictures/Screenshots", "green.jpg", Color.GREEN, 1_000)
    }

    @Test
    fun pickPhotosFromAFolderAndOpenTheCollageEditor() {
        val gallery = galleryFromHome { it.btnCollage }

        // "All media" first, then each folder with its count
        val spinner = gallery.binding.spinner
        // Each dropdown row is built by the spinner's adapter and bound with ItemSpinnerBinding,
        // so the test reads the same name and count text a user sees.
        val folders = (0 until spinner.count).map {
            val row = ItemSpinnerBinding.bind(spinner.adapter.getDropDownView(it, null, spinner))
            "${row.tvFolderName.text} ${row.tvCount.text}"
        }
        assertEquals(listOf("All media 3", "Camera 2", "Screenshots 1"), folders)
        assertEquals(listOf("blue.jpg", "red.jpg", "green.jpg"), names(gallery))

        // The Camera folder, newest first; blue twice and red once
        spinner.setSelection(1)
        AppHost.runUntil { names(gallery) == listOf("blue.jpg", "red.jpg") }
        // A second tap on the same photo adds it again rather than toggling it off, which gives
        // blue a badge of 2 and a total of 3.
        tapPhoto(gallery, 0); tapPhoto(gallery, 0); tapPhoto(gallery, 1)
        assertEquals(listOf("2", "1"), listOf(badge(gallery, 0), badge(gallery, 1)))
        assertEquals("3 selected", gallery.binding.tvSelectedCount.text.toString())
        // The condition never holds, so this call only runs the looper for one second before the
        // screenshot.
        AppHost.runUntil(1_000) { false }
        AppHost.screenshot(gallery, "gallery-selected")

        gallery.binding.btnNext.performClick()
        // The extra lists the picks in tap order, duplicates included.
        val editor = AppHost.nextStarted()!!
        assertEquals(CollageActivity::class.java.name, editor.component!!.className)
        assertEquals(listOf("blue.jpg", "blue.jpg", "red.jpg"), chosen(editor))
    }

    @Test
    fun scrapbookStopsAtNinePhotos() {
        val gallery = galleryFromHome { it.btnScrap }
        // it % 3 cycles through positions 0, 1, 2, so nine taps give each of the three photos a
        // count of 3.
        repeat(9) { tapPhoto(gallery, it % 3) }
        assertEquals("9 selected", gallery.binding.tvSelectedCount.text.toString())

        // The tenth tap is refused with a toast, and the total and blue's badge stay unchanged.
        tapPhoto(gallery, 0)
        assertEquals("You can select up to 9 images", ShadowToast.getTextOfLatestToast())
        assertEquals("9 selected", gallery.binding.tvSelectedCount.text.toString())
        assertEquals("3", badge(gallery, 0))
    }

    @Test
    fun mirrorKeepsOnlyTheLastTappedPhoto() {
        val gallery = galleryFromHome { it.btnMirror }
        // Mirror mode keeps a single pick: the tap at position 2 replaces the earlier pick at 0
        // rather than adding to it.
        tapPhoto(gallery, 0)
        tapPhoto(gallery, 2)
        assertEquals("1 selected", gallery.binding.tvSelectedCount.text.toString())
        assertNull(badge(gallery, 0))
        assertEquals("1", badge(gallery, 2))

        gallery.binding.btnNext.performClick()
        val editor = AppHost.nextStarted()!!
        assertEquals(MirrorActivity::class.java.name, editor.component!!.className)
        assertEquals(listOf("green.jpg"), chosen(editor))
    }

    @Test
    fun removeOneClearAllAndNextWithNothingSelected() {
        val gallery = galleryFromHome { it.btnCollage }
        // The picks are blue, red, blue, so the strip's first entry is the first blue pick.
        tapPhoto(gallery, 0); tapPhoto(gallery, 1); tapPhoto(gallery, 0)

        // ✕ on the strip's first photo (blue) removes that one only
        AppHost.runUntil(2_000) { gallery.binding.rvSelected.findViewHolderForAdapterPosition(0) != null }
        // Removing that entry drops one of blue's two picks, so both badges fall to 1 and the
        // total to 2.
        ItemSelectedPhotoBinding.bind(gallery.binding.rvSelected.findViewHolderForAdapterPosition(0)!!.itemView).ivClear.performClick()
        AppHost.runUntil(300) { false }
        assertEquals("2 selected", gallery.binding.tvSelectedCount.text.toString())
        assertEquals(listOf("1", "1"), listOf(badge(gallery, 0), badge(gallery, 1)))

        gallery.binding.btnClear.performClick()
        AppHost.runUntil(300) { false }
        assertEquals(listOf(null, null), listOf(badge(gallery, 0), badge(gallery, 1)))
        assertEquals(View.GONE, gallery.binding.clSelected.visibility)
        assertEquals(View.GONE, gallery.binding.btnNext.visibility)

        // performClick calls any set click listener even on a GONE view, so the null below shows
        // that no editor starts with an empty selection.
        gallery.binding.btnNext.performClick()
        assertNull(AppHost.nextStarted(1_000))
    }

    @Test
    fun aPhotoWithoutANameIsListedToo() {
        // A fourth photo whose DISPLAY_NAME is set to null and whose date is the oldest, 500 s, so
        // it sorts last and is listed with an empty name.
        val uri = AppHost.addPhoto("DCIM/Camera", "grey.jpg", Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888))
        AppHost.app.contentResolver.update(uri, ContentValues().apply {
            putNull(MediaStore.MediaColumns.DISPLAY_NAME)
            put(MediaStore.MediaColumns.DATE_MODIFIED, 500)
        }, null, null)
        val gallery = galleryFromHome(4) { it.btnCollage }
        assertEquals(listOf("blue.jpg", "red.jpg", "green.jpg", ""), names(gallery))
    }

    /**
     * count is the number of photos the grid must list before this returns; the default of 3
     * matches setUp. button selects the home button to press from the home binding.
     */
    private fun galleryFromHome(count: Int = 3, button: (com.renrenex.freecollagemaker.photocollage.databinding.ActivityHomeBinding) -> View): GalleryActivity {
        val home: HomeActivity = AppHost.start(Intent(AppHost.app, HomeActivity::class.java))
        button(home.binding).performClick()
        // follow returns the activity that the home screen started, which here is the gallery.
        val gallery: GalleryActivity = AppHost.follow()
        AppHost.runUntil { names(gallery).size == count }
        return gallery
    }

    /**
     * DATE_MODIFIED is in seconds and is written after the insert, setting the value the gallery's
     * newest-first order is checked against.
     */
    private fun photo(folder: String, name: String, color: Int, seconds: Long) {
        val uri = AppHost.addPhoto(folder, name, Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888).apply { eraseColor(color) })
        AppHost.app.contentResolver.update(uri, ContentValues().apply { put(MediaStore.MediaColumns.DATE_MODIFIED, seconds) }, null, null)
    }

    /**
     * Names come straight from the adapter's list rather than from views, so rows that are not
     * laid out are included too.
     */
    private fun names(gallery: GalleryActivity) = (gallery.binding.rvPhotos.adapter as FilesAdapter).list.map { it.name }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private fun chosen(editor: Intent) = (editor.getSerializableExtra("selected_images") as ArrayList<FilePojo>).map { it.name }

    private fun tapPhoto(gallery: GalleryActivity, position: Int) {
        // A row has a view holder only once it is bound, so this waits up to two seconds for it
        // before clicking.
        AppHost.runUntil(2_000) { gallery.binding.rvPhotos.findViewHolderForAdapterPosition(position) != null }
        gallery.binding.rvPhotos.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppHost.runUntil(100) { false }
    }

    // The count badge the user sees on a photo, or null when it is hidden
    private fun badge(gallery: GalleryActivity, position: Int): String? {
        // This throws when the row has no view holder, so each position is first bound by an
        // earlier tapPhoto.
        val item = ItemPhotoBinding.bind(gallery.binding.rvPhotos.findViewHolderForAdapterPosition(position)!!.itemView)
        return if (item.tvCount.visibility == View.VISIBLE) item.tvCount.text.toString() else null
    }
}
