/*
 * Feeds a Spinner of photo folders. The closed spinner shows only the selected folder's bucket
 * name. The open drop-down shows each folder with its first file as a thumbnail, its name and its
 * file count. Folders arrive through setData, which replaces the held list and tells the spinner
 * to redraw, and both views read that list by position.
 */
package com.renrenex.freecollagemaker.photocollage.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.renrenex.freecollagemaker.photocollage.AppMethods
import com.renrenex.freecollagemaker.photocollage.R
import com.renrenex.freecollagemaker.photocollage.databinding.ItemSpinnerBinding
import com.renrenex.freecollagemaker.photocollage.databinding.ItemSpinnerTitleBinding
import com.renrenex.freecollagemaker.photocollage.models.FolderPojo

class SpinnerAdapter(var context: Activity) : android.widget.BaseAdapter() {

    /**
     * The inflater is fetched from the activity on first use, not when the adapter is built.
     */
    private val layoutInflater: LayoutInflater by lazy {
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    private var list = arrayListOf<FolderPojo>()

    /**
     * The elements are copied into the adapter's own list, so later changes to the passed
     * collection only show after another setData call.
     */
    fun setData(list: Collection<FolderPojo>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = list.size

    override fun getItem(position: Int) = list[position]

    /**
     * Ids are just positions, so a given folder can get a different id after setData reorders or
     * replaces the list.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = ItemSpinnerTitleBinding.inflate(layoutInflater, parent, false)
        val pojo = list[position]
        binding.tvTitle.text = pojo.bucketName
        return binding.root
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = ItemSpinnerBinding.inflate(layoutInflater, parent, false)
        val pojo = list[position]
        // A folder with no files makes no Glide request, and its thumbnail keeps whatever the
        // inflated layout shows.
        if (pojo.fileList.size > 0) {
            val uri = AppMethods.getUri(pojo.fileList[0].id)

            val placeholderImage = ContextCompat.getDrawable(parent.context, R.drawable.placeholder_image)

            Glide.with(binding.ivFirst).load(uri).placeholder(placeholderImage).error(placeholderImage)
                .apply(RequestOptions().centerCrop()).into(binding.ivFirst)
        }
        binding.tvFolderName.text = pojo.bucketName
        binding.tvCount.text = pojo.fileList.size.toString()
        return binding.root
    }
}
