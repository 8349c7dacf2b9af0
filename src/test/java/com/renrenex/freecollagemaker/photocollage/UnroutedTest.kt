/*
 * Robolectric tests that open three screens, check what each one shows, and check which screen it
 * opens next. Each test starts an activity through AppHost and polls conditions with
 * AppHost.runUntil. It then saves a screenshot, clicks a view and reads the Intent returned by
 * AppHost.nextStarted. setUp runs before every test and marks the device online and installs a
 * media store.
 */
package com.renrenex.freecollagemaker.photocollage

import android.content.Context
import android.content.Intent
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bratetia.approck.lib.activity.SubsActivity
import com.renrenex.freecollagemaker.photocollage.activities.AllCollagePresetsActivity
import com.renrenex.freecollagemaker.photocollage.activities.CollageActivity
import com.renrenex.freecollagemaker.photocollage.activities.GalleryActivity
import com.renrenex.freecollagemaker.photocollage.activities.HelpActivity
import com.renrenex.freecollagemaker.photocollage.activities.IntroActivity
import com.renrenex.freecollagemaker.photocollage.databinding.ItemLayout2Binding
import com.renrenex.freecollagemaker.photocollage.databinding.ItemSliderBinding
import com.renrenex.freecollagemaker.photocollage.util.setCustomStylesOnWord
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UnroutedTest {
    @Before
    fun setUp() {
        AppHost.setOnline(true)
        AppHost.installMediaStore()
    }

    @After
    fun tearDown() {
        // SubsActivity.callback is static, so it outlives the activity that set it. Clearing it
        // keeps a paywall close action from one test from running during a later test.
        SubsActivity.callback = null
    }

    @Test
    fun introSlidesTurnAndSkipLeadsUnpaidUserToThePaywall() {
        val intro: IntroActivity = AppHost.start(Intent(AppHost.app, IntroActivity::class.java))
        val pager = intro.binding.viewPager
        // Four slides, and the tab dots must match that count one for one.
        assertEquals(4, pager.adapter!!.itemCount)
        assertEquals(4, intro.binding.tabDots.tabCount)
        val title = intro.binding.tvTitle.text as Spanned
        // single() fails if the title has no coloured span or more than one, so exactly one word
        // must be coloured.
        val styled = title.getSpans(0, title.length, ForegroundColorSpan::class.java).single()
        assertEquals("Creative", title.substring(title.getSpanStart(styled), title.getSpanEnd(styled)))
        // a text without the word is left as it is
        val plain = TextView(intro).apply { text = "Be bold" }
        plain.setCustomStylesOnWord("Creative")
        assertEquals("Be bold", plain.text.toString())

        // The slides turn by themselves, every 2 s
        val seen = mutableSetOf<Int>()
        // The lambda records each page it sees and stops after three different ones. The first
        // page plus two turns at 2 s each takes about 4 s, which fits within the 7 s limit.
        AppHost.runUntil(7_000) { seen.add(pager.currentItem); seen.size >= 3 }
        assertTrue("slides shown: $seen", seen.size >= 3)
        // The pager keeps its pages in a RecyclerView as its first child. The holder at the
        // current position gives the page now on screen.
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
        // The title must follow the slide order. For example, current item 2 must show "Mirror".
        assertEquals(listOf("Collage", "Scrapbook", "Mirror", "Camera")[pager.currentItem], ItemSliderBinding.bind(page).tvTitle.text.toString())
        AppHost.screenshot(intro, "intro")

        // No photo permission, not purchased: Skip opens the paywall and the first run is over
        intro.binding.tvSkip.performClick()
        val next = AppHost.nextStarted()!!
        // With no purchase, Skip must open the paywall class rather than another screen.
        assertEquals(SubsActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("from_splash", false))
        val prefs = AppHost.app.getSharedPreferences(AppHost.app.getString(R.string.app_name), Context.MODE_PRIVATE)
        // The default passed here is true, so this passes only if the app really wrote false.
        assertFalse(prefs.getBoolean("is_first_install", true))
    }

    @Test
    fun helpShowsItsPicturesAndHidesTheCardsByWhereItCameFrom() {
        val fromCollage: HelpActivity = AppHost.start(
            Intent(AppHost.app, HelpActivity::class.java).putExtra("from", CollageActivity::class.java.canonicalName)
        )
        val b = fromCollage.binding
        // Coming from the collage screen, the first two cards show and the third is gone. The case
        // with no extra at all expects the opposite.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), listOf(b.collage1, b.collage2, b.collage3).map { it.visibility })
        // The pictures may not be set at once, so the test waits until both image views hold a
        // drawable.
        assertTrue(AppHost.runUntil { b.iv.drawable != null && b.iv2.drawable != null })
        AppHost.screenshot(fromCollage, "help")

        val other: HelpActivity = AppHost.start(Intent(AppHost.app, HelpActivity::class.java))
        val o = other.binding
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), listOf(o.collage1, o.collage2, o.collage3).map { it.visibility })

        // Back on the toolbar closes it
        (0 until o.toolbar.childCount).map { o.toolbar.getChildAt(it) }.single { it is ImageButton }.performClick()
        // isFinishing turns true as soon as finish() is called, before the activity is destroyed.
        assertTrue(other.isFinishing)
    }

    @Test
    fun presetsAreGroupedByPhotoCountAndOneOpensTheGallery() {
        val presets: AllCollagePresetsActivity = AppHost.start(Intent(AppHost.app, AllCollagePresetsActivity::class.java))
        // The condition is never true, so this just runs the looper for the full second to let the
        // list fill.
        AppHost.runUntil(1_000) { false }
        val rv = presets.binding.rv
        // The outer list must hold ten groups of layouts.
        assertEquals(10, rv.adapter!!.itemCount)
        AppHost.screenshot(presets, "presets")

        // The row of 3-photo layouts: its title and its third layout
        rv.scrollToPosition(2)
        // scrollToPosition only asks for a layout, so the holder at position 2 exists only after
        // the looper has run.
        AppHost.runUntil(1_000) { rv.findViewHolderForAdapterPosition(2) != null }
        val row = ItemLayout2Binding.bind(rv.findViewHolderForAdapterPosition(2)!!.itemView)
        assertEquals("Collage of 3 photos", row.tvTitle.text.toString())
        // The inner row must show every layout the data list has for 3 photos.
        assertEquals(ApplicationGlobal.instance.dataList.getLayoutList(3).size, row.rvInner.adapter!!.itemCount)
        row.rvInner.scrollToPosition(2)
        AppHost.runUntil(1_000) { row.rvInner.findViewHolderForAdapterPosition(2) != null }
        row.rvInner.findViewHolderForAdapterPosition(2)!!.itemView.performClick()

        val gallery = AppHost.nextStarted()!!
        assertEquals(GalleryActivity::class.java.name, gallery.component!!.className)
        // Clicking the third layout of the 3-photo row passes 3 as the selection size and its
        // index, 2, as the preset type. The -1 defaults make a missing extra fail.
        assertEquals(3, gallery.getIntExtra("selection_size", -1))
        assertEquals(2, gallery.getIntExtra("preset_type", -1))
    }
}
