/*
 * Supplies the display height in pixels from the owner view's resources.
 */
package com.renrenex.freecollagemaker.photocollage.ui

internal class FloatingStickerViewScreenHeightClosure(private val owner: FloatingStickerView) :
    Function0<Int> {
    override fun invoke(): Int {
        return owner.resources.displayMetrics.heightPixels
    }
}
