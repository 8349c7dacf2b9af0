/*
 * Lists layout thumbnails taken from drawable resources and keeps one row highlighted. selectedPos
 * is shared by binding and click handling. Binding paints the row at selectedPos blue. A click
 * reports the position, moves selectedPos, and then redraws the old and new rows so that only one
 * stays highlighted.
 */
package com.renrenex.freecollagemaker.photocollage.adapters

import android.graphics.Color
import android.view.View

import androidx.core.content.ContextCompat

import com.renrenex.freecollagemaker.photocollage.R
import com.renrenex.freecollagemaker.photocollage.databinding.ItemEffectBinding
import com.renrenex.freecollagemaker.photocollage.models.Layout

class LayoutAdapter constructor(
    private var clickListener: ((Int) -> Unit)
) : BaseAdapter<Layout, ItemEffectBinding>() {

    var selectedPos = 0

    /**
     * Builds an adapter whose listener does nothing; setOnClick can install a real one later.
     */
    constructor(presets: Boolean) : this({})

    fun setOnClick(listener: (Layout, Int) -> Unit) {
        // Wraps the two-argument listener so that it receives the Layout at the clicked position
        // as well as the position.
        clickListener = { listener(list[it], it) }
    }

    override fun getBindingInstance(itemView: View): ItemEffectBinding =
        ItemEffectBinding.bind(itemView)

    override fun setBindViewHolder(model: Layout, binding: ItemEffectBinding, position: Int) {
        binding.ivEffect.setImageDrawable(
            ContextCompat.getDrawable(
                binding.ivEffect.context,
                model.resId
            )
        )
        binding.rlMain.setBackgroundColor(
            if (position == selectedPos) ContextCompat.getColor(
                binding.ivEffect.context, R.color.bg_blue
            ) else Color.TRANSPARENT
        )
    }

    override fun onItemClick(view: View, position: Int) {
        clickListener(position)
        val old = selectedPos
        selectedPos = position
        notifyItemChanged(old)
        notifyItemChanged(selectedPos)
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_effect

}
