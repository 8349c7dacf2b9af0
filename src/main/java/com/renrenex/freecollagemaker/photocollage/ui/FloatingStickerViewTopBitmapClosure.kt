/*
 * Supplies the bring-to-top handle's bitmap: the ic_top drawable, turned into a bitmap by the
 * owner view's getBitmapFromVectorDrawable when the lazy value is first read.
 */
package com.renrenex.freecollagemaker.photocollage.ui

import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import com.renrenex.freecollagemaker.photocollage.R

internal class FloatingStickerViewTopBitmapClosure(private val owner: FloatingStickerView) :
    Function0<Bitmap> {
    override fun invoke(): Bitmap {
        return owner.getBitmapFromVectorDrawable(
            ContextCompat.getDrawable(
                owner.context,
                R.drawable.ic_top
            )
        )
    }
}
