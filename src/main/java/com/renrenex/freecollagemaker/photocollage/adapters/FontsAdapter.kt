/*
 * Shows each font as a sample string drawn in that typeface, and reports the tapped font's asset
 * path to the caller. Each list entry is an asset path: binding loads a Typeface from it, and
 * tapping passes that same string to clickListener.
 */
package com.renrenex.freecollagemaker.photocollage.adapters

import android.graphics.Typeface
import android.view.View

import com.renrenex.freecollagemaker.photocollage.R
import com.renrenex.freecollagemaker.photocollage.databinding.ItemFontBinding

class FontsAdapter constructor(
    private var clickListener: ((String) -> Unit)
) : BaseAdapter<String, ItemFontBinding>() {

    var text = "Abc"

    override fun getBindingInstance(itemView: View): ItemFontBinding = ItemFontBinding.bind(itemView)

    override fun setBindViewHolder(model: String, binding: ItemFontBinding, position: Int) {
        binding.tvFont.text = text
        binding.tvFont.typeface =
            Typeface.createFromAsset(binding.tvFont.context.assets, model)

    }

    override fun onItemClick(view: View, position: Int) {
        clickListener(list[position])
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_font
    }

}
