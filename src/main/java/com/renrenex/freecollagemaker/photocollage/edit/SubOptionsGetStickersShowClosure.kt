package com.renrenex.freecollagemaker.photocollage.edit

import android.view.View
import com.renrenex.freecollagemaker.photocollage.adapters.StickerViewPagerAdapter
import com.renrenex.freecollagemaker.photocollage.models.StickerResponse
import kotlinx.coroutines.CoroutineScope

/**
 * to update the sticker list and views when new sticker list loaded
 * @param stickerList list of all sticker
 * @param viewPagerAdapter adapter for the viewPager
 */
internal class SubOptionsGetStickersShowClosure(
    private val subOptions: SubOptions,
    private val stickerList: ArrayList<StickerResponse.Data.StickerType>,
    private val viewPagerAdapter: StickerViewPagerAdapter,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Views are touched directly with no switch to Main, so this must run on the main thread.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        subOptions.stickerBinding?.tvPlaceholder?.visibility =
            if (stickerList.isEmpty()) View.VISIBLE else View.GONE
        subOptions.stickerBinding?.progressBar?.visibility = View.GONE
        viewPagerAdapter.setData(stickerList)
        if (stickerList.isNotEmpty()) {
            // Not set for an empty list, which keeps the limit from becoming 0.
            subOptions.stickerBinding?.viewPager?.offscreenPageLimit = stickerList.size
        }
    }
}
