/*
 * Forwards a blur value for one collage to the activity's filter update.
 */
package com.renrenex.freecollagemaker.photocollage.activities

import com.renrenex.freecollagemaker.photocollage.models.Collage

internal class ScrapBookActivityOptionClickFilterBlurClosure(
    private val activity: ScrapBookActivity,
    private val selectedCollage: Collage
) : (Int, Boolean?) -> Unit {

    override fun invoke(blur: Int, confirmed: Boolean?) {
        // On null the value goes to updateFilter without being stored. On true or false,
        // onBackPressed runs first, only true stores the value, and updateFilter follows.
        if (confirmed == null) {
            activity.updateFilter(selectedCollage, blur)
        } else {
            activity.onBackPressed()
            if (confirmed) selectedCollage.blur = blur
            activity.updateFilter(selectedCollage)
        }

    }
}
