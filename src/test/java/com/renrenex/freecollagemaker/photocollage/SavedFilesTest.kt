/*
 * Checks the screen that lists pictures saved under Download/Collagy. Each test starts online with
 * an installed media store and one camera photo. It then saves pictures through the media store
 * the way the editors do and opens SavedFilesActivity, either from Home's saved button or
 * directly. The save helper stamps each picture with a modification time in seconds, which makes
 * the list order testable, and returns the Images Uri that the screen's intents are compared
 * against. The item helper waits for a row's view holder before binding to it, because rows exist
 * only once the adapter is filled and laid out.
 */
package com.renrenex.freecollagemaker.photocollage

import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import com.renrenex.freecollagemaker.photocollage.activities.HomeActivity
import com.renrenex.freecollagemaker.photocollage.activities.SavedFilesActivity
import com.renrenex.freecollagemaker.photocollage.databinding.ItemSavedFilesBinding
import com.renrenex.freecollagemaker.photocollage.util.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SavedFilesTest {
    @Before
    fun setUp() {
        AppHost.setOnline(true)
        AppHost.installMediaStore()
        // The camera photo lies outside Download/Collagy, so the screen must leave it out of its
        // list; the second test relies on this for its empty placeholder.
        AppHost.addPhoto("DCIM/Camera", "camera.jpg", Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888))
    }

    @Test
    fun savedPicturesAreListedNewestFirstAndOpenInAViewer() {
        // Permission is granted before any activity starts, so the screen can query the media
        // store as soon as it opens.
        AppHost.grant(*Constants.Permissions.PERMISSIONS_IMAGES)
        // Modified at 1000 and 2000 seconds, so the later picture must come first in the list.
        save("IMG_1.png", Color.RED, 1_000)
        val newest = save("IMG_2.png", Color.BLUE, 2_000)

        val home: HomeActivity = AppHost.start(Intent(AppHost.app, HomeActivity::class.java))
        home.binding.btnSaved.performClick()
        val saved: SavedFilesActivity = AppHost.follow()
        // The list fills asynchronously, so the assertions wait until both rows are in the
        // adapter.
        AppHost.runUntil { saved.photosAdapter.itemCount == 2 }
        assertEquals(listOf("IMG_2.png", "IMG_1.png"), saved.photosAdapter.list.map { it.name })
        assertEquals(View.GONE, saved.binding.tvPlaceholder.visibility)
        // A condition that never holds makes the host run for the whole timeout, which gives
        // thumbnails time to draw before the screenshot.
        AppHost.runUntil(1_000) { false }
        AppHost.screenshot(saved, "saved-list")

        // Position 0 holds the newest picture, so tapping its row must view IMG_2 by its Images
        // Uri.
        item(saved, 0).root.performClick()
        val viewer = AppHost.nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertEquals("image/*", viewer.type)
        assertEquals(newest, viewer.data)
    }

    @Test
    fun placeholderWhenNothingSavedAndNothingWithoutPermission() {
        val saved: SavedFilesActivity = AppHost.start(Intent(AppHost.app, SavedFilesActivity::class.java))
        AppHost.runUntil(1_000) { false }
        // Without the images permission nothing is listed, and the placeholder stays hidden as
        // well.
        assertEquals(View.GONE, saved.binding.tvPlaceholder.visibility)

        // Allowed: the camera photo is not a saved picture, so the placeholder shows
        AppHost.grant(*Constants.Permissions.PERMISSIONS_IMAGES)
        // A fresh activity is started because the first one read the media store before the
        // permission existed.
        val again: SavedFilesActivity = AppHost.start(Intent(AppHost.app, SavedFilesActivity::class.java))
        // runUntil's result is asserted, so the test fails if the placeholder never appears.
        assertTrue(AppHost.runUntil { again.binding.tvPlaceholder.visibility == View.VISIBLE })
        assertEquals(0, again.photosAdapter.itemCount)
        AppHost.screenshot(again, "saved-empty")
    }

    @Test
    fun openAndShareButtonsSendThatPicture() {
        AppHost.grant(*Constants.Permissions.PERMISSIONS_IMAGES)
        val older = save("IMG_1.png", Color.RED, 1_000)
        val newer = save("IMG_2.png", Color.BLUE, 2_000)
        val saved: SavedFilesActivity = AppHost.start(Intent(AppHost.app, SavedFilesActivity::class.java))
        // Both the count and the laid-out row at position 1 are awaited before any button is
        // pressed.
        AppHost.runUntil { saved.photosAdapter.itemCount == 2 && saved.binding.rvPhotos.findViewHolderForAdapterPosition(1) != null }

        // Row 1 is the older picture, so its open button must view IMG_1; row 0, the newer one, is
        // then shared.
        item(saved, 1).btnOpen.performClick()
        val open = AppHost.nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("image/*", open.type)
        assertEquals(older, open.data)

        item(saved, 0).btnShare.performClick()
        val share = AppHost.nextStarted()!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("image/*", share.type)
        // The class-less getParcelableExtra is the deprecated form; the suppression silences only
        // that warning.
        @Suppress("DEPRECATION")
        assertEquals(newer, share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }

    /** Saves a picture as the editors do: into Download/Collagy through the media store. Returns its image Uri. */
    private fun save(name: String, color: Int, seconds: Long): Uri {
        val resolver = AppHost.app.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.RELATIVE_PATH, "Download/Collagy")
            // IS_PENDING 1 keeps the row unpublished while its bytes are written; the update below
            // clears it.
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }
        // The row is inserted into the Files collection of the external volume, so the returned
        // Uri is not yet an Images Uri.
        val uri = resolver.insert(MediaStore.Files.getContentUri("external"), values)!!
        resolver.openOutputStream(uri)!!.use {
            // A solid 300x300 bitmap written as PNG, a lossless format that ignores the quality
            // value.
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // DATE_MODIFIED is set when the row is published, in seconds, so the test decides the
        // order rather than the clock.
        resolver.update(uri, ContentValues().apply {
            put(MediaStore.MediaColumns.IS_PENDING, 0)
            put(MediaStore.MediaColumns.DATE_MODIFIED, seconds)
        }, null, null)
        // The same id is re-rooted under Images.Media.EXTERNAL_CONTENT_URI, for example id 5
        // becomes images/media/5, the form the screen's intents carry.
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentUris.parseId(uri))
    }

    /**
     * findViewHolderForAdapterPosition is null until a row is laid out, so this waits up to 2_000
     * before binding the row layout to its item view.
     */
    private fun item(saved: SavedFilesActivity, position: Int): ItemSavedFilesBinding {
        AppHost.runUntil(2_000) { saved.binding.rvPhotos.findViewHolderForAdapterPosition(position) != null }
        return ItemSavedFilesBinding.bind(saved.binding.rvPhotos.findViewHolderForAdapterPosition(position)!!.itemView)
    }
}
