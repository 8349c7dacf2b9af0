/*
 * Supplies the layout presets for three photos as a stateless function object. Each call returns a
 * new list of twenty-two Layout entries, suffixes 0 to 21 in order, and every entry holds exactly
 * three Properties. Most presets use only empty strings. The rest pair two such cells with a third
 * that carries a path, except preset 21, where all three carry one.
 */
package com.renrenex.freecollagemaker.photocollage.edit

import com.renrenex.freecollagemaker.photocollage.R
import com.renrenex.freecollagemaker.photocollage.models.Layout

// Layout presets for three photos; an empty path means a plain rectangular cell.
internal object DataListList3Closure : () -> ArrayList<Layout> {
    /**
     * Where cells line up, the floats along the split add up to 1. Preset 0 uses first floats
     * 0.33, 0.34 and 0.33, preset 1 the same values as second floats, and preset 2 second floats
     * 0.27, 0.46 and 0.27, with third or fourth floats 0, 0.5 and 1. Presets 3 and 4 pair a 0.4
     * cell with two 0.6 cells whose second floats are 0.5 each. Presets 10 and 11 swap 0.4 and 0.6
     * compared with 4 and 3, and preset 20 splits 0.65 and 0.35.
     */
    override fun invoke(): ArrayList<Layout> {
        // Presets 13, 14, 16, 17 and 19 add a third cell of 0.75, 0.75, 0.5, 0.5 with a path
        // beside two cells with empty strings. Presets 15 and 18 use 0.7, 0.5, 0.5, 0.5 with no
        // path. The paths are literal copies: 13 and 16 repeat DataListList1Closure's preset 2,
        // and 14 repeats its preset 1. Presets 19 and 21 repeat DataListList2Closure's preset 12,
        // so a shape change means editing every copy. Preset 21's first two floats are 0.5 and 0.5
        // in two cells and 0.6 and 0.6 in the third.
        return arrayListOf<Layout>(
            Layout(
                R.drawable.y_collage_3_0,
                arrayListOf(
                    Layout.Properties(0.33f, 1f, 0f, 0.5f, ""),
                    Layout.Properties(0.34f, 1f, 0.5f, 0.5f, ""),
                    Layout.Properties(0.33f, 1f, 1f, 0.5f, "")
                )
            ),
            Layout(
                R.drawable.y_collage_3_1,
                arrayListOf(
                    Layout.Properties(1f, 0.33f, 0.5f, 0f, ""),
                    Layout.Properties(1f, 0.34f, 0.5f, 0.5f, ""),
                    Layout.Properties(1f, 0.33f, 0.5f, 1f, "")
                )
            ),
            Layout(
                R.drawable.y_collage_3_2,
                arrayListOf(
                    Layout.Properties(1f, 0.27f, 0.5f, 0f, ""),
                    Layout.Properties(1f, 0.46f, 0.5f, 0.5f, ""),
                    Layout.Properties(1f, 0.27f, 0.5f, 1f, "")
                )
            ),
            Layout(
                R.drawable.y_collage_3_3,
                arrayListOf(
                    Layout.Properties(0.4f, 1f, 0f, 0.5f, ""),
                    Layout.Properties(0.6f, 0.5f, 1f, 0f, ""),
                    Layout.Properties(0.6f, 0.5f, 1f, 1f, "")
                )
            ),
            Layout(
                R.drawable.y_collage_3_4,
                arrayListOf(
                    Layout.Properties(0.6f, 0.5f, 0f, 0f, ""),
                    Layout.Properties(0.6f, 0.5f, 0f, 1f, ""),
                    Layout.Properties(0.4f, 1f, 1f, 0.5f, "")
                )
            ),
            Layout(
                R.drawable.y_collage_3_5,
                arrayListOf(
                    Layout.Properties(0.5f, 0.6f, 0f, 0f, ""),
                    Layout.Properties(0.5f, 0.6f, 1f, 0f, ""),
                    Layout.Properties(1f, 0.4f, 0.5f, 1f, "")
                )
            ),
            Layout(
                R.drawable.y_collage_3_6,
                arrayListOf(
                    Layout.Properties(1f, 0.4f, 0.5f, 0f, ""),
                    Layout.Properties(0.5f, 0.6f, 0f, 1f, ""),
                    Layout.Properties(0.5f, 0.6f, 1f, 1f, "")
                )
            ),
            Layout(
                R.drawable.y_collage_3_7,
                arrayListOf(
                    Layout.Properties(0.5f, 1f, 0f, 0.5f, ""),
                    Layout.Properties(0.5f, 0.5f, 1f, 0f, ""),
                    Layout.Properties(0.5f, 0.5f, 1f, 1f, "")
                )
            ),
            Layout(
                R.drawable.y_collage_3_8,
                arrayListOf(
                    Layout.Properties(0.5f, 0.5f, 0f, 0f, ""),
                    Layout.Properties(0.5f, 0.5f, 0f, 1f, ""),
                    Layout.Properties(0.5f, 1f, 1f, 0.5f, "")
                )
            ),
            Layout(
                R.drawable.y_collage_3_9,
                arrayListOf(
                    Layout.Properties(0.5f, 0.5f, 0f, 0f, ""),
                    Layout.Properties(0.5f, 0.5f, 1f, 0f, ""),
                    Layout.Properties(1f, 0.5f, 0.5f, 1f, "")
                )
            ),
            Layout(
                R.drawable.y_collage_3_10,
                arrayListOf(
                    Layout.Properties(0.4f, 0.5f, 0f, 0f, ""),
                    Layout.Properties(0.4f, 0.5f, 0f, 1f, ""),
                    Layout.Properties(0.6f, 1f, 1f, 0.5f, "")
                )
            ),
            Layout(
                R.drawable.y_collage_3_11,
                arrayListOf(
                    Layout.Properties(0.6f, 1f, 0f, 0.5f, ""),
                    Layout.Properties(0.4f, 0.5f, 1f, 0f, ""),
                    Layout.Properties(0.4f, 0.5f, 1f, 1f, "")
                )
            ),
            Layout(
                R.drawable.y_collage_3_12,
                arrayListOf(
                    Layout.Properties(0.5f, 0.4f, 0f, 0f, ""),
                    Layout.Properties(0.5f, 0.4f, 1f, 0f, ""),
                    Layout.Properties(1f, 0.6f, 0.5f, 1f, "")
                )
            ),
            Layout(
                R.drawable.y_collage_3_13,
                arrayListOf(
                    Layout.Properties(1f, 0.5f, 0.5f, 0f, ""),
                    Layout.Properties(1f, 0.5f, 0.5f, 1f, ""),
                    Layout.Properties(
                        0.75f,
                        0.75f,
                        0.5f,
                        0.5f,
                        "M256,512H0V256C0,396.6 115.4,512 256,512zM256,0H0v256C0,115.4 115.4,0 256,0zM256,0c140.6,0 256,115.4 256,256V0H256zM256,512h256V256C512,396.6 396.6,512 256,512z"
                    )
                )
            ),
            Layout(
                R.drawable.y_collage_3_14,
                arrayListOf(
                    Layout.Properties(1f, 0.5f, 0.5f, 0f, ""),
                    Layout.Properties(1f, 0.5f, 0.5f, 1f, ""),
                    Layout.Properties(
                        0.75f, 0.75f, 0.5f, 0.5f,
                        "M-1,-1h516v514H-1V-1zM373.7,47.9c-59.4,0 -97.7,38.9 -117.7,73.8c-20,-35 -58.2,-73.8 -117.7,-73.8C62.8,47.9 5,105.8 5,182.5c0,83.1 72.6,139.7 180.8,225.4c53,42 56.5,45.1 70.2,56.2c11.3,-9 17.5,-14.5 70.2,-56.2C434.4,322.2 507,265.5 507,182.5C507,105.8 449.2,47.9 373.7,47.9z"
                    )
                )
            ),
            Layout(
                R.drawable.y_collage_3_15,
                arrayListOf(
                    Layout.Properties(1f, 0.5f, 0.5f, 0f, ""),
                    Layout.Properties(1f, 0.5f, 0.5f, 1f, ""),
                    Layout.Properties(0.7f, 0.5f, 0.5f, 0.5f, "")
                )
            ),
            Layout(
                R.drawable.y_collage_3_16,
                arrayListOf(
                    Layout.Properties(0.5f, 1f, 0f, 0.5f, ""),
                    Layout.Properties(0.5f, 1f, 1f, 0.5f, ""),
                    Layout.Properties(
                        0.75f, 0.75f, 0.5f, 0.5f,
                        "M256,512H0V256C0,396.6 115.4,512 256,512zM256,0H0v256C0,115.4 115.4,0 256,0zM256,0c140.6,0 256,115.4 256,256V0H256zM256,512h256V256C512,396.6 396.6,512 256,512z"
                    )
                )
            ),
            Layout(
                R.drawable.y_collage_3_17,
                arrayListOf(
                    Layout.Properties(0.5f, 1f, 0f, 0.5f, ""),
                    Layout.Properties(0.5f, 1f, 1f, 0.5f, ""),
                    Layout.Properties(
                        0.75f, 0.75f, 0.5f, 0.5f,
                        "M0,0v512h512V0H0zM256,501L47.4,256L256,11l208.6,245L256,501z"
                    )
                )
            ),
            Layout(
                R.drawable.y_collage_3_18,
                arrayListOf(
                    Layout.Properties(0.5f, 1f, 0f, 0.5f, ""),
                    Layout.Properties(0.5f, 1f, 1f, 0.5f, ""),
                    Layout.Properties(0.7f, 0.5f, 0.5f, 0.5f, "")
                )
            ),
            Layout(
                R.drawable.y_collage_3_19,
                arrayListOf(
                    Layout.Properties(0.5f, 1f, 0f, 0.5f, ""),
                    Layout.Properties(0.5f, 1f, 1f, 0.5f, ""),
                    Layout.Properties(
                        0.75f, 0.75f, 0.5f, 0.5f,
                        "M512,0v256L384,34.3H128L0,256V0H512zM128,477.7L0,256v256h512V256L384,477.7H128z"
                    )
                )
            ),
            Layout(
                R.drawable.y_collage_3_20,
                arrayListOf(
                    Layout.Properties(0.5f, 0.65f, 0f, 0f, ""),
                    Layout.Properties(0.5f, 0.35f, 0f, 1f, ""),
                    Layout.Properties(0.5f, 1f, 1f, 0.5f, "")
                )
            ),
            Layout(
                R.drawable.y_collage_3_21,
                arrayListOf(
                    Layout.Properties(
                        0.5f, 0.5f, 0f, 0f,
                        "M512,0v256L384,34.3H128L0,256V0H512zM128,477.7L0,256v256h512V256L384,477.7H128z"
                    ),
                    Layout.Properties(
                        0.5f, 0.5f, 0f, 1f,
                        "M512,0v256L384,34.3H128L0,256V0H512zM128,477.7L0,256v256h512V256L384,477.7H128z"
                    ),
                    Layout.Properties(
                        0.6f, 0.6f, 1f, 0.5f,
                        "M512,0v256L384,34.3H128L0,256V0H512zM128,477.7L0,256v256h512V256L384,477.7H128z"
                    )
                )
            ),
        )
    }
}
