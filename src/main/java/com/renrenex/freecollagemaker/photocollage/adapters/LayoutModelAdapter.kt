/*
 * Lists LayoutModel groups, each drawn as a title plus a nested RecyclerView of its availableList
 * items through a LayoutAdapter. A tap in a nested list is traced back to a LayoutModel and
 * forwarded with the tapped index to onItemClick.
 */
package com.renrenex.freecollagemaker.photocollage.adapters

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renrenex.freecollagemaker.photocollage.databinding.ItemLayout2Binding
import com.renrenex.freecollagemaker.photocollage.edit.LayoutModel

class LayoutModelAdapter : RecyclerView.Adapter<LayoutModelAdapter.ViewHolder>() {
    private val list = mutableListOf<LayoutModel>()
    /**
     * Set by the owner; while it is null, nested taps are only logged.
     */
    var onItemClick: ((LayoutModel, Int) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setData(newList: List<LayoutModel>) {
        list.clear()
        list.addAll(newList)
        notifyDataSetChanged()
    }

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ItemLayout2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(list[position])
    }

    inner class ViewHolder(private val binding: ItemLayout2Binding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * One child adapter per holder, kept across rebinds; each bind replaces its data and its
         * click handler.
         */
        private val childAdapter = LayoutAdapter(true)

        @SuppressLint("SetTextI18n")
        fun bindData(model: LayoutModel) {
            // A supportedCount of 0 is shown as "n": 4 gives "Collage of 4 photos" and 0 gives
            // "Collage of n photos".
            binding.tvTitle.text = "Collage of ${model.supportedCount.takeIf { it != 0 } ?: "n"} photos"
            binding.rvInner.adapter = childAdapter
            childAdapter.setData(model.availableList)

            // The parent is found by searching every model for the tapped item rather than using
            // the bound model, so if several lists contain it the last such model is reported, and
            // if none does, onItemClick is not called.
            childAdapter.setOnClick { data, i ->
                val parentModel = list.findLast { data in it.availableList }
                parentModel?.let { onItemClick?.invoke(it, i) }
                Log.i("bindData: ", data.toString())
            }
        }
    }
}
