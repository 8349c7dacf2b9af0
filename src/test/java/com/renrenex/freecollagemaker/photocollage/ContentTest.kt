/*
 * Drives the Collage editor under Robolectric against a local content server. It checks that the
 * sticker and background panels list the server's packs as tabs, apply a picked item, and fall
 * back to a placeholder when a fetch fails. Both tests open the editor through openCollage, which
 * seeds two solid-colour photos into a test media store and waits until the editor has loaded
 * them. Panels are then opened by clicking editor buttons and inspected through the view-walking
 * helpers views, tabs, items and placeholderShown, all of which read the shared flSubOption
 * container.
 */
package com.renrenex.freecollagemaker.photocollage

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.renrenex.freecollagemaker.photocollage.activities.CollageActivity
import com.renrenex.freecollagemaker.photocollage.models.FilePojo
import com.renrenex.freecollagemaker.photocollage.ui.FloatingStickerView
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowDialog

/** Stickers and background patterns from the content server, in the Collage editor's panels. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContentTest {
    @After
    fun tearDown() {
        // Runs after each test, including one that fails, so a server started by
        // AppHost.startContentServer does not outlive the test that started it.
        ContentServer.stop()
    }

    @Test
    fun pickStickerAndBackground() {
        AppHost.startContentServer()
        val activity = openCollage()

        // Both the sticker and the background panel are built inside flSubOption, and the pack
        // list arrives asynchronously, so every check on the panel below is polled with runUntil.
        activity.findViewById<View>(R.id.btn_stickers).performClick()
        val panel = activity.binding.flSubOption
        // A tab per pack folder, with its tray icon, and the pack's stickers in a grid
        assertTrue(AppHost.runUntil { tabs(panel) == listOf("Shapes", "Smileys") && items(panel)?.childCount == 3 })
        // Checked in its own wait: tabIcons passes only once every tab has a non-null icon.
        assertTrue(AppHost.runUntil { tabIcons(panel) })
        AppHost.screenshot(activity, "content-1-stickers")
        // Clicking a grid item should add one sticker view to rlStickers and close the panel,
        // which leaves flSubOption with no children.
        items(panel)!!.getChildAt(1).performClick() // Shapes/heart.png
        assertTrue(AppHost.runUntil { activity.binding.rlStickers.childCount == 1 })
        assertEquals(0, panel.childCount)
        val sticker = activity.binding.rlStickers.getChildAt(0) as FloatingStickerView
        // The condition never holds, so this call only lets 300 ms of looper time pass before the
        // sticker is rendered.
        AppHost.runUntil(300) { false }
        // drawn renders the whole sticker view into a bitmap, and the check only asks that the
        // colour appear in at least one pixel, so the sticker's position and scale inside the view
        // do not matter.
        assertTrue(drawn(sticker).contains(0xFFE91E63.toInt()))

        activity.findViewById<View>(R.id.btn_background).performClick()
        assertTrue(AppHost.runUntil { tabs(panel) == listOf("Dots", "Stripes") && items(panel)?.childCount == 2 })
        // Each tab shows its own pack's tray icon
        assertTrue(AppHost.runUntil { tabIconPixels(panel) == listOf(0xFFFFF3E0.toInt(), 0xFF43A047.toInt()) })
        // The chosen pattern is read back from clEdit's BitmapDrawable and checked at its corner
        // pixel.
        items(panel)!!.getChildAt(0).performClick() // Dots/blue.png
        assertTrue(AppHost.runUntil { background(activity)?.getPixel(0, 0) == 0xFFE3F2FD.toInt() })
        AppHost.screenshot(activity, "content-2-background")

        // The colour button opens a swatch dialog, and the swatch is found by walking the dialog's
        // decor view for its content description rather than by an id.
        panel.findViewById<View>(R.id.btn_color).performClick()
        val swatches = ShadowDialog.getLatestDialog().window!!.decorView as ViewGroup
        views(swatches).first { it.contentDescription == "#FF00FF00" }.performClick()
        AppHost.runUntil(100) { false }
        // getPixel throws for coordinates outside the bitmap, so this also requires the
        // solid-colour background to be at least 541 pixels on each side.
        assertEquals(Color.GREEN, background(activity)!!.getPixel(540, 540))
    }

    @Test
    fun panelsShowPlaceholderWhenOfflineAndFetchAgainOnOpen() {
        // The network is switched off before the server starts, so the first fetch fails for lack
        // of connectivity rather than for an unreachable server.
        AppHost.setOnline(false)
        AppHost.startContentServer()
        val activity = openCollage()
        val panel = activity.binding.flSubOption

        // No network: NoConnectivityException, the panel shows its placeholder
        activity.findViewById<View>(R.id.btn_stickers).performClick()
        assertTrue(AppHost.runUntil { placeholderShown(panel) })
        // An empty list rather than null: the panel holds a TabLayout, but it has no tabs.
        assertEquals(emptyList<String>(), tabs(panel))
        AppHost.screenshot(activity, "content-3-offline")

        // Network back but the server down: NoInternetException, the next opening fetches again and still shows the placeholder
        backOnline()
        // Connectivity is reported again while the server is down, so the fetch itself fails,
        // which is the second failure kind.
        ContentServer.stop()
        activity.findViewById<View>(R.id.btn_background).performClick()
        assertTrue(AppHost.runUntil { placeholderShown(panel) })
        // Reopening stickers shows that the earlier failure is not kept: the panel fetches again,
        // fails again and shows the placeholder again.
        activity.findViewById<View>(R.id.btn_stickers).performClick()
        assertTrue(AppHost.runUntil { placeholderShown(panel) })

        // Server up: the next opening of each panel fetches the list
        AppHost.startContentServer()
        // No retry control is pressed; simply opening each panel again must trigger a new fetch.
        activity.findViewById<View>(R.id.btn_background).performClick()
        assertTrue(AppHost.runUntil { tabs(panel) == listOf("Dots", "Stripes") && !placeholderShown(panel) })
        activity.findViewById<View>(R.id.btn_stickers).performClick()
        assertTrue(AppHost.runUntil { tabs(panel) == listOf("Shapes", "Smileys") && !placeholderShown(panel) })
    }

    /**
     * Seeds a red and a blue 400x300 photo and opens the editor on them. Each FilePojo's first
     * argument is the media id parsed from the last segment of the inserted uri, so a uri ending
     * in /7 gives 7L; toLong throws if that segment is not numeric.
     */
    private fun openCollage(): CollageActivity {
        AppHost.installMediaStore()
        val photos = listOf(Color.RED, Color.BLUE).mapIndexed { i, color ->
            val photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            val uri = AppHost.addPhoto("DCIM/Camera", "IMG_$i.jpg", photo)
            FilePojo(uri.lastPathSegment!!.toLong(), "", "IMG_$i.jpg", 0, 0, 0, "DCIM/Camera", "Camera")
        }
        // The list is wrapped in an ArrayList, which is Serializable, so it travels in the intent
        // as a serializable extra under selected_images.
        val activity = AppHost.start<CollageActivity>(
            Intent(AppHost.app, CollageActivity::class.java).putExtra("selected_images", ArrayList(photos))
        )
        // The editor has loaded its photos and put away the panels it prepares
        AppHost.runUntil { activity.edit.list.size == 2 && activity.binding.flSubOption.childCount == 0 }
        return activity
    }

    /** The network comes back: AppHost.setOnline(true) alone gives no active network once it has been taken away */
    private fun backOnline() {
        val manager = AppHost.app.getSystemService(ConnectivityManager::class.java)
        // Robolectric's ConnectivityManager shadow is given a connected mobile NetworkInfo before
        // setOnline(true), so an active network exists for the app to report.
        shadowOf(manager).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED)
        )
        AppHost.setOnline(true)
    }

    /**
     * Pre-order flattening of a view tree, leaving out the root: each ViewGroup is listed before
     * its own descendants. For a root with children A, which holds C, and B, the result is A, C,
     * B.
     */
    private fun views(group: ViewGroup): List<View> =
        (0 until group.childCount).map { group.getChildAt(it) }.flatMap { if (it is ViewGroup) listOf(it) + views(it) else listOf(it) }

    /**
     * Titles of the first TabLayout under the panel: null when the panel has none, and an empty
     * list when it has no tabs.
     */
    private fun tabs(panel: ViewGroup): List<String>? =
        views(panel).filterIsInstance<TabLayout>().firstOrNull()?.let { tabs -> (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() } }

    /**
     * single() throws unless exactly one TabLayout is under the panel, whereas tabs tolerates
     * none.
     */
    private fun tabIcons(panel: ViewGroup): Boolean =
        views(panel).filterIsInstance<TabLayout>().single().let { tabs -> (0 until tabs.tabCount).all { tabs.getTabAt(it)!!.icon != null } }

    /**
     * Pixel (0, 0) of each tab icon's bitmap. A tab whose icon is missing or is not a
     * BitmapDrawable gives null, so a partly loaded tab row never equals the expected list.
     */
    private fun tabIconPixels(panel: ViewGroup): List<Int?> =
        views(panel).filterIsInstance<TabLayout>().single().let { tabs ->
            (0 until tabs.tabCount).map { (tabs.getTabAt(it)!!.icon as? BitmapDrawable)?.bitmap?.getPixel(0, 0) }
        }

    /** The grid of the pack on show */
    private fun items(panel: ViewGroup): RecyclerView? =
        views(panel).filterIsInstance<RecyclerView>().firstOrNull { it !is ViewPager2 && it.parent !is ViewPager2 && it.isShown }

    /**
     * Counts only when the placeholder text is visible and the progress bar is not. A missing
     * progress bar counts as not visible, while a missing placeholder gives false.
     */
    private fun placeholderShown(panel: ViewGroup) =
        panel.findViewById<View>(R.id.tv_placeholder)?.visibility == View.VISIBLE &&
            panel.findViewById<View>(R.id.progress_bar)?.visibility != View.VISIBLE

    /**
     * Null whenever clEdit's background is not a BitmapDrawable, so the waits keep polling until a
     * bitmap background has been set.
     */
    private fun background(activity: CollageActivity): Bitmap? = (activity.binding.clEdit.background as? BitmapDrawable)?.bitmap

    /**
     * Renders the view at its laid-out size into a fresh ARGB bitmap and returns all of its pixels
     * row by row. createBitmap throws for a zero width or height, so the view must already have
     * been laid out.
     */
    private fun drawn(view: View): IntArray {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
    }
}
