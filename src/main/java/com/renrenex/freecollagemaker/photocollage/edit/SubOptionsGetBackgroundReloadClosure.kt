/*
 * Reloads the backgrounds: the suspending fetch runs on the caller's dispatcher, and only the view
 * work moves to the main thread. There the adapter gets the list before the pager limit,
 * placeholder and progress bar are updated.
 */
package com.renrenex.freecollagemaker.photocollage.edit

import android.view.View
import com.renrenex.freecollagemaker.photocollage.adapters.StickerViewPagerAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SubOptionsGetBackgroundReloadClosure(
    private val dataList: DataList,
    private val adapter: StickerViewPagerAdapter,
    private val options: SubOptions
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val list = dataList.getBackgroundList()
        withContext(Dispatchers.Main) {
            adapter.setData(list)

            // After setting data, keep all pages alive.
            if (list.isNotEmpty()) {
                options.backgroundBinding?.viewPager?.offscreenPageLimit = list.size
            }

            // Each binding access is null-safe, so these steps are skipped when backgroundBinding
            // is null.
            options.backgroundBinding?.tvPlaceholder?.visibility =
                if (list.isEmpty()) View.VISIBLE else View.GONE

            options.backgroundBinding?.progressBar?.visibility = View.GONE
        }
    }
}
