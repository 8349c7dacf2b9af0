/*
 * Supplies the display width in pixels from the owner view's resources.
 */
package com.renrenex.freecollagemaker.photocollage.ui

internal class FloatingStickerViewScreenWidthClosure(private val owner: FloatingStickerView) :
    Function0<Int> {
    override fun invoke(): Int {
        return owner.resources.displayMetrics.widthPixels
    }
}
