/*
 * Builds the edit frame's stroke paint for FreeTransform: anti-aliased, dithered, in icon_red,
 * with a 2 dp stroke turned into pixels, so density 3 gives 6 px.
 */
package com.renrenex.freecollagemaker.photocollage.ui

import android.graphics.Paint
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.renrenex.freecollagemaker.photocollage.R

internal class ScrapImageViewPaintBorderClosure(private val view: ScrapImageView) : Function0<Paint> {

    override fun invoke(): Paint {
        val paint = Paint()
        paint.color = ContextCompat.getColor(view.context, R.color.icon_red)
        paint.isAntiAlias = true
        paint.isDither = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 2f, view.context.resources.displayMetrics
        )
        return paint
    }
}
