/*
 * Receives a drawable loaded by Glide and passes it straight to the given zoom image view, so the
 * image appears as soon as the request finishes; clearing the load does nothing here.
 */
package com.renrenex.freecollagemaker.photocollage.activities

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.renrenex.freecollagemaker.photocollage.ui.ZoomImageView

class CollageActivityCreateCollageClosure(
    private val imageView: ZoomImageView
) : CustomTarget<Drawable>() {
    override fun onLoadCleared(placeholder: Drawable?) {

    }

    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable?>?
    ) {
        imageView.setImage(resource)
    }
}
