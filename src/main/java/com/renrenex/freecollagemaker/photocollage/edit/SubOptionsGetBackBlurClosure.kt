/*
 * Listens to the background blur seek bar and acts only when the finger lifts. onStopTrackingTouch
 * passes the bar's progress, along with the stored earlier value, photo, context and callback, to
 * SubOptions.getBackBlurUpdate, so one blur update runs per drag.
 */
package com.renrenex.freecollagemaker.photocollage.edit

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.SeekBar
import com.renrenex.freecollagemaker.photocollage.databinding.OptionBackgroundBlurBinding

class SubOptionsGetBackBlurClosure internal constructor(
    private val binding: OptionBackgroundBlurBinding,
    private val previousValue: Int,
    private val photoUri: Uri?,
    private val context: Context,
    private val photoPath: String?,
    private val callback: (Drawable, Int, Boolean?) -> Unit
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(
        seekBar: SeekBar,
        progress: Int,
        fromUser: Boolean
    ) {

    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // Reads the progress from the bound seek bar, not from the seekBar argument.
        SubOptions.getBackBlurUpdate(previousValue, photoUri, context, photoPath, callback, binding.includeSeek.seekBar.progress)
    }
}
