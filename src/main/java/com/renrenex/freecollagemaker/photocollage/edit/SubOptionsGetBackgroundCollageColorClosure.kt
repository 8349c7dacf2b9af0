/*
 * Turns a picked color into a background: a new bitmap filled with that color goes, as a
 * BitmapDrawable, to SubOptions.backgroundCallback.
 */
package com.renrenex.freecollagemaker.photocollage.edit

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable

/**
 * Creates a bitmap-backed drawable when a stored background color is selected.
 */
internal class SubOptionsGetBackgroundCollageColorClosure(
    private val options: SubOptions,
    private val activity: Activity
) : (Int) -> Unit {
    override fun invoke(color: Int) {
        // Each call allocates 1080 × 1080 × 4 bytes, about 4.7 MB, even when no callback is set.
        val bitmap = Bitmap.createBitmap(1080, 1080, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(color)
        options.backgroundCallback?.invoke(
            BitmapDrawable(activity.getResources(), bitmap)
        )
    }
}
