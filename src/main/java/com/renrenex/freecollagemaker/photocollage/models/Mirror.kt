/*
 * Holds a mirror layout: a thumbnail value, an ordered list of regions and a shape value that
 * defaults to -1.
 */
package com.renrenex.freecollagemaker.photocollage.models

import android.graphics.Rect

data class Mirror(
    val thumb: Int,
    val list: ArrayList<Properties>,
    val shape: Int = -1
) {
    /**
     * Each default Rect is created fresh for every instance, so regions never share Rect objects;
     * isVerticallyTall is the only field that can be reassigned.
     */
    data class Properties(
        val left: Int,
        val top: Int,
        val right: Int,
        val bottom: Int,
        val dstRect: Rect = Rect(),
        val srcRect: Rect = Rect(),
        val srcRectTemp: Rect = Rect(),
        var isVerticallyTall: Boolean = false,
        val flipHorizontal: Boolean = false,
        val flipVertical: Boolean = false
    )
}
