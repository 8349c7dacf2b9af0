package com.renrenex.freecollagemaker.photocollage.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.renrenex.freecollagemaker.photocollage.R
import com.renrenex.freecollagemaker.photocollage.databinding.ItemCollageOptionBinding

class CustomCollageOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private val binding: ItemCollageOptionBinding

    init {
        binding = ItemCollageOptionBinding.inflate(LayoutInflater.from(context), this as ViewGroup, true)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomCollageOptionView)

        // Get the resource ID using getResourceId (attribute index 0: image source)
        val imgSrcResId = typedArray.getResourceId(
            0,
            0
        ) // 0 is the default if not set

        if (imgSrcResId != 0) {  // Check if a valid resource ID was provided
            binding.ivImg.setImageResource(imgSrcResId)
        }

        // Attribute index 1: title text
        val titleText = typedArray.getString(1)
        if (!titleText.isNullOrEmpty()) {
            binding.tvTitle.text = titleText
        }

        typedArray.recycle()
    }
}
