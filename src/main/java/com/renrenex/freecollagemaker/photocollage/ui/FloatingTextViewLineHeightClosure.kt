/*
 * Line height as descent minus ascent: ascent −30 and descent 8 give 38.
 */
package com.renrenex.freecollagemaker.photocollage.ui

internal class FloatingTextViewLineHeightClosure(private val owner: FloatingTextView) : Function0<Float> {
    override fun invoke(): Float {
        return owner.fontMetrics.descent - owner.fontMetrics.ascent
    }
}
