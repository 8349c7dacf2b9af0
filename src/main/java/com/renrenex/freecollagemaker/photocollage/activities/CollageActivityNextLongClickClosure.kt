/*
 * Handles the collage editor's next long press the same way as a tap: selection is cleared, an
 * open swap is backed out of, and the save dialog opens sized to the editing area.
 */
package com.renrenex.freecollagemaker.photocollage.activities

internal class CollageActivityNextLongClickClosure(
    private val activity: CollageActivity
) : (Boolean) -> Unit {
    override fun invoke(isConfirmed: Boolean) {
        activity.unSelectImages()
        activity.unselectStickers()
        if (activity.swapCollage != null) {
            activity.onBackPressed()
        }
        activity.saveDialog(
            activity.binding.clEdit.measuredWidth, activity.binding.clEdit.measuredHeight
        )
    }
}
