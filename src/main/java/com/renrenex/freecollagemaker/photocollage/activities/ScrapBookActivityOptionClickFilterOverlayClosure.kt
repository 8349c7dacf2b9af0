/*
 * Invoking it calls the activity's filter update for the collage fixed at construction, with no
 * other effect.
 */
package com.renrenex.freecollagemaker.photocollage.activities

import com.renrenex.freecollagemaker.photocollage.models.Collage

internal class ScrapBookActivityOptionClickFilterOverlayClosure(
    private val activity: ScrapBookActivity,
    private val selectedCollage: Collage
) : () -> Unit {

    override fun invoke() {
        activity.updateFilter(selectedCollage)
    }
}
