/*
 * Inflates two view bindings under the Collagy theme and checks by identity that their fields
 * point at views nested as the editor expects.
 */
package com.renrenex.freecollagemaker.photocollage

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import org.robolectric.RuntimeEnvironment
import com.renrenex.freecollagemaker.photocollage.databinding.ActivityCollageBinding
import com.renrenex.freecollagemaker.photocollage.databinding.OptionSpaceBinding
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BindingsTest {
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Collagy)
    )

    @Test
    fun editorLayoutNestsTheCellsInsideThePicture() {
        val binding = ActivityCollageBinding.inflate(inflater)
        // The photo area and the sticker layer are both direct children of clEdit, and the swap
        // marker sits among the photo cells.
        assertSame(binding.clEdit, binding.clImages.parent)
        assertSame(binding.clImages, binding.swapView1.parent)
        assertSame(binding.clEdit, binding.rlStickers.parent)
    }

    @Test
    fun includedSeekBarIsBound() {
        val binding = OptionSpaceBinding.inflate(inflater)
        // The included seek-bar layout gets a binding of its own, whose root is a direct child of
        // the panel's root.
        assertSame(binding.root, binding.includeSeek.root.parent)
    }
}
