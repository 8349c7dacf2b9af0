package com.renrenex.freecollagemaker.photocollage.activities

import com.renrenex.freecollagemaker.photocollage.models.Collage

internal class MirrorActivityOptionClickFilterBlurClosure(
    private val activity: MirrorActivity,
    private val selectedCollage: Collage
) : (Int, Boolean?) -> Unit {
    override fun invoke(blur: Int, isDone: Boolean?) {
        // null means the value is still being changed; otherwise the panel is closed
        if (isDone == null) {
            activity.updateFilter(selectedCollage, blur)
        } else {
            activity.onBackPressed()
            // Only true stores the new blur; false keeps the stored value, which updateFilter then
            // redraws.
            if (isDone) selectedCollage.blur = blur
            activity.updateFilter(selectedCollage)
        }
    }
}
