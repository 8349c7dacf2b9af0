/*
 * Blurs a bitmap for one mirror cell and shows the result in that cell's mirror image view.
 */
package com.renrenex.freecollagemaker.photocollage.activities

import android.graphics.Bitmap
import com.commit451.nativestackblur.NativeStackBlur
import com.renrenex.freecollagemaker.photocollage.models.Collage
import kotlin.math.roundToInt

internal class MirrorActivityUpdateFilterClosure(
    private val blur: Int?,
    private val collage: Collage
) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        // A blur passed in takes priority over the cell's stored blur, and the radius is two
        // thirds of it, rounded; 25 gives 16.67, which rounds to 17.
        val blurRadius = ((blur ?: collage.blur) / 1.5).roundToInt()
        val result = NativeStackBlur.process(bitmap, blurRadius)
        collage.mirrorImageView?.setImage(result)
    }
}
