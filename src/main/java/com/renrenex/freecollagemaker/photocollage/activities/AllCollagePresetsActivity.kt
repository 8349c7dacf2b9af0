/*
 * Lists every collage layout preset from the app-wide data list in a RecyclerView. Tapping a
 * preset opens GalleryActivity with that preset's supported count and type as extras, then calls
 * screenOpenCount. The screen also shows a banner ad, and the toolbar's navigation icon acts as
 * back.
 */
package com.renrenex.freecollagemaker.photocollage.activities

import android.content.Intent
import android.os.Bundle
import com.renrenex.freecollagemaker.photocollage.ApplicationGlobal
import com.renrenex.freecollagemaker.photocollage.adapters.LayoutModelAdapter
import com.renrenex.freecollagemaker.photocollage.databinding.ActivityAllCollagePresetsBinding
import com.renrenex.freecollagemaker.photocollage.util.screenOpenCount
import com.renrenex.freecollagemaker.photocollage.util.showBannerAds

/**
 * Intent extra key that carries the chosen preset's supportedCount to GalleryActivity.
 */
const val SELECTION_SIZE="selection_size"

class AllCollagePresetsActivity : BaseActivity<ActivityAllCollagePresetsBinding>() {

    override var className = this::class.java.name
    override fun getViewBinding() = ActivityAllCollagePresetsBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        val list = ApplicationGlobal.instance.dataList.layoutModels

        val layoutModelAdapter = LayoutModelAdapter()
        // The adapter passes both the tapped model and a type value, and both go on to the
        // gallery.
        layoutModelAdapter.onItemClick = { model, type ->
            startActivity(Intent(this, GalleryActivity::class.java).apply {
                putExtra(SELECTION_SIZE, model.supportedCount)
                putExtra("preset_type", type)
            })
            screenOpenCount()
        }


        // The banner is filled into flBannerAd independently of the list setup.
        binding.flBannerAd.showBannerAds()

        binding.rv.adapter = layoutModelAdapter
        // The adapter is attached first, so the preset list shows as soon as setData supplies it.
        layoutModelAdapter.setData(list)

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

    }


}
