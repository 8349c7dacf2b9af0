/*
 * Handles a tap in the frame list: it stores the tapped index in collage.framePosition, then
 * updates the active view. In scrap mode no bitmap is built here; only the optional callback runs.
 * Otherwise the drawable resource id at that index is decoded and set as the frame on the mirror
 * view if present, else on the zoom view.
 */
package com.renrenex.freecollagemaker.photocollage.edit

import android.content.Context
import android.graphics.BitmapFactory
import com.renrenex.freecollagemaker.photocollage.adapters.EffectAdapter
import com.renrenex.freecollagemaker.photocollage.models.Collage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SubOptionsGetFrameAdapterClosure internal constructor(
    private val collage: Collage,
    private val callback: (() -> Unit)?,
    private val context: Context,
    private val list: ArrayList<Int>,
) : EffectAdapter.ClickCallback {
    override fun itemClick(position: Int) {
        // The update is launched on the main dispatcher, so itemClick returns before the frame is
        // set.
        CoroutineScope(Dispatchers.Main).launch {
            collage.framePosition = position
            when {
                collage.scrapImageView != null -> {
                    // When callback is null, a scrap-mode tap only updates framePosition.
                    callback?.invoke()
                }
                collage.mirrorImageView != null -> {
                    // Each tap decodes a new bitmap from the resource id, and no bitmap is cached
                    // between taps.
                    collage.mirrorImageView?.setFrame(
                        BitmapFactory.decodeResource(
                            context.resources, list[position]
                        )
                    )
                }
                else -> {
                    collage.zoomImageView.setFrame(
                        BitmapFactory.decodeResource(
                            context.resources, list[position]
                        )
                    )
                }
            }
        }
    }
}
