/*
 * Renders the editing area to a bitmap, then on the main thread hides the progress bar and shares
 * the image according to which save dialog button was tapped. Each branch records the button id
 * under its own key in the activity's bundle, logs a share event and calls share with the package
 * names to target, or with null for the general share button.
 */
package com.renrenex.freecollagemaker.photocollage.activities

import android.view.View
import com.renrenex.freecollagemaker.photocollage.databinding.DialogSaveBinding
import com.renrenex.freecollagemaker.photocollage.util.CommonMethods
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CollageActivitySaveDialogShareClosure(
    private val activity: CollageActivity,
    private val width: Int,
    private val height: Int,
    private val v: View,
    private val dialogBinding: DialogSaveBinding
) : suspend (CoroutineScope) -> Unit {

    /**
     * The bitmap is built before the switch to the main thread, so the capture runs in whatever
     * context launched this block.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val bitmap = activity.getBitmapFromView(width, height)
        withContext(Dispatchers.Main) {
            activity.binding.progressBar.visibility = View.GONE
            activity.run {
                // The tapped view's id is matched against the dialog's button ids; an id matching
                // none still hides the progress bar but shares nothing.
                when (v.id) {
                    dialogBinding.btnWhatsapp.id -> {
                        // Bundle keys differ per target, and a repeated tap on the same button
                        // overwrites that key's entry.
                        bundle.putInt("share to whatsapp", dialogBinding.btnWhatsapp.id)
                        CommonMethods.firebaseEvent("share_image")
                        share(bitmap, arrayOf("com.whatsapp", "com.whatsapp.w4b"))
                    }
                    dialogBinding.btnFacebook.id -> {
                        bundle.putInt("share to facebook", dialogBinding.btnFacebook.id)
                        CommonMethods.firebaseEvent("share_image")
                        share(bitmap, arrayOf("com.facebook.katana", "com.facebook.lite"))
                    }
                    dialogBinding.btnInstagram.id -> {
                        bundle.putInt("share to instagram", dialogBinding.btnInstagram.id)
                        CommonMethods.firebaseEvent("share_image")
                        share(bitmap, arrayOf("com.instagram.android"))
                    }
                    dialogBinding.btnMessenger.id -> {
                        bundle.putInt("share to messenger", dialogBinding.btnMessenger.id)
                        CommonMethods.firebaseEvent("share_image")
                        share(bitmap, arrayOf("com.facebook.orca", "com.facebook.mlite"))
                    }
                    dialogBinding.btnTwitter.id -> {
                        bundle.putInt("share to twitter", dialogBinding.btnTwitter.id)
                        CommonMethods.firebaseEvent("share_image")
                        share(bitmap, arrayOf("com.twitter.android"))
                    }
                    dialogBinding.btnShare.id -> {
                        bundle.putInt("share to other", dialogBinding.btnShare.id)
                        CommonMethods.firebaseEvent("share_image")
                        // Null hands share no package list, which is what the general share button
                        // uses.
                        share(bitmap, null)
                    }
                }
            }
        }
    }
}
