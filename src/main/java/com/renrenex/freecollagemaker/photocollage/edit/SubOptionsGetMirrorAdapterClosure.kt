package com.renrenex.freecollagemaker.photocollage.edit

/**
 * Callback when mirror option is changed
 */
internal class SubOptionsGetMirrorAdapterClosure(private val collageCallback: (Int) -> Unit) : (Int) -> Unit {
    /**
     * Forwards the tapped mirror option position unchanged to collageCallback.
     */
    override fun invoke(position: Int) {
        collageCallback(position)
    }
}
