/*
 * Seek bar listener that ignores moves; when the finger lifts, it passes the final progress to the
 * callback with null as the second argument.
 */
package com.renrenex.freecollagemaker.photocollage.edit

import android.widget.SeekBar

class SubOptionsGetBlurClosure internal constructor(
    private val callback: (Int, Boolean?) -> Unit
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
        callback.invoke(
            seekBar.progress,
            null
        )
    }
}
