/*
 * Each item view is bound once, when its holder is created, using the adapter's
 * getBindingInstance. The holder then calls setViewHolder for one-time setup and forwards clicks,
 * with the current adapter position, to the adapter's onItemClick.
 */
package com.renrenex.freecollagemaker.photocollage.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseViewHolder<T, viewBinding : ViewBinding>(itemView: View, adapter: BaseAdapter<T, viewBinding>) : RecyclerView.ViewHolder(itemView) {
    var binding: viewBinding
    private var adapter: BaseAdapter<T, viewBinding>
    init {
        this.adapter = adapter
        binding = adapter.getBindingInstance(itemView)
        adapter.setViewHolder(binding, itemView, adapterPosition)
        itemView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                val position = adapterPosition
                // The position is NO_POSITION when the item has been removed or is still pending
                // layout, and such clicks are ignored.
                if (position == RecyclerView.NO_POSITION) return
                adapter.onItemClick(view!!, position)
            }
        })
    }
}
