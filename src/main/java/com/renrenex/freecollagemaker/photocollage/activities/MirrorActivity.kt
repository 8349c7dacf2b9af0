/*
 * Loads the first selected photo into a mirror view, lets the user apply mirror, filter, sticker
 * and text options, then renders the composed result to a bitmap to save or share. onCreate builds
 * the option panels and launches a coroutine that creates a single Collage in edit.list, loads its
 * photo with Glide, and applies background and ratio. afterLoading counts finished steps and
 * reveals the editor only once that count exceeds edit.size. selectedOption and
 * selectedOptionFilter record which panel is open; checkOption and checkOptionFilter toggle them,
 * and onBackPressed clears them. Saving runs from saveDialog through background closures into
 * getBitmapFromView, then save or share, both of which write PNG data through storeInFile.
 */
package com.renrenex.freecollagemaker.photocollage.activities

import android.app.Activity
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.alpha
import androidx.core.view.children
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAd
import com.bratetia.approck.lib.admob.AdMobUtil
import com.renrenex.freecollagemaker.photocollage.AppMethods
import com.renrenex.freecollagemaker.photocollage.R
import com.renrenex.freecollagemaker.photocollage.databinding.ActivityMirrorBinding
import com.renrenex.freecollagemaker.photocollage.databinding.DialogSaveBinding
import com.renrenex.freecollagemaker.photocollage.databinding.LayoutExitBinding
import com.renrenex.freecollagemaker.photocollage.edit.OptionButtons
import com.renrenex.freecollagemaker.photocollage.edit.SubOptions
import com.renrenex.freecollagemaker.photocollage.models.Collage
import com.renrenex.freecollagemaker.photocollage.models.Edit
import com.renrenex.freecollagemaker.photocollage.models.FilePojo
import com.renrenex.freecollagemaker.photocollage.ui.FloatingStickerView
import com.renrenex.freecollagemaker.photocollage.ui.FloatingTextView
import com.renrenex.freecollagemaker.photocollage.ui.ZoomImageView
import com.renrenex.freecollagemaker.photocollage.util.CommonMethods
import com.renrenex.freecollagemaker.photocollage.util.getGlideBitmap
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.mm2d.color.chooser.ColorChooserDialog

class MirrorActivity : BaseActivity<ActivityMirrorBinding>(), ColorChooserDialog.Callback{

    /**
     * Code of the open main option, 0 when none is open; checkOption sets it and resets it to 0
     * when the same option is tapped twice.
     */
    var selectedOption = 0
    /**
     * Code of the open filter panel (11 effect, 12 frame, 13 overlay, 14 texture, 15 blur), or 0
     * when none is open. Leaving code 15 re-runs updateFilter so the blur setting is applied to
     * the photo.
     */
    private var selectedOptionFilter = 0
    /**
     * Counts afterLoading calls. The editor views are revealed only when this exceeds edit.size,
     * so with the single collage built here two calls are needed, and one of them is made at the
     * end of the onCreate coroutine.
     */
    private var imagesProceed = 0
    private var nativeAdExit: NativeAd? = null
    private var exitDialog : AlertDialog? = null
    /**
     * Pending result handler set by getColor and fired at most once by onColorChooserResult.
     */
    private var colorCallback: ((color: Int) -> Unit)? = null
    override var className: String = "MirrorActivity"

    /**
     * Holds the collage list, background, ratio and mirror selection that the update methods and
     * closures read.
     */
    val edit = Edit()

    private val optionButtons by lazy {
        OptionButtons(this)
    }

    val subOptions = SubOptions()

    override fun getViewBinding(): ActivityMirrorBinding {
        return ActivityMirrorBinding.inflate(layoutInflater)
    }

    private val exitBinding by lazy {
        LayoutExitBinding.inflate(layoutInflater,null,false)
    }

    /**
     * Public so createFloatingText can call text() on it after adding a new text view.
     */
    val optionClickCallback = MirrorActivityOptionClickCallbackClosure(this)

