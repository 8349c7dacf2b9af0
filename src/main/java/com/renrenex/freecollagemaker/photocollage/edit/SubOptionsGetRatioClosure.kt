/*
 * Applies a picked ratio. Width and height are joined as "width:height", so 4 and 5 give "4:5".
 * The result is stored in the shared selectedRatio, sent to collageCallback, and then passed to
 * updateRatio with the ratio list and adapter.
 */
package com.renrenex.freecollagemaker.photocollage.edit

import com.renrenex.freecollagemaker.photocollage.adapters.RatioAdapter
import com.renrenex.freecollagemaker.photocollage.edit.SubOptions.Companion.updateRatio
import java.util.concurrent.atomic.AtomicReference

/**
 * to apply new ratio selection
 */
internal class SubOptionsGetRatioClosure(
    private val selectedRatio: AtomicReference<String?>,
    private val collageCallback: (String) -> Unit,
    private val ratioList: ArrayList<String>,
    private val adapter: AtomicReference<RatioAdapter?>,
) : (String, String) -> Unit {
    override fun invoke(width: String, height: String) {
        selectedRatio.set("$width:$height")
        // The !! reads the value set on the line before.
        collageCallback(selectedRatio.get()!!)
        updateRatio(ratioList, selectedRatio, adapter)
    }
}
