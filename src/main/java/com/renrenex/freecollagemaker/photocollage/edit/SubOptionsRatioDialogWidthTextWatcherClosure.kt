/*
 * Keeps the dialog's height field in step with the width being typed. The height is the width
 * divided by the ratio, rounded, so ratio 1.5 and "300" give "200"; an empty width clears the
 * height.
 */
package com.renrenex.freecollagemaker.photocollage.edit

import android.text.Editable
import android.text.TextWatcher

import com.renrenex.freecollagemaker.photocollage.databinding.DialogRatioBinding

import kotlin.math.roundToInt

class SubOptionsRatioDialogWidthTextWatcherClosure internal constructor(
    private val ratio: Double,
    private val dialogBinding: DialogRatioBinding,
    private val heightTextWatcher: SubOptionsRatioDialogHeightTextWatcherClosure
) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {}
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
    override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // A text that isn't a number, such as ".", makes toFloat throw NumberFormatException.
        val height = if (text.isNullOrEmpty()) "" else {
            ((text.toString().toFloat() / ratio).roundToInt()).toString()
        }
        // Detached during setText so the height watcher does not react to this change, then
        // attached again right after.
        dialogBinding.etHeight.removeTextChangedListener(heightTextWatcher)
        dialogBinding.etHeight.setText(height)
        dialogBinding.etHeight.addTextChangedListener(heightTextWatcher)
    }
}
