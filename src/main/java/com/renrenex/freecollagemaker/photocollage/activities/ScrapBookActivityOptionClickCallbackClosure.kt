/*
 * Routes each option-button tap on the scrapbook screen to the activity. Every handler first calls
 * buttonClickCount. Most then stop unless checkOption passes for that option's number, and
 * otherwise add a sub-option view to flSubOption. The callbacks given to those views write the
 * result into activity.edit and then redraw. All state lives in the activity; this class keeps
 * only a reference to it.
 */
package com.renrenex.freecollagemaker.photocollage.activities

import android.view.View
import com.renrenex.freecollagemaker.photocollage.edit.OptionButtons

class ScrapBookActivityOptionClickCallbackClosure internal constructor(
    private val activity: ScrapBookActivity
) : OptionButtons.ClickCallbackOption {

    override fun sticker() {
        activity.buttonClickCount()
        if (!activity.checkOption(4)) return
        activity.binding.flSubOption.addView(
            activity.subOptions.getStickers(
                activity,
                activity.dataList
            ) { stickerDrawable ->
                activity.onBackPressed()
                // The picker's callback goes back first, then creates a sticker from the chosen
                // drawable.
                activity.createSticker(stickerDrawable)
            }
        )
    }

    override fun blur() {
        activity.buttonClickCount()
        if (!activity.checkOption(5)) return
        activity.binding.flSubOption.addView(
            activity.subOptions.getBackBlur(
                activity, activity.edit.backgroundBlur,
                activity.edit.list[0].photoUri,
                activity.edit.list[0].photoPath
            ) { drawable, blur, confirmed ->
                if (confirmed == null) {
                    // A null confirmed only previews the drawable, without storing it in edit, so
                    // backgroundBlur and background keep their earlier values.
                    activity.updateBackground(drawable)
                } else {
                    activity.onBackPressed()
                    // Only a true confirmed stores the blur and drawable. A false one goes back
                    // and redraws from the unchanged edit values.
                    if (confirmed)
                        activity.apply {
                            edit.backgroundBlur = blur
                            edit.background = drawable
                        }
                    activity.updateBackground()
                }
            }
        )
    }

    override fun background() {
        activity.buttonClickCount()
        if (!activity.checkOption(6)) return
        activity.binding.flSubOption.addView(
            activity.subOptions.getBackground(
                activity,
                activity.dataList
            ) { backgroundDrawable ->
                activity.edit.background = backgroundDrawable
                // Unlike blur, the chosen background is stored at once, with no confirm step.
                activity.updateBackground()
            }
        )
    }

    override fun ratio() {
        activity.buttonClickCount()
        if (!activity.checkOption(8)) return
        activity.binding.flSubOption.addView(
            activity.subOptions.getRatio(
                activity,
                activity.edit.selectedRatio,
                activity.dataList
            ) { ratio ->
                activity.edit.selectedRatio = ratio
                // The current selectedRatio is handed to the panel, and the chosen ratio replaces
                // it before updateRatio runs.
                activity.updateRatio()
            }
        )
    }

    override fun text() {
        activity.buttonClickCount()
        val floatingTextView = activity.getSelectedTextSticker()
        // With no text sticker selected, a new floating text is created without any checkOption
        // call.
        if (floatingTextView != null) {
            if (!activity.checkOption(9)) return
            activity.binding.flSubOption.addView(
                activity.subOptions.getText(
                    activity,
                    activity.dataList,
                    floatingTextView
                )
            )
        } else {
            activity.createFloatingText()
        }
    }

    override fun filter() {
        activity.buttonClickCount()
        if (!activity.checkOption(10)) return
        // Filter adds no view to flSubOption; it only shows flOption2.
        activity.binding.flOption2.visibility = View.VISIBLE
    }
}
