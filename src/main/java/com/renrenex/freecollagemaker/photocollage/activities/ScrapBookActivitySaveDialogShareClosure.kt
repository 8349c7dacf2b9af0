/*
 * Renders the edit area to a bitmap, then on the main dispatcher hides the progress bar and shares
 * the bitmap to the target of the clicked dialog button. Each branch records the target in the
 * caller's bundle, reports share_image and calls the activity's share with that target's package
 * names.
 */
package com.renrenex.freecollagemaker.photocollage.activities

import android.os.Bundle
import android.view.View
import com.renrenex.freecollagemaker.photocollage.databinding.DialogSaveBinding
import com.renrenex.freecollagemaker.photocollage.util.CommonMethods
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ScrapBookActivitySaveDialogShareClosure(
    private val activity: ScrapBookActivity,
    private val width: Int,
    private val height: Int,
    private val view: View,
    private val dialogBinding: DialogSaveBinding,
    private val bundle: Bundle
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The bitmap is rendered before the switch to the main dispatcher, on whichever dispatcher
        // runs this block.
        val finalBitmap = activity.getBitmapFromView(width, height)
        withContext(Dispatchers.Main) {
            activity.binding.progressBar.visibility = View.GONE
            // Ids are compared in branch order. A view that matches none of the six buttons shares
            // nothing, but the progress bar is still hidden.
            when (view.id) {
                dialogBinding.btnWhatsapp.id -> {
                    // Each branch puts the button's own id into the bundle, under a key that names
                    // the target.
                    bundle.putInt("share to whatsapp", dialogBinding.btnWhatsapp.id)
                    CommonMethods.firebaseEvent("share_image")
                    // Two package names are passed here and in the Facebook and Messenger
                    // branches; the other named targets pass one.
                    activity.share(finalBitmap, arrayOf("com.whatsapp", "com.whatsapp.w4b"))
                }
                dialogBinding.btnFacebook.id -> {
                    bundle.putInt("share to facebook", dialogBinding.btnFacebook.id)
                    CommonMethods.firebaseEvent("share_image")
                    activity.share(finalBitmap, arrayOf("com.facebook.katana", "com.facebook.lite"))
                }
                dialogBinding.btnInstagram.id -> {
                    bundle.putInt("share to instagram", dialogBinding.btnInstagram.id)
                    CommonMethods.firebaseEvent("share_image")
                    activity.share(finalBitmap, arrayOf("com.instagram.android"))
                }
                dialogBinding.btnMessenger.id -> {
                    bundle.putInt("share to messenger", dialogBinding.btnMessenger.id)
                    CommonMethods.firebaseEvent("share_image")
                    activity.share(finalBitmap, arrayOf("com.facebook.orca", "com.facebook.mlite"))
                }
                dialogBinding.btnTwitter.id -> {
                    bundle.putInt("share to twitter", dialogBinding.btnTwitter.id)
                    CommonMethods.firebaseEvent("share_image")
                    activity.share(finalBitmap, arrayOf("com.twitter.android"))
                }
                dialogBinding.btnShare.id -> {
                    bundle.putInt("share to other", dialogBinding.btnShare.id)
                    CommonMethods.firebaseEvent("share_image")
                    // The generic share button passes null instead of a package list.
                    activity.share(finalBitmap, null)
                }
            }
        }
    }
}
