/*
 * Pairs an integer supported count with a read-only list of Layout entries.
 */
package com.renrenex.freecollagemaker.photocollage.edit

import com.renrenex.freecollagemaker.photocollage.models.Layout

data class LayoutModel(
    val supportedCount: Int,
    val availableList: List<Layout>
)
