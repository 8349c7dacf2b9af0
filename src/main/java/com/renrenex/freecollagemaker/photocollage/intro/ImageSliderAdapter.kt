/*
 * Supplies a RecyclerView with four fixed slides, each holding a drawable resource and a title
 * from the adapter's own list. onCreateViewHolder inflates the slide layout, and onBindViewHolder
 * passes the entry at that position to the holder. The holder then loads the drawable through its
 * view's context and sets the title.
 */
package com.renrenex.freecollagemaker.photocollage.intro

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renrenex.freecollagemaker.photocollage.R
import com.renrenex.freecollagemaker.photocollage.databinding.ItemSliderBinding

class ImageSliderAdapter: RecyclerView.Adapter<ImageSliderAdapter.ViewHolder>()
{
    /**
     * The list is built once and never reassigned, so getItemCount always returns 4 and positions
     * 0 to 3 map to the entries in this order.
     */
    private  var list:List<SliderModel> = buildList {
        add(SliderModel(R.drawable.pic_1,"Collage"))
        add(SliderModel(R.drawable.pic_2,"Scrapbook"))
        add(SliderModel(R.drawable.pic_3,"Mirror"))
        add(SliderModel( R.drawable.pic_4,"Camera"))
    }
    inner class ViewHolder(private val binding: ItemSliderBinding): RecyclerView.ViewHolder(binding.root) {
        fun bindData(model: SliderModel)
        {
            binding.iv.setImageDrawable(ContextCompat.getDrawable(binding.root.context,model.drawable))
            binding.tvTitle.text = model.title
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
       // attachToRoot is false because RecyclerView attaches item views to the parent itself.
       val binding = ItemSliderBinding.inflate(LayoutInflater.from(parent.context),parent,false)
       return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(list[position])
    }
}
