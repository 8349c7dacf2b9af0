/*
 * Suspend block that returns the same folder list instance it was built with, doing no other work,
 * so a coroutine can hand it back as its result.
 */
package com.renrenex.freecollagemaker.photocollage.activities

import com.renrenex.freecollagemaker.photocollage.models.FolderPojo
import kotlinx.coroutines.CoroutineScope

internal class GalleryActivityGetFilesListClosure(private val folderList: ArrayList<FolderPojo>) :
    suspend (CoroutineScope) -> ArrayList<FolderPojo> {

    override suspend fun invoke(scope: CoroutineScope): ArrayList<FolderPojo> {
        return folderList
    }
}
