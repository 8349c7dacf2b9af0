package com.renrenex.freecollagemaker.photocollage.adapters

import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.renrenex.freecollagemaker.photocollage.AppMethods
import com.renrenex.freecollagemaker.photocollage.R
import com.renrenex.freecollagemaker.photocollage.databinding.ItemPhotoBinding
import com.renrenex.freecollagemaker.photocollage.models.FilePojo
import com.renrenex.freecollagemaker.photocollage.util.CommonMethods

/**
 * Shows photos in a grid from FilePojo items. When each holder is created, its view gets 4 dp of
 * padding and its count badge is hidden. On bind, Glide loads the image at 200 by 200 pixels with
 * center crop and a placeholder, and the badge appears only when selectedCount is above zero. A
 * click passes the tapped FilePojo to the constructor lambda.
 */
class FilesAdapter(private val clickListener: (FilePojo) -> Unit) : BaseAdapter<FilePojo, ItemPhotoBinding>() {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_photo

    override fun getBindingInstance(itemView: View): ItemPhotoBinding = ItemPhotoBinding.bind(itemView)

    override fun onItemClick(view: View, position: Int) {
        // The position has already been checked against NO_POSITION by BaseViewHolder before this
        // runs.
        clickListener(list[position])
    }

    override fun setViewHolder(binding: ItemPhotoBinding, itemView: View, position: Int) {
        // Runs once per holder, not once per bind, so the padding is fixed for the life of the
        // view.
        val padding = CommonMethods.dpToPx(itemView.context, 4)
        itemView.setPadding(padding, padding, padding, padding)
        binding.tvCount.visibility = View.GONE

    }

    override fun setBindViewHolder(model: FilePojo, binding: ItemPhotoBinding, position: Int) {
        // The image is addressed by the item's id through AppMethods.getUri, not by a file path.
        val imageUri = AppMethods.getUri(model.id)
        Glide.with(binding.ivPhoto)
            .load(imageUri)
            .placeholder(R.drawable.placeholder_image)
            .apply(RequestOptions().centerCrop())
            .apply(RequestOptions().override(200, 200))
            .into(binding.ivPhoto)
        val count = model.selectedCount
        // A count of 0 hides the badge, but its text is still set, so a recycled row never keeps
        // an old number.
        binding.tvCount.visibility = if (count > 0) View.VISIBLE else View.GONE
        binding.tvCount.text = count.toString()
    }
}
