/*
 * One-shot layout listener that, once the mirror view is measured, sets up the mirror data from
 * the view's size and its bitmap's size.
 */
package com.renrenex.freecollagemaker.photocollage.activities

import android.view.ViewTreeObserver
import com.renrenex.freecollagemaker.photocollage.ui.MirrorImageView

class MirrorActivityUpdateRatioClosure internal constructor(
    private val view: MirrorImageView,
    private val activity: MirrorActivity
) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // With no bitmap yet, zero is passed for both bitmap dimensions.
        activity.dataList.setUpMirror(
            view.measuredWidth, view.measuredHeight,
            view.mainBitmap?.width ?: 0,
            view.mainBitmap?.height ?: 0
        )
    }
}
