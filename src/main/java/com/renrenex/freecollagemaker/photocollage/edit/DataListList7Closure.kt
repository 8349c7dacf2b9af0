/*
 * Builds the 10 seven-photo collage presets, y_collage_7_0 through y_collage_7_9, in suffix order.
 * Each preset has seven Properties entries with empty paths. It uses the same Function0 form as
 * the six-photo list, so each call returns a new list with new Layout objects.
 */
package com.renrenex.freecollagemaker.photocollage.edit

import com.renrenex.freecollagemaker.photocollage.R
import com.renrenex.freecollagemaker.photocollage.models.Layout

/**
 * Uneven widths move the middle position away from 0.5. y_collage_7_2 and 7_3 use widths 0.3, 0.3,
 * 0.4 and place the second column at 0.428, close to 0.3 divided by 1 minus 0.3 (0.4286). In
 * y_collage_7_7 the top widths 0.33, 0.27, 0.4 put the 0.27 entry at 0.453, near 0.33 divided by
 * 0.73. The bottom widths 0.33, 0.4, 0.27 put the 0.4 entry at 0.548, near 0.33 divided by 0.6.
 */
internal object DataListList7Closure : Function0<ArrayList<Layout>> {
    /**
     * y_collage_7_2 and 7_3 swap heights: their two 0.3 columns split 0.75 over 0.25 in 7_2 and
     * 0.25 over 0.75 in 7_3, while the 0.4 column keeps 0.33, 0.34, 0.33. In y_collage_7_9 a
     * full-height 0.25 entry at 0 is followed by three pairs of 0.5-high entries at 0.334, 0.667
     * and 1, repeating the four-step spacing of y_collage_4_1. y_collage_7_8 uses the same spacing
     * in the other direction, for four 0.25-high entries beside three 0.67-wide ones.
     */
    override fun invoke(): ArrayList<Layout> = arrayListOf(
        Layout(
            R.drawable.y_collage_7_0,
            arrayListOf(
                Layout.Properties(1.00F, 0.33F, 0.500F, 0.000F, ""),
                Layout.Properties(0.33F, 0.34F, 0.000F, 0.500F, ""),
                Layout.Properties(0.34F, 0.34F, 0.500F, 0.500F, ""),
                Layout.Properties(0.330F, 0.34F, 1.000F, 0.500F, ""),
                Layout.Properties(0.33F, 0.33F, 0.000F, 1.000F, ""),
                Layout.Properties(0.34F, 0.33F, 0.500F, 1.000F, ""),
                Layout.Properties(0.33F, 0.33F, 1.000F, 1.000F, ""),
            ),
        ),
        Layout(
            R.drawable.y_collage_7_1,
            arrayListOf(
                Layout.Properties(0.33F, 0.33F, 0.000F, 0.000F, ""),
                Layout.Properties(0.34F, 0.33F, 0.500F, 0.000F, ""),
                Layout.Properties(0.33F, 0.33F, 1.000F, 0.000F, ""),
                Layout.Properties(1.00F, 0.34F, 0.500F, 0.500F, ""),
                Layout.Properties(0.33F, 0.33F, 0.000F, 1.000F, ""),
                Layout.Properties(0.34F, 0.33F, 0.500F, 1.000F, ""),
                Layout.Properties(0.33F, 0.33F, 1.000F, 1.000F, ""),
            ),
        ),
        Layout(
            R.drawable.y_collage_7_2,
            arrayListOf(
                Layout.Properties(0.3F, 0.75F, 0.0000F, 0.0000F, ""),
                Layout.Properties(0.3F, 0.75F, 0.4280F, 0.0000F, ""),
                Layout.Properties(0.3F, 0.25F, 0.0000F, 1.0000F, ""),
                Layout.Properties(0.3F, 0.25F, 0.4280F, 1.0000F, ""),
                Layout.Properties(0.4F, 0.33F, 1.0000F, 0.0000F, ""),
                Layout.Properties(0.4F, 0.34F, 1.0000F, 0.5000F, ""),
                Layout.Properties(0.4F, 0.33F, 1.0000F, 1.0000F, ""),
            ),
        ),
        Layout(
            R.drawable.y_collage_7_3,
            arrayListOf(
                Layout.Properties(0.3F, 0.250F, 0.0000F, 0.0000F, ""),
                Layout.Properties(0.3F, 0.250F, 0.4280F, 0.0000F, ""),
                Layout.Properties(0.3F, 0.75F, 0.0000F, 1.0000F, ""),
                Layout.Properties(0.3F, 0.75F, 0.4280F, 1.0000F, ""),
                Layout.Properties(0.4F, 0.33F, 1.0000F, 0.0000F, ""),
                Layout.Properties(0.4F, 0.34F, 1.0000F, 0.5000F, ""),
                Layout.Properties(0.4F, 0.33F, 1.0000F, 1.0000F, ""),
            ),
        ),
        Layout(
            R.drawable.y_collage_7_4,
            arrayListOf(
                Layout.Properties(0.33F, 0.33F, 0.000F, 0.000F, ""),
                Layout.Properties(0.34F, 0.33F, 0.500F, 0.000F, ""),
                Layout.Properties(0.33F, 0.33F, 1.000F, 0.000F, ""),
                Layout.Properties(0.67F, 0.34F, 0.000F, 0.500F, ""),
                Layout.Properties(0.33F, 0.34F, 1.000F, 0.500F, ""),
                Layout.Properties(0.67F, 0.33F, 0.000F, 1.000F, ""),
                Layout.Properties(0.33F, 0.33F, 1.000F, 1.000F, ""),
            ),
        ),
        Layout(
            R.drawable.y_collage_7_5,
            arrayListOf(
                Layout.Properties(0.67F, 0.33F, 0.000F, 0.000F, ""),
                Layout.Properties(0.33F, 0.33F, 1.000F, 0.000F, ""),
                Layout.Properties(0.33F, 0.34F, 0.000F, 0.500F, ""),
                Layout.Properties(0.34F, 0.34F, 0.500F, 0.500F, ""),
                Layout.Properties(0.33F, 0.34F, 1.000F, 0.500F, ""),
                Layout.Properties(0.33F, 0.33F, 0.000F, 1.000F, ""),
                Layout.Properties(0.67F, 0.33F, 1.000F, 1.000F, ""),
            ),
        ),
        Layout(
            R.drawable.y_collage_7_6,
            arrayListOf(
                Layout.Properties(0.330F, 0.330F, 0.000F, 0.000F, ""),
                Layout.Properties(0.34F, 0.330F, 0.500F, 0.000F, ""),
                Layout.Properties(0.330F, 0.330F, 1.000F, 0.000F, ""),
                Layout.Properties(0.500F, 0.34F, 0.000F, 0.500F, ""),
                Layout.Properties(0.500F, 0.34F, 1.000F, 0.500F, ""),
                Layout.Properties(0.500F, 0.330F, 0.000F, 1.000F, ""),
                Layout.Properties(0.500F, 0.330F, 1.000F, 1.000F, ""),
            ),
        ),
        Layout(
            R.drawable.y_collage_7_7,
            arrayListOf(
                Layout.Properties(0.33F, 0.33F, 0.000F, 0.000F, ""),
                Layout.Properties(0.33F, 0.34F, 0.000F, 0.500F, ""),
                Layout.Properties(0.33F, 0.33F, 0.000F, 1.000F, ""),
                Layout.Properties(0.270F, 0.4F, 0.4530F, 0.000F, ""),
                Layout.Properties(0.4F, 0.4F, 1.000F, 0.000F, ""),
                Layout.Properties(0.4F, 0.600F, 0.5480F, 1.000F, ""),
                Layout.Properties(0.270F, 0.600F, 1.000F, 1.000F, ""),
            ),
        ),
        Layout(
            R.drawable.y_collage_7_8,
            arrayListOf(
                Layout.Properties(0.67F, 0.33F, 0.000F, 0.000F, ""),
                Layout.Properties(0.67F, 0.34F, 0.000F, 0.500F, ""),
                Layout.Properties(0.67F, 0.33F, 0.000F, 1.000F, ""),
                Layout.Properties(0.34F, 0.25F, 1.000F, 0.000F, ""),
                Layout.Properties(0.34F, 0.25F, 1.000F, 0.334F, ""),
                Layout.Properties(0.34F, 0.25F, 1.000F, 0.667F, ""),
                Layout.Properties(0.34F, 0.25F, 1.000F, 1.000F, ""),
            ),
        ),
        Layout(
            R.drawable.y_collage_7_9,
            arrayListOf(
                Layout.Properties(0.250F, 1.00F, 0.000F, 0.500F, ""),
                Layout.Properties(0.250F, 0.500F, 0.334F, 0.000F, ""),
                Layout.Properties(0.250F, 0.500F, 0.334F, 1.000F, ""),
                Layout.Properties(0.250F, 0.500F, 0.667F, 0.000F, ""),
                Layout.Properties(0.250F, 0.500F, 0.667F, 1.000F, ""),
                Layout.Properties(0.250F, 0.500F, 1.000F, 0.000F, ""),
                Layout.Properties(0.250F, 0.500F, 1.000F, 1.000F, ""),
            ),
        ),
    )
}
