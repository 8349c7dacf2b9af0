/*
 * Lists mirror thumbnails, which Glide loads from each model's thumb, and keeps one row
 * highlighted at selectedPos. A click calls clickListener first, then moves the highlight and
 * redraws the previous and new rows.
 */
package com.renrenex.freecollagemaker.photocollage.adapters

import android.graphics.Color
import android.view.View

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.renrenex.freecollagemaker.photocollage.R
import com.renrenex.freecollagemaker.photocollage.databinding.ItemEffectBinding
import com.renrenex.freecollagemaker.photocollage.models.Mirror

class MirrorAdapter constructor(
    private var clickListener: ((Int) -> Unit)
) : BaseAdapter<Mirror, ItemEffectBinding>() {

    var selectedPos = 0

    override fun getBindingInstance(itemView: View): ItemEffectBinding =
        ItemEffectBinding.bind(itemView)

    override fun setBindViewHolder(model: Mirror, binding: ItemEffectBinding, position: Int) {
        Glide.with(binding.ivEffect).load(model.thumb).into(binding.ivEffect)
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
        // A selectedPos of -1 means no row was highlighted, so only the new row needs redrawing.
        // For example, going from -1 to a tap on row 3 refreshes only row 3.
        if (old != -1) notifyItemChanged(old)
        notifyItemChanged(selectedPos)
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_effect

}
