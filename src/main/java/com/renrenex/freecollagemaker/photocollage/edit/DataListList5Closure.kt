/*
 * Builds the 21 five-photo collage presets, y_collage_5_0 through y_collage_5_20, in suffix order.
 * Each preset has exactly five Properties entries, in the same form of four fractions plus a path
 * string used by the four-photo list. The object is public and implements a no-argument function
 * type, so callers get the presets by invoking it. Every call returns a freshly built list with
 * new Layout objects, and nothing is shared between calls.
 */
package com.renrenex.freecollagemaker.photocollage.edit

import com.renrenex.freecollagemaker.photocollage.R
import com.renrenex.freecollagemaker.photocollage.models.Layout

/**
 * Presets y_collage_5_0 to 5_5 give their fifth entry 0.5, 0.5 as its last two values. In 5_0 the
 * four outer entries alternate between 0.3 by 0.7 and 0.7 by 0.3, and the fifth is 0.4 by 0.4,
 * which equals 1 minus the two 0.3 sides. In 5_1 to 5_4 the fifth entry repeats the 0.5 by 0.5
 * size of the four entries at 0 and 1. Presets 5_1 to 5_3 give only that entry a path, 5_4 leaves
 * it empty, and 5_5 gives all five entries the same path.
 */
object DataListList5Closure : () -> ArrayList<Layout> {
    /**
     * The paths here use different coordinate boxes. 5_1 and 5_3 work in 0 to 512, 5_2 in a box
     * from -1 to 515 across and -1 to 513 down, and 5_5 in 0 to 1000. So, unlike the four-photo
     * rectangles, the box size does not follow from the 0.5 fractions. The paths mix absolute and
     * relative SVG commands, including the curve commands c, C, s and S. In 5_3 the path is four
     * separate closed subpaths, each touching one corner of the 512 box. In 5_20 a column of four
     * 0.25 entries sits at 0, 0.334, 0.667 and 1, the same spacing as y_collage_4_1.
     */
    override fun invoke(): ArrayList<Layout> = arrayListOf(
        Layout(
            R.drawable.y_collage_5_0, arrayListOf(
                Layout.Properties(0.3F, 0.7F, 0F, 0F, ""),
                Layout.Properties(0.7F, 0.3F, 1F, 0F, ""),
                Layout.Properties(0.3F, 0.7F, 1F, 1F, ""),
                Layout.Properties(0.7F, 0.3F, 0F, 1F, ""),
                Layout.Properties(0.4F, 0.4F, 0.5F, 0.5F, "")
            )
        ),
        Layout(
            R.drawable.y_collage_5_1, arrayListOf(
                Layout.Properties(0.5F, 0.5F, 0F, 0F, ""),
                Layout.Properties(0.5F, 0.5F, 1F, 0F, ""),
                Layout.Properties(0.5F, 0.5F, 0F, 1F, ""),
                Layout.Properties(0.5F, 0.5F, 1F, 1F, ""),
                Layout.Properties(
                    0.5F, 0.5F, 0.5F, 0.5F,
                    "M0,0v512h512V0H0zM486.4,277.2l-135.2,74l-74,135.2C273,494.2 264.9,499 256,499c-8.8,0 -17,-4.8 -21.2,-12.6l-74,-135.2l-135.2,-74C17.8,273 13,264.8 13,256s4.8,-17 12.6,-21.2l135.2,-74l74,-135.2C239,17.8 247.2,13 256,13s17,4.8 21.2,12.6l74,135.2l135.2,74c7.8,4.2 12.6,12.4 12.6,21.2S494.2,273 486.4,277.2z"
                )
            )
        ),
        Layout(
            R.drawable.y_collage_5_2, arrayListOf(
                Layout.Properties(0.5F, 0.5F, 0F, 0F, ""),
                Layout.Properties(0.5F, 0.5F, 1F, 0F, ""),
                Layout.Properties(0.5F, 0.5F, 0F, 1F, ""),
                Layout.Properties(0.5F, 0.5F, 1F, 1F, ""),
                Layout.Properties(
                    0.5F, 0.5F, 0.5F, 0.5F,
                    "M-1,-1h516v514H-1V-1zM373.7,47.9c-59.4,0 -97.7,38.9 -117.7,73.8c-20,-35 -58.2,-73.8 -117.7,-73.8C62.8,47.9 5,105.8 5,182.5c0,83.1 72.6,139.7 180.8,225.4c53,42 56.5,45.1 70.2,56.2c11.3,-9 17.5,-14.5 70.2,-56.2C434.4,322.2 507,265.5 507,182.5C507,105.8 449.2,47.9 373.7,47.9z"
                )
            )
        ),
        Layout(
            R.drawable.y_collage_5_3, arrayListOf(
                Layout.Properties(0.5F, 0.5F, 0F, 0F, ""),
                Layout.Properties(0.5F, 0.5F, 1F, 0F, ""),
                Layout.Properties(0.5F, 0.5F, 0F, 1F, ""),
                Layout.Properties(0.5F, 0.5F, 1F, 1F, ""),
                Layout.Properties(
                    0.5F, 0.5F, 0.5F, 0.5F,
                    "M256,512H0V256C0,396.6 115.4,512 256,512zM256,0H0v256C0,115.4 115.4,0 256,0zM256,0c140.6,0 256,115.4 256,256V0H256zM256,512h256V256C512,396.6 396.6,512 256,512z"
                )
            )
        ),
        Layout(
            R.drawable.y_collage_5_4, arrayListOf(
                Layout.Properties(0.5F, 0.5F, 0F, 0F, ""),
                Layout.Properties(0.5F, 0.5F, 1F, 0F, ""),
                Layout.Properties(0.5F, 0.5F, 0F, 1F, ""),
                Layout.Properties(0.5F, 0.5F, 1F, 1F, ""),
                Layout.Properties(0.5F, 0.5F, 0.5F, 0.5F, "")
            )
        ),
        Layout(
            R.drawable.y_collage_5_5, arrayListOf(
                Layout.Properties(0.5F, 0.5F, 0F, 0F, "M1000,0L1000,1000L0,1000L0,0L1000,0ZM1,500L500,999L999,500L500,1L1,500Z"),
                Layout.Properties(0.5F, 0.5F, 1F, 0F, "M1000,0L1000,1000L0,1000L0,0L1000,0ZM1,500L500,999L999,500L500,1L1,500Z"),
                Layout.Properties(0.5F, 0.5F, 0F, 1F, "M1000,0L1000,1000L0,1000L0,0L1000,0ZM1,500L500,999L999,500L500,1L1,500Z"),
                Layout.Properties(0.5F, 0.5F, 1F, 1F, "M1000,0L1000,1000L0,1000L0,0L1000,0ZM1,500L500,999L999,500L500,1L1,500Z"),
                Layout.Properties(0.5F, 0.5F, 0.5F, 0.5F, "M1000,0L1000,1000L0,1000L0,0L1000,0ZM1,500L500,999L999,500L500,1L1,500Z")
            )
        ),
        Layout(
            R.drawable.y_collage_5_6, arrayListOf(
                Layout.Properties(0.33F, 1F, 0F, 0.5F, ""),
                Layout.Properties(0.34F, 0.5F, 0.5F, 0F, ""),
                Layout.Properties(0.34F, 0.5F, 0.5F, 1F, ""),
                Layout.Properties(0.33F, 0.5F, 1F, 0F, ""),
                Layout.Properties(0.33F, 0.5F, 1F, 1F, ""),
            )
        ),
        Layout(
            R.drawable.y_collage_5_7, arrayListOf(
                Layout.Properties(1F, 0.33F, 0.5F, 0F, ""),
                Layout.Properties(0.5F, 0.34F, 0F, 0.5F, ""),
                Layout.Properties(0.5F, 0.34F, 1F, 0.5F, ""),
                Layout.Properties(0.5F, 0.33F, 0F, 1F, ""),
                Layout.Properties(0.5F, 0.33F, 1F, 1F, ""),
            )
        ),
        Layout(
            R.drawable.y_collage_5_8, arrayListOf(
                Layout.Properties(0.5F, 0.33F, 0F, 0F, ""),
                Layout.Properties(0.5F, 0.33F, 1F, 0F, ""),
                Layout.Properties(1F, 0.34F, 0.5F, 0.5F, ""),
                Layout.Properties(0.5F, 0.33F, 0F, 1F, ""),
                Layout.Properties(0.5F, 0.33F, 1F, 1F, "")
            )
        ),
        Layout(
            R.drawable.y_collage_5_9, arrayListOf(
                Layout.Properties(0.5F, 0.33F, 0F, 0F, ""),
                Layout.Properties(0.5F, 0.33F, 1F, 0F, ""),
                Layout.Properties(0.5F, 0.34F, 0F, 0.5F, ""),
                Layout.Properties(0.5F, 0.34F, 1F, 0.5F, ""),
                Layout.Properties(1F, 0.33F, 0.5F, 1F, "")
            )
        ),
        Layout(
            R.drawable.y_collage_5_10, arrayListOf(
                Layout.Properties(0.6F, 0.33F, 0F, 0F, ""),
                Layout.Properties(0.4F, 0.33F, 1F, 0F, ""),
                Layout.Properties(1F, 0.34F, 0.5F, 0.5F, ""),
                Layout.Properties(0.4F, 0.33F, 0F, 1F, ""),
                Layout.Properties(0.6F, 0.33F, 1F, 1F, "")
            )
        ),
        Layout(
            R.drawable.y_collage_5_11, arrayListOf(
                Layout.Properties(0.6F, 0.33F, 0F, 0F, ""),
                Layout.Properties(0.4F, 0.33F, 1F, 0F, ""),
                Layout.Properties(0.4F, 0.34F, 0F, 0.5F, ""),
                Layout.Properties(0.6F, 0.34F, 1F, 0.5F, ""),
                Layout.Properties(1F, 0.33F, 0.5F, 1F, "")
            )
        ),
        Layout(
            R.drawable.y_collage_5_12, arrayListOf(
                Layout.Properties(0.67F, 0.33F, 0F, 0F, ""),
                Layout.Properties(0.33F, 0.33F, 1F, 0F, ""),
                Layout.Properties(1F, 0.34F, 0.5F, 0.5F, ""),
                Layout.Properties(0.33F, 0.33F, 0F, 1F, ""),
                Layout.Properties(0.67F, 0.33F, 1F, 1F, "")
            )
        ),
        Layout(
            R.drawable.y_collage_5_13, arrayListOf(
                Layout.Properties(0.33F, 0.33F, 0F, 0F, ""),
                Layout.Properties(0.67F, 0.33F, 1F, 0F, ""),
                Layout.Properties(1F, 0.34F, 0.5F, 0.5F, ""),
                Layout.Properties(0.67F, 0.33F, 0F, 1F, ""),
                Layout.Properties(0.33F, 0.33F, 1F, 1F, "")
            )
        ),
        Layout(
            R.drawable.y_collage_5_14, arrayListOf(
                Layout.Properties(0.5F, 0.5F, 0F, 0F, ""),
                Layout.Properties(0.5F, 0.5F, 0F, 1F, ""),
                Layout.Properties(0.5F, 0.33F, 1F, 0F, ""),
                Layout.Properties(0.5F, 0.34F, 1F, 0.5F, ""),
                Layout.Properties(0.5F, 0.33F, 1F, 1F, ""),
            )
        ),
        Layout(
            R.drawable.y_collage_5_15, arrayListOf(
                Layout.Properties(0.33F, 0.5F, 0F, 0F, ""),
                Layout.Properties(0.34F, 0.5F, 0.5F, 0F, ""),
                Layout.Properties(0.33F, 0.5F, 1F, 0F, ""),
                Layout.Properties(0.5F, 0.5F, 0F, 1F, ""),
                Layout.Properties(0.5F, 0.5F, 1F, 1F, "")
            )
        ),
        Layout(
            R.drawable.y_collage_5_16, arrayListOf(
                Layout.Properties(0.33F, 0.5F, 0F, 0F, ""),
                Layout.Properties(0.34F, 0.5F, 0.5F, 0F, ""),
                Layout.Properties(0.33F, 0.5F, 1F, 0F, ""),
                Layout.Properties(0.67F, 0.5F, 0F, 1F, ""),
                Layout.Properties(0.33F, 0.5F, 1F, 1F, "")
            )
        ),
        Layout(
            R.drawable.y_collage_5_17, arrayListOf(
                Layout.Properties(0.4F, 0.33F, 0F, 0F, ""),
                Layout.Properties(0.6F, 0.33F, 1F, 0F, ""),
                Layout.Properties(0.6F, 0.67F, 0F, 1F, ""),
                Layout.Properties(0.4F, 0.34F, 1F, 0.5F, ""),
                Layout.Properties(0.4F, 0.33F, 1F, 1F, "")
            )
        ),
        Layout(
            R.drawable.y_collage_5_18, arrayListOf(
                Layout.Properties(0.33F, 0.5F, 0F, 0F, ""),
                Layout.Properties(0.33F, 0.5F, 0F, 1F, ""),
                Layout.Properties(0.67F, 0.67F, 1F, 0F, ""),
                Layout.Properties(0.34F, 0.33F, 0.5F, 1F, ""),
                Layout.Properties(0.33F, 0.33F, 1F, 1F, "")
            )
        ),
        Layout(
            R.drawable.y_collage_5_19, arrayListOf(
                Layout.Properties(0.33F, 0.33F, 0F, 0F, ""),
                Layout.Properties(0.33F, 0.67F, 0F, 1F, ""),
                Layout.Properties(0.67F, 0.67F, 1F, 0F, ""),
                Layout.Properties(0.34F, 0.33F, 0.5F, 1F, ""),
                Layout.Properties(0.33F, 0.33F, 1F, 1F, "")
            )
        ),
        Layout(
            R.drawable.y_collage_5_20, arrayListOf(
                Layout.Properties(0.5F, 1F, 0F, 0.5F, ""),
                Layout.Properties(0.5F, 0.25F, 1F, 0F, ""),
                Layout.Properties(0.5F, 0.25F, 1F, 0.334F, ""),
                Layout.Properties(0.5F, 0.25F, 1F, 0.667F, ""),
                Layout.Properties(0.5F, 0.25F, 1F, 1F, "")
            )
        ),
    )
}
