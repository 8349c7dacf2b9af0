/*
 * Shows the chosen photos as thumbnails, each with a clear button. Each item loads its image with
 * Glide from a URI that AppMethods.getUri builds from the FilePojo id. A tap on the clear button
 * sends the item's bound position to removeListener.
 */
package com.renrenex.freecollagemaker.photocollage.adapters

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.renrenex.freecollagemaker.photocollage.AppMethods
import com.renrenex.freecollagemaker.photocollage.R
import com.renrenex.freecollagemaker.photocollage.databinding.ItemSelectedPhotoBinding
import com.renrenex.freecollagemaker.photocollage.models.FilePojo

class SelectedFileAdapter(
    private val removeListener: (position: Int) -> Unit,
) :
    BaseAdapter<FilePojo, ItemSelectedPhotoBinding>() {

    override fun getBindingInstance(itemView: View): ItemSelectedPhotoBinding =
        ItemSelectedPhotoBinding.bind(itemView)

    override fun getLayoutId(viewType: Int): Int = R.layout.item_selected_photo

    override fun setBindViewHolder(model: FilePojo, binding: ItemSelectedPhotoBinding, position: Int) {
        val uri = AppMethods.getUri(model.id)

        // The same drawable serves as the loading placeholder and the error image, so a file that
        // fails to load still shows a tile.
        val placeholderImage = ContextCompat.getDrawable(binding.ivPhoto.context, R.drawable.placeholder_image)

        Glide.with(binding.ivPhoto).load(uri).placeholder(placeholderImage).error(placeholderImage)
            .apply(RequestOptions().centerCrop()).into(binding.ivPhoto)

        binding.ivClear.setOnClickListener {
            // The position was captured when the item was bound, and a NO_POSITION value is
            // dropped so the listener only gets a real index.
            if (position == RecyclerView.NO_POSITION) {
                return@setOnClickListener
            }
            removeListener.invoke(position)
        }
    }
}
