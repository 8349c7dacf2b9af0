package com.renrenex.freecollagemaker.photocollage.edit

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.renrenex.freecollagemaker.photocollage.models.Collage
import com.renrenex.freecollagemaker.photocollage.models.Edit
import com.renrenex.freecollagemaker.photocollage.models.Layout
import kotlin.math.ceil

/**
 * Puts the photos of the collage in place: fills each [Collage] with the size, biases and crop path
 * of its cell, which [com.renrenex.freecollagemaker.photocollage.activities.CollageActivity.updateLayout]
 * then applies with a ConstraintSet
 */
class Layouts {

    /**
     * Copies each cell of the chosen layout onto the photo at the same position.
     */
    fun update(imagePropertiesList: ArrayList<Layout.Properties>, edit: Edit) {
        // A layout for up to 9 photos always goes through the cell copy below, even when it has no
        // cells.
        if (edit.size > 9 && imagePropertiesList.isEmpty()) {
            // The layouts for more than 9 photos carry no cells: the photos go on a grid
            updateGrid(edit)
            return
        }
        // zip stops at the shorter list. Photos beyond the cell count keep their previous values,
        // and cells beyond the photo count are ignored.
        edit.list.zip(imagePropertiesList).forEach { (collage, properties) ->
            collage.widthPercent = properties.widthPercent
            collage.heightPercent = properties.heightPercent
            collage.horizontalBias = properties.horizontalBias
            collage.verticalBias = properties.verticalBias
            collage.cropPath = properties.path
            // Cleared so that guidelines from an earlier grid in layout 0 do not stay attached.
            collage.startGuideline = null
            collage.endGuideline = null
            collage.topGuideline = null
            collage.bottomGuideline = null
        }
    }

    /**
     * Grid of [Edit.rows] rows of [Edit.columns] photos. Filled row by row, the last row holds
     * [Edit.columnsLast] photos spread over the whole width; filled column by column (layout 2),
     * the last column holds [Edit.rowsLast] photos spread over the whole height.
     * Layout 0 also gets a Guideline on each side of every cell.
     */
    private fun updateGrid(edit: Edit) {
        val size = edit.list.size
        edit.columns = ceil(edit.sqrt).toInt()
        // Example with 10 photos and 4 columns: rows = ceil(10/4) = 3 and columnsLast = 10 - 2*4 =
        // 2. When filled by columns, rowsLast = 10 - 3*3 = 1.
        edit.rows = ceil(size / edit.columns.toDouble()).toInt()
        edit.columnsLast = size - (edit.rows - 1) * edit.columns
        edit.rowsLast = size - (edit.columns - 1) * edit.rows
        edit.widthPercent = 1f / edit.columns
        edit.heightPercent = 1f / edit.rows
        edit.widthPercentLast = 1f / edit.columnsLast
        edit.heightPercentLast = 1f / edit.rowsLast
        // For 4 columns the step is 1/3, so column 3 gets bias 1 and sits at the right edge.
        edit.horizontalBiasInterval = interval(edit.columns)
        edit.verticalBiasInterval = interval(edit.rows)
        edit.horizontalBiasIntervalLast = interval(edit.columnsLast)
        edit.verticalBiasIntervalLast = interval(edit.rowsLast)

        val byColumns = edit.selectedLayout == 2
        edit.list.forEachIndexed { i, collage ->
            val row: Int
            val column: Int
            if (byColumns) {
                column = i / edit.rows
                row = i % edit.rows
                val last = column == edit.columns - 1
                collage.widthPercent = edit.widthPercent
                collage.horizontalBias = column * edit.horizontalBiasInterval
                collage.heightPercent = if (last) edit.heightPercentLast else edit.heightPercent
                collage.verticalBias = row * if (last) edit.verticalBiasIntervalLast else edit.verticalBiasInterval
            } else {
                row = i / edit.columns
                column = i % edit.columns
                val last = row == edit.rows - 1
                collage.widthPercent = if (last) edit.widthPercentLast else edit.widthPercent
                collage.horizontalBias = column * if (last) edit.horizontalBiasIntervalLast else edit.horizontalBiasInterval
                collage.heightPercent = edit.heightPercent
                collage.verticalBias = row * edit.verticalBiasInterval
            }
            collage.cropPath = ""

            if (edit.selectedLayout == 0) {
                val context = collage.zoomImageView.context
                // widthPercent is already the last-row width here, so the guidelines of the last
                // row also span the full width.
                val start = column * collage.widthPercent
                val top = row * collage.heightPercent
                collage.startGuideline = guideline(context, ConstraintLayout.LayoutParams.VERTICAL, start)
                collage.endGuideline =
                    guideline(context, ConstraintLayout.LayoutParams.VERTICAL, start + collage.widthPercent)
                collage.topGuideline = guideline(context, ConstraintLayout.LayoutParams.HORIZONTAL, top)
                collage.bottomGuideline =
                    guideline(context, ConstraintLayout.LayoutParams.HORIZONTAL, top + collage.heightPercent)
            } else {
                collage.startGuideline = null
                collage.endGuideline = null
                collage.topGuideline = null
                collage.bottomGuideline = null
            }
        }
    }

    // Bias step between neighbouring cells of a line of count cells
    private fun interval(count: Int): Float = if (count > 1) 1f / (count - 1) else 0f

    /**
     * Each guideline gets a fresh view id so that every cell has distinct constraint anchors.
     */
    private fun guideline(context: Context, orientation: Int, percent: Float): Guideline {
        val guideline = Guideline(context)
        guideline.id = View.generateViewId()
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        params.orientation = orientation
        params.guidePercent = percent
        guideline.layoutParams = params
        return guideline
    }
}
