/*
 * Reacts to operations on one floating text view placed on the scrapbook, acting through the
 * activity's binding and selection fields. The activity and view are fixed at construction, and
 * onTop only logs.
 */
package com.renrenex.freecollagemaker.photocollage.activities

import com.renrenex.freecollagemaker.photocollage.ui.FloatingTextView

class ScrapBookActivityCreateFloatingTextClosure internal constructor(
    private val activity: ScrapBookActivity,
    private val floatingTextView: FloatingTextView
) : FloatingTextView.OperationListener {

    override fun onDeleteClick() {
        activity.log("FloatingTextView : onDeleteClick")
        activity.binding.rlStickers.removeView(
            floatingTextView
        )
        // The sub-option panel is emptied and the option reset to 0 only while selectedOption is
        // 9; otherwise the panel is left as it is.
        if (activity.selectedOption == 9) {
            activity.binding.flSubOption.removeAllViews()
            activity.selectedOption = 0
        }
    }

    override fun onEdit(view: FloatingTextView) {
        activity.log("FloatingTextView : onEdit")
        activity.unSelectImages()
        activity.unselectStickers()
        view.inEdit = true
    }

    override fun onClick(view: FloatingTextView) {
        activity.log("FloatingTextView : onClick")
        if (activity.selectedOption != 9) {
            activity.unSelectImages()
            activity.optionClickCallback.text()
        }
    }

    override fun onTop(view: FloatingTextView) {
        activity.log("FloatingTextView : onTop")
    }
}
