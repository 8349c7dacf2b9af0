package com.renrenex.freecollagemaker.photocollage.edit

import com.renrenex.freecollagemaker.photocollage.databinding.OptionSpaceBinding
import java.util.concurrent.atomic.AtomicReference

/**
 * Passes the previewed margin, space and corner to the callback (not kept: Done keeps them)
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
) {
    callback(margin, space, corner, false)
}
