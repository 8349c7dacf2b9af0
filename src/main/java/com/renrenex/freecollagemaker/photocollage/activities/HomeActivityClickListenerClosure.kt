/*
 * Routes a home screen tap to its action by matching the tapped view's id against the home
 * buttons. The collage, scrapbook, mirror and saved files buttons open their screens only when
 * image permissions are held, and otherwise request them; camera, remove ads and share act without
 * that check. A null view yields a null id, which matches no branch, so nothing happens.
 */
package com.renrenex.freecollagemaker.photocollage.activities

import android.content.Intent
import android.view.View
import com.bratetia.approck.lib.activity.SubsActivity
import com.bratetia.approck.lib.admob.AdMobUtil
import com.renrenex.freecollagemaker.photocollage.util.CommonMethods
import com.renrenex.freecollagemaker.photocollage.util.Constants

internal class HomeActivityClickListenerClosure(private val view: View?, private val activity: HomeActivity, ) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        when (view?.id) {
            activity.binding.btnCollage.id -> {
                // Edit types 0 here, 1 for scrapbook and 2 for mirror are the values the gallery's
                // next step maps to the collage, scrapbook and mirror editors.
                if (activity.permissionManager.isPermissions(activity, Constants.Permissions.PERMISSIONS_IMAGES)) {
                    val intent = Intent(activity, GalleryActivity::class.java)
                    intent.putExtra("edit_type", 0)
                    activity.startActivity(intent)
                } else {
                    // Without permission only the request is launched; the gallery does not open
                    // on this tap.
                    activity.storagePermission.launch(Constants.Permissions.PERMISSIONS_IMAGES)
                }
            }
            activity.binding.btnScrap.id -> {
                if (activity.permissionManager.isPermissions(activity, Constants.Permissions.PERMISSIONS_IMAGES)) {
                    val intent = Intent(activity, GalleryActivity::class.java)
                    intent.putExtra("edit_type", 1)
                    // Only the scrapbook route sets an image limit, nine images.
                    intent.putExtra("max_images", 9)
                    activity.startActivity(intent)
                } else {
                    activity.storagePermission.launch(Constants.Permissions.PERMISSIONS_IMAGES)
                }
            }
            activity.binding.btnMirror.id -> {
                if (activity.permissionManager.isPermissions(activity, Constants.Permissions.PERMISSIONS_IMAGES)) {
                    val intent = Intent(activity, GalleryActivity::class.java)
                    intent.putExtra("edit_type", 2)
                    activity.startActivity(intent)
                } else {
                    activity.storagePermission.launch(Constants.Permissions.PERMISSIONS_IMAGES)
                }
            }
            activity.binding.btnCamera.id -> {
                CommonMethods.firebaseEvent("open_camera")
                activity.launchCamera()
            }
            activity.binding.btnSaved.id -> {
                if (activity.permissionManager.isPermissions(activity, Constants.Permissions.PERMISSIONS_IMAGES)) {
                    activity.startActivity(Intent(activity, SavedFilesActivity::class.java))
                } else {
                    activity.storagePermission.launch(Constants.Permissions.PERMISSIONS_IMAGES)
                }
            }

            activity.binding.btnRemoveAds.id -> {
                AdMobUtil.buttonClickCount(activity)
                // The subscription screen's static fields are set before it starts, so they are in
                // place when it opens; when inAppSubs is null the product list passed is null.
                SubsActivity.purchaseModel = BaseActivity.inAppSubs?.allProductList
                // The preselected subscription comes from the remote config value stored under
                // selected_subs.
                SubsActivity.selectedSubs = activity.firebaseRemoteConfig.getString("selected_subs")
                activity.startActivity(Intent(activity, SubsActivity::class.java))
            }

            activity.binding.btnShare.id -> {
                CommonMethods.invite(activity)
            }

        }
    }
}
