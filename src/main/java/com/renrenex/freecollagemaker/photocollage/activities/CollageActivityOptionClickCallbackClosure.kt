/*
 * Handles taps on the collage editor's option buttons for one CollageActivity. Each handler first
 * calls buttonClickCount, then passes its own option number to checkOption and stops if that
 * returns false. If allowed, it adds a panel built by subOptions to flSubOption. Each panel's
 * callback writes the chosen value into activity.edit and asks the activity to redraw, so edit is
 * the state the panels and the canvas share. Text and filter work differently: text opens a panel
 * only when a text sticker is selected, and filter just shows flOption2.
 */
package com.renrenex.freecollagemaker.photocollage.activities

import android.graphics.drawable.Drawable
import android.view.View
import com.renrenex.freecollagemaker.photocollage.edit.OptionButtons

class CollageActivityOptionClickCallbackClosure(
    private val activity: CollageActivity
) : OptionButtons.ClickCallbackOption {
    override fun layout() {
        activity.buttonClickCount()
        if (!activity.checkOption(1)) return

        // The list is captured by the callback, so a later position always indexes the layouts
        // fetched for edit.size when the panel opened.
        val list = activity.dataList.getLayoutList(activity.edit.size)
        activity.binding.flSubOption.addView(
            activity.subOptions.getLayout(
                activity,
                activity.edit.selectedLayout,
                list,
                { position: Int ->
                    activity.edit.selectedLayout = position
                    // The index is stored in edit.selectedLayout before the redraw, so the panel
                    // can mark it as selected the next time it opens.
                    activity.updateLayout(list[position].list)
                }
            )
        )
    }

    override fun sticker() {
        activity.buttonClickCount()
        if (!activity.checkOption(4)) return

        activity.binding.flSubOption.addView(
            activity.subOptions.getStickers(
                activity,
                activity.dataList,
                { stickerDrawable: Drawable ->
                    activity.onBackPressed()
                    activity.createSticker(stickerDrawable)
                }
            )
        )
    }

    override fun blur() {
        activity.buttonClickCount()
        if (!activity.checkOption(5)) return

        // The blur panel is seeded from the first photo in edit.list, so at least one photo must
        // exist; an empty list throws IndexOutOfBoundsException.
        activity.binding.flSubOption.addView(
            activity.subOptions.getBackBlur(
                activity,
                activity.edit.backgroundBlur,
                activity.edit.list[0].photoUri,
                activity.edit.list[0].photoPath,
                { drawable: Drawable, blurRadius: Int, isChange: Boolean? ->
                    if (isChange == null) {
                        // A null isChange is a live preview: the drawable is shown, but edit is
                        // left untouched.
                        activity.updateBackground(drawable)
                    } else {
                        // A non-null isChange ends the session. True saves the radius and
                        // drawable, and false keeps the old ones. updateBackground() then runs
                        // with no argument, so the saved state is what gets drawn.
                        activity.onBackPressed()
                        if (isChange == true) {
                            activity.edit.backgroundBlur = blurRadius
                            activity.edit.background = drawable
                        }
                        activity.updateBackground()
                    }
                }
            )
        )
    }

    override fun background() {
        activity.buttonClickCount()
        if (!activity.checkOption(6)) return

        activity.binding.flSubOption.addView(
            activity.subOptions.getBackground(
                activity,
                activity.dataList,
                { backgroundDrawable: Drawable ->
                    activity.edit.background = backgroundDrawable
                    activity.updateBackground()
                }
            )
        )
    }

    override fun space() {
        activity.buttonClickCount()
        if (!activity.checkOption(7)) return

        activity.binding.flSubOption.addView(
            activity.subOptions.getSpace(
                activity,
                activity.edit.size,
                activity.edit.marginPercent,
                activity.edit.spacePercent,
                activity.edit.cornerPercent,
                { margin: Int, space: Int, corner: Int, isChange: Boolean? ->
                    if (isChange == true) {
                        activity.edit.marginPercent = margin
                        activity.edit.spacePercent = space
                        activity.edit.cornerPercent = corner
                    }
                    // These run on every callback, whatever isChange is, so the view shows the
                    // panel's values even when nothing is saved to edit.
                    activity.updateMargin(margin)
                    activity.updateSpaceAndCorner(space, corner)
                }
            )
        )
    }

    override fun ratio() {
        activity.buttonClickCount()
        if (!activity.checkOption(8)) return

        activity.binding.flSubOption.addView(
            activity.subOptions.getRatio(
                activity, activity.edit.selectedRatio, activity.dataList,
                { ratio: String ->
                    activity.edit.selectedRatio = ratio
                    activity.updateRatio()
                }
            )
        )
    }

    override fun text() {
        activity.buttonClickCount()
        // Whether a text sticker is selected decides between editing that sticker and making a new
        // one.
        val view = activity.getSelectedTextSticker()
        if (view != null) {
            if (!activity.checkOption(9)) return
            activity.binding.flSubOption.addView(
                activity.subOptions.getText(
                    activity, activity.dataList, view
                )
            )
        } else {
            // Creating floating text skips checkOption, so option 9 is checked only when editing
            // an existing sticker.
            activity.createFloatingText()
        }
    }

    override fun filter() {
        activity.buttonClickCount()
        if (!activity.checkOption(10)) return
        // Filter adds no panel to flSubOption; it only reveals flOption2.
        activity.binding.flOption2.visibility = View.VISIBLE
    }
}
