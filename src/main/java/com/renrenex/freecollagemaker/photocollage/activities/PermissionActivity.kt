/*
 * Asks for the storage permissions in PERMISSIONS_STORAGE before letting the user reach
 * HomeActivity. The Allow button and both result callbacks all lead into permission(), which
 * either moves on or opens the system permission request. If the request result passes the
 * manager's check, permission() runs again and proceeds. The settings launcher handles the return
 * from whatever is started through it, re-checking without prompting.
 */
package com.renrenex.freecollagemaker.photocollage.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.renrenex.freecollagemaker.photocollage.R
import com.renrenex.freecollagemaker.photocollage.databinding.ActivityPermissionBinding
import com.renrenex.freecollagemaker.photocollage.util.Constants.Permissions.PERMISSIONS_STORAGE

class PermissionActivity : BaseActivity<ActivityPermissionBinding>() {
    override var className: String = "PermissionActivity"

    override fun getViewBinding() = ActivityPermissionBinding.inflate(layoutInflater)

    /**
     * Registered in a property initializer so it exists before the activity starts. The lambda may
     * name settingDialogLauncher, declared below, because it only runs after construction.
     */
    private val storagePermissionLauncher: ActivityResultLauncher<Array<String>> =
        this.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            if ((permissionManager).isPermissions(
                    this,
                    permissions,
                    getString(R.string.storage_permission_msg),
                    settingDialogLauncher
                )
            ) {
                permission()
            }
        }
    private val settingDialogLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            // Re-check the permissions after returning from the settings screen
            if ((permissionManager).isPermissions(
                    this,
                    PERMISSIONS_STORAGE
                )
            ) {
                permission()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.title = getString(R.string.app_name)
        binding.btnAllow.setOnClickListener { permission() }
        binding.btnExit.setOnClickListener { finishAffinity() }
    }

    private fun goNext(activity: PermissionActivity) {
        Intent(activity, HomeActivity::class.java).run {
            activity.startActivity(this)
            // finishAffinity also closes the activities below this one in the task, so Back from
            // HomeActivity does not return here.
            activity.finishAffinity()
        }
    }

    /**
     * Checking first means a grant made on any path skips the prompt.
     */
    private fun permission() {
        if ((permissionManager).isPermissions(this, PERMISSIONS_STORAGE)) {
            goNext(this@PermissionActivity)
        } else {
            storagePermissionLauncher.launch(PERMISSIONS_STORAGE)
        }
    }
}
