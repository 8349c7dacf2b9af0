/*
 * Builds a fixed catalogue of sixteen collage Layout entries, each holding eight
 * Layout.Properties, and returns it as a new ArrayList every time the object is called. The object
 * implements the function type () -> ArrayList<Layout>, so a caller writes DataListList8Closure()
 * to get the list. The list keeps the order written, which follows the numeric suffix of the
 * drawable names, y_collage_8_0 through y_collage_8_15. Nothing is cached between calls: each
 * invoke runs every constructor again, so changing a returned list or its entries does not affect
 * later calls.
 */
package com.renrenex.freecollagemaker.photocollage.edit

import com.renrenex.freecollagemaker.photocollage.R
import com.renrenex.freecollagemaker.photocollage.models.Layout

/**
 * The object has no fields, so it keeps no state between calls, and internal limits its use to the
 * same module.
 */
internal object DataListList8Closure : () -> ArrayList<Layout> {
    /**
     * Each Layout pairs a drawable resource id with eight Properties, and each Properties takes
     * four Float values and a String; every entry here passes "" as the String. The third and
     * fourth values stay between 0.0 and 1.0. They step by thirds (0.0, 0.334, 0.667, 1.0) where
     * four entries line up on one value and by halves (0.0, 0.5, 1.0) where three do. Other splits
     * occur as well, such as 0.4 in y_collage_8_12 and 0.428 in y_collage_8_13.
     */
    override fun invoke(): ArrayList<Layout> {
        // In y_collage_8_0 the fourth values 0.0, 0.334, 0.667 and 1.0 each appear twice, once
        // with third value 0.0 and once with 1.0, and each pair's first values add up to 0.5 + 0.5
        // = 1.0. y_collage_8_1 swaps the roles: each third value appears with fourth values 0.0
        // and 1.0, and the pair's second values add up to 1.0. Three entries that share fourth
        // value 0.0 in y_collage_8_2 give 0.33 + 0.34 + 0.33 = 1.0. In y_collage_8_10 a single
        // entry with first value 1.0 fills each of the 0.334 and 0.667 rows. Editing one entry's
        // numbers without its neighbours' breaks these sums.
        return arrayListOf(
            Layout(
                R.drawable.y_collage_8_0,
                arrayListOf(
                    Layout.Properties(0.5f, 0.25f, 0.0f, 0.0f, ""),
                    Layout.Properties(0.5f, 0.25f, 1.0f, 0.0f, ""),
                    Layout.Properties(0.5f, 0.25f, 0.0f, 0.334F, ""),
                    Layout.Properties(0.5f, 0.25f, 1.0f, 0.334F, ""),
                    Layout.Properties(0.5f, 0.25f, 0.0f, 0.667F, ""),
                    Layout.Properties(0.5f, 0.25f, 1.0f, 0.667F, ""),
                    Layout.Properties(0.5f, 0.25f, 0.0f, 1.0f, ""),
                    Layout.Properties(0.5f, 0.25f, 1.0f, 1.0f, ""),
                ),
            ),
            Layout(
                R.drawable.y_collage_8_1,
                arrayListOf(
                    Layout.Properties(0.25f, 0.5f, 0.0f, 0.0f, ""),
                    Layout.Properties(0.25f, 0.5f, 0.0f, 1.0f, ""),
                    Layout.Properties(0.25f, 0.5f, 0.334f, 0.0f, ""),
                    Layout.Properties(0.25f, 0.5f, 0.334f, 1.0f, ""),
                    Layout.Properties(0.25f, 0.5f, 0.667f, 0.0f, ""),
                    Layout.Properties(0.25f, 0.5f, 0.667f, 1.0f, ""),
                    Layout.Properties(0.25f, 0.5f, 1.0f, 0.0f, ""),
                    Layout.Properties(0.25f, 0.5f, 1.0f, 1.0f, ""),
                ),
            ),
            Layout(
                R.drawable.y_collage_8_2,
                arrayListOf(
                    Layout.Properties(0.33f, 0.33f, 0.0f, 0.0f, ""),
                    Layout.Properties(0.34f, 0.33f, 0.5f, 0.0f, ""),
                    Layout.Properties(0.33f, 0.33f, 1.0f, 0.0f, ""),
                    Layout.Properties(0.5f, 0.34f, 0.0f, 0.5f, ""),
                    Layout.Properties(0.5f, 0.34f, 1.0f, 0.5f, ""),
                    Layout.Properties(0.33f, 0.33f, 0.0f, 1.0f, ""),
                    Layout.Properties(0.34f, 0.33f, 0.5f, 1.0f, ""),
                    Layout.Properties(0.33f, 0.33f, 1.0f, 1.0f, ""),
                ),
            ),
            Layout(
                R.drawable.y_collage_8_3,
                arrayListOf(
                    Layout.Properties(0.33f, 0.33f, 0.0f, 0.0f, ""),
                    Layout.Properties(0.33f, 0.34f, 0.0f, 0.5f, ""),
                    Layout.Properties(0.33f, 0.33f, 0.0f, 1.0f, ""),
                    Layout.Properties(0.34f, 0.5f, 0.5f, 0.0f, ""),
                    Layout.Properties(0.34f, 0.5f, 0.5f, 1.0f, ""),
                    Layout.Properties(0.33f, 0.33f, 1.0f, 0.0f, ""),
                    Layout.Properties(0.33f, 0.34f, 1.0f, 0.5f, ""),
                    Layout.Properties(0.33f, 0.33f, 1.0f, 1.0f, ""),
                ),
            ),
            Layout(
                R.drawable.y_collage_8_4,
                arrayListOf(
                    Layout.Properties(0.33f, 0.33f, 0.0f, 0.0f, ""),
                    Layout.Properties(0.34f, 0.33f, 0.5f, 0.0f, ""),
                    Layout.Properties(0.33f, 0.33f, 1.0f, 0.0f, ""),
                    Layout.Properties(0.33f, 0.34f, 0.0f, 0.5f, ""),
                    Layout.Properties(0.67f, 0.34f, 1.0f, 0.5f, ""),
                    Layout.Properties(0.33f, 0.33f, 0.0f, 1.0f, ""),
                    Layout.Properties(0.34f, 0.33f, 0.5f, 1.0f, ""),
                    Layout.Properties(0.33f, 0.33f, 1.0f, 1.0f, ""),
                ),
            ),
            Layout(
                R.drawable.y_collage_8_5,
                arrayListOf(
                    Layout.Properties(0.33f, 0.33f, 0.0f, 0.0f, ""),
                    Layout.Properties(0.34f, 0.33f, 0.5f, 0.0f, ""),
                    Layout.Properties(0.33f, 0.33f, 1.0f, 0.0f, ""),
                    Layout.Properties(0.67f, 0.34f, 0.0f, 0.5f, ""),
                    Layout.Properties(0.33f, 0.34f, 1.0f, 0.5f, ""),
                    Layout.Properties(0.33f, 0.33f, 0.0f, 1.0f, ""),
                    Layout.Properties(0.34f, 0.33f, 0.5f, 1.0f, ""),
                    Layout.Properties(0.33f, 0.33f, 1.0f, 1.0f, ""),
                ),
            ),
            Layout(
                R.drawable.y_collage_8_6,
                arrayListOf(
                    Layout.Properties(0.25f, 0.3f, 0.0f, 0.0f, ""),
                    Layout.Properties(0.25f, 0.3f, 0.334f, 0.0f, ""),
                    Layout.Properties(0.5f, 0.3f, 1.0f, 0.0f, ""),
                    Layout.Properties(0.5f, 0.4f, 0.0f, 0.5f, ""),
                    Layout.Properties(0.5f, 0.4f, 1.0f, 0.5f, ""),
                    Layout.Properties(0.5f, 0.3f, 0.0f, 1.0f, ""),
                    Layout.Properties(0.25f, 0.3f, 0.667f, 1.0f, ""),
                    Layout.Properties(0.25f, 0.3f, 1.0f, 1.0f, ""),
                ),
            ),
            Layout(
                R.drawable.y_collage_8_7,
                arrayListOf(
                    Layout.Properties(0.25f, 0.25f, 0.0f, 0.0f, ""),
                    Layout.Properties(0.25f, 0.75f, 0.0f, 1.0f, ""),
                    Layout.Properties(0.25f, 0.75f, 0.334f, 0.0f, ""),
                    Layout.Properties(0.25f, 0.25f, 0.334f, 1.0f, ""),
                    Layout.Properties(0.25f, 0.25f, 0.667f, 0.0f, ""),
                    Layout.Properties(0.25f, 0.75f, 0.667f, 1.0f, ""),
                    Layout.Properties(0.25f, 0.75f, 1f, 0.0f, ""),
                    Layout.Properties(0.25f, 0.25f, 1f, 1.0f, ""),
                ),
            ),
            Layout(
                R.drawable.y_collage_8_8,
                arrayListOf(
                    Layout.Properties(0.75f, 0.25f, 0.0f, 0.0f, ""),
                    Layout.Properties(0.25f, 0.25f, 1.0f, 0.0f, ""),
                    Layout.Properties(0.25f, 0.25f, 0.0f, 0.334f, ""),
                    Layout.Properties(0.75f, 0.25f, 1.0f, 0.334f, ""),
                    Layout.Properties(0.75f, 0.25f, 0.0f, 0.667f, ""),
                    Layout.Properties(0.25f, 0.25f, 1.0f, 0.667f, ""),
                    Layout.Properties(0.25f, 0.25f, 0.0f, 1.0f, ""),
                    Layout.Properties(0.75f, 0.25f, 1.0f, 1.0f, ""),
                ),
            ),
            Layout(
                R.drawable.y_collage_8_9,
                arrayListOf(
                    Layout.Properties(0.5f, 0.25f, 0.0f, 0.0f, ""),
                    Layout.Properties(0.5f, 0.25f, 1.0f, 0.0f, ""),
                    Layout.Properties(0.5f, 0.25f, 0.0f, 0.334f, ""),
                    Layout.Properties(0.5f, 0.25f, 1.0f, 0.334f, ""),
                    Layout.Properties(0.66f, 0.25f, 0.0f, 0.667f, ""),
                    Layout.Properties(0.34f, 0.25f, 1.0f, 0.667f, ""),
                    Layout.Properties(0.34f, 0.25f, 0.0f, 1.0f, ""),
                    Layout.Properties(0.66f, 0.25f, 1.0f, 1.0f, ""),
                ),
            ),
            Layout(
                R.drawable.y_collage_8_10,
                arrayListOf(
                    Layout.Properties(0.33f, 0.25f, 0.0f, 0.0f, ""),
                    Layout.Properties(0.34f, 0.25f, 0.5f, 0.0f, ""),
                    Layout.Properties(0.33f, 0.25f, 1.0f, 0.0f, ""),
                    Layout.Properties(1.0f, 0.25f, 0.5f, 0.334f, ""),
                    Layout.Properties(1.0f, 0.25f, 0.5f, 0.667f, ""),
                    Layout.Properties(0.33f, 0.25f, 0.0f, 1.0f, ""),
                    Layout.Properties(0.34f, 0.25f, 0.5f, 1.0f, ""),
                    Layout.Properties(0.33f, 0.25f, 1.0f, 1.0f, ""),
                ),
            ),
            Layout(
                R.drawable.y_collage_8_11,
                arrayListOf(
                    Layout.Properties(0.33f, 0.25f, 0.0f, 0.0f, ""),
                    Layout.Properties(0.34f, 0.25f, 0.5f, 0.0f, ""),
                    Layout.Properties(0.33f, 0.25f, 1.0f, 0.0f, ""),
                    Layout.Properties(0.33f, 0.25f, 0.0f, 0.334f, ""),
                    Layout.Properties(0.34f, 0.25f, 0.5f, 0.334f, ""),
                    Layout.Properties(0.33f, 0.25f, 1.0f, 0.334f, ""),
                    Layout.Properties(0.67f, 0.5f, 0.0f, 1.0f, ""),
                    Layout.Properties(0.33f, 0.5f, 1.0f, 1.0f, ""),
                ),
            ),
            Layout(
                R.drawable.y_collage_8_12,
                arrayListOf(
                    Layout.Properties(0.33f, 0.25f, 0.0f, 0.0f, ""),
                    Layout.Properties(0.34f, 0.25f, 0.5f, 0.0f, ""),
                    Layout.Properties(0.33f, 0.25f, 1.0f, 0.0f, ""),
                    Layout.Properties(0.67f, 0.375f, 0.0f, 0.4f, ""),
                    Layout.Properties(0.67f, 0.375f, 0.0f, 1.0f, ""),
                    Layout.Properties(0.33f, 0.25f, 1.0f, 0.334f, ""),
                    Layout.Properties(0.33f, 0.25f, 1.0f, 0.667f, ""),
                    Layout.Properties(0.33f, 0.25f, 1.0f, 1.0f, ""),
                ),
            ),
            Layout(
                R.drawable.y_collage_8_13,
                arrayListOf(
                    Layout.Properties(0.6f, 0.5f, 0.0f, 0.0f, ""),
                    Layout.Properties(0.3f, 0.25f, 0.0f, 0.667f, ""),
                    Layout.Properties(0.3f, 0.25f, 0.428f, 0.667f, ""),
                    Layout.Properties(0.3f, 0.25f, 0.0f, 1.0f, ""),
                    Layout.Properties(0.3f, 0.25f, 0.428f, 1.0f, ""),
                    Layout.Properties(0.4f, 0.33f, 1.0f, 0.0f, ""),
                    Layout.Properties(0.4f, 0.34f, 1.0f, 0.5f, ""),
                    Layout.Properties(0.4f, 0.33f, 1.0f, 1.0f, ""),
                ),
            ),
            Layout(
                R.drawable.y_collage_8_14,
                arrayListOf(
                    Layout.Properties(0.3f, 0.25f, 0.0f, 0.0f, ""),
                    Layout.Properties(0.3f, 0.25f, 0.428f, 0.0f, ""),
                    Layout.Properties(0.3f, 0.25f, 0.0f, 0.334f, ""),
                    Layout.Properties(0.3f, 0.25f, 0.428f, 0.334f, ""),
                    Layout.Properties(0.6f, 0.5f, 0.0f, 1.0f, ""),
                    Layout.Properties(0.4f, 0.33f, 1.0f, 0.0f, ""),
                    Layout.Properties(0.4f, 0.34f, 1.0f, 0.5f, ""),
                    Layout.Properties(0.4f, 0.33f, 1.0f, 1.0f, ""),
                ),
            ),
            Layout(
                R.drawable.y_collage_8_15,
                arrayListOf(
                    Layout.Properties(0.25f, 0.5f, 0.0f, 0.0f, ""),
                    Layout.Properties(0.25f, 0.5f, 0.334f, 0.0f, ""),
                    Layout.Properties(0.5f, 0.25f, 1.0f, 0.0f, ""),
                    Layout.Properties(0.5f, 0.25f, 1.0f, 0.334f, ""),
                    Layout.Properties(0.5f, 0.25f, 0.0f, 0.667f, ""),
                    Layout.Properties(0.5f, 0.25f, 0.0f, 1.0f, ""),
                    Layout.Properties(0.25f, 0.5f, 0.667f, 1.0f, ""),
                    Layout.Properties(0.25f, 0.5f, 1.0f, 1.0f, ""),
                ),
            ),

            )
    }

}
