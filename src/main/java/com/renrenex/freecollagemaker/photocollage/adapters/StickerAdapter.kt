/*
 * Grid items for stickers and backgrounds, held as Any so both response types share one adapter.
 * Each item loads its image from its uri with setGlideLoader, and a click passes that same uri
 * string to clickListener. Items of any other type bind no image and ignore clicks.
 */
package com.renrenex.freecollagemaker.photocollage.adapters

import android.view.View
import com.renrenex.freecollagemaker.photocollage.R
import com.renrenex.freecollagemaker.photocollage.databinding.ItemPhotoBinding
import com.renrenex.freecollagemaker.photocollage.models.BackgroundResponse
import com.renrenex.freecollagemaker.photocollage.models.StickerResponse
import com.renrenex.freecollagemaker.photocollage.util.CommonMethods
import com.renrenex.freecollagemaker.photocollage.util.setGlideLoader

class StickerAdapter(
    private val clickListener: (url: String) -> Unit,
) :
    BaseAdapter<Any, ItemPhotoBinding>() {

    override fun getBindingInstance(itemView: View): ItemPhotoBinding = ItemPhotoBinding.bind(itemView)

    override fun getLayoutId(viewType: Int): Int = R.layout.item_photo

    override fun setBindViewHolder(model: Any, binding: ItemPhotoBinding, position: Int) {
        when (model) {
            is StickerResponse.Data.StickerType.Sticker -> {
                binding.ivPhoto.setGlideLoader(uri = model.uri)
            }
            is BackgroundResponse.BackgroundType.BackgroundSubType.Background -> {
                binding.ivPhoto.setGlideLoader(uri = model.uri)
            }
        }
    }

    /**
     * Hides the count label of the shared item_photo layout and pads every side of the item by 10
     * dp, converted to pixels for this context.
     */
    override fun setViewHolder(binding: ItemPhotoBinding, itemView: View, position: Int) {
        binding.tvCount.visibility = View.GONE
        val padding = CommonMethods.dpToPx(itemView.context, 10)
        itemView.setPadding(padding, padding, padding, padding)
    }

    override fun onItemClick(view: View, position: Int) {
        // The item is looked up in the adapter's list when the click happens, so the uri sent
        // belongs to whatever item sits at that position then.
        when (val item = this.list[position]) {
            is StickerResponse.Data.StickerType.Sticker -> {
                clickListener(item.uri)
            }
            is BackgroundResponse.BackgroundType.BackgroundSubType.Background -> {
                clickListener(item.uri)
            }
        }
    }
}
