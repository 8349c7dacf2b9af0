/*
 * Seek bar listener for the space panel. Every progress change goes straight to updateSpace as the
 * margin, space or corner value, chosen by the shared selectedOption (0, 1 or 2). Any other value,
 * null included, changes nothing. Work happens during the drag, not at its start or end.
 */
package com.renrenex.freecollagemaker.photocollage.edit

import android.widget.SeekBar
import com.renrenex.freecollagemaker.photocollage.databinding.OptionSpaceBinding
import java.util.concurrent.atomic.AtomicReference

/**
 * SeekBar listener for space option
 */
class SubOptionsGetSpaceClosure internal constructor(
    private val selectedOption: AtomicReference<Int?>,
    private val selectedMargin: AtomicReference<Int?>,
    private val selectedSpace: AtomicReference<Int?>,
    private val selectedCorner: AtomicReference<Int?>,
    private val binding: OptionSpaceBinding,
    private val callback: (Int, Int, Int, Boolean) -> Unit,
) : SeekBar.OnSeekBarChangeListener {
    /**
     * fromUser is not checked, so a setProgress call from code also reaches updateSpace.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // only the value of the selected option changes, the others keep their defaults
        when (selectedOption.get()) {
            // Every branch passes the same shared references, binding and callback; only the named
            // argument differs.
            0 -> {
                updateSpace(
                    selectedMargin,
                    selectedSpace,
                    selectedCorner,
                    binding,
                    callback,
                    margin = progress
                )
            }
            1 -> {
                updateSpace(
                    selectedMargin,
                    selectedSpace,
                    selectedCorner,
                    binding,
                    callback,
                    space = progress
                )
            }
            2 -> {
                updateSpace(
                    selectedMargin,
                    selectedSpace,
                    selectedCorner,
                    binding,
                    callback,
                    corner = progress
                )
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }
}
