/*
 * Supplies the layout presets for one photo as a stateless no-argument function object. Each
 * preset pairs a drawable resource with a one-element Properties list.
 */
package com.renrenex.freecollagemaker.photocollage.edit

import com.renrenex.freecollagemaker.photocollage.R
import com.renrenex.freecollagemaker.photocollage.models.Layout

/**
 * Layouts for one photo: the whole collage, then the photo cut to a heart, a circle and a star
 */
internal object DataListList1Closure : () -> ArrayList<Layout> {
    /**
     * Each call builds a new list of four new Layout objects, so changes to one result do not
     * reach the next call. The list index matches the drawable suffix, 0 to 3. Every entry has the
     * same four floats, 1, 1, 0.5 and 0.5, and differs only in its string argument. The strings at
     * indexes 1 and 2 reappear verbatim in the two- and three-photo lists, so a shape change must
     * be made in each copy.
     */
    override fun invoke(): ArrayList<Layout> = arrayListOf(
        Layout(
            R.drawable.y_collage_1_0, arrayListOf(
                Layout.Properties(1F, 1F, 0.5F, 0.5F, "")
            )
        ),
        Layout(
            R.drawable.y_collage_1_1, arrayListOf(
                Layout.Properties(
                    1F, 1F, 0.5F, 0.5F,
                    "M-1,-1h516v514H-1V-1zM373.7,47.9c-59.4,0 -97.7,38.9 -117.7,73.8c-20,-35 -58.2,-73.8 -117.7,-73.8C62.8,47.9 5,105.8 5,182.5c0,83.1 72.6,139.7 180.8,225.4c53,42 56.5,45.1 70.2,56.2c11.3,-9 17.5,-14.5 70.2,-56.2C434.4,322.2 507,265.5 507,182.5C507,105.8 449.2,47.9 373.7,47.9z"
                )
            )
        ),
        Layout(
            R.drawable.y_collage_1_2, arrayListOf(
                Layout.Properties(
                    1F, 1F, 0.5F, 0.5F,
                    "M256,512H0V256C0,396.6 115.4,512 256,512zM256,0H0v256C0,115.4 115.4,0 256,0zM256,0c140.6,0 256,115.4 256,256V0H256zM256,512h256V256C512,396.6 396.6,512 256,512z"
                )
            )
        ),
        Layout(
            R.drawable.y_collage_1_3, arrayListOf(
                Layout.Properties(
                    1F, 1F, 0.5F, 0.5F,
                    "M0,0v512h512V0H0zM256,20L314.8,189.1L493.8,192.7L351.1,300.9L402.9,472.3L256,370L109.1,472.3L160.9,300.9L18.2,192.7L197.2,189.1Z"
                )
            )
        )
    )
}
