/*
 * Builds a fixed catalogue of nine collage Layout entries, y_collage_9_0 through y_collage_9_8,
 * each holding nine Layout.Properties, and returns it as a new ArrayList on every call. Like the
 * eight-entry catalogue, each Properties takes four Float values and an empty String. The list
 * order follows the drawable suffixes. Because every call constructs fresh objects, callers may
 * change the result without affecting later calls.
 */
package com.renrenex.freecollagemaker.photocollage.edit

import com.renrenex.freecollagemaker.photocollage.R
import com.renrenex.freecollagemaker.photocollage.models.Layout

/**
 * The object has no fields and therefore keeps no state; calling DataListList9Closure() runs
 * invoke.
 */
internal object DataListList9Closure : () -> ArrayList<Layout> {
    /**
     * In y_collage_9_0 the third and fourth values each take 0.0, 0.5 and 1.0, giving nine
     * distinct combinations. The three entries with fourth value 0.0 have first values 0.33 + 0.34
     * + 0.33 = 1.0, and the three with third value 0.0 have second values 0.33 + 0.34 + 0.33 =
     * 1.0. y_collage_9_1 follows the same grid with 0.25 + 0.5 + 0.25 = 1.0 instead.
     */
    override fun invoke(): ArrayList<Layout> {
        // Some entries use unequal steps. In y_collage_9_5 the three entries with fourth value 0.0
        // sit at third values 0.0, 0.4 and 1.0, and their first values add up to 0.25 + 0.375 +
        // 0.375 = 1.0. In y_collage_9_8 the third values step by quarters (0.0, 0.25, 0.5, 0.75,
        // 1.0) with first value 0.2 throughout, so 5 × 0.2 = 1.0. The lone entry at 0.0 has second
        // value 1.0, and each of the others has 0.5 and is paired at fourth values 0.0 and 1.0.
        return arrayListOf(
            Layout(
                R.drawable.y_collage_9_0,

                arrayListOf<Layout.Properties>(
                    Layout.Properties(0.33f, 0.33f, 0.0f, 0.0f, ""),
                    Layout.Properties(0.34f, 0.33f, 0.5f, 0.0f, ""),
                    Layout.Properties(0.33f, 0.33f, 1.0f, 0.0f, ""),
                    Layout.Properties(0.33f, 0.34f, 0.0f, 0.5f, ""),
                    Layout.Properties(0.34f, 0.34f, 0.5f, 0.5f, ""),
                    Layout.Properties(0.33f, 0.34f, 1.0f, 0.5f, ""),
                    Layout.Properties(0.33f, 0.33f, 0.0f, 1.0f, ""),
                    Layout.Properties(0.34f, 0.33f, 0.5f, 1.0f, ""),
                    Layout.Properties(0.33f, 0.33f, 1.0f, 1.0f, ""),
                )
            ),
            Layout(
                R.drawable.y_collage_9_1,

                arrayListOf<Layout.Properties>(
                    Layout.Properties(0.25f, 0.25f, 0.0f, 0.0f, ""),
                    Layout.Properties(0.5f, 0.25f, 0.5f, 0.0f, ""),
                    Layout.Properties(0.25f, 0.25f, 1.0f, 0.0f, ""),
                    Layout.Properties(0.25f, 0.5f, 0.0f, 0.5f, ""),
                    Layout.Properties(0.5f, 0.5f, 0.5f, 0.5f, ""),
                    Layout.Properties(0.25f, 0.5f, 1.0f, 0.5f, ""),
                    Layout.Properties(0.25f, 0.25f, 0.0f, 1.0f, ""),
                    Layout.Properties(0.5f, 0.25f, 0.5f, 1.0f, ""),
                    Layout.Properties(0.25f, 0.25f, 1.0f, 1.0f, "")
                )
            ),
            Layout(
                R.drawable.y_collage_9_2,

                arrayListOf<Layout.Properties>(
                    Layout.Properties(0.25f, 0.33f, 0.0f, 0.0f, ""),
                    Layout.Properties(0.25f, 0.33f, 0.334f, 0.0f, ""),
                    Layout.Properties(0.25f, 0.33f, 0.667f, 0.0f, ""),
                    Layout.Properties(0.25f, 0.33f, 1.0f, 0.0f, ""),
                    Layout.Properties(0.5f, 0.34f, 0.0f, 0.5f, ""),
                    Layout.Properties(0.5f, 0.34f, 1.0f, 0.5f, ""),
                    Layout.Properties(0.33f, 0.33f, 0.0f, 1.0f, ""),
                    Layout.Properties(0.34f, 0.33f, 0.5f, 1.0f, ""),
                    Layout.Properties(0.33f, 0.33f, 1.0f, 1.0f, ""),
                )
            ),
            Layout(
                R.drawable.y_collage_9_3,

                arrayListOf<Layout.Properties>(
                    Layout.Properties(0.25f, 0.33f, 0.0f, 0.0f, ""),
                    Layout.Properties(0.25f, 0.33f, 0.334f, 0.0f, ""),
                    Layout.Properties(0.25f, 0.33f, 0.667f, 0.0f, ""),
                    Layout.Properties(0.25f, 0.33f, 1.0f, 0.0f, ""),
                    Layout.Properties(0.33f, 0.34f, 0.0f, 0.5f, ""),
                    Layout.Properties(0.34f, 0.34f, 0.5f, 0.5f, ""),
                    Layout.Properties(0.33f, 0.34f, 1.0f, 0.5f, ""),
                    Layout.Properties(0.5f, 0.33f, 0.0f, 1.0f, ""),
                    Layout.Properties(0.5f, 0.33f, 1.0f, 1.0f, ""),
                )
            ),
            Layout(
                R.drawable.y_collage_9_4,

                arrayListOf<Layout.Properties>(
                    Layout.Properties(0.5f, 0.25f, 0.0f, 0.0f, ""),
                    Layout.Properties(0.5f, 0.25f, 1.0f, 0.0f, ""),
                    Layout.Properties(0.5f, 0.25f, 0.0f, 0.334f, ""),
                    Layout.Properties(0.5f, 0.25f, 1.0f, 0.334f, ""),
                    Layout.Properties(0.5f, 0.25f, 0.0f, 0.667f, ""),
                    Layout.Properties(0.5f, 0.25f, 1.0f, 0.667f, ""),
                    Layout.Properties(0.33f, 0.25f, 0.0f, 1.0f, ""),
                    Layout.Properties(0.34f, 0.25f, 0.5f, 1.0f, ""),
                    Layout.Properties(0.33f, 0.25f, 1.0f, 1.0f, ""),
                )
            ),

            Layout(
                R.drawable.y_collage_9_5,

                arrayListOf<Layout.Properties>(
                    Layout.Properties(0.25f, 0.375f, 0.0f, 0.0f, ""),
                    Layout.Properties(0.375f, 0.25f, 0.4f, 0.0f, ""),
                    Layout.Properties(0.375f, 0.25f, 1.0f, 0.0f, ""),
                    Layout.Properties(0.25f, 0.375f, 0.0f, 0.6f, ""),
                    Layout.Properties(0.5f, 0.5f, 0.5f, 0.5f, ""),
                    Layout.Properties(0.25f, 0.375f, 1.0f, 0.4f, ""),
                    Layout.Properties(0.375f, 0.25f, 0.0f, 1.0f, ""),
                    Layout.Properties(0.375f, 0.25f, 0.6f, 1.0f, ""),
                    Layout.Properties(0.25f, 0.375f, 1.0f, 1.0f, ""),
                )
            ),
            Layout(
                R.drawable.y_collage_9_6,

                arrayListOf<Layout.Properties>(
                    Layout.Properties(0.33f, 0.33f, 0.0f, 0.0f, ""),
                    Layout.Properties(0.67f, 0.33f, 1.0f, 0.0f, ""),
                    Layout.Properties(0.25f, 0.67f, 0.0f, 1.0f, ""),
                    Layout.Properties(0.25f, 0.34f, 0.334f, 0.5f, ""),
                    Layout.Properties(0.25f, 0.34f, 0.667f, 0.5f, ""),
                    Layout.Properties(0.25f, 0.34f, 1.0f, 0.5f, ""),
                    Layout.Properties(0.25f, 0.33f, 0.334f, 1.0f, ""),
                    Layout.Properties(0.25f, 0.33f, 0.667f, 1.0f, ""),
                    Layout.Properties(0.25f, 0.33f, 1.0f, 1.0f, ""),
                )
            ),
            Layout(
                R.drawable.y_collage_9_7,
                arrayListOf<Layout.Properties>(
                    Layout.Properties(0.33f, 0.25f, 0.0f, 0.0f, ""),
                    Layout.Properties(0.34f, 0.25f, 0.5f, 0.0f, ""),
                    Layout.Properties(0.33f, 0.25f, 1.0f, 0.0f, ""),
                    Layout.Properties(0.33f, 0.25f, 0.0f, 0.334f, ""),
                    Layout.Properties(0.34f, 0.25f, 0.5f, 0.334f, ""),
                    Layout.Properties(0.33f, 0.25f, 1.0f, 0.334f, ""),
                    Layout.Properties(0.67f, 0.5f, 0.0f, 1.0f, ""),
                    Layout.Properties(0.33f, 0.25f, 1.0f, 0.667f, ""),
                    Layout.Properties(0.33f, 0.25f, 1.0f, 1.0f, ""),
                )
            ),
            Layout(
                R.drawable.y_collage_9_8,

                arrayListOf<Layout.Properties>(
                    Layout.Properties(0.2f, 1.0f, 0.0f, 0.5f, ""),
                    Layout.Properties(0.2f, 0.5f, 0.25f, 0.0f, ""),
                    Layout.Properties(0.2f, 0.5f, 0.25f, 1.0f, ""),
                    Layout.Properties(0.2f, 0.5f, 0.5f, 0.0f, ""),
                    Layout.Properties(0.2f, 0.5f, 0.5f, 1.0f, ""),
                    Layout.Properties(0.2f, 0.5f, 0.75f, 0.0f, ""),
                    Layout.Properties(0.2f, 0.5f, 0.75f, 1.0f, ""),
                    Layout.Properties(0.2f, 0.5f, 1.0f, 0.0f, ""),
                    Layout.Properties(0.2f, 0.5f, 1.0f, 1.0f, ""),
                )
            ),
        )
    }

}
