/*
 * Shows a row of filter previews, one per entry passed to setData, tinting each with the color
 * filter at the same index from the global effects list. A tap shows the shared progress bar,
 * reports the position through ClickCallback, moves selectedPos and rebinds the old and new rows.
 * The rebind of the newly selected row hides the progress bar again, so the bar stays up only
 * until that row redraws.
 */
package com.renrenex.freecollagemaker.photocollage.adapters

import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renrenex.freecollagemaker.photocollage.R
import com.renrenex.freecollagemaker.photocollage.databinding.ItemEffectBinding
import com.renrenex.freecollagemaker.photocollage.ApplicationGlobal

class FilterAdapter(
    private var progressBar: ProgressBar,
    private var clickListener: ClickCallback

): RecyclerView.Adapter<FilterAdapter.MyViewHolder>() {
    /**
     * Index of the highlighted row; it starts at 0, so the first filter is highlighted before any
     * tap.
     */
    var selectedPos = 0
    interface ClickCallback{
        fun itemClick(position: Int)
    }
    private var list: ArrayList<Int> = arrayListOf()

    /**
     * Read by adapter position, not by the values stored in list, so it must hold at least as many
     * filters as setData supplied, or binding throws IndexOutOfBoundsException.
     */
    val colorFilters: ArrayList<ColorMatrixColorFilter> = ApplicationGlobal.instance.dataList.getEffectsList()

    /**
     * Replaces the contents and redraws every row; selectedPos is left unchanged even if the new
     * list is shorter.
     */
    fun setData(list: Collection<Int>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder
    {
        return MyViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_effect,
                parent,
                false
            ), clickListener, this
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int)
    {

        list[position]
        val binding = holder.binding
        val placeholder: Drawable? = ContextCompat.getDrawable(
            binding.ivEffect.context,
            R.drawable.placeholder_image
        )
        // The first item shows the placeholder, the others a filtered sample image
        if (position==0)
        {
            binding.ivEffect.setColorFilter(colorFilters[0])
            binding.ivEffect.setImageDrawable(placeholder)
        }
        else{
            binding.ivEffect.setImageResource(R.drawable.sample_image)
            binding.ivEffect.setColorFilter(colorFilters[position])

        }
        // 0 is fully transparent, which clears the highlight from a recycled view that was
        // previously bound as the selected row.
        binding.rlMain.setBackgroundColor(
            if ( position==selectedPos)  ContextCompat.getColor(
                binding.ivEffect.context, R.color.bg_blue
            ) else 0)
        // Ends the loading state a click started: after a tap on row 3, notifyItemChanged(3)
        // rebinds it here with selectedPos 3, and the bar is hidden.
        if (selectedPos==position && progressBar.visibility==View.VISIBLE)progressBar.visibility = View.GONE


    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    class MyViewHolder(
        itemView: View,
        private var clickListener: ClickCallback,
        private var adapter:FilterAdapter) : RecyclerView.ViewHolder(itemView) {

        val binding = ItemEffectBinding.bind(itemView)

        init {
            itemView.setOnClickListener {
                val position: Int = adapterPosition
                // A holder whose item was removed or is not yet laid out reports NO_POSITION, so
                // the tap is ignored.
                if (position == RecyclerView.NO_POSITION) {
                    return@setOnClickListener
                }

                // Shown before the callback runs, so it stays up while the caller applies the
                // filter, until onBindViewHolder hides it.
                adapter.progressBar.visibility= View.VISIBLE
                clickListener.itemClick(position)
                val previousPos = adapter.selectedPos
                adapter.selectedPos = position
                // Both rows must be rebound, the new one to gain the highlight and the old one to
                // lose it; tapping the already selected row notifies the same position twice.
                adapter.notifyItemChanged(adapter.selectedPos)
                adapter.notifyItemChanged(previousPos)

            }
        }
    }
}
