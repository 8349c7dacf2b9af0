/*
 * Pairs a name and icon string with a reassignable list of Li entries.
 */
package com.renrenex.freecollagemaker.photocollage.edit

import java.util.ArrayList

data class Backgroud(
    val name: String,
    val iconImage: String,
    var list: ArrayList<Li>
)
