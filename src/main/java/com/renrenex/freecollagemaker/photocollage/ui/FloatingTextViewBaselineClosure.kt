package com.renrenex.freecollagemaker.photocollage.ui

internal class FloatingTextViewBaselineClosure(private val owner: FloatingTextView) : Function0<Float> {
    override fun invoke(): Float {
        return owner.fontMatrix.descent - owner.fontMatrix.ascent
    }
}
