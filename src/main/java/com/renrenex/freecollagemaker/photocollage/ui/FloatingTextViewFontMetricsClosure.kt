/*
 * Font metrics of the owner's text paint, read once with the paint's size at first use.
 */
package com.renrenex.freecollagemaker.photocollage.ui

import android.graphics.Paint

internal class FloatingTextViewFontMetricsClosure(private val owner: FloatingTextView) :
    Function0<Paint.FontMetrics> {
    override fun invoke(): Paint.FontMetrics {
        return owner.textPaint.fontMetrics
    }
}
