/*
 * Builds the sticker's frame paint when first needed: an anti-aliased, dithered stroke in the
 * icon_red color. It is 2 dp wide, converted to pixels with the display density, so it is 6 px at
 * density 3.
 */
package com.renrenex.freecollagemaker.photocollage.ui

import android.graphics.Paint
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.renrenex.freecollagemaker.photocollage.R

internal class FloatingStickerViewPaintBorderClosure(private val owner: FloatingStickerView) :
    Function0<Paint> {
    override fun invoke(): Paint {
        val paint = Paint()
        paint.color = ContextCompat.getColor(owner.context, R.color.icon_red)
        paint.isAntiAlias = true
        paint.isDither = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            2.0f,
            owner.context.resources.displayMetrics
        )
        return paint
    }
}