    /**
     * Each handler calls checkOptionFilter with its own code first. Example: effect tapped with
     * selectedOptionFilter 0 sets it to 11 and adds the panel; tapped again, 11 equals 11, so it
     * resets to 0 and returns with the area left empty.
     */
    private val optionClickFilter = object : OptionButtons.ClickCallbackFilter {
        override fun effect() {
            if (!checkOptionFilter(11)) return
            val collage = edit.list[0]
            binding.flSubOption.addView(subOptions.getEffect(this@MirrorActivity, binding.progressBar, dataList, collage))
        }

        override fun frame() {
            if (!checkOptionFilter(12)) return
            binding.flSubOption.addView(subOptions.getFrame(this@MirrorActivity, binding.progressBar, dataList, edit.list[0]))
        }

        override fun overlay() {
            if (!checkOptionFilter(13)) return
            binding.flSubOption.addView(subOptions.getOverlay(this@MirrorActivity, binding.progressBar, dataList, edit.list[0]))
        }

        override fun texture() {
            if (!checkOptionFilter(14)) return
            binding.flSubOption.addView(subOptions.getTexture(this@MirrorActivity, binding.progressBar, dataList, edit.list[0]))
        }

        override fun blur() {
            if (!checkOptionFilter(15)) return
            // The blur panel starts from the collage's current blur value, and changes go to a
            // closure bound to this same collage.
            val collage = edit.list[0]
            binding.flSubOption.addView(
                subOptions.getBlur(this@MirrorActivity, collage.blur, MirrorActivityOptionClickFilterBlurClosure(this@MirrorActivity, collage))
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hides the image, mask and option rows behind the progress bar until afterLoading reveals
        // them.
        beforeLoading()

        binding.btnBack.setOnClickListener {
            onBackPressed()
        }

        binding.btnNext.setOnClickListener {
            AdMobUtil.buttonClickCount(this@MirrorActivity, MirrorActivityNextClickClosure(this@MirrorActivity))
        }

        optionButtons.setOptionCallback(optionClickCallback)
        optionButtons.setFilterCallback(optionClickFilter)

        binding.flOption.addView(optionButtons.optionButtons)
        binding.flOption2.addView(optionButtons.filterButtons)
        // The filter row starts hidden; onBackPressed closes it before the exit dialog can appear.
        binding.flOption2.isVisible = false

        // A 1080x1080 white bitmap is the default background. It gives clEdit a non-null
        // background, which getBitmapFromView draws without a null check.
        edit.background = BitmapDrawable(
            resources, Bitmap.createBitmap(
                1080, 1080, Bitmap.Config.ARGB_8888
            ).apply {
                Canvas(this).drawColor(Color.WHITE)
            }
        )

        lifecycleScope.launch(Dispatchers.Main) {

            edit.list = arrayListOf(
                Collage(
                    zoomImageView = ZoomImageView(this@MirrorActivity),
                    mirrorImageView = binding.mirrorImage
                ).apply {
                    // Only the first entry of the selected_images extra is used. The casts throw
                    // if the extra is missing or does not hold FilePojo items.
                    photoUri = AppMethods.getUri(((intent.getSerializableExtra("selected_images") as ArrayList<*>)[0] as FilePojo).id)
                    Glide.with(this@MirrorActivity).asBitmap().load(photoUri).listener(MirrorActivityPhotoListenerClosure(this@MirrorActivity)).into(MirrorActivityPhotoTargetClosure(this@MirrorActivity))
                }
            )
            // With one collage, size is 1 and sqrt is 1.0.
            edit.size = edit.list.size
            edit.sqrt = sqrt(edit.size.toDouble())

            optionButtons.refresh(2,edit.size)

            updateBackground()
            updateRatio()

            // Adds the sticker panel while the sub-option area is invisible, waits 100 ms, then
            // removes it and makes the area visible again, so the panel is never seen during
            // loading.
            binding.flSubOption.isInvisible = true
            binding.flSubOption.addView(subOptions.getStickers(this@MirrorActivity,dataList))
            delay(100)
            binding.flSubOption.removeAllViews()
            binding.flSubOption.isVisible = true

            // Counts the end of this setup coroutine as one finished loading step.
            afterLoading()
        }

        CommonMethods.firebaseEvent("mirror screen")
        setUpExitDialog()

        AdMobUtil.screenOpenCount(this)
        AdMobUtil.showInterstitialSplash(this)
    }

    /**
     * Back handling works in three levels: an open sub-panel is closed first, then the filter row,
     * and only then is the exit dialog shown.
     */
    override fun onBackPressed() {
        if (binding.flSubOption.childCount > 0) {
            binding.flSubOption.removeAllViews()
            if (selectedOptionFilter == 15) edit.list[0].apply { updateFilter(this) }
            // If the filter row is still visible, the main option stays selected so that category
            // remains active; otherwise it resets to 0.
            selectedOption = if (binding.flOption2.isVisible) selectedOption else 0
            selectedOptionFilter = 0
        } else {
            if (binding.flOption2.isVisible) {
                binding.flOption2.isVisible = false
                selectedOption = 0
            } else {
                exitDialog?.show()
            }
        }
    }

    /**
     * Loads the native ad into the exit layout before the dialog is needed. The dialog cannot be
     * cancelled, and its Yes button calls super.onBackPressed, which bypasses this class's
     * override.
     */
    private fun setUpExitDialog() {
        log("setUpExitDialog")
        AdMobUtil.showNativeAd(
            exitBinding.flAdMob
        ){pNativeAd -> nativeAdExit = pNativeAd }

        exitDialog = AlertDialog.Builder(this)
            .setCancelable(false)
            .setTitle(getString(R.string.exit_msg))
            .setPositiveButton(getString(R.string.yes)) { _, _ -> super.onBackPressed() }
            .setNegativeButton(getString(R.string.no), null)
            .setView(exitBinding.root)
            .create()
    }

    fun buttonClickCount(){
        AdMobUtil.buttonClickCount(this@MirrorActivity)
    }

    /**
     * Always clears the sub-option area first. It returns true when a new option should open.
     * Example: with selectedOption 3, newOption 3 gives 0 and false, while newOption 4 gives 4 and
     * true.
     */
    fun checkOption(newOption: Int) : Boolean {
        binding.flSubOption.removeAllViews()
        return if (selectedOption == newOption) {
            selectedOption = 0
            false
        } else {
            selectedOption = newOption
            true
        }
    }

    /**
     * Works like checkOption for filter codes, but also re-applies the filter when leaving the
     * blur panel (code 15), before the toggle is decided.
     */
    private fun checkOptionFilter(newOption: Int) : Boolean {
        binding.flSubOption.removeAllViews()
        if (selectedOptionFilter == 15) edit.list[0].apply { updateFilter(this) }
        return if (selectedOptionFilter == newOption) {
            selectedOptionFilter = 0
            false
        } else {
            selectedOptionFilter = newOption
            true
        }
    }

    private fun beforeLoading(){
        binding.mirrorImage.isInvisible = true
        binding.ivMask.isInvisible = true
        binding.progressBar.isVisible = true
        binding.flOption.isInvisible = true
        binding.flOption2.isInvisible = true
    }

    /**
     * Each call counts one finished step. The views become visible only on the call that pushes
     * imagesProceed above edit.size.
     */
    fun afterLoading(){
        imagesProceed++
        if (imagesProceed > edit.size) {
            binding.mirrorImage.isInvisible = false
            binding.ivMask.isInvisible = false
            binding.progressBar.isVisible = false
            binding.flOption.isInvisible = false
        }
    }

    fun updateMirror(){
        log("updateMirror")
        // A selectedMirror of -1 means a 3D mirror is chosen, so its shape drawable becomes the
        // mask. Otherwise a flat mirror is used and the mask is set to the empty drawable.
        if (edit.selectedMirror == -1) {
            binding.mirrorImage.mirror = dataList.mirrorList3d[edit.selectedMirror3d]
            binding.ivMask.setImageDrawable(ContextCompat.getDrawable(this, dataList.mirrorList3d[edit.selectedMirror3d].shape))
        } else {
            binding.mirrorImage.mirror = dataList.mirrorList[edit.selectedMirror]
            binding.ivMask.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.empty))
        }
    }

