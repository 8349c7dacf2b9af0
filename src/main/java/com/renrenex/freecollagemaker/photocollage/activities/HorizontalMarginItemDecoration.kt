/*
 * Item decoration that pads each RecyclerView item on both sides by a single margin read from a
 * dimension resource.
 */
package com.renrenex.freecollagemaker.photocollage.activities

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the given margin on the left and the right of every page
 */
class HorizontalMarginItemDecoration(context: Context, @DimenRes horizontalMarginInDp: Int) :
    RecyclerView.ItemDecoration() {

    /**
     * getDimension scales the resource to pixels for the current display and toInt drops the
     * fraction, so 16dp at density 2.75 gives 44.
     */
    private val horizontalMarginInPx: Int = context.resources.getDimension(horizontalMarginInDp).toInt()

    /**
     * Neighbouring items each add their own margin, so the gap between two items is twice the
     * margin.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.right = horizontalMarginInPx
        outRect.left = horizontalMarginInPx
    }
}
