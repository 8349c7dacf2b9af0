package com.renrenex.freecollagemaker.photocollage.models

/**
 * A collage preset: its thumbnail and one [Properties] per photo
 */
data class Layout(
    val resId: Int,
    val list: ArrayList<Properties>
) {
    /**
     * Place of one photo in the collage: its size as a part of the collage, its biases inside the collage,
     * and the SVG path data of the part cut away from it ("" for a plain rectangle)
     */
    data class Properties(
        val widthPercent: Float,
        val heightPercent: Float,
        val horizontalBias: Float,
        val verticalBias: Float,
        val path: String
    )
}
