/*
 * Opens the editor chosen by the gallery's edit type and passes the selected photos and the edit
 * type along as extras.
 */
package com.renrenex.freecollagemaker.photocollage.activities

import android.content.Intent

internal class GalleryActivityNextClickClosure(private val activity: GalleryActivity) :
     (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
            // Edit type 1 opens the scrapbook, 2 the mirror, anything else the collage editor
            val intent = when (activity.editType) {
                0 -> Intent(activity, CollageActivity::class.java)
                1 -> Intent(activity, ScrapBookActivity::class.java)
                2 -> Intent(activity, MirrorActivity::class.java)
                else -> Intent(activity, CollageActivity::class.java)
            }
            // Both extras are set whatever editor is chosen, so every editor receives the same two
            // keys.
            intent.putExtra("selected_images", activity.selectedPhotos)
            intent.putExtra("edit_type", activity.editType)
            activity.startActivity(intent)
    }
}
