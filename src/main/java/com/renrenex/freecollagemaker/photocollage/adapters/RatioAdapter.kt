/*
 * Shows ratio labels as buttons in a list where one entry is highlighted, and reports taps by
 * position. The first row has its own view type, so its button is created with an edit icon. Each
 * holder's click listener updates the adapter's selectedPos and redraws the previous and new rows.
 * onBindViewHolder reads selectedPos: the selected row gets a blue background with white text, and
 * other rows get blue text on a transparent background.
 */
package com.renrenex.freecollagemaker.photocollage.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.renrenex.freecollagemaker.photocollage.R
import com.renrenex.freecollagemaker.photocollage.databinding.ItemRatioBinding

class RatioAdapter constructor(
    private var clickListener: ((Int) -> Unit)
) :
    RecyclerView.Adapter<RatioAdapter.MyViewHolder>() {

    private var list = ArrayList<String>()
    var selectedPos = 0

    /**
     * Replaces the contents of the adapter's own list rather than keeping the caller's collection.
     */
    fun setData(list: Collection<String>) {
        this.list.apply {
            clear()
            addAll(list)
        }
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val holder = MyViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_ratio,
                parent, false
            ), clickListener, this
        )
        // The icon is set only once, when the holder is created. Binding changes just its tint, so
        // type 2 holders keep whatever icon the layout gives them.
        if (viewType == 1) {
            holder.binding.apply {
                btnRatio.icon = ContextCompat.getDrawable(btnRatio.context, R.drawable.ic_edit)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val model = list[position]
        val binding = holder.binding
        binding.apply {
            btnRatio.text = model
            val blue = ContextCompat.getColor(btnRatio.context, R.color.app_blue)
            val white = ContextCompat.getColor(btnRatio.context, R.color.text_white)
            if (position == selectedPos) {
                rlMain.setBackgroundColor(blue)
                btnRatio.setTextColor(white)
                btnRatio.iconTint = ColorStateList.valueOf(white)
            } else {
                rlMain.setBackgroundColor(Color.TRANSPARENT)
                btnRatio.setTextColor(blue)
                btnRatio.iconTint = ColorStateList.valueOf(blue)
            }
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        // Type 1 marks the first row, the one given the edit icon; every other row is type 2.
        return if (position == 0) 1 else 2
    }

    class MyViewHolder(
        itemView: View,
        private var clickListener: (Int) -> Unit,
        private var adapter: RatioAdapter
    ) :
        RecyclerView.ViewHolder(itemView) {
        val binding = ItemRatioBinding.bind(itemView)


        init {
            binding.btnRatio.apply {
                // Because the button is neither clickable nor enabled, a tap on it is not consumed
                // and reaches itemView's listener below.
                isClickable = false
                isEnabled = false
            }
            itemView.setOnClickListener {
                val position = adapterPosition
                // A holder with no adapter position, such as one being removed, ignores the tap.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                clickListener(position)
                val previousPos = adapter.selectedPos
                adapter.selectedPos = position
                adapter.notifyItemChanged(previousPos)
                adapter.notifyItemChanged(adapter.selectedPos)
            }
        }

    }

}
