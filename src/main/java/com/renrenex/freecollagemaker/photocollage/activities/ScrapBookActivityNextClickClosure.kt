package com.renrenex.freecollagemaker.photocollage.activities

import com.renrenex.freecollagemaker.photocollage.databinding.ActivityScrapBookBinding

internal class ScrapBookActivityNextClickClosure(
    private val activity: ScrapBookActivity
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        activity.unSelectImages()
        activity.unselectStickers()
        activity.saveDialog(
            (activity.binding as ActivityScrapBookBinding).clEdit.measuredWidth,
            (activity.binding as ActivityScrapBookBinding).clEdit.measuredHeight
        )
    }
}
