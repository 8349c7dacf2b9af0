/*
 * Pairs a name and icon string with a reassignable list of string entries.
 */
package com.renrenex.freecollagemaker.photocollage.edit

import java.util.ArrayList

data class Stickerss(
    val name: String,
    val iconImage: String,
    var list: ArrayList<String>
)
