/*
 * The home screen of a collage app. Its feature buttons send each click through an ad-counting
 * call before anything else happens. Camera capture works in two steps: launchCamera sets
 * captureImagePath and prepares an empty cache file, then the TakePicture result makes storeImage
 * read that same path, so the path must be set before the camera launches. On every resume it
 * rebuilds folderList from the device's images inside the folderLoad mutex, and it starts a
 * cancellable delayed animation that onPause stops. Back presses open an exit dialog carrying a
 * native ad, and premium state hides the ad containers.
 */
package com.renrenex.freecollagemaker.photocollage.activities

import android.content.Intent
import android.database.Cursor
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.animation.Interpolator
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.nativead.NativeAd
import com.bratetia.approck.lib.Utils
import com.bratetia.approck.lib.admob.AdMobUtil
import com.renrenex.freecollagemaker.photocollage.ApplicationGlobal
import com.renrenex.freecollagemaker.photocollage.R
import com.renrenex.freecollagemaker.photocollage.databinding.ActivityHomeBinding
import com.renrenex.freecollagemaker.photocollage.databinding.LayoutExitBinding
import com.renrenex.freecollagemaker.photocollage.models.FilePojo
import com.renrenex.freecollagemaker.photocollage.models.FolderPojo
import com.renrenex.freecollagemaker.photocollage.util.CommonMethods
import com.renrenex.freecollagemaker.photocollage.util.Constants
import java.io.File
import java.util.Calendar
import java.util.concurrent.atomic.AtomicReference
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class HomeActivity : BaseActivity<ActivityHomeBinding>() {

    /**
     * Handle of the pending delayed-animation coroutine; animateView cancels the old one before
     * replacing it and onPause cancels it, so at most one is pending at a time.
     */
    private var job: Job? = null
    override var className: String = "HomeActivity"
    private var exitDialog: AlertDialog? = null
    private var nativeAdExit: NativeAd? = null
    /**
     * Absolute path of the file the camera writes into; launchCamera sets it and storeImage reads
     * it after the camera returns. It is empty until the first capture.
     */
    private var captureImagePath = ""

    companion object {
        /**
         * Extra key set to true when the how-to-use video is opened from this screen's menu.
         */
        const val FROM_SETTING: String = "from_setting"
        var permission: Boolean = false
    }

    /**
     * The camera writes straight into the URI passed to launch; the boolean is true only when a
     * picture was saved, and only then does storeImage run.
     */
    private val cameraResult =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { result ->
            if (result) storeImage()
        }

    /**
     * The prompt results go to permissionManager, which is also handed settingDialogLauncher; the
     * camera opens only when it reports the permissions as granted.
     */
    private val cameraPermission =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissionManager.isPermissions(
                    this,
                    permissions,
                    getString(R.string.storage_permission_msg),
                    settingDialogLauncher
                )
            ) {
                launchCamera()
            }
        }

    /**
     * Requests storage permissions; the check result is not acted on here, and
     * storagePermissionLauncher is passed along so that returning from it rechecks access.
     */
    internal val storagePermission =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            permissionManager.isPermissions(
                this@HomeActivity,
                permissions,
                getString(R.string.storage_permission_msg),
                storagePermissionLauncher
            )
        }

    private val storagePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Rechecks storage permissions when the launched screen returns; the result is not
            // used further here.
            permissionManager.isPermissions(
                this@HomeActivity,
                Constants.Permissions.PERMISSIONS_STORAGE
            )
        }

    private val settingDialogLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // When the launched screen returns, the camera is tried again only if storage
            // permissions are now held; launchCamera then checks the camera permission itself and
            // requests it again if it is still missing.
            if (permissionManager.isPermissions(
                    this,
                    Constants.Permissions.PERMISSIONS_STORAGE
                )
            ) {
                launchCamera()
            }
        }


    /**
     * Inflated on first access, by setUpExitDialog or by an earlier updatePremium, so both work on
     * the same view tree the dialog shows.
     */
    private val exitBinding: LayoutExitBinding by lazy {
        LayoutExitBinding.inflate(layoutInflater, null, false)
    }
    /**
     * Folders of device images, cleared and refilled only in onResume while folderLoad is held.
     */
    internal val folderList: ArrayList<FolderPojo> = ArrayList()
    /**
     * Serializes loads so that a quick second resume cannot clear folderList while an earlier load
     * is still adding to it.
     */
    private val folderLoad = Mutex()

    /**
     * Every home button shares this listener; the clicked view and this activity are handed to
     * AdMobUtil.screenOpenCount instead of being acted on directly.
     */
    private val clickListener = View.OnClickListener { view ->
        AdMobUtil.screenOpenCount(this, HomeActivityClickListenerClosure(view, this))
    }

    override fun getViewBinding(): ActivityHomeBinding {
        return ActivityHomeBinding.inflate(layoutInflater)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.btnRemoveAds.setOnClickListener(clickListener)
        binding.btnShare.setOnClickListener(clickListener)
        binding.btnCollage.setOnClickListener(clickListener)
        binding.btnScrap.setOnClickListener(clickListener)
        binding.btnMirror.setOnClickListener(clickListener)
        binding.btnCamera.setOnClickListener(clickListener)
        binding.btnSaved.setOnClickListener(clickListener)

        Glide.with(this)
            .load(R.drawable.animated_gift)
            .apply(RequestOptions().centerCrop())
            .into(binding.ivCrossPromotion)
        binding.ivCrossPromotion.setOnClickListener {
            // Both values are read from Remote Config at click time rather than once at creation.
            val link = ApplicationGlobal.instance.firebaseRemoteConfig.getString("floating_button_link")
            val appId = ApplicationGlobal.instance.firebaseRemoteConfig.getString("app_id")
            Utils.openPlayStore(this, link, appId)
        }

        binding.toolbar.setOnMenuItemClickListener { item: MenuItem ->
            when (item.itemId) {
                R.id.item_how_to_use -> {
                    val videoIntent = Intent(applicationContext, VideoActivity::class.java)
                    videoIntent.putExtra(FROM_SETTING, true)
                    startActivity(videoIntent)
                }
            }
            // Returns true for any menu item, handled or not, so the click counts as consumed.
            return@setOnMenuItemClickListener true
        }

        // Loads a banner-size ad into the flNativeAd container.
        AdMobUtil.loadBanner(binding.flNativeAd, AdSize.BANNER)

        // Show the splash interstitial, then check for app updates from its callback
        AdMobUtil.showInterstitialSplash(this) {
            openAutoUpdateDialog()
        }

        setUpExitDialog()
    }

    // Start the update check on first run, or once the stored time has been reached
    private fun openAutoUpdateDialog() {
        // now.time is in epoch milliseconds; with 1000 stored, a check at 999 skips the update and
        // a check at 1000 or later starts it.
        val now = Calendar.getInstance().time
        if (sharedPrefManager.contain("is_update_available")) {
            if (now.time >= sharedPrefManager.getLong("is_update_available", -1L)) {
                updateManager.start()
            }
        } else {
            // The first run stores the current time, so with no other change to the key every
            // later run passes the >= test as well.
            sharedPrefManager.putLong("is_update_available", now.time)
            updateManager.start()
        }
    }

    override fun onBackPressed() {
        log("onBackPressed")
        // Back shows the exit dialog instead of closing; before setUpExitDialog has run,
        // exitDialog is null and back does nothing.
        exitDialog?.show()
    }

    override fun updatePremium(isEnabled: Boolean) {
        log("updatePremium : isEnabled = $isEnabled")
        // Visibility changes are posted to the UI thread, so this may be called from any thread.
        this@HomeActivity.runOnUiThread {
            if (isEnabled) {
                binding.btnRemoveAds.visibility = View.GONE
                binding.flNativeAd.visibility = View.GONE
                exitBinding.flAdMob.visibility = View.GONE
            } else {
                binding.btnRemoveAds.visibility = View.VISIBLE
                binding.flNativeAd.visibility = View.VISIBLE
                exitBinding.flAdMob.visibility = View.VISIBLE
            }
        }
    }

    private fun setUpExitDialog() {
        log("setUpExitDialog")
        // The native ad loads into the exit layout's container, and the callback keeps the
        // delivered ad in nativeAdExit.
        AdMobUtil.showNativeAd(exitBinding.flAdMob) { newNativeAd: NativeAd ->
            nativeAdExit = newNativeAd
        }
        // Not cancelable, so back or an outside tap cannot dismiss it and only the three buttons
        // close it. Yes runs the superclass back handling, bypassing this class's override; No
        // just dismisses; the neutral button opens rating.
        exitDialog = AlertDialog.Builder(this).setCancelable(false)
            .setTitle(getString(R.string.exit_msg))
            .setPositiveButton(getString(R.string.yes)) { _, _ -> super.onBackPressed() }
            .setNegativeButton(getString(R.string.no), null)
            .setNeutralButton(getString(R.string.rate_us)) { _, _ -> CommonMethods.rateUs(this) }
            .setView(exitBinding.root)
            .create()
    }

    /**
     * Without camera permission this only requests it; the permission callback calls back here
     * once access is granted.
     */
    internal fun launchCamera() {
        if (permissionManager.isPermissions(this, Constants.Permissions.PERMISSIONS_CAMERA)) {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // Captures go to a share folder under the external cache directory, which is created
            // on demand.
            val cacheFolder = File("${externalCacheDir?.path}${File.separatorChar}share")
            if (!cacheFolder.exists()) {
                cacheFolder.mkdir()
            }
            val outputFile = File(cacheFolder, "IMG_capture.jpg")
            // The same file name is reused, so any earlier capture is deleted and a fresh empty
            // file is made for the camera to fill.
            if (outputFile.exists()) {
                outputFile.delete()
            }
            outputFile.createNewFile()

            captureImagePath = outputFile.absolutePath
            // Wraps the file in a content URI through a FileProvider so the camera app can write
            // to it; the authority must match the provider declared for the app.
            val photoURI = FileProvider.getUriForFile(
                this,
                "com.renrenex.freecollagemaker.photocollage.fileprovider",
                outputFile
            )
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            // The contract receives the URI directly, so the camera saves its full-size image into
            // outputFile.
            cameraResult.launch(photoURI)
        } else {
            cameraPermission.launch(Constants.Permissions.PERMISSIONS_CAMERA)
        }
    }

    private fun storeImage() {
        // Decoding proves the file holds a readable image; an empty or undecodable file yields
        // null, and no editor opens.
        val bm = BitmapFactory.decodeFile(captureImagePath)
        if (bm != null) {
            val collageIntent = Intent(this, CollageActivity::class.java)
            // The editor gets the file path under the "single_image" key.
            collageIntent.putExtra("single_image", captureImagePath)
            startActivity(collageIntent)
        }
    }

    /**
     * Queries every image in external MediaStore and groups them into folders, dropping rows of
     * size 0. Below Q each folder comes from the file path; from Q on it comes from the bucket
     * columns. Folders are sorted by name, an all-images folder is put first, and every folder
     * lists its files newest first.
     */
    private suspend fun getFilesList(): ArrayList<FolderPojo> {
        log("getVideosList")
        val tempList = ArrayList<FolderPojo>()
        val collection =
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // Below Q the DATA path is fetched so folder info can be derived from it; from Q on the
        // bucket id and display name are fetched instead.
        val projection =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                arrayOf(
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.SIZE,
                    MediaStore.Images.Media.DATE_MODIFIED,
                    MediaStore.Images.Media.DATA
                )
            } else {
                arrayOf(
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.SIZE,
                    MediaStore.Images.Media.DATE_MODIFIED,
                    MediaStore.Images.Media.BUCKET_ID,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME
                )
            }

        val cursor: Cursor? = contentResolver.query(collection, projection, null, null, null)
        cursor?.use {
            while (it.moveToNext()) {
                // Column indexes are looked up for each row, and the throwing variant fails fast
                // if a projected column is absent.
                val idColumn: Int = it.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                val nameColumn: Int = it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)
                val dateModifiedColumn: Int = it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)
                val sizeColumn: Int = it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
                var dataName: String?
                var dataPath: String?
                val bucketId: Long?
                val bucketPath: String?
                val bucketName: String?
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    val dataColumn: Int = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    dataPath = it.getString(dataColumn)
                    // With DATA "/sdcard/DCIM/Cam/a.jpg" and no display name, the name becomes
                    // "a.jpg", the folder path "/sdcard/DCIM/Cam" and the folder name "Cam".
                    dataName = it.getString(nameColumn) ?: if (dataPath != null)
                        dataPath.substring(dataPath.lastIndexOf("/") + 1) else null
                    // Below Q there is no bucket id, so it becomes -1 and folders are told apart
                    // by bucketPath alone.
                    bucketId = null
                    bucketPath = if (dataPath != null)
                        dataPath.substring(0, dataPath.lastIndexOf("/"))
                    else
                        null
                    bucketName = if (bucketPath != null)
                        bucketPath.substring(bucketPath.lastIndexOf("/") + 1)
                    else
                        null
                } else {
                    val bucketIdColumn: Int = it.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID)
                    val bucketNameColumn: Int = it.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                    // From Q on there is no path, so bucketPath becomes "" and folders are told
                    // apart by bucketId.
                    dataPath = null
                    dataName = it.getString(nameColumn)
                    bucketId = it.getLong(bucketIdColumn)
                    bucketPath = null
                    bucketName = it.getString(bucketNameColumn)
                }
                val id: Long = it.getLong(idColumn)
                val modifiedDate: Long = it.getLong(dateModifiedColumn)
                val size: Long = it.getLong(sizeColumn)
                // Zero-size rows are skipped entirely, including from the all-images folder.
                if (size > 0L) {
                    // Missing text fields become "", a missing bucket id becomes -1, and a missing
                    // bucket name becomes "Phone Storage".
                    val pojo = FilePojo(
                        id,
                        dataPath ?: "",
                        dataName ?: "",
                        size,
                        modifiedDate,
                        bucketId ?: -1,
                        bucketPath ?: "",
                        bucketName ?: "Phone Storage"
                    )
                    // Each file scans the existing folders in order; the first file of a new
                    // folder creates it with a one-item list.
                    val index: Int = indexOf(tempList, pojo)
                    if (index == -1) {
                        val list = ArrayList<FilePojo>()
                        list.add(pojo)
                        tempList.add(FolderPojo(pojo.bucketId, pojo.bucketPath, pojo.bucketName, list))
                    } else {
                        tempList[index].fileList.add(pojo)
                    }
                }
            }
        }
        // Folders are ordered by case-sensitive String compareTo, so "Zoo" sorts before "apps".
        tempList.sortWith { o1, o2 -> o1.bucketName.compareTo(o2.bucketName) }
        val allMedia = getString(R.string.all_media)

        // The combined folder is inserted after sorting so it stays first; it has id -1, an empty
        // path, and copies of every file.
        tempList.add(0, FolderPojo(-1, "", allMedia, cloneFileList(tempList)))

        for (folder in tempList) {
            // Newest first: a file modified at 200 is listed before one modified at 100.
            folder.fileList.sortWith { o1, o2 -> o2.modifiedDate.compareTo(o1.modifiedDate) }
        }
        return withContext(Dispatchers.IO, HomeActivityGetFilesListClosure(tempList))
    }

    // Index of the folder with the file's bucket id and path, or -1
    private fun indexOf(folderList: ArrayList<FolderPojo>, filePojo: FilePojo): Int {
        for (i in 0 until folderList.size) {
            val folder = folderList[i]
            // Both id and path must match; below Q every id is -1 and from Q on every path is "",
            // so in practice one field decides.
            if (folder.bucketId == filePojo.bucketId && folder.bucketPath == filePojo.bucketPath) {
                return i
            }
        }
        return -1
    }

    /**
     * Builds new FilePojo objects, carrying isSelected over, so the all-images folder shares no
     * instances with the per-folder lists.
     */
    private fun cloneFileList(folderList: ArrayList<FolderPojo>): ArrayList<FilePojo> {
        val clone = ArrayList<FilePojo>()
        for (folder in folderList) {
            for (file in folder.fileList) {
                val filePojo = FilePojo(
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
                clone.add(filePojo)
            }
        }
        return clone
    }

    override fun onResume() {
        super.onResume()
        // Runs on IO at every resume, so the list is rebuilt after returning from other screens.
        CoroutineScope(Dispatchers.IO).launch {
            // One load at a time fills the list and shows it
            folderLoad.withLock {
                folderList.clear()
                folderList.addAll(getFilesList())
                // Stays null unless the first folder has more than 7 files; the main-thread step
                // receives it either way.
                val randomList = AtomicReference<List<Int>?>(null)
                if (folderList.size > 0 && folderList[0].fileList.size > 7) {
                    val tempList = ArrayList<Int>(7)
                    for (i in 0 until 7) {
                        // Each of the 7 picks is drawn independently from 0 until size, so repeats
                        // are possible; with 10 files each pick falls in 0..9.
                        tempList.add(Random.nextInt(0, folderList[0].fileList.size))
                    }
                    randomList.set(tempList)

                    for (i in 0 until 7) {
                        Log.e(
                            "HomeActivity",
                            "onResume: random : ${tempList[i]} , size: ${folderList[0].fileList.size}"
                        )
                    }
                }

                // The UI step runs on Main while the lock is still held, so the next load waits
                // until it finishes.
                withContext(Dispatchers.Main, HomeActivityOnResumeClosure(this@HomeActivity, randomList))
            }
        }
        // The animation timer starts right away and does not wait for the load.
        animateView()
    }

    override fun onPause() {
        super.onPause()
        // Cancelling ends the pending delay, so no animation step runs while the screen is paused.
        job?.cancel()
        job = null
    }

    private fun animateView() {
        // Cancels any earlier pending job, so repeated resumes leave only one.
        job?.cancel()
        job = null
        job = CoroutineScope(Dispatchers.IO).launch {
            if (!isActive) return@launch
            // A cancellable 6000 ms wait; a cancellation during it ends the coroutine before the
            // main-thread step.
            delay(6000)
            withContext(Dispatchers.Main, HomeActivityAnimateViewClosure(this@HomeActivity))
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are also forwarded to updateManager with their request and result codes.
        updateManager.activityResult(requestCode, resultCode)
    }

    /**
     * Interpolator computing 1 - e^(-t/amplitude)·cos(frequency·t): it starts at 0, swings around
     * 1 with shrinking amplitude, and can overshoot. With amplitude 0.2 and frequency 20, t=0.2
     * gives about 1.24 and t=1 gives about 1 - 0.0067·0.408 ≈ 0.997.
     */
    class MyBounceInterpolator(private val mAmplitude: Double, private val mFrequency: Double) :
        Interpolator {
        override fun getInterpolation(time: Float): Float {
            return (-1f * Math.pow(
                Math.E,
                -time / mAmplitude
            ) * Math.cos(mFrequency * time) + 1).toFloat()
        }
    }


}
