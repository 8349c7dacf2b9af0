/*
 * Display width in pixels; onSizeChanged caps the starting text width at 90% of it.
 */
package com.renrenex.freecollagemaker.photocollage.ui

internal class FloatingTextViewScreenWidthClosure(private val owner: FloatingTextView) : Function0<Int> {
    override fun invoke(): Int {
        return owner.resources.displayMetrics.widthPixels
    }
}
