/*
 * Glide target that places one loaded photo as a scrapbook piece. It scales the bitmap to the
 * given width, shows it and records its uri on the collage, then shrinks, positions and tilts the
 * piece within a grid whose column count is the ceiling of the edit's sqrt value.
 */
package com.renrenex.freecollagemaker.photocollage.activities

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.net.Uri
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.renrenex.freecollagemaker.photocollage.models.Collage
import com.renrenex.freecollagemaker.photocollage.ui.ScrapImageView
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt

class ScrapBookActivityCreateCollageClosure internal constructor(
    private val width: Int,
    private val scrapImageView: ScrapImageView,
    private val collage: Collage,
    private val photoUri: Uri,
    private val activity: ScrapBookActivity,
    private val index: Int
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // The height keeps the aspect ratio: a 1200x800 photo with a width of 600 gives a ratio of
        // 2.0 and a 600x400 bitmap.
        val ratio = resource.width.toDouble() / width.toDouble()
        val height = resource.height.toDouble() / ratio
        val bitmap = Bitmap.createScaledBitmap(
            resource, width,
            height.roundToInt(), true
        )
        scrapImageView.setImage(bitmap)
        collage.photoUri = photoUri
        //+++++++++{Set Scale as per number of pieces}+++++++++//
        val cellWidth =
            activity.binding.rlImages.measuredWidth.toDouble() / ceil(
                activity.edit.sqrt
            )
        // With a 900 px wide image area and three columns, cells are 300 px wide, so 300/600 gives
        // 0.5, which becomes 0.35 after the 0.7 factor.
        var scale = (cellWidth / bitmap.width).toFloat()
        scale *= 0.7f
        scrapImageView.mMatrix.postScale(
            scale, scale,
            scrapImageView.mid.x, scrapImageView.mid.y
        )
        //+++++++++{position according to pieces}+++++++++//
        val y = floor(index / ceil(activity.edit.sqrt))
        // Pieces fill rows from left to right: with three columns, index 4 lands in row 1, column
        // 1, so its corner goes to (300, 300).
        val x = index % ceil(activity.edit.sqrt)
        val matrixValues = FloatArray(9)
        scrapImageView.mMatrix.getValues(matrixValues)
        // Writing the translation replaces whatever offset the scale about mid added, so the piece
        // starts exactly at its cell's corner before it is rotated.
        matrixValues[Matrix.MTRANS_X] = (x * cellWidth).toFloat()
        matrixValues[Matrix.MTRANS_Y] = (y * cellWidth).toFloat()
        scrapImageView.mMatrix.setValues(matrixValues)
        //+++++++++{Rotate according to positions}+++++++++//
        scrapImageView.mMatrix.postRotate(
            if (index % 2 == 0) -12f else 12f,
            scrapImageView.mid.x, scrapImageView.mid.y
        )
        // Redraws with the scaled, moved and rotated matrix; even indices tilt by -12 degrees and
        // odd indices by 12, both about the mid point.
        scrapImageView.invalidate()
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
