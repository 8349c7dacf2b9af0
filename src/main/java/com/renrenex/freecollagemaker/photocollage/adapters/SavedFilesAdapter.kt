/*
 * Lists saved files as centre-cropped thumbnails, with open and share buttons on each row. Each
 * row is keyed by the model's id, which AppMethods.getUri turns into the Uri used for the
 * thumbnail and for the open and share actions. Taps on the row itself go to clickListener along
 * with the view and position.
 */
package com.renrenex.freecollagemaker.photocollage.adapters

import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.renrenex.freecollagemaker.photocollage.AppMethods
import com.renrenex.freecollagemaker.photocollage.R
import com.renrenex.freecollagemaker.photocollage.databinding.ItemSavedFilesBinding
import com.renrenex.freecollagemaker.photocollage.models.FilePojo
import com.renrenex.freecollagemaker.photocollage.util.CommonMethods

class SavedFilesAdapter(
    private var clickListener: ((View, Int) -> Unit)
) : BaseAdapter<FilePojo, ItemSavedFilesBinding>() {

    override fun getBindingInstance(itemView: View): ItemSavedFilesBinding =
        ItemSavedFilesBinding.bind(itemView)

    override fun setBindViewHolder(
        model: FilePojo, binding: ItemSavedFilesBinding, position: Int
    ) {
        val uri = AppMethods.getUri(model.id)
        // The placeholder is shown while Glide loads the Uri.
        val placeHolder = ContextCompat.getDrawable(binding.root.context, R.drawable.placeholder_image)
        Glide.with(binding.ivThumb).load(uri).placeholder(placeHolder).apply(
            RequestOptions()
                .centerCrop()
        ).into(binding.ivThumb)
    }

    override fun setViewHolder(
        binding: ItemSavedFilesBinding,
        itemView: View,
        position: Int,
    ) {
        // The row's position is looked up from the RecyclerView at tap time rather than taken from
        // the position argument, so the correct file opens after rows shift. A row with no
        // position does nothing.
        binding.btnOpen.setOnClickListener {
            val position = (itemView.parent as RecyclerView).getChildAdapterPosition(itemView)
            if (position != RecyclerView.NO_POSITION)
                CommonMethods.playMediaFiles(
                    it.context,
                    AppMethods.getUri(list[position].id)
                )
        }
        // Shares the same Uri that the open button plays.
        binding.btnShare.setOnClickListener {
            val position = (itemView.parent as RecyclerView).getChildAdapterPosition(itemView)
            if (position != RecyclerView.NO_POSITION)
                CommonMethods.shareMediaFiles(
                    it.context,
                    AppMethods.getUri(list[position].id)
                )
        }
    }

    override fun onItemClick(view: View, position: Int) {
        clickListener(view, position)
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_saved_files

}
