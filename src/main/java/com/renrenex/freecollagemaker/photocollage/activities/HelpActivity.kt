/*
 * Shows three help images loaded with Glide and hides some sections depending on which screen
 * opened it. When the caller is CollageActivity, only collage3 is hidden; otherwise collage1 and
 * collage2 are hidden. The toolbar's navigation icon acts as back.
 */
package com.renrenex.freecollagemaker.photocollage.activities

import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.renrenex.freecollagemaker.photocollage.R
import com.renrenex.freecollagemaker.photocollage.databinding.ActivityHowToUseBinding

class HelpActivity : BaseActivity<ActivityHowToUseBinding>() {

    override var className = this::class.java.name
    override fun getViewBinding() = ActivityHowToUseBinding.inflate(layoutInflater)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        Glide.with(binding.iv)
            .load(R.drawable.ic_help_1)
            .into(binding.iv)


        Glide.with(binding.iv2)
            .load(R.drawable.ic_help_2)
            .into(binding.iv2)

        Glide.with(binding.iv3)
            .load(R.drawable.ic_help_3)
            .into(binding.iv3)



        val from = intent.getStringExtra("from")
        // If the "from" extra is missing, from is null and this comparison is false, so the else
        // branch hides collage1 and collage2.
        if (from.equals(CollageActivity::class.java.canonicalName, false)) {
            binding.collage3.visibility = View.GONE
        } else {
            binding.collage1.visibility = View.GONE
            binding.collage2.visibility = View.GONE
        }


        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }



}
