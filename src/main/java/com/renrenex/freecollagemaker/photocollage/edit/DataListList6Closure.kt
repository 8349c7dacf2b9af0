/*
 * Builds the 13 six-photo collage presets, y_collage_6_0 through y_collage_6_12, in suffix order.
 * Each preset has six Properties entries, and every path is left empty. The object implements
 * Function0<ArrayList<Layout>>, the same type as () -> ArrayList<Layout>, and returns a freshly
 * built list on each call.
 */
package com.renrenex.freecollagemaker.photocollage.edit

import com.renrenex.freecollagemaker.photocollage.R
import com.renrenex.freecollagemaker.photocollage.models.Layout

/**
 * Sizes that sit side by side are split so they add up to 1, with thirds written 0.33, 0.34, 0.33
 * as in the widths of y_collage_6_0. Where the sizes differ, the middle entry's position is not
 * 0.5. In y_collage_6_6 two 0.25 widths beside a 0.5 width put the second entry at 0.334, which is
 * 0.25 divided by 1 minus 0.25. In y_collage_6_12 the heights 0.25, 0.375, 0.375 put the middle
 * entries at 0.4, which is 0.25 divided by 1 minus 0.375.
 */
internal object DataListList6Closure : Function0<ArrayList<Layout>> {
    /**
     * In y_collage_6_10, four entries 0.25 high and 0.67 wide sit at 0, 0.334, 0.667 and 1. Beside
     * them are two entries 0.33 wide, one 0.25 high and one 0.75 high, at 0 and 1, so the heights
     * on each side add up to 1. y_collage_6_11 and 6_12 are the only presets here with a first
     * value of 1.0. Those entries always have 0.5 as their third value and appear at both the
     * start and the end of 6_11.
     */
    override fun invoke(): ArrayList<Layout> = arrayListOf(
        Layout(
            R.drawable.y_collage_6_0,
            arrayListOf(
                Layout.Properties(0.33F, 0.500F, 0.000F, 0.000F, ""),
                Layout.Properties(0.34F, 0.500F, 0.500F, 0.000F, ""),
                Layout.Properties(0.33F, 0.500F, 1.000F, 0.000F, ""),
                Layout.Properties(0.33F, 0.500F, 0.000F, 1.000F, ""),
                Layout.Properties(0.34F, 0.500F, 0.500F, 1.000F, ""),
                Layout.Properties(0.33F, 0.500F, 1.000F, 1.000F, ""),
            )
        ),
        Layout(
            R.drawable.y_collage_6_1,
            arrayListOf(
                Layout.Properties(0.500F, 0.33F, 0.000F, 0.000F, ""),
                Layout.Properties(0.500F, 0.33F, 1.000F, 0.000F, ""),
                Layout.Properties(0.500F, 0.34F, 0.000F, 0.500F, ""),
                Layout.Properties(0.500F, 0.34F, 1.000F, 0.500F, ""),
                Layout.Properties(0.500F, 0.33F, 0.000F, 1.000F, ""),
                Layout.Properties(0.500F, 0.33F, 1.000F, 1.000F, ""),
            )
        ),
        Layout(
            R.drawable.y_collage_6_2,
            arrayListOf(
                Layout.Properties(0.330F, 0.330F, 0.000F, 0.000F, ""),
                Layout.Properties(0.670F, 0.330F, 1.000F, 0.000F, ""),
                Layout.Properties(0.330F, 0.34F, 0.000F, 0.500F, ""),
                Layout.Properties(0.670F, 0.34F, 1.000F, 0.500F, ""),
                Layout.Properties(0.330F, 0.330F, 0.000F, 1.000F, ""),
                Layout.Properties(0.670F, 0.330F, 1.000F, 1.000F, ""),
            )
        ),
        Layout(
            R.drawable.y_collage_6_3,
            arrayListOf(
                Layout.Properties(0.330F, 0.330F, 0.000F, 0.000F, ""),
                Layout.Properties(0.670F, 0.330F, 1.000F, 0.000F, ""),
                Layout.Properties(0.500F, 0.34F, 0.000F, 0.500F, ""),
                Layout.Properties(0.500F, 0.34F, 1.000F, 0.500F, ""),
                Layout.Properties(0.670F, 0.330F, 0.000F, 1.000F, ""),
                Layout.Properties(0.330F, 0.330F, 1.000F, 1.000F, ""),
            )
        ),
        Layout(
            R.drawable.y_collage_6_4,
            arrayListOf(
                Layout.Properties(0.33F, 0.33F, 0.000F, 0.000F, ""),
                Layout.Properties(0.67F, 0.33F, 1.000F, 0.000F, ""),
                Layout.Properties(0.5F, 0.34F, 0.000F, 0.500F, ""),
                Layout.Properties(0.5F, 0.34F, 1.000F, 0.500F, ""),
                Layout.Properties(0.33F, 0.33F, 0.000F, 1.000F, ""),
                Layout.Properties(0.67F, 0.33F, 1.000F, 1.000F, ""),
            )
        ),
        Layout(
            R.drawable.y_collage_6_5,
            arrayListOf(
                Layout.Properties(0.670F, 0.330F, 0.000F, 0.000F, ""),
                Layout.Properties(0.330F, 0.330F, 1.000F, 0.000F, ""),
                Layout.Properties(0.330F, 0.34F, 0.000F, 0.500F, ""),
                Layout.Properties(0.670F, 0.34F, 1.000F, 0.500F, ""),
                Layout.Properties(0.670F, 0.330F, 0.000F, 1.000F, ""),
                Layout.Properties(0.330F, 0.330F, 1.000F, 1.000F, ""),
            )
        ),
        Layout(
            R.drawable.y_collage_6_6,
            arrayListOf(
                Layout.Properties(0.250F, 0.330F, 0.000F, 0.000F, ""),
                Layout.Properties(0.250F, 0.330F, 0.3340F, 0.000F, ""),
                Layout.Properties(0.500F, 0.670F, 1.000F, 0.000F, ""),
                Layout.Properties(0.500F, 0.670F, 0.000F, 1.000F, ""),
                Layout.Properties(0.250F, 0.330F, 0.6670F, 1.000F, ""),
                Layout.Properties(0.250F, 0.330F, 1.000F, 1.000F, ""),
            )
        ),
        Layout(
            R.drawable.y_collage_6_7,
            arrayListOf(
                Layout.Properties(0.330F, 0.33F, 0.000F, 0.000F, ""),
                Layout.Properties(0.330F, 0.34F, 0.000F, 0.500F, ""),
                Layout.Properties(0.330F, 0.330F, 0.000F, 1.000F, ""),
                Layout.Properties(0.34F, 0.4F, 0.500F, 0.000F, ""),
                Layout.Properties(0.330F, 0.4F, 1.000F, 0.000F, ""),
                Layout.Properties(0.67F, 0.6F, 1.000F, 1.000F, ""),
            )
        ),
        Layout(
            R.drawable.y_collage_6_8,
            arrayListOf(
                Layout.Properties(0.330F, 0.330F, 0.000F, 0.000F, ""),
                Layout.Properties(0.34F, 0.330F, 0.500F, 0.000F, ""),
                Layout.Properties(0.330F, 0.330F, 1.000F, 0.000F, ""),
                Layout.Properties(0.67F, 0.67F, 0.000F, 1.000F, ""),
                Layout.Properties(0.330F, 0.34F, 1.000F, 0.500F, ""),
                Layout.Properties(0.330F, 0.330F, 1.000F, 1.000F, ""),
            )
        ),
        Layout(
            R.drawable.y_collage_6_9,
            arrayListOf(
                Layout.Properties(0.330F, 0.67F, 0.000F, 0.000F, ""),
                Layout.Properties(0.67F, 0.330F, 1.000F, 0.000F, ""),
                Layout.Properties(0.67F, 0.34F, 1.000F, 0.500F, ""),
                Layout.Properties(0.330F, 0.330F, 0.000F, 1.000F, ""),
                Layout.Properties(0.34F, 0.330F, 0.500F, 1.000F, ""),
                Layout.Properties(0.33F, 0.330F, 1.000F, 1.000F, ""),
            )
        ),
        Layout(
            R.drawable.y_collage_6_10,
            arrayListOf(
                Layout.Properties(0.67F, 0.250F, 0.000F, 0.000F, ""),
                Layout.Properties(0.67F, 0.250F, 0.000F, 0.334F, ""),
                Layout.Properties(0.67F, 0.250F, 0.000F, 0.667F, ""),
                Layout.Properties(0.67F, 0.250F, 0.000F, 1.000F, ""),
                Layout.Properties(0.330F, 0.250F, 1.000F, 0.000F, ""),
                Layout.Properties(0.330F, 0.75F, 1.000F, 1.000F, ""),
            )
        ),
        Layout(
            R.drawable.y_collage_6_11,
            arrayListOf(
                Layout.Properties(1.0F, 0.250F, 0.500F, 0.000F, ""),
                Layout.Properties(0.500F, 0.250F, 0.000F, 0.334F, ""),
                Layout.Properties(0.500F, 0.250F, 1.000F, 0.334F, ""),
                Layout.Properties(0.500F, 0.250F, 0.000F, 0.667F, ""),
                Layout.Properties(0.500F, 0.250F, 1.000F, 0.667F, ""),
                Layout.Properties(1.0F, 0.250F, 0.500F, 1.000F, ""),
            )
        ),
        Layout(
            R.drawable.y_collage_6_12,
            arrayListOf(
                Layout.Properties(1.0F, 0.250F, 0.500F, 0.000F, ""),
                Layout.Properties(0.330F, 0.375F, 0.000F, 0.400F, ""),
                Layout.Properties(0.34F, 0.375F, 0.500F, 0.400F, ""),
                Layout.Properties(0.330F, 0.375F, 1.000F, 0.400F, ""),
                Layout.Properties(0.500F, 0.375F, 0.000F, 1.000F, ""),
                Layout.Properties(0.500F, 0.375F, 1.000F, 1.000F, ""),
            )
        ),
    )
}
