/*
 * A card view that inflates its item layout as its own children, then fills the image and title
 * from the android:src and android:text XML attributes. If either attribute is absent, the
 * layout's own image or title stays as it is.
 */
package com.renrenex.freecollagemaker.photocollage.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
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
        // Passing this with attachToRoot true puts the inflated layout directly under the card, so
        // no separate addView call is needed.
        binding = ItemCollageOptionBinding.inflate(LayoutInflater.from(context), this, true)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomCollageOptionView)

        // Get the resource ID using getResourceId
        val imgSrcResId = typedArray.getResourceId(
            R.styleable.CustomCollageOptionView_android_src,
            0
        ) // 0 is the default if not set

        if (imgSrcResId != 0) {  // Check if a valid resource ID was provided
            binding.ivImg.setImageResource(imgSrcResId)
        }

        val titleText = typedArray.getString(R.styleable.CustomCollageOptionView_android_text)
        // An empty string is treated the same as a missing one, so the title keeps the layout's
        // text.
        if (!titleText.isNullOrEmpty()) {
            binding.tvTitle.text = titleText
        }

        // Recycle runs only after both reads, since the typed array must not be read once it is
        // returned.
        typedArray.recycle()
    }
}
