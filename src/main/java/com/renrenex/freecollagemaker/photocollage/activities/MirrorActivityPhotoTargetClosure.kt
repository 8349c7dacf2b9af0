/*
 * Receives the loaded photo and, after the next layout pass of the mirror view, sizes the mirror
 * data to the view and the bitmap, shows the bitmap, selects mirror 0 with no 3D mirror (-1), and
 * redraws. Touching the view deselects stickers.
 */
package com.renrenex.freecollagemaker.photocollage.activities

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.ViewTreeObserver

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class MirrorActivityPhotoTargetClosure(private val activity: MirrorActivity) : CustomTarget<Bitmap>() {
    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
        val view = activity.binding.mirrorImage
        // Set up the mirror once the view has been measured
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first makes this run once per load; otherwise every later
                // layout would rebuild the mirror and reset the selection.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                activity.dataList.setUpMirror(
                    activity.binding.mirrorImage.measuredWidth,
                    activity.binding.mirrorImage.measuredHeight,
                    bitmap.width,
                    bitmap.height
                )
                view.setImage(bitmap)
                activity.edit.selectedMirror = 0
                activity.edit.selectedMirror3d = -1
                activity.updateMirror()
            }
        })
        // The touch callback is set right away, before the layout callback has run.
        view.touchCallback = {
            activity.unselectStickers()
        }
    }
}
