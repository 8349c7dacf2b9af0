/*
 * Supplies the delete handle's bitmap: the ic_remove drawable, converted through the view's
 * getBitmapFromVectorDrawable.
 */
package com.renrenex.freecollagemaker.photocollage.ui

import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import com.renrenex.freecollagemaker.photocollage.R

internal class ScrapImageViewDeleteBitmapClosure(private val view: ScrapImageView) : Function0<Bitmap> {
    override fun invoke(): Bitmap = view.getBitmapFromVectorDrawable(ContextCompat.getDrawable(view.context, R.drawable.ic_remove))
}
