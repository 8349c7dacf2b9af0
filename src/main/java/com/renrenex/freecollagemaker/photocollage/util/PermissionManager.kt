package com.renrenex.freecollagemaker.photocollage.util

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.renrenex.freecollagemaker.photocollage.databinding.DialogPermissionBinding

class PermissionManager {

    /**
     * @return true when every one of the permissions is granted
     */
    fun isPermissions(activity: Activity, permissions: Array<String>): Boolean {
        return permissions.all {
            ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Checks the result of a permission request. When a permission was refused, a dialog with the message
     * offers to open the app's settings screen through the settings launcher.
     * @return true when every requested permission was granted
     */
    fun isPermissions(
        activity: Activity,
        permissions: Map<String, Boolean>,
        message: String,
        settingsLauncher: ActivityResultLauncher<Intent>
    ): Boolean {
        // An empty result map, as returned when the request is cancelled, counts as refused and
        // shows the dialog.
        if (permissions.isNotEmpty() && permissions.values.all { it }) {
            return true
        }
        val binding = DialogPermissionBinding.inflate(activity.layoutInflater)
        // Not cancellable: only one of the two buttons closes it.
        val dialog = AlertDialog.Builder(activity)
            .setView(binding.root)
            .setCancelable(false)
            .create()
        binding.tvMsg.text = message
        binding.btnPositive.setOnClickListener {
            // What happens on the settings screen comes back through the caller's launcher, not to
            // this method.
            dialog.dismiss()
            settingsLauncher.launch(
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.packageName, null)
                )
            )
        }
        binding.btnNegative.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
        // Returns at once; the user's choice in the dialog never changes this result.
        return false
    }
}
