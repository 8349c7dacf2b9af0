/*
 * Handles a floating text sticker's delete, edit, click and top events in the mirror editor,
 * logging each one. Delete removes the sticker this listener was built with, edit deselects all
 * stickers before putting the given one into edit mode, and click opens the text option.
 */
package com.renrenex.freecollagemaker.photocollage.activities

import com.renrenex.freecollagemaker.photocollage.ui.FloatingTextView

class MirrorActivityCreateFloatingTextClosure(
    private val activity: MirrorActivity,
    private val floatingTextView: FloatingTextView
) : FloatingTextView.OperationListener {
    override fun onDeleteClick() {
        activity.log("FloatingTextView : onDeleteClick")
        activity.binding.rlStickers.removeView(floatingTextView)
        // 9 is the text option; close its sub option panel when its sticker is deleted
        if (activity.selectedOption == 9) {
            activity.binding.flSubOption.removeAllViews()
            activity.selectedOption = 0
        }
    }

    override fun onEdit(view: FloatingTextView) {
        activity.log("FloatingTextView : onEdit")
        activity.unselectStickers()
        view.setInEdit(true)
    }

    override fun onClick(view: FloatingTextView) {
        activity.log("FloatingTextView : onClick")
        // Unlike the collage editor, a click here does not clear image selection, and a click is
        // ignored while the text option is already open.
        if (activity.selectedOption != 9)
            activity.optionClickCallback.text()
    }

    override fun onTop(view: FloatingTextView) {
        activity.log("FloatingTextView : onTop")
    }
}
