/*
 * Pages of sticker or background categories, each page holding a RecyclerView of that category's
 * items. Each bind builds a new StickerAdapter around the same clickListener, so a tap on any item
 * in any page reaches one callback with that item's uri.
 */
package com.renrenex.freecollagemaker.photocollage.adapters

import android.view.View
import com.renrenex.freecollagemaker.photocollage.R
import com.renrenex.freecollagemaker.photocollage.databinding.ItemStickerTypeBinding
import com.renrenex.freecollagemaker.photocollage.models.BackgroundResponse
import com.renrenex.freecollagemaker.photocollage.models.StickerResponse

class StickerViewPagerAdapter(
    private val clickListener: (url: String) -> Unit,
) : BaseAdapter<Any, ItemStickerTypeBinding>() {

    override fun getBindingInstance(itemView: View): ItemStickerTypeBinding = ItemStickerTypeBinding.bind(itemView)

    override fun getLayoutId(viewType: Int): Int = R.layout.item_sticker_type

    override fun setBindViewHolder(model: Any, binding: ItemStickerTypeBinding, position: Int) {
        // A sticker category fills from emojis and a background subtype from patterns. Any other
        // model sets a null adapter, which clears what a recycled page showed before.
        val stickerAdapter = when (model) {
            is StickerResponse.Data.StickerType -> {
                StickerAdapter(clickListener).apply {
                    setData(model.emojis)
                }
            }
            is BackgroundResponse.BackgroundType.BackgroundSubType -> {
                StickerAdapter(clickListener).apply {
                    setData(model.patterns)
                }
            }
            else -> null
        }
        binding.recyclerView.adapter = stickerAdapter
    }
}
