/*
 * Handles a texture pick from the effect list by storing the chosen index on the collage. If a
 * scrap view is present, it only invokes the optional callback. Otherwise it decodes the drawable
 * at that index and applies it, with the blend mode at the same index, to the mirror view if
 * present, else to the zoom view.
 */
package com.renrenex.freecollagemaker.photocollage.edit

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.PorterDuff

import com.renrenex.freecollagemaker.photocollage.adapters.EffectAdapter
import com.renrenex.freecollagemaker.photocollage.models.Collage

class SubOptionsGetTextureAdapterClosure internal constructor(
    private val collage: Collage,
    private val callback: (() -> Unit)?,
    private val context: Context,
    private val list: ArrayList<Int>,
    private val textureModeList: ArrayList<PorterDuff.Mode>
) : EffectAdapter.ClickCallback {
    override fun itemClick(position: Int) {
        collage.texturePosition = position
        if (collage.scrapImageView != null) {
            callback?.invoke()
        } else if (collage.mirrorImageView != null) {
            // list and textureModeList are read at the same position, so each needs an entry for
            // every adapter item.
            collage.mirrorImageView?.setTexture(
                BitmapFactory.decodeResource(context.resources, list[position]),
                textureModeList[position]
            )
        } else {
            collage.zoomImageView.setTexture(
                BitmapFactory.decodeResource(context.resources, list[position]),
                textureModeList[position]
            )
        }
    }
}
