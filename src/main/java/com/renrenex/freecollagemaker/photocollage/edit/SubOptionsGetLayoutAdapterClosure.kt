/*
 * Forwards each position unchanged to the wrapped function and exposes it as a plain (Int) ->
 * Unit.
 */
package com.renrenex.freecollagemaker.photocollage.edit

/**
 * Callback when layout is changed
 */
internal class SubOptionsGetLayoutAdapterClosure(private val collageCallback: (Int) -> Unit) : (Int) -> Unit {
    override fun invoke(position: Int) {
        collageCallback(position)
    }
}
