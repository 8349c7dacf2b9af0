/*
 * Deselects stickers, then opens the save dialog sized to the mirror editor's measured editing
 * area.
 */
package com.renrenex.freecollagemaker.photocollage.activities

internal class MirrorActivityNextClickClosure(private val activity: MirrorActivity) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        activity.unselectStickers()
        activity.saveDialog(activity.binding.clEdit.measuredWidth, activity.binding.clEdit.measuredHeight)
    }
}