    /**
     * The default argument is read from edit at call time, so calling this with no argument
     * applies the current stored background.
     */
    private fun updateBackground(pDrawable: Drawable? = edit.background){
        binding.clEdit.background = pDrawable
    }

    /**
     * Applies edit.selectedRatio as the dimension ratio of clEdit inside clTop, then registers a
     * closure on mirrorImage's layout pass, which fires after the new size is laid out.
     */
    fun updateRatio() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.clTop)
        constraintSet.setDimensionRatio(binding.clEdit.id, edit.selectedRatio)
        constraintSet.applyTo(binding.clTop)
        binding.mirrorImage.viewTreeObserver.addOnGlobalLayoutListener(
            MirrorActivityUpdateRatioClosure(
                binding.mirrorImage,
                this
            )
        )
    }

    /**
     * Runs on the main thread with the progress bar shown around the bitmap load. photoUri must
     * already be set, or the non-null assertion throws.
     */
    fun updateFilter(collage: Collage, blur: Int? = null) {
        CoroutineScope(Dispatchers.Main).launch {
            binding.progressBar.isVisible = true
            getGlideBitmap(this@MirrorActivity, collage.photoUri!!, MirrorActivityUpdateFilterClosure(blur, collage))
            binding.progressBar.isVisible = false
        }
    }

    /**
     * Deselects every existing sticker before adding the new one. Delete removes the view, and
     * onEdit makes the tapped sticker the only one in edit mode.
     */
    fun createSticker(drawable: Drawable) {
        unselectStickers()
        val floatingSticker = FloatingStickerView(this)
        floatingSticker.setImage(drawable)
        floatingSticker.setOperationListener(object : FloatingStickerView.OperationListener {
            override fun onDeleteClick() = binding.rlStickers.removeView(floatingSticker)
            override fun onEdit(stickerView: FloatingStickerView) {
                unselectStickers()
                stickerView.isInEdit = true
            }
            override fun onTop(stickerView: FloatingStickerView) {}
        })
        binding.rlStickers.addView(floatingSticker, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
    }

    /**
     * After the text dialog returns, a full-size FloatingTextView is added over the image, and
     * optionClickCallback.text() is called with the new view already in place.
     */
    fun createFloatingText() {
        subOptions.textDialog(this) { text ->
            unselectStickers()
            val floatingText = FloatingTextView(this)
            floatingText.mText = text
            floatingText.setOperationListener(MirrorActivityCreateFloatingTextClosure(this, floatingText))
            binding.rlStickers.addView(floatingText, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
            optionClickCallback.text()
        }
    }

    /**
     * Scans every child in order and keeps the last text view in edit mode. It returns null if
     * there are none.
     */
    fun getSelectedTextSticker(): FloatingTextView? {
        var selectedSticker: FloatingTextView? = null
        for (view in binding.rlStickers.children) if (view is FloatingTextView && view.isInEdit) selectedSticker = view
        return selectedSticker
    }

    fun unselectStickers() {
        for (view in binding.rlStickers.children) {
            if (view is FloatingTextView) view.isInEdit = false
            if (view is FloatingStickerView) view.isInEdit = false
        }
    }

    /**
     * All six share buttons use one listener, and the closure receives the clicked view v to tell
     * them apart. saveBundle is created once per dialog and passed to each share run.
     */
    fun saveDialog(pWidth: Int, pHeight: Int) {
        val saveBundle = Bundle()

        val dialogSaveBinding = DialogSaveBinding.inflate(LayoutInflater.from(this), null, false)
        val onClickListener = View.OnClickListener { v ->
            binding.progressBar.isVisible = true
            CoroutineScope(Dispatchers.Default).launch(
                block = MirrorActivitySaveDialogShareClosure(this@MirrorActivity, pWidth, pHeight, v, dialogSaveBinding, saveBundle)
            )
        }

        dialogSaveBinding.btnWhatsapp.setOnClickListener(onClickListener)
        dialogSaveBinding.btnFacebook.setOnClickListener(onClickListener)
        dialogSaveBinding.btnInstagram.setOnClickListener(onClickListener)
        dialogSaveBinding.btnMessenger.setOnClickListener(onClickListener)
        dialogSaveBinding.btnTwitter.setOnClickListener(onClickListener)
        dialogSaveBinding.btnShare.setOnClickListener(onClickListener)

        val dialog = AlertDialog.Builder(this)
            .setTitle(R.string.save)
            .setView(dialogSaveBinding.root)
            .setCancelable(false)
            .setPositiveButton(R.string.save) { _, _ ->
                binding.progressBar.isVisible = true
                CoroutineScope(Dispatchers.Default).launch(
                    block = MirrorActivitySaveDialogSaveClosure(this@MirrorActivity, pWidth, pHeight)
                )
            }
            .setNegativeButton(R.string.cancel) { _, _ -> }
            .create()

        dialog.show()
    }

    /**
     * Draws three layers onto a pWidth x pHeight bitmap: the background, then mirrorImage with
     * ivMask on top, then the sticker layer. Each view layer is stretched to the target size; for
     * example, a 540x540 view saved at 1080x1080 is scaled by 2. The views must already be
     * measured, because Bitmap.createBitmap throws on a zero width or height.
     */
    fun getBitmapFromView(pWidth: Int, pHeight: Int): Bitmap {

        val bitmap = Bitmap.createBitmap(pWidth, pHeight, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)

        val bg = binding.clEdit.background
        bg.setBounds(0,0,pWidth,pHeight)
        bg.draw(canvas)

        // Mirror Image
        val viewWidth = binding.mirrorImage.measuredWidth
        val viewHeight = binding.mirrorImage.measuredHeight
        val viewBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888)
        val viewCanvas = Canvas(viewBitmap)
        binding.mirrorImage.draw(viewCanvas)
        binding.ivMask.draw(viewCanvas)
        canvas.drawBitmap(Bitmap.createScaledBitmap(viewBitmap, pWidth, pHeight, true), 0f, 0f, null)

        // Stickers
        val stickersWidth = binding.rlStickers.measuredWidth
        val stickersHeight = binding.rlStickers.measuredHeight
        val stickersBitmap = Bitmap.createBitmap(stickersWidth, stickersHeight, Bitmap.Config.ARGB_8888)
        val stickersCanvas = Canvas(stickersBitmap)
        binding.rlStickers.draw(stickersCanvas)
        canvas.drawBitmap(Bitmap.createScaledBitmap(stickersBitmap, pWidth, pHeight, true), 0f, 0f, null)

        return bitmap
    }

    fun save(pBitmap: Bitmap) {
        // Produces names like IMG_yyyyMMdd_HHmmss.png, so two saves within the same second share a
        // name.
        val name = "IMG_" + CommonMethods.timeStampToDate(System.currentTimeMillis(), "yyyyMMdd_HHmmss") + ".png"
        val folderPath = AppMethods.getSaveFolderPath()

        // On API 30 and above the image is written through MediaStore with IS_PENDING set to 1,
        // and the flag is cleared to 0 after writing so the file becomes visible. If insert
        // returns null, nothing is written.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            val values = ContentValues()
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, folderPath)
            values.put(MediaStore.MediaColumns.IS_PENDING, 1)

            val uri = contentResolver.insert(MediaStore.Files.getContentUri("external"), values)
            if (uri != null) {
                storeInFile(pBitmap, contentResolver.openOutputStream(uri))
                values.clear()
                values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                contentResolver.update(uri, values, null, null)
            }
        } else {
            // On older versions the file is created directly in the save folder, and
            // MediaScannerConnection registers it with the gallery afterward.
            val picture = File(folderPath + File.separatorChar + name).apply {
                createNewFile()
            }
            storeInFile(pBitmap, FileOutputStream(picture))

            MediaScannerConnection.scanFile(this, arrayOf(picture.path), null,null)
        }
    }

    /**
     * PNG is lossless, so the quality value 100 has no effect. The stream may be null when
     * openOutputStream returns null, which is why flush and close use safe calls.
     */
    private fun storeInFile(pBitmap: Bitmap, outputStream: OutputStream?) {
        pBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        outputStream?.flush()
        outputStream?.close()
    }

    /**
     * Always writes to a single collage.png under the external cache share folder, deleting the
     * previous file first. The FileProvider authority string must match the provider declared for
     * the app.
     */
    fun share(pBitmap: Bitmap, applicationIds: Array<String>?) {
        val shareFolderPath = externalCacheDir?.path + File.separatorChar + "share"

        val dir = File(shareFolderPath)
        if (!dir.exists()) dir.mkdir()
        val file = File(dir, "collage.png")
        if (file.exists()) file.delete()

        file.createNewFile()
        storeInFile(pBitmap, FileOutputStream(file))

        val uri = FileProvider.getUriForFile(this, "com.renrenex.freecollagemaker.photocollage.fileprovider",file)

        // A null applicationIds passes a null package to shareMediaFiles. Otherwise each id is
        // tried in order, stopping at the first one for which shareMediaFiles returns true.
        if(applicationIds==null) AppMethods.shareMediaFiles(this,uri,null)
        else{
            for(applicationId in applicationIds){
                if(AppMethods.shareMediaFiles(this,uri,applicationId)) break
            }
        }
    }

    fun getColor(initialColor: Int, callback: (pickedColor: Int) -> Unit) {
        // Nearly transparent colors (alpha below 10) start the chooser at red. Example: 0x05FFFFFF
        // has alpha 5, so the dialog opens on Color.RED.
        val startColor = if (initialColor.alpha < 10) Color.RED else initialColor
        ColorChooserDialog.show(
            this,
            selectedColor = startColor,
            selectedIsCustomColor = true
        )
        colorCallback = callback
    }

    /**
     * Only RESULT_OK invokes the callback, and it is cleared afterward so it runs once. A
     * cancelled chooser leaves it in place until the next getColor call replaces it.
     */
    override fun onColorChooserResult(requestCode: Int, resultCode: Int, selectedColor: Int) {
        log("onColorChooserResult : requestCode = $requestCode : resultCode = $resultCode : color = $selectedColor")
        if (resultCode == Activity.RESULT_OK) {
            colorCallback?.invoke(selectedColor)
            colorCallback = null
        }
    }

}
