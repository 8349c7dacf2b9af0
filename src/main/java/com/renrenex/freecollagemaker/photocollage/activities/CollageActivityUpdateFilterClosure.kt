/*
 * Blurs a drawable and shows the result in the collage's zoom view, and can be passed wherever a
 * function taking a Drawable is expected. The blur radius comes from the given blur or, if that is
 * null, from the collage's stored blur. The blurred bitmap is then rotated and flipped using the
 * zoom view's settings before it is set as the view's image.
 */
package com.renrenex.freecollagemaker.photocollage.activities

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import com.commit451.nativestackblur.NativeStackBlur
import com.renrenex.freecollagemaker.photocollage.models.Collage
import kotlin.math.roundToInt

class CollageActivityUpdateFilterClosure(
    private val blur: Int?,
    private val collage: Collage
) : (Drawable) -> Unit {

    override fun invoke(drawable: Drawable) {
        val bitmap = drawable.toBitmap()

        // The radius is the blur level divided by 1.5; for example, 9 gives 6.0, which is rounded
        // to 6 before blurring.
        val factor = if (blur != null) blur / 1.5 else collage.blur / 1.5

        var blurredBitmap = NativeStackBlur.process(bitmap, factor.roundToInt())

        val matrix = Matrix()
        matrix.postRotate(collage.zoomImageView.rotate)
        val flipX = if (collage.zoomImageView.flipHorizontal) -1f else 1f
        val flipY = if (collage.zoomImageView.flipVertical) -1f else 1f
        // preScale puts the flip before the rotation, so the image is mirrored along its own axes
        // and then rotated.
        matrix.preScale(flipX, flipY)
        blurredBitmap =
            Bitmap.createBitmap(
                blurredBitmap, 0, 0,
                blurredBitmap.width, blurredBitmap.height, matrix, true
            )

        collage.zoomImageView.apply {
            isZoomSetup = true
            isMaintainZoom = true
            setImage(BitmapDrawable(resources, blurredBitmap))
            setZoom()
        }
    }
}
