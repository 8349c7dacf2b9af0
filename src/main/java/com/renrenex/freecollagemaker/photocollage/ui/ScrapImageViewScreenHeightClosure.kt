/*
 * Current display height in pixels, read from the view's resources on each call.
 */
package com.renrenex.freecollagemaker.photocollage.ui

internal class ScrapImageViewScreenHeightClosure(private val view: ScrapImageView) : Function0<Int> {
    override fun invoke(): Int = view.resources.displayMetrics.heightPixels
}
