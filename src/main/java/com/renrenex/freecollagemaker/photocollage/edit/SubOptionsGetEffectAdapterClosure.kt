/*
 * Handles a tap in the effect list: it stores the tapped index in collage.effectPosition and
 * applies the color filter at that index to one image view. The view is picked in order: scrap
 * view if present, otherwise mirror view, otherwise the zoom view.
 */
package com.renrenex.freecollagemaker.photocollage.edit

import android.graphics.ColorMatrixColorFilter
import com.renrenex.freecollagemaker.photocollage.adapters.EffectAdapter
import com.renrenex.freecollagemaker.photocollage.models.Collage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SubOptionsGetEffectAdapterClosure internal constructor(
    private val collage: Collage,
    private val list: ArrayList<ColorMatrixColorFilter>,
) : EffectAdapter.ClickCallback {
    override fun itemClick(position: Int) {
        // The work is launched on the main dispatcher and itemClick returns without waiting for
        // it.
        CoroutineScope(Dispatchers.Main).launch {
            collage.effectPosition = position
            when {
                collage.scrapImageView != null -> {
                    // position must be a valid index into list, or list[position] throws.
                    collage.scrapImageView?.setEffect(list[position])
                }
                collage.mirrorImageView != null -> {
                    collage.mirrorImageView?.setEffect(list[position])
                }
                else -> {
                    collage.zoomImageView.setEffect(list[position])
                }
            }
        }
    }
}
