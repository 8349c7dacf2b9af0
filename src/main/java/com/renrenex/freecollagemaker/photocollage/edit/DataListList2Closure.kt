/*
 * Supplies the layout presets for two photos as a singleton function object. Calling it returns a
 * fresh list of sixteen Layout entries; each holds a drawable resource and exactly two Properties
 * of four floats and a string. The list order follows the drawable suffixes 0 to 15, so a list
 * index identifies the preset. Entries with an empty string and entries with a path string are
 * mixed in the same list.
 */
package com.renrenex.freecollagemaker.photocollage.edit

import com.renrenex.freecollagemaker.photocollage.R
import com.renrenex.freecollagemaker.photocollage.models.Layout

/**
 * As an object implementing () -> ArrayList<Layout>, it can be passed wherever such a function is
 * expected and invoked as DataListList2Closure(). It holds no state, so every invocation is
 * independent. Many presets are mirrored pairs whose numbers add up across the two cells. In
 * preset 2 the second floats are 0.34 and 0.66, summing to 1, and preset 3 swaps them; presets 4
 * and 5 do the same with the first floats. In preset 0 the two cells differ only in the third
 * float, 0 and 1, and in preset 1 only in the fourth.
 */
internal object DataListList2Closure : () -> ArrayList<Layout> {
    /**
     * Everything is built anew on each call, so a caller that edits the returned list or its
     * Layout objects does not affect the next call. Presets 10, 11 and 12 share one form. The
     * first cell is 1, 1, 0.5, 0.5 with an empty string, and the second is 0.75, 0.75, 0.5, 0.5
     * with a path. Preset 13 keeps that first cell but gives the second 0.3, 0.3, 0.9, 0.9 and no
     * path. Preset 14 uses one path string for both cells, whose fourth floats are 0.5 and 0.2.
     */
    override fun invoke(): ArrayList<Layout> {
        // The path strings are repeated literally rather than shared. The one in presets 10 and 14
        // also appears in DataListList1Closure's preset 1 and in preset 14 of the three-photo
        // list. The one in preset 12 reappears in presets 19 and 21 of the three-photo list.
        // Changing a shape therefore means editing every copy. Presets 6 to 9 and 15 give their
        // two cells different path strings; in preset 7, for example, the cells are 1, 0.6, 0, 0
        // and 1, 0.6, 0, 1.
        return arrayListOf<Layout>(
            Layout(
                R.drawable.y_collage_2_0,
                arrayListOf(
                    Layout.Properties(0.5f, 1f, 0f, 0.5f, ""), Layout.Properties(
                        0.5f, 1f, 1f, 0.5f, ""
                    )
                )
            ),
            Layout(
                R.drawable.y_collage_2_1,
                arrayListOf(
                    Layout.Properties(1f, 0.5f, 0.5f, 0f, ""), Layout.Properties(
                        1f, 0.5f, 0.5f, 1f, ""
                    )
                )
            ),
            Layout(
                R.drawable.y_collage_2_2,
                arrayListOf(
                    Layout.Properties(1f, 0.34f, 0.5f, 0f, ""), Layout.Properties(
                        1f, 0.66f, 0.5f, 1f, ""
                    )
                )
            ),
            Layout(
                R.drawable.y_collage_2_3,
                arrayListOf(
                    Layout.Properties(1f, 0.66f, 0.5f, 0f, ""), Layout.Properties(
                        1f, 0.34f, 0.5f, 1f, ""
                    )
                )
            ),
            Layout(
                R.drawable.y_collage_2_4,
                arrayListOf(
                    Layout.Properties(0.34f, 1f, 0.0f, 0.5f, ""), Layout.Properties(
                        0.66f, 1f, 1f, 0.5f, ""
                    )
                )
            ),
            Layout(
                R.drawable.y_collage_2_5,
                arrayListOf(
                    Layout.Properties(0.66f, 1f, 0.0f, 0.5f, ""), Layout.Properties(
                        0.34f, 1f, 1f, 0.5f, ""
                    )
                )
            ),
            Layout(
                R.drawable.y_collage_2_6,
                arrayListOf(
                    Layout.Properties(
                        1f, 0.5f, 0.5f, 0f, "M0,500L0,0L1,0L1,499L1000,300.02L1000,500L0,500Z"
                    ), Layout.Properties(
                        1f, 0.7f, 0.5f, 1f, "M0,0L1000,0L1,200L1,700L0,700L0,0Z"
                    )
                )
            ),
            Layout(
                R.drawable.y_collage_2_7,
                arrayListOf(
                    Layout.Properties(
                        1f,
                        0.6f,
                        0f,
                        0f,
                        "M0,0L0,600L1000,600L1,400.04L1,0L0,0Z"
                    ), Layout.Properties(
                        1f, 0.6f, 0f, 1f, "M0,0L0,600L1,600L1,1L1000,200.04L1000,0L0,0Z"
                    )
                )
            ),
            Layout(
                R.drawable.y_collage_2_8,
                arrayListOf(
                    Layout.Properties(
                        0.6f,
                        1f,
                        0f,
                        0f,
                        "M0,0L600,0L600,1000L400,1L0,1L0,0Z"
                    ), Layout.Properties(
                        0.6f, 1f, 1f, 0f, "M600,0L600,1L1,1L200,1000L0,1000L0,0L600,0Z"
                    )
                )
            ),
            Layout(
                R.drawable.y_collage_2_9,
                arrayListOf(
                    Layout.Properties(
                        0.6f,
                        1f,
                        0f,
                        0f,
                        "M0,0L600,0L600,1000L400,1000L599,1L0,1L0,0Z"
                    ), Layout.Properties(
                        0.6f, 1f, 1f, 0f, "M0,0L600,0L600,1L200,1L0,1000L0,0Z"
                    )
                )
            ),
            Layout(
                R.drawable.y_collage_2_10,
                arrayListOf(
                    Layout.Properties(
                        1f,
                        1f,
                        0.5f,
                        0.5f,
                        ""
                    ), Layout.Properties(
                        0.75f,
                        0.75f,
                        0.5f,
                        0.5f,
                        "M-1,-1h516v514H-1V-1zM373.7,47.9c-59.4,0 -97.7,38.9 -117.7,73.8c-20,-35 -58.2,-73.8 -117.7,-73.8C62.8,47.9 5,105.8 5,182.5c0,83.1 72.6,139.7 180.8,225.4c53,42 56.5,45.1 70.2,56.2c11.3,-9 17.5,-14.5 70.2,-56.2C434.4,322.2 507,265.5 507,182.5C507,105.8 449.2,47.9 373.7,47.9z"
                    )
                )
            ),
            Layout(
                R.drawable.y_collage_2_11,
                arrayListOf(
                    Layout.Properties(
                        1f,
                        1f,
                        0.5f,
                        0.5f,
                        ""
                    ), Layout.Properties(
                        0.75f,
                        0.75f,
                        0.5f,
                        0.5f,
                        "M1274,-222L1274,1272L-222,1272L-222,-222L1274,-222ZM122,582.22C102,878.22 366,804.22 366,804.22C442,914.22 621,919.88 662,836.22C970,926.55 933.5,656.22 926,584.22C1036,378.22 864,316.22 822,294.22C748.5,9.05 522,160.22 522,160.22C310,18.22 216,244.22 216,244.22C-144,358.22 136,572.22 118,582.22L122,582.22Z"
                    )
                )
            ),
            Layout(
                R.drawable.y_collage_2_12,
                arrayListOf(
                    Layout.Properties(
                        1f,
                        1f,
                        0.5f,
                        0.5f,
                        ""
                    ), Layout.Properties(
                        0.75f,
                        0.75f,
                        0.5f,
                        0.5f,
                        "M512,0v256L384,34.3H128L0,256V0H512zM128,477.7L0,256v256h512V256L384,477.7H128z"
                    )
                )
            ),
            Layout(
                R.drawable.y_collage_2_13,
                arrayListOf(
                    Layout.Properties(
                        1f,
                        1f,
                        0.5f,
                        0.5f,
                        ""
                    ), Layout.Properties(
                        0.3f,
                        0.3f,
                        0.9f,
                        0.9f,
                        ""
                    )
                )
            ),
            Layout(
                R.drawable.y_collage_2_14,
                arrayListOf(
                    Layout.Properties(
                        0.6f,
                        1f,
                        0f,
                        0.5f,
                        "M-1,-1h516v514H-1V-1zM373.7,47.9c-59.4,0 -97.7,38.9 -117.7,73.8c-20,-35 -58.2,-73.8 -117.7,-73.8C62.8,47.9 5,105.8 5,182.5c0,83.1 72.6,139.7 180.8,225.4c53,42 56.5,45.1 70.2,56.2c11.3,-9 17.5,-14.5 70.2,-56.2C434.4,322.2 507,265.5 507,182.5C507,105.8 449.2,47.9 373.7,47.9z"
                    ), Layout.Properties(
                        0.6f,
                        1f,
                        1f,
                        0.2f,
                        "M-1,-1h516v514H-1V-1zM373.7,47.9c-59.4,0 -97.7,38.9 -117.7,73.8c-20,-35 -58.2,-73.8 -117.7,-73.8C62.8,47.9 5,105.8 5,182.5c0,83.1 72.6,139.7 180.8,225.4c53,42 56.5,45.1 70.2,56.2c11.3,-9 17.5,-14.5 70.2,-56.2C434.4,322.2 507,265.5 507,182.5C507,105.8 449.2,47.9 373.7,47.9z"
                    )
                )
            ),
            Layout(
                R.drawable.y_collage_2_15,
                arrayListOf(
                    Layout.Properties(
                        1f,
                        0.6f,
                        0.5f,
                        0f,
                        "M0,0L0,600L1000,600L833,400L667,599L500,400L333,599L167,400L1,599L1,0L0,0Z"
                    ), Layout.Properties(
                        1f, 0.6f, 0.5f, 1f, "M0,0L0,600L1,600L1,200L167,1L333,200L500,1L667,200L833,1L1000,200L1000,0L0,0Z"
                    )
                )
            ),
        )
    }
}
