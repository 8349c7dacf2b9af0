/*
 * Reloads the stickers. DataList.getStickerList runs on the caller's dispatcher; then, on the main
 * thread, the adapter gets the list, the pager keeps every page alive, and the placeholder shows
 * only when the list is empty.
 */
package com.renrenex.freecollagemaker.photocollage.edit

import androidx.core.view.isVisible

import com.renrenex.freecollagemaker.photocollage.adapters.StickerViewPagerAdapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SubOptionsGetStickersReloadClosure(
    private val dataList: DataList,
    private val adapter: StickerViewPagerAdapter,
    private val options: SubOptions
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val stickerList = dataList.getStickerList()
        // Update the UI with the loaded sticker data
        withContext(Dispatchers.Main) {
            adapter.setData(stickerList)
            if (stickerList.isNotEmpty()) {
                // Skipped for an empty list so the limit is never set to 0.
                options.stickerBinding?.viewPager?.offscreenPageLimit = stickerList.size
            }
            options.stickerBinding?.tvPlaceholder?.isVisible = stickerList.isEmpty()
            options.stickerBinding?.progressBar?.isVisible = false
        }
    }
}
