package com.renrenex.freecollagemaker.photocollage.edit

import android.view.View
import com.renrenex.freecollagemaker.photocollage.adapters.RatioAdapter
import com.renrenex.freecollagemaker.photocollage.databinding.OptionSpaceBinding
import java.util.concurrent.atomic.AtomicReference

/**
 * Passes margin, space and corner to the callback. A result (Done / Cancel) also closes the seek bar
 * and shows the option buttons again; without one the values are only a preview.
 */
internal fun updateSpace(
    selectedMargin: AtomicReference<Int?>,
    selectedSpace: AtomicReference<Int?>,
    selectedCorner: AtomicReference<Int?>,
    binding: OptionSpaceBinding,
    callback: (Int, Int, Int, Boolean) -> Unit,
    margin: Int = selectedMargin.get()!!,
    space: Int = selectedSpace.get()!!,
    corner: Int = selectedCorner.get()!!,
    result: Boolean? = null,
) {
    result?.let {
        binding.groupButtons.visibility = View.VISIBLE
        binding.includeSeek.clTop.visibility = View.INVISIBLE
    }
    callback(margin, space, corner, result ?: false)
}

/**
 * Moves the ratio selection to the current ratio, see [SubOptions.updateRatio]
 */
internal fun updateRatio(
    list: ArrayList<String>,
    selectedRatio: AtomicReference<String?>,
    adapter: AtomicReference<RatioAdapter?>,
) {
    SubOptions.updateRatio(list, selectedRatio, adapter)
}
