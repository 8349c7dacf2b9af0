package com.renrenex.freecollagemaker.photocollage.activities

internal class MirrorActivityOnCreateClosure2x2(private val activity: MirrorActivity) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        activity.unselectStickers()
        activity.saveDialog(activity.binding.clEdit.measuredWidth, activity.binding.clEdit.measuredHeight)
    }
}
