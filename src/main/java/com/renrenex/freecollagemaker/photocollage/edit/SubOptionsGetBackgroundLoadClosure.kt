/*
 * Coroutine body that fetches the background list through DataList.getBackgroundList on the
 * caller's dispatcher. It then switches to the main thread to show the placeholder only for an
 * empty list, hide the progress bar, hand the list to the pager adapter and set the pager's
 * offscreen limit.
 */
package com.renrenex.freecollagemaker.photocollage.edit

import android.view.View
import com.renrenex.freecollagemaker.photocollage.adapters.StickerViewPagerAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SubOptionsGetBackgroundLoadClosure(
    private val dataList: DataList,
    private val options: SubOptions,
    private val viewPagerAdapter: StickerViewPagerAdapter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val list = dataList.getBackgroundList()

        withContext(Dispatchers.Main) {
            options.backgroundBinding?.tvPlaceholder?.visibility =
                if (list.isEmpty()) View.VISIBLE else View.GONE

            options.backgroundBinding?.progressBar?.visibility = View.GONE

            viewPagerAdapter.setData(list)

            // Keep all pages attached once the data is set.
            if (list.isNotEmpty()) {
                // Guarded so that an empty list never sets the limit to 0.
                options.backgroundBinding?.viewPager?.offscreenPageLimit = list.size
            }
        }
    }
}
