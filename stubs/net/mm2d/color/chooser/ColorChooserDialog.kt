// Stand-in for net.mm2d.color-chooser's ColorChooserDialog (not served): a small dialog with a row of colour swatches
// that returns the picked colour to the calling activity's Callback.
package net.mm2d.color.chooser

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog

object ColorChooserDialog {
    interface Callback {
        fun onColorChooserResult(requestCode: Int, resultCode: Int, color: Int)
    }

    private val basicColors = listOf(
        Color.BLACK, Color.WHITE, Color.GRAY, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA
    )

    /**
     * Shows the swatches: the starting colour ([selectedColor], else [initialColor]; made opaque unless alpha is
     * allowed) and the basic colours. A pick calls `onColorChooserResult(requestCode, RESULT_OK, colour)` on
     * [activity], which must implement [Callback]; cancelling calls it with RESULT_CANCELED.
     * [selectedIsCustomColor] changes nothing here: there is no custom-colour tab.
     */
    fun show(
        activity: Activity,
        requestCode: Int = 0,
        initialColor: Int = Color.WHITE,
        withAlpha: Boolean = false,
        showAlphaSelector: Boolean = withAlpha,
        selectedColor: Int = initialColor,
        selectedIsCustomColor: Boolean = false
    ) {
        val callback = activity as Callback
        val startColor = if (withAlpha || showAlphaSelector) selectedColor else selectedColor or 0xff000000.toInt()
        val density = activity.resources.displayMetrics.density
        val size = (40 * density).toInt()
        val margin = (4 * density).toInt()
        val row = LinearLayout(activity).apply { setPadding(margin * 4, margin * 4, margin * 4, 0) }
        val dialog = AlertDialog.Builder(activity)
            .setView(HorizontalScrollView(activity).apply { addView(row) })
            .setNegativeButton(android.R.string.cancel) { _, _ ->
                callback.onColorChooserResult(requestCode, Activity.RESULT_CANCELED, startColor)
            }
            .setOnCancelListener { callback.onColorChooserResult(requestCode, Activity.RESULT_CANCELED, startColor) }
            .create()
        (listOf(startColor) + basicColors).distinct().forEach { color ->
            row.addView(View(activity).apply {
                setBackgroundColor(color)
                contentDescription = String.format("#%08X", color)
                setOnClickListener {
                    dialog.dismiss()
                    callback.onColorChooserResult(requestCode, Activity.RESULT_OK, color)
                }
            }, LinearLayout.LayoutParams(size, size).apply { setMargins(margin, margin, margin, margin) })
        }
        dialog.show()
    }
}
