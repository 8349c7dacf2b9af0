/*
 * Shows the images the app has saved and opens one when it is tapped. Each time the activity
 * resumes, a coroutine checks the image permission, runs a MediaStore query on the IO dispatcher,
 * and stores the result in the list field. It then shows the placeholder text when that list is
 * empty and passes the list to the adapter on the main thread. The adapter's click callback uses
 * the tapped position to look up the row's id in the same list field and plays the media at that
 * id's Uri. A permission result with request code 101 reloads the adapter the same way.
 */
package com.renrenex.freecollagemaker.photocollage.activities

import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import com.google.android.gms.ads.AdSize
import com.bratetia.approck.lib.admob.AdMobUtil
import com.renrenex.freecollagemaker.photocollage.AppMethods
import com.renrenex.freecollagemaker.photocollage.adapters.SavedFilesAdapter
import com.renrenex.freecollagemaker.photocollage.databinding.ActivitySavedFilesBinding
import com.renrenex.freecollagemaker.photocollage.models.FilePojo
import com.renrenex.freecollagemaker.photocollage.util.CommonMethods
import com.renrenex.freecollagemaker.photocollage.util.Constants
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SavedFilesActivity : BaseActivity<ActivitySavedFilesBinding>() {

    override var className: String = "HomeActivity"
    /**
     * Assigned in onCreate, which runs before onResume, so the coroutines launched from onResume
     * can read it.
     */
    lateinit var tvPlaceholder: TextView

    override fun getViewBinding(): ActivitySavedFilesBinding {
        return ActivitySavedFilesBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tvPlaceholder = binding.tvPlaceholder
        // The adapter field is built when the activity is constructed, so it already exists when
        // onCreate attaches it here.
        binding.rvPhotos.adapter = photosAdapter

        binding.btnBack.setOnClickListener {
            onBackPressed()
        }

        AdMobUtil.loadBanner(binding.flBannerAd, AdSize.BANNER)
    }

    override fun onResume() {
        super.onResume()
        // The scope is not tied to the activity's lifecycle, so the query can finish after the
        // activity is gone; the isDestroyed check below guards against that.
        CoroutineScope(Dispatchers.Default).launch(Dispatchers.Default) {
            if (!permissionManager.isPermissions(
                    this@SavedFilesActivity,
                    Constants.Permissions.PERMISSIONS_IMAGES
                )
            ) {
                // Without the image permission, the list, placeholder and adapter keep whatever
                // they last showed.
                return@launch
            }
            // The click handler in photosAdapter reads this field, so the field must hold the same
            // rows the adapter displays.
            list = getSaveFiles()
            withContext(Dispatchers.Main) {
                CommonMethods.firebaseEvent("get_saved_files", null)
                if (!isDestroyed) {
                    tvPlaceholder.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                    photosAdapter.setData(list)
                }
            }
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        log("onRequestPermissionsResult : requestCode = $requestCode")
        // When permission is granted, this repeats the onResume load but does not send the
        // analytics event.
        if (requestCode == 101) {
            if (permissionManager.isPermissions(this@SavedFilesActivity, Constants.Permissions.PERMISSIONS_IMAGES)) {
                CoroutineScope(Dispatchers.Default).launch(Dispatchers.Default) {
                    val list = getSaveFiles()
                    withContext(Dispatchers.Main) {
                        if (!isDestroyed) {
                            tvPlaceholder.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                            photosAdapter.setData(list)
                        }
                    }
                }
            }
        }
    }

    private suspend fun getSaveFiles() = withContext(Dispatchers.IO) {
        val files = ArrayList<FilePojo>()
        val cursor: Cursor?
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // The bucket columns are requested only on API 30 and above, matching the branch that
        // reads them below.
        val projection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) arrayOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DATE_MODIFIED,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.BUCKET_ID,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME
        )
        else arrayOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DATE_MODIFIED,
            MediaStore.MediaColumns.DATA
        )
        val selection = MediaStore.MediaColumns.DATA + " like ? "

        // only images saved by the app under the Download/Collagy folder
        val selectionArgs = arrayOf("%Download%Collagy%")

        // Rows come back newest-modified first. If the query returns null, the use block is
        // skipped and the result is an empty list.
        cursor = contentResolver.query(collection, projection, selection, selectionArgs, MediaStore.MediaColumns.DATE_MODIFIED + " DESC")
        cursor?.use {
            while (it.moveToNext()) {
                var bucketName: String? = null
                val folderPath: String?
                val id = it.getLong(it.getColumnIndexOrThrow(MediaStore.MediaColumns._ID))
                var name = it.getString(it.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME))
                val size = it.getLong(it.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE))
                val dateModified = it.getLong(it.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_MODIFIED))
                val dataPath = it.getString(it.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
                val bucketId: Long
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    bucketId = it.getLong(it.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_ID))
                    bucketName =
                        it.getString(it.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME))
                    // On API 30 and above, the folder comes from the bucket columns, so no
                    // relative path is stored.
                    folderPath = ""
                } else {
                    // Below API 30, bucket ids are not read. The name, folder and bucket name are
                    // derived from the DATA path instead.
                    bucketId = 0
                    if (name == null) name = dataPath?.substringAfterLast(File.separatorChar)
                    // For example, "/storage/emulated/0/Download/Collagy/a.jpg" gives the folder
                    // "/storage/emulated/0/Download/Collagy" and the bucket name "Collagy", and it
                    // gives the name "a.jpg" if DISPLAY_NAME was null.
                    folderPath = dataPath?.substringBeforeLast(File.separatorChar)
                    if (folderPath != null) bucketName = folderPath.substringAfterLast(File.separatorChar)
                }
                // Rows whose size is zero or missing (getLong returns 0 for null) are left out of
                // the list.
                if (size > 0) {
                    files.add(
                        FilePojo(
                            id = id,
                            data = dataPath ?: "",
                            relativePath = folderPath ?: "",
                            displayName = name,
                            size = size,
                            dateModified = dateModified,
                            bucketId = bucketId,
                            bucketDisplayName = bucketName ?: ""
                        )
                    )
                }
            }
        }
        files
    }

    var list = ArrayList<FilePojo>()
    val photosAdapter =
        SavedFilesAdapter { view, position ->
            AdMobUtil.buttonClickCount(this@SavedFilesActivity) {
                // The position indexes the list field, so it relies on that field matching the
                // adapter's current data.
                val pojo = list[position]
                CommonMethods.playMediaFiles(view.context, AppMethods.getUri(pojo.id))
            }
        }

}
