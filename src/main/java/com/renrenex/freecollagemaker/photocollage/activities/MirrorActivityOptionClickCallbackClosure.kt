/*
 * Handles option-button clicks for a MirrorActivity by building a sub-option view for each option
 * and adding it to the activity's flSubOption container. Every handler first calls
 * buttonClickCount. All handlers except text then return early when checkOption with their number
 * gives false. Selection callbacks write the chosen value into the activity's edit state before
 * asking the activity to redraw, so the update reads the new value.
 */
package com.renrenex.freecollagemaker.photocollage.activities

import android.view.View

import com.renrenex.freecollagemaker.photocollage.edit.OptionButtons

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MirrorActivityOptionClickCallbackClosure(private val activity: MirrorActivity) :
    OptionButtons.ClickCallbackOption {
    override fun mirror() {
        activity.buttonClickCount()
        if (!activity.checkOption(2)) {
            return
        }
        // Picking a flat mirror sets selectedMirror3d to -1, so the two mirror kinds never both
        // stay selected; shape does the reverse.
        val subOption = activity.subOptions.getMirror(activity, activity.edit.selectedMirror, activity.dataList.mirrorList) {
            // The progress bar is shown before updateMirror and hidden after it, both on the main
            // dispatcher.
            CoroutineScope(Dispatchers.Main).launch {
                activity.binding.progressBar.visibility = View.VISIBLE
                activity.edit.selectedMirror = it
                activity.edit.selectedMirror3d = -1
                activity.updateMirror()
                activity.binding.progressBar.visibility = View.GONE
            }
        }
        activity.binding.flSubOption.addView(subOption)
    }

    override fun shape() {
        activity.buttonClickCount()
        if (!activity.checkOption(3)) {
            return
        }
        val subOption =
            activity.subOptions.getMirror(activity, activity.edit.selectedMirror3d, activity.dataList.mirrorList3d) {
                CoroutineScope(Dispatchers.Main).launch {
                    activity.binding.progressBar.visibility = View.VISIBLE
                    activity.edit.selectedMirror3d = it
                    activity.edit.selectedMirror = -1
                    activity.updateMirror()
                    activity.binding.progressBar.visibility = View.GONE
                }
            }
        activity.binding.flSubOption.addView(subOption)
    }

    override fun sticker() {
        activity.buttonClickCount()
        if (!activity.checkOption(4)) {
            return
        }

        val subOption = activity.subOptions.getStickers(activity, activity.dataList) {
            // The chosen item reaches createSticker only after onBackPressed has run on the
            // activity.
            activity.onBackPressed()
            activity.createSticker(it)
        }
        activity.binding.flSubOption.addView(subOption)
    }


    override fun ratio() {
        activity.buttonClickCount()
        if (!activity.checkOption(8)) {
            return
        }

        val subOption = activity.subOptions.getRatio(activity, activity.edit.selectedRatio, activity.dataList) {
            activity.edit.selectedRatio = it
            activity.updateRatio()
        }
        activity.binding.flSubOption.addView(subOption)
    }

    override fun text() {
        activity.buttonClickCount()
        // With a text sticker selected, its text panel opens only if checkOption(9) passes. With
        // none selected, createFloatingText runs without any checkOption call.
        val textSticker = activity.getSelectedTextSticker()
        if (textSticker != null) {
            if (activity.checkOption(9))
                activity.binding.flSubOption.addView(
                    activity.subOptions.getText(
                        activity,
                        activity.dataList,
                        textSticker
                    )
                )
        } else {
            activity.createFloatingText()
        }
    }


    override fun filter() {
        activity.buttonClickCount()
        if (!activity.checkOption(10)) {
            return
        }

        // Unlike the other options, filter adds no view and only makes flOption2 visible.
        activity.binding.flOption2.visibility = View.VISIBLE

    }
}
