/*
 * Whatever the boolean, clears image and sticker selection, then opens the save dialog with the
 * edit area's measured width and height.
 */
package com.renrenex.freecollagemaker.photocollage.activities

internal class ScrapBookActivityNextClickClosure(
    private val activity: ScrapBookActivity
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        activity.unSelectImages()
        activity.unselectStickers()
        activity.saveDialog(
            activity.binding.clEdit.measuredWidth,
            activity.binding.clEdit.measuredHeight
        )
    }
}
