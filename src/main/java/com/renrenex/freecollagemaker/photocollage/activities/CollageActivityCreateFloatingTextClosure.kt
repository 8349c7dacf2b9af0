/*
 * Reacts to a floating text sticker's delete, edit, click and top events inside the collage
 * editor, logging each event and updating the activity's sticker layer and option state. Delete
 * removes the sticker this listener was built with, while edit and click act on the view passed
 * in.
 */
package com.renrenex.freecollagemaker.photocollage.activities

import com.renrenex.freecollagemaker.photocollage.ui.FloatingTextView

class CollageActivityCreateFloatingTextClosure(
    private val activity: CollageActivity,
    private val floatingTextView: FloatingTextView
) : FloatingTextView.OperationListener {
    override fun onDeleteClick() {
        activity.log("FloatingTextView : onDeleteClick")
        activity.binding.rlStickers.removeView(floatingTextView)
        // 9 is the text option; close its panel when the text is deleted
        if (activity.selectedOption == 9) {
            activity.binding.flSubOption.removeAllViews()
            activity.selectedOption = 0
        }
    }

    override fun onEdit(view: FloatingTextView) {
        activity.log("FloatingTextView : onEdit")
        // Selection is cleared from every sticker first, so only the view being edited ends up in
        // edit mode.
        activity.unselectStickers()
        view.setInEdit(true)
    }

    override fun onClick(view: FloatingTextView) {
        activity.log("FloatingTextView : onClick")
        if (activity.selectedOption == 9) {
            return
        }
        activity.unSelectImages()

        activity.optionClickCallback.text()
    }

    override fun onTop(view: FloatingTextView) {
        activity.log("FloatingTextView : onTop")
    }
}
