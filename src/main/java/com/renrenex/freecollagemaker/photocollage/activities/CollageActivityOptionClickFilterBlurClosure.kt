/*
 * Handles blur slider events for one collage cell: a null flag previews the value, and any
 * non-null flag closes the panel and reapplies the filter.
 */
package com.renrenex.freecollagemaker.photocollage.activities

import com.renrenex.freecollagemaker.photocollage.models.Collage

internal class CollageActivityOptionClickFilterBlurClosure(
    private val activity: CollageActivity,
    private val selectedCollage: Collage
) : (Int, Boolean?) -> Unit {
    override fun invoke(value: Int, isChange: Boolean?) {
        if (isChange == null) {
            activity.updateFilter(selectedCollage, value)
            return
        } else {
            activity.onBackPressed()
            // Only a true flag stores the value in the cell; false leaves its previous blur in
            // place.
            if (isChange == true) {
                selectedCollage.blur = value
            }
            activity.updateFilter(selectedCollage)
        }
    }
}
