/*
 * Glide listener that calls afterLoading on the mirror activity whether the bitmap loads or fails
 * to load.
 */
package com.renrenex.freecollagemaker.photocollage.activities

import android.graphics.Bitmap

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class MirrorActivityPhotoListenerClosure(private val activity: MirrorActivity) : RequestListener<Bitmap> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>?,
        isFirstResource: Boolean
    ): Boolean {
        activity.afterLoading()
        // Returning false lets Glide continue its normal handling, so the target still receives
        // the bitmap or the error placeholder.
        return false
    }

    override fun onResourceReady(
        resource: Bitmap,
        model: Any?,
        target: Target<Bitmap>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        activity.afterLoading()
        return false
    }
}
