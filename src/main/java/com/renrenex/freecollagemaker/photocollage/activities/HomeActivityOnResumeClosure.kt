/*
 * Fills the first seven home screen collage views with images from the first folder in the
 * activity's folder list, loading each one through Glide with a placeholder for loading and
 * failure and a center crop. With more than seven files it shows the files at the indices held in
 * randomList; otherwise it shows the files in order. Nothing happens if the activity is destroyed
 * or the list is empty.
 */
package com.renrenex.freecollagemaker.photocollage.activities

import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.renrenex.freecollagemaker.photocollage.AppMethods
import com.renrenex.freecollagemaker.photocollage.R
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

internal class HomeActivityOnResumeClosure(
    private val activity: HomeActivity,
    private val randomList: AtomicReference<List<Int>?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!activity.isDestroyed) {
            val folderList = activity.folderList
            // Only indices 0 to 6 are covered, so the eighth collage view used by the bounce
            // animation is never loaded here.
            for (i in 0..6) {
                val imgCollage = when (i) {
                    0 -> activity.binding.imgCollage1
                    1 -> activity.binding.imgCollage2
                    2 -> activity.binding.imgCollage3
                    3 -> activity.binding.imgCollage4
                    4 -> activity.binding.imgCollage5
                    5 -> activity.binding.imgCollage6
                    6 -> activity.binding.imgCollage7
                    else -> activity.binding.imgCollage1
                }
                if (folderList.size > 0) {
                    if (folderList[0].fileList.size > 7) {
                        // With more than seven images, show the randomly picked ones
                        val randomValues = randomList.get()
                        // randomList must hold at least seven indices, each below the file count,
                        // and while it is null no view gets an image. For example, with 20 files
                        // and indices starting 3, 11, view 0 shows file 3 and view 1 shows file
                        // 11.
                        if (randomValues != null) {
                            val uri: Uri? = AppMethods.getUri(folderList[0].fileList[randomValues[i]].id)
                            val placeholder: Drawable? =
                                ContextCompat.getDrawable(activity, R.drawable.placeholder_image)
                            Glide.with(imgCollage).load(uri)
                                .placeholder(placeholder).error(placeholder)
                                .apply(RequestOptions().centerCrop()).into(imgCollage)
                        }
                    } else if (folderList[0].fileList.size > i) {
                        // With, say, four files, views 0 to 3 show files 0 to 3, and views 4 to 6
                        // keep whatever they showed before.
                        val uri: Uri? = AppMethods.getUri(folderList[0].fileList[i].id)
                        val placeholder: Drawable? =
                            ContextCompat.getDrawable(activity, R.drawable.placeholder_image)
                        Glide.with(imgCollage).load(uri)
                            .placeholder(placeholder).error(placeholder)
                            .apply(RequestOptions().centerCrop()).into(imgCollage)
                    }
                }
            }
        }
    }
}
