/*
 * Builds the text paint once, taking mTextSize as dp, so 32 at density 2 gives 64 px; centre
 * alignment lets onDraw draw each line at x 0, the box's middle.
 */
package com.renrenex.freecollagemaker.photocollage.ui

import android.graphics.Paint
import android.text.TextPaint
import android.util.TypedValue

internal class FloatingTextViewTextPaintClosure(private val owner: FloatingTextView) : Function0<TextPaint> {
    override fun invoke(): TextPaint {
        val textPaint = TextPaint()
        textPaint.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            owner.mTextSize,
            owner.resources.displayMetrics
        )
        textPaint.color = owner.getTextColor()
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.isAntiAlias = true
        return textPaint
    }
}
