package com.renrenex.freecollagemaker.photocollage.activities

import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import com.google.android.gms.ads.AdSize
import com.bratetia.approck.lib.admob.AdMobUtil
import com.renrenex.freecollagemaker.photocollage.R
import com.renrenex.freecollagemaker.photocollage.adapters.FilesAdapter
import com.renrenex.freecollagemaker.photocollage.adapters.SelectedFileAdapter
import com.renrenex.freecollagemaker.photocollage.adapters.SpinnerAdapter
import com.renrenex.freecollagemaker.photocollage.databinding.ActivityGalleryBinding
import com.renrenex.freecollagemaker.photocollage.models.FilePojo
import com.renrenex.freecollagemaker.photocollage.models.FolderPojo
import com.renrenex.freecollagemaker.photocollage.util.CommonMethods
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GalleryActivity : BaseActivity<ActivityGalleryBinding>() {
    override var className = "GalleryActivity"

    /**
     * Read once from the launching intent and 0 when absent. A value of 2 makes each photo tap
     * first trigger the clear button, so the new pick replaces the earlier ones instead of adding
     * to them.
     */
    internal val editType: Int by lazy {
        intent.getIntExtra("edit_type", 0)
    }
    /**
     * Read once from the launching intent. It falls back to 1000 when the extra is missing and
     * caps how many entries selectedPhotos may hold.
     */
    private val maxImages: Int by lazy {
        intent.getIntExtra("max_images", 1_000)
    }

    internal val spinnerAdapter = SpinnerAdapter(this@GalleryActivity)

    /**
     * The spinner position indexes folderList directly. Position 0 is the combined folder that
     * getFilesList inserts at the front, and the others are per-bucket folders in name order.
     */
    private val spinnerListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
            log("setUpSpinner : onItemSelected : position = $pos")
            filesAdapter.setData(folderList[pos].fileList)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            log("setUpSpinner : onNothingSelected")
        }
    }

    /**
     * The callback receives the tapped FilePojo. The same photo can be added more than once: each
     * tap appends another entry and raises its selectedCount by one, so tapping one photo twice
     * gives two entries and a count of 2.
     */
    private val filesAdapter = FilesAdapter {
        if (editType == 2) binding.btnClear.performClick()
        if (selectedPhotos.size < maxImages) {
            updateSelectedCount(it, 1)
            selectedPhotos.add(it)
            CommonMethods.firebaseEvent("select_images", null)
            updateSelected()
        } else Toast.makeText(
            this@GalleryActivity,
            getString(R.string.e_max_images, maxImages),
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * The callback receives a position in selectedPhotos. Positions at or past the end are
     * ignored, so an out-of-range position does nothing.
     */
    private val selectedAdapter = SelectedFileAdapter {
        // Before removing the entry, this lowers the photo's stored count by one in every folder
        // copy that holds it.
        if (it < selectedPhotos.size) {
            val pFilePojo = selectedPhotos[it]
            updateSelectedCount(pFilePojo, -1)
            selectedPhotos.removeAt(it)
            updateSelected()
        }
    }

    private val clickListener = View.OnClickListener {
        when (it?.id) {
            binding.btnClear.id -> {
                AdMobUtil.buttonClickCount(this) {
                    clearBottomList()
                }
            }

            binding.btnNext.id -> {
                // Next does nothing while the selection is empty, so the next screen is never
                // opened with no photos.
                if (selectedPhotos.isEmpty()) return@OnClickListener
                AdMobUtil.screenOpenCount(this, GalleryActivityNextClickClosure(this))
            }
        }
    }

    override fun getViewBinding() = ActivityGalleryBinding.inflate(layoutInflater)

    /**
     * Each entry's own selectedCount, as read at that moment, is subtracted before the list is
     * emptied. This takes the badge counts in the folder lists down along with the bottom list.
     */
    private fun clearBottomList() {
        for (pFilePojo in selectedPhotos) updateSelectedCount(
            pFilePojo,
            -pFilePojo.selectedCount
        )
        selectedPhotos.clear()
        updateSelected()
    }

    internal val folderList = arrayListOf<FolderPojo>()
    internal val selectedPhotos = arrayListOf<FilePojo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.spinner.adapter = spinnerAdapter
        binding.spinner.onItemSelectedListener = spinnerListener

        binding.rvPhotos.adapter = filesAdapter

        binding.rvSelected.adapter = selectedAdapter
        updateSelected()

        binding.btnClear.setOnClickListener(clickListener)
        binding.btnNext.setOnClickListener(clickListener)

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // Media loading runs off the main thread. folderList is fully replaced before control
        // passes to GalleryActivityOnCreateClosure on the Main dispatcher.
        CoroutineScope(Dispatchers.Default).launch(Dispatchers.Default) {
            folderList.clear()
            folderList.addAll(getFilesList())
            withContext(Dispatchers.Main, GalleryActivityOnCreateClosure(this@GalleryActivity))
        }

        AdMobUtil.loadBanner(binding.flBannerAd, AdSize.BANNER)
    }

    /**
     * Keeps the bottom strip in step with selectedPhotos. It is called after every add, remove and
     * clear, and once in onCreate so the empty state starts hidden.
     */
    internal fun updateSelected() {
        log("updateSelected")
        selectedAdapter.setData(selectedPhotos)
        binding.rvSelected.scrollToPosition(selectedPhotos.size - 1)
        binding.tvSelectedCount.text = getString(R.string.selected, selectedPhotos.size)
        // Both the Next button and the selected panel are hidden exactly when the list is empty.
        binding.btnNext.visibility = if (selectedPhotos.size > 0) View.VISIBLE else View.GONE
        binding.clSelected.visibility = if (selectedPhotos.size <= 0) View.GONE else View.VISIBLE
    }

    /**
     * The delta is added to the count of the object passed in. The result is written into both
     * copies of the photo: the one in the combined folder at index 0 and the one in its bucket
     * folder. getFilesList builds these as separate objects, so updating only one copy would leave
     * the other folder showing a stale count. For example, a count of 1 with a delta of +1 writes
     * 2 to both copies.
     */
    internal fun updateSelectedCount(pFilePojo: FilePojo, selectedCount: Int) {
        val newSelectedCount = pFilePojo.selectedCount + selectedCount
        var i = -1
        // A match needs both id and path to agree. If several entries match, the last one wins.
        for (k in folderList[0].fileList.indices) {
            val file: FilePojo = folderList[0].fileList[k]
            if (file.id == pFilePojo.id && file.path == pFilePojo.path) i = k
        }
        folderList[0].fileList[i].selectedCount = newSelectedCount
        // Only the list on screen is refreshed. Position i is used when the combined folder is
        // shown, and k (further down) when a bucket folder is shown.
        if (binding.spinner.selectedItemPosition == 0)
            filesAdapter.notifyItemChanged(i)

        var j = -1;var k = -1
        // The search starts at 1 to skip the combined folder. It only looks inside folders whose
        // bucketId and bucketPath equal the photo's.
        for (l in 1 until folderList.size) {
            val folderPojo: FolderPojo = folderList[l]
            if (folderPojo.bucketId == pFilePojo.bucketId && folderPojo.bucketPath == pFilePojo.bucketPath) {
                for (ll in folderPojo.fileList.indices) {
                    val file: FilePojo = folderPojo.fileList[ll]
                    if (file.id == pFilePojo.id && file.path == pFilePojo.path) {
                        j = l; k = ll
                    }
                }
            }
        }
        if (j != -1 && k != -1) {
            folderList[j].fileList[k].selectedCount = newSelectedCount
            if (binding.spinner.selectedItemPosition != 0)
                filesAdapter.notifyItemChanged(k)
        }
    }

    /**
     * Queries all external images and groups them into folders by bucket. It then sorts the
     * folders, prepends an all-media folder holding copies of every file, and sorts each folder's
     * files newest first.
     */
    private suspend fun getFilesList(): ArrayList<FolderPojo> {
        log("getVideosList")
        val folderList = arrayListOf<FolderPojo>()
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // Before Android Q the DATA path is read and folders come from the directory path. From Q
        // on, BUCKET_ID and BUCKET_DISPLAY_NAME are used instead. So bucketId stays -1 on older
        // devices, while bucketPath stays empty on newer ones.
        val projection = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            arrayOf(
                MediaStore.Images.Media._ID, //0
                MediaStore.Images.Media.DISPLAY_NAME, //1
                MediaStore.Images.Media.SIZE, //2
                MediaStore.Images.Media.DATE_MODIFIED, //3
                MediaStore.Images.Media.DATA //4
            )
        } else arrayOf(
            MediaStore.Images.Media._ID,  //0
            MediaStore.Images.Media.DISPLAY_NAME, //1
            MediaStore.Images.Media.SIZE, //2
            MediaStore.Images.Media.DATE_MODIFIED, //3
            MediaStore.Images.Media.BUCKET_ID, //4
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME //5
        )
        val cursor = contentResolver.query(collection, projection, null, null, null)
        cursor?.use {
            while (cursor.moveToNext()) {
                val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                var name =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME))
                val modifiedDate =
                    cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED))
                val size =
                    cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE))
                var path: String? = null;var bucketId: Long? = null
                var bucketPath: String? = null;var bucketName: String? = null
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    path =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                    // Works by string slicing. With path /storage/emulated/0/DCIM/Camera/a.jpg,
                    // the missing name becomes a.jpg, bucketPath becomes
                    // /storage/emulated/0/DCIM/Camera, and bucketName becomes Camera.
                    if (name == null) name = path?.substring(path.lastIndexOf("/") + 1)
                    bucketPath = path?.substring(0, path.lastIndexOf("/"))
                    bucketName = bucketPath?.substring(bucketPath.lastIndexOf("/") + 1)
                } else {
                    bucketId =
                        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID))
                    bucketName =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME))
                }
                // Rows reporting size 0 or less are left out of every folder.
                if (size > 0) {
                    val file = FilePojo(
                        id,
                        path ?: "",
                        name ?: "",
                        size,
                        modifiedDate,
                        bucketId ?: -1,
                        bucketPath ?: "",
                        bucketName ?: "Phone Storage"
                    )
                    // The first file of an unseen bucket opens a new folder. Later files with the
                    // same bucketId and bucketPath are appended to that folder.
                    val i = indexOf(folderList, file)
                    if (i == -1) folderList.add(
                        FolderPojo(
                            file.bucketId,
                            file.bucketPath,
                            file.bucketName,
                            arrayListOf(file)
                        )
                    )
                    else folderList[i].fileList.add(file)
                }
            }
        }
        // Sorting happens before the all-media folder is inserted, so that folder stays at
        // position 0 whatever its name.
        folderList.sortBy { it.bucketName }

        val allText = getString(R.string.all_media)
        // The combined folder holds new FilePojo objects rather than the bucket folders' own
        // objects. This is why updateSelectedCount must update two copies.
        folderList.add(0, FolderPojo(-1, "", allText, folderList.cloneFileList()))
        for (folder in folderList) folder.fileList.sortByDescending { it.modifiedDate }

        // The finished list is passed through GalleryActivityGetFilesListClosure on the IO
        // dispatcher, and whatever that returns becomes the result.
        return withContext(Dispatchers.IO, GalleryActivityGetFilesListClosure(folderList))
    }

    // Position of the folder sharing the file's bucket, or -1
    private fun indexOf(folderList: ArrayList<FolderPojo>, filePojo: FilePojo): Int {
        for (i in folderList.indices) {
            val folderPojo: FolderPojo = folderList[i]
            // This is a linear scan, so grouping costs one pass over the current folders for each
            // image row.
            if (folderPojo.bucketId == filePojo.bucketId && folderPojo.bucketPath == filePojo.bucketPath) return i
        }
        return -1
    }

    /**
     * Flattens the folders in their current order into fresh FilePojo objects. The copies share
     * field values with the originals but are separate objects.
     */
    private fun List<FolderPojo>.cloneFileList(): ArrayList<FilePojo> {
        val fileList = arrayListOf<FilePojo>()
        for (folder in this) {
            for (file in folder.fileList) {
                val newFile = FilePojo(
                    file.id,
                    file.path,
                    file.name,
                    file.size,
                    file.modifiedDate,
                    file.bucketId,
                    file.bucketPath,
                    file.bucketName,
                    file.isSelected
                )
                fileList.add(newFile)
            }
        }
        return fileList
    }
}
