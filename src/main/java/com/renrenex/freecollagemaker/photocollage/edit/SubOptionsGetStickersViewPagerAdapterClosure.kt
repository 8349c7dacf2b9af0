package com.renrenex.freecollagemaker.photocollage.edit

import android.content.Context
import com.renrenex.freecollagemaker.photocollage.util.getDrawable

/**
 * to load the sticker drawable from its url and pass it to the sticker callback
 * @param context [Context] to load sticker drawable
 */
internal class SubOptionsGetStickersViewPagerAdapterClosure(
    private val context: Context,
    private val subOptions: SubOptions,
) : (String) -> Unit {
    /**
     * stickerCallback is read when the drawable arrives, not when the sticker is tapped. If no
     * callback is set by then, the drawable is dropped.
     */
    override fun invoke(url: String) {
        getDrawable(context, url) {
            subOptions.stickerCallback?.invoke(it)
        }
    }
}
