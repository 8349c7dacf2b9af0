/*
 * Builds the list of collage presets for four photos. Each Layout pairs a preview drawable with
 * four Properties entries, one per photo, and each entry holds four fractions and a path string.
 * invoke assembles all 18 presets, y_collage_4_0 through y_collage_4_17, in suffix order, so a
 * list index equals the drawable's suffix. Nothing is kept between calls: arrayListOf builds a new
 * list and new Layout objects every time, so a caller may change what it receives without
 * affecting later results. Presets 2 to 5 and 17 carry path strings on some or all of their
 * entries; the rest use only empty paths.
 */
package com.renrenex.freecollagemaker.photocollage.edit

import com.renrenex.freecollagemaker.photocollage.R
import com.renrenex.freecollagemaker.photocollage.models.Layout

// Layout presets for four photos; an empty path means a plain rectangular cell.
internal object DataListList4Closure : () -> ArrayList<Layout> {
    /**
     * The first two values of every entry lie between 0.25 and 1. Sizes that sit side by side add
     * up to exactly 1, for example 0.6 beside 0.4 in y_collage_4_6, whose other side splits 0.33,
     * 0.34, 0.33. Thirds are written that way, and pairs as 0.66 with 0.34, so sums come out at
     * 1.00 rather than 0.99. The last two values are 0 at one edge and 1 at the other, with middle
     * entries spread between them. In y_collage_4_1, four 0.25 entries sit at 0, 0.3334, 0.6667
     * and 1, so the final value reaches 1 even though the three sizes before it add up to only
     * 0.75.
     */
    override fun invoke(): ArrayList<Layout> {
        // Each non-empty path is SVG-style path data made of two closed subpaths. In most entries
        // the first subpath is a rectangle sized at 1000 times the entry's first two values: 700
        // by 500 for 0.7f, 0.5f, and 660 by 660 for 0.66f, 0.66f. The second subpath is a polygon
        // kept one unit inside that rectangle, with coordinates running from 1 to 699 or 659, and
        // it carries the slanted edges. In y_collage_4_17 the slanted left edges of the three
        // stacked cells continue one another, running 1 to 105, 105 to 214 and 214 to 320.
        return arrayListOf<Layout>(
            Layout(
                R.drawable.y_collage_4_0, arrayListOf(
                    Layout.Properties(0.5f, 0.5f, 0f, 0f, ""),
                    Layout.Properties(0.5f, 0.5f, 1f, 0f, ""),
                    Layout.Properties(0.5f, 0.5f, 0f, 1f, ""),
                    Layout.Properties(0.5f, 0.5f, 1f, 1f, "")
                )
            ),
            Layout(
                R.drawable.y_collage_4_1, arrayListOf(
                    Layout.Properties(0.25f, 1f, 0f, 0.5f, ""),
                    Layout.Properties(0.25f, 1f, 0.3334f, 0.5f, ""),
                    Layout.Properties(0.25f, 1f, 0.6667f, 0.5f, ""),
                    Layout.Properties(0.25f, 1f, 1f, 0.5f, "")
                )
            ),
            Layout(
                R.drawable.y_collage_4_2, arrayListOf(
                    Layout.Properties(
                        0.7f, 0.5f, 0f, 0f,
                        "M700,0L700,500L0,500L0,0L700,0ZM1,1L1,300L500,499L699,1L1,1Z"
                    ),
                    Layout.Properties(
                        0.5f, 0.7f, 1f, 0f,
                        "M500,0L500,700L0,700L0,0L500,0ZM200,1L1,500L499,699L499,1L200,1Z"
                    ),
                    Layout.Properties(
                        0.5f, 0.7f, 0f, 1f,
                        "M500,0L500,700L0,700L0,0L500,0ZM1,699L300.13,699L499,200L1,1L1,699Z"
                    ),
                    Layout.Properties(
                        0.7f, 0.5f, 1f, 1f,
                        "M700,0L700,500L0,500L0,0L700,0ZM200,1L1,499L699,499L699,200L200,1Z"
                    )
                )
            ),
            Layout(
                R.drawable.y_collage_4_3, arrayListOf(
                    Layout.Properties(
                        0.5f, 0.7f, 0f, 0f,
                        "M500,0L500,700L0,700L0,0L500,0ZM1,1L1,699L499,500L300,1L1,1Z"
                    ),
                    Layout.Properties(
                        0.7f, 0.5f, 1f, 0f,
                        "M700,0L700,500L0,500L0,0L700,0ZM1,1L200,499L699,300L699,1L1,1Z"
                    ),
                    Layout.Properties(
                        0.7f, 0.5f, 0f, 1f,
                        "M700,0L700,500L0,500L0,0L700,0ZM1,200L1,499L699,499L500,1L1,200Z"
                    ),
                    Layout.Properties(
                        0.5f, 0.7f, 1f, 1f,
                        "M500,0L500,700L0,700L0,0L500,0ZM1,200L200,699L499,699L499,1L1,200Z"
                    )
                )
            ),
            Layout(
                R.drawable.y_collage_4_4, arrayListOf(
                    Layout.Properties(
                        0.66f, 0.66f, 0f, 0f,
                        "M660,0L660,660L0,660L0,0L660,0ZM1,1L1,659L340.11,659L659,340.2L659,1L1,1Z"
                    ),
                    Layout.Properties(0.34f, 0.34f, 1f, 0f, ""),
                    Layout.Properties(0.34f, 0.34f, 0f, 1f, ""),
                    Layout.Properties(
                        0.66f, 0.66f, 1f, 1f,
                        "M660,0L660,660L0,660L0,0L660,0ZM1,320.29L1,659L659,659L659,1L319.89,1L1,320.29Z"
                    )
                )
            ),
            Layout(
                R.drawable.y_collage_4_5, arrayListOf(
                    Layout.Properties(0.34f, 0.34f, 0f, 0f, ""),
                    Layout.Properties(
                        0.66f, 0.66f, 1f, 0f,
                        "M660,0L660,660L0,660L0,0L660,0ZM1,1L1,340.05L319.89,659L659,659L659,1L1,1Z"
                    ),
                    Layout.Properties(
                        0.66f, 0.66f, 0f, 1f,
                        "M660,0L660,660L0,660L0,0L660,0ZM1,1L1,659L659,659L659,319.99L340.11,1L1,1Z"
                    ),
                    Layout.Properties(0.34f, 0.34f, 1f, 1f, "")
                )
            ),
            Layout(
                R.drawable.y_collage_4_6, arrayListOf(
                    Layout.Properties(0.6f, 1f, 0f, 0.5f, ""),
                    Layout.Properties(0.4f, 0.33f, 1f, 0f, ""),
                    Layout.Properties(0.4f, 0.34f, 1f, 0.5f, ""),
                    Layout.Properties(0.4f, 0.33f, 1f, 1f, "")
                )
            ),
            Layout(
                R.drawable.y_collage_4_7, arrayListOf(
                    Layout.Properties(0.4f, 0.33f, 0f, 0f, ""),
                    Layout.Properties(0.4f, 0.34f, 0f, 0.5f, ""),
                    Layout.Properties(0.4f, 0.33f, 0f, 1f, ""),
                    Layout.Properties(0.6f, 1f, 1f, 0.5f, "")
                )
            ),
            Layout(
                R.drawable.y_collage_4_8, arrayListOf(
                    Layout.Properties(1f, 0.6f, 0.5f, 0f, ""),
                    Layout.Properties(0.33f, 0.4f, 0f, 1f, ""),
                    Layout.Properties(0.34f, 0.4f, 0.5f, 1f, ""),
                    Layout.Properties(0.33f, 0.4f, 1f, 1f, "")
                )
            ),
            Layout(
                R.drawable.y_collage_4_9, arrayListOf(
                    Layout.Properties(0.33f, 0.4f, 0f, 0f, ""),
                    Layout.Properties(0.34f, 0.4f, 0.5f, 0f, ""),
                    Layout.Properties(0.33f, 0.4f, 1f, 0f, ""),
                    Layout.Properties(1f, 0.6f, 0.5f, 1f, "")
                )
            ),
            Layout(
                R.drawable.y_collage_4_10, arrayListOf(
                    Layout.Properties(0.66f, 0.34f, 0f, 0f, ""),
                    Layout.Properties(0.34f, 0.34f, 1f, 0f, ""),
                    Layout.Properties(0.66f, 0.66f, 0f, 1f, ""),
                    Layout.Properties(0.34f, 0.66f, 1f, 1f, "")
                )
            ),
            Layout(
                R.drawable.y_collage_4_11, arrayListOf(
                    Layout.Properties(0.34f, 0.66f, 0f, 0f, ""),
                    Layout.Properties(0.66f, 0.66f, 1f, 0f, ""),
                    Layout.Properties(0.34f, 0.34f, 0f, 1f, ""),
                    Layout.Properties(0.66f, 0.34f, 1f, 1f, "")
                )
            ),
            Layout(
                R.drawable.y_collage_4_12, arrayListOf(
                    Layout.Properties(1f, 0.33f, 0.5f, 0f, ""),
                    Layout.Properties(0.67f, 0.67f, 0f, 1f, ""),
                    Layout.Properties(0.33f, 0.34f, 1f, 0.5f, ""),
                    Layout.Properties(0.33f, 0.33f, 1f, 1f, "")
                )
            ),
            Layout(
                R.drawable.y_collage_4_13, arrayListOf(
                    Layout.Properties(0.33f, 0.33f, 0f, 0f, ""),
                    Layout.Properties(0.33f, 0.34f, 0f, 0.5f, ""),
                    Layout.Properties(0.67f, 0.67f, 1f, 0f, ""),
                    Layout.Properties(1f, 0.33f, 0.5f, 1f, "")
                )
            ),
            Layout(
                R.drawable.y_collage_4_14, arrayListOf(
                    Layout.Properties(0.5f, 0.34f, 0f, 0f, ""),
                    Layout.Properties(0.5f, 0.66f, 1f, 0f, ""),
                    Layout.Properties(0.5f, 0.66f, 0f, 1f, ""),
                    Layout.Properties(0.5f, 0.34f, 1f, 1f, "")
                )
            ),
            Layout(
                R.drawable.y_collage_4_15, arrayListOf(
                    Layout.Properties(0.34f, 0.5f, 0f, 0f, ""),
                    Layout.Properties(0.66f, 0.5f, 1f, 0f, ""),
                    Layout.Properties(0.66f, 0.5f, 0f, 1f, ""),
                    Layout.Properties(0.34f, 0.5f, 1f, 1f, "")
                )
            ),
            Layout(
                R.drawable.y_collage_4_16, arrayListOf(
                    Layout.Properties(1f, 0.25f, 0.5f, 0f, ""),
                    Layout.Properties(0.5f, 0.5f, 0f, 0.5f, ""),
                    Layout.Properties(0.5f, 0.5f, 1f, 0.5f, ""),
                    Layout.Properties(1f, 0.25f, 0.5f, 1f, "")
                )
            ),
            Layout(
                R.drawable.y_collage_4_17, arrayListOf(
                    Layout.Properties(
                        0.66f,
                        1f,
                        0f,
                        0.5f,
                        "M660,0L660,1000L0,1000L0,0L660,0ZM1,1L1,999L659,999L339,1L1,1Z"
                    ),
                    Layout.Properties(
                        0.66f,
                        0.33f,
                        1f,
                        0f,
                        "M660,0L660,330L0,330L0,0L660,0ZM1,1L105,329L659,329L659,1L1,1Z"
                    ),
                    Layout.Properties(
                        0.66f,
                        0.34f,
                        1f,
                        0.5f,
                        "M660,0L660,330L0,330L0,0L660,0ZM105,1L214,329L659,329L659,1L105,1Z"
                    ),
                    Layout.Properties(
                        0.66f,
                        0.33f,
                        1f,
                        1f,
                        "M660,0L660,330L0,330L0,0L660,0ZM214,1L320,329L659,329L659,1L214,1Z"
                    )
                )
            )
        )
    }
}
