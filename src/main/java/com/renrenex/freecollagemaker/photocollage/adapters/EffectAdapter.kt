/*
 * Shows a list of drawable resource ids as effect thumbnails, highlights the selected one and
 * drives a progress bar that the caller owns. A click makes the bar visible, reports the position
 * through ClickCallback, moves selectedPos, and redraws both the new and the old row. When the
 * selected row is bound again and the bar is still visible, the bar is hidden. The progress bar
 * therefore stays up until that redraw happens.
 */
package com.renrenex.freecollagemaker.photocollage.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.renrenex.freecollagemaker.photocollage.R
import com.renrenex.freecollagemaker.photocollage.databinding.ItemEffectBinding

class EffectAdapter(private val progressBar: ProgressBar, private val clickListener: ClickCallback) : RecyclerView.Adapter<EffectAdapter.MyViewHolder>() {

    private var list = arrayListOf<Int>()
    /**
     * Starts at 0, so the first item shows as selected before any click.
     */
    var selectedPos = 0

    fun setData(list: Collection<Int>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_effect, parent, false)
        return MyViewHolder(view, clickListener, this)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val model = list[position]
        val binding: ItemEffectBinding = holder.binding
        val placeHolder = ContextCompat.getDrawable(binding.ivEffect.context, R.drawable.placeholder_image)
        // Each list entry is itself a drawable resource id, loaded directly as the thumbnail.
        binding.ivEffect.setImageDrawable(ContextCompat.getDrawable(binding.ivEffect.context, model))
        // A color of 0 is fully transparent, which clears the highlight on recycled rows that are
        // no longer selected.
        binding.rlMain.setBackgroundColor(if (position == selectedPos) ContextCompat.getColor(binding.ivEffect.context, R.color.bg_blue) else 0)
        // Binding the selected row is the signal that the effect has been applied, so the progress
        // bar is hidden here.
        if (selectedPos == position && progressBar.visibility == View.VISIBLE) {
            progressBar.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    interface ClickCallback {
        fun itemClick(position: Int)
    }

    class MyViewHolder(itemView: View, private val clickListener: ClickCallback, private val adapter: EffectAdapter) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemEffectBinding

        init {
            binding = ItemEffectBinding.bind(itemView)
            itemView.setOnClickListener {
                val adapterPosition = adapterPosition
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                adapter.progressBar.visibility = View.VISIBLE
                clickListener.itemClick(adapterPosition)
                // The old position is saved before selectedPos is overwritten, so its row can be
                // redrawn without the highlight. If the same row is clicked again, both
                // notifications refer to that one row.
                val prevPos = adapter.selectedPos
                adapter.run {
                    selectedPos = adapterPosition
                    notifyItemChanged(selectedPos)
                }
                adapter.notifyItemChanged(prevPos)
            }
        }
    }
}
