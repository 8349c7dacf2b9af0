/*
 * Keeps the ratio dialog's width field in step with its height field: each height edit is scaled
 * by ratio, rounded and written into the width field.
 */
package com.renrenex.freecollagemaker.photocollage.edit

import android.text.Editable
import android.text.TextWatcher

import com.renrenex.freecollagemaker.photocollage.databinding.DialogRatioBinding

import java.util.concurrent.atomic.AtomicReference

import kotlin.math.roundToInt

class SubOptionsRatioDialogHeightTextWatcherClosure internal constructor(
    private val ratio: Double,
    private val dialogBinding: DialogRatioBinding,
    private val widthTextWatcher: AtomicReference<TextWatcher?>
) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {}
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
    override fun onTextChanged(text: CharSequence, p1: Int, p2: Int, p3: Int) {
        // For example, height "100" with ratio 1.5 gives width "150", and an emptied height clears
        // the width.
        val width = if (text.isNotEmpty()) {
            ((text.toString().toFloat() * ratio).roundToInt()).toString()
        } else ""
        // The width field's own watcher is detached around setText and reattached afterwards, so
        // writing the width does not trigger that watcher.
        dialogBinding.etWidth.removeTextChangedListener(widthTextWatcher.get())
        dialogBinding.etWidth.setText(width)
        dialogBinding.etWidth.addTextChangedListener(widthTextWatcher.get())
    }
}
