/*
 * Holds the mutable state of one collage edit: the Collage list, grid counts with separate "Last"
 * values, bias intervals, width and height percents, chosen layout and mirror options, spacing and
 * corner percents, background and ratio.
 */
package com.renrenex.freecollagemaker.photocollage.models

import android.graphics.drawable.Drawable

/**
 * As a data class, equals, hashCode and copy cover every constructor property, but copy is
 * shallow, so the list and the Drawable stay shared between copies.
 */
data class Edit(
    var list: ArrayList<Collage> = arrayListOf(),
    var size: Int = -1,
    var sqrt:Double = -1.0,
    var rows: Int  =-1,
    var columns: Int =-1,
    var rowsLast: Int =-1,
    var columnsLast: Int=-1,
    var verticalBiasInterval: Float = -1f,
    var verticalBiasIntervalLast: Float = -1f,
    var horizontalBiasInterval: Float = -1f,
    var horizontalBiasIntervalLast: Float = -1f,
    var widthPercent: Float = -1f,
    var heightPercent: Float = -1f,
    var widthPercentLast: Float = -1f,
    var heightPercentLast: Float = -1f,
    var selectedLayout: Int = 0,
    var selectedMirror: Int = 0,
    var selectedMirror3d: Int = -1,
    var marginPercent: Int = 0,
    var spacePercent: Int = 0,
    var cornerPercent: Int = 0,
    var backgroundBlur: Int = 0,
    var background: Drawable? = null,
    var selectedRatio: String = "1:1",
)
