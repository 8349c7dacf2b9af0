/*
 * Acts as a function taking an asset font path: builds a Typeface from it, passes it to the
 * callback, then closes whatever dialog the shared reference holds.
 */
package com.renrenex.freecollagemaker.photocollage.edit

import android.content.Context
import android.graphics.Typeface
import androidx.appcompat.app.AlertDialog
import java.util.concurrent.atomic.AtomicReference

/**
 * Handles typeface selection from the font picker dialog.
 */
internal class SubOptionsFontDialogFontsAdapterClosure(
    private val callback: (Typeface) -> Unit,
    private val context: Context,
    private val alertDialog: AtomicReference<AlertDialog?>
) : (String) -> Unit {
    override fun invoke(fontPath: String) {
        val typeface = Typeface.createFromAsset(context.getAssets(), fontPath)
        callback.invoke(typeface)
        // Runs after the callback, so the dialog is still showing while the callback runs; if the
        // reference is empty, nothing is dismissed.
        alertDialog.get()?.dismiss()
    }
}
