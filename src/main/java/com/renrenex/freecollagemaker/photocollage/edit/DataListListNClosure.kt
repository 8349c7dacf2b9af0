/*
 * Returns three Layout entries, y_collage_0_0 to y_collage_0_2, each with its own new empty
 * Properties list, built fresh on every call.
 */
package com.renrenex.freecollagemaker.photocollage.edit

import com.renrenex.freecollagemaker.photocollage.R
import com.renrenex.freecollagemaker.photocollage.models.Layout

internal object DataListListNClosure : () -> ArrayList<Layout> {
  override operator fun invoke(): ArrayList<Layout> {
    return arrayListOf(
        Layout(R.drawable.y_collage_0_0, ArrayList()),
        Layout(R.drawable.y_collage_0_1, ArrayList()),
        Layout(R.drawable.y_collage_0_2, ArrayList()),
    )
  }
}
