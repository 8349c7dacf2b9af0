package com.renrenex.freecollagemaker.photocollage.edit

import android.app.Activity
import com.renrenex.freecollagemaker.photocollage.util.getDrawable

/**
 * Loads a background drawable from a URL and passes it to the background callback.
 */
internal class SubOptionsGetBackgroundViewPagerAdapterClosure(
    private val activity: Activity,
    private val options: SubOptions
) : (String) -> Unit {
    override fun invoke(url: String) {
        // The callback is read when the lambda runs, so a null callback at that moment drops the
        // drawable.
        getDrawable(activity, url) { drawable ->
            options.backgroundCallback?.invoke(drawable)
        }
    }
}
