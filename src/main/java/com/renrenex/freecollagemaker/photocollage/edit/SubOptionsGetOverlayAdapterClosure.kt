/*
 * Handles a tap in the overlay list: it stores the index in collage.overlayPosition, then runs the
 * callback in scrap mode, or decodes the drawable id at that index and sets it as the overlay on
 * the mirror view, else the zoom view.
 */
package com.renrenex.freecollagemaker.photocollage.edit

import android.content.Context
import android.graphics.BitmapFactory
import com.renrenex.freecollagemaker.photocollage.adapters.EffectAdapter
import com.renrenex.freecollagemaker.photocollage.models.Collage

class SubOptionsGetOverlayAdapterClosure internal constructor(
    private val collage: Collage,
    private val callback: (() -> Unit)?,
    private val context: Context,
    private val list: ArrayList<Int>,
) : EffectAdapter.ClickCallback {
    /**
     * This runs on the caller's thread with no coroutine.
     */
    override fun itemClick(position: Int) {
        collage.overlayPosition = position
        when {
            collage.scrapImageView != null -> {
                callback?.invoke()
            }
            collage.mirrorImageView != null -> {
                collage.mirrorImageView?.setOverlay(
                    BitmapFactory.decodeResource(context.resources, list[position])
                )
            }
            else -> {
                // An out-of-range position makes list[position] throw.
                collage.zoomImageView.setOverlay(
                    BitmapFactory.decodeResource(
                        context.resources, list[position]
                    )
                )
            }
        }
    }
}
