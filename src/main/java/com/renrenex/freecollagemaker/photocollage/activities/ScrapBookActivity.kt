/*
 * Builds a scrapbook editor: photos passed in the launching intent become movable image views over
 * a shared background, with stickers and text in a separate layer above them. onCreate hides the
 * canvas, queues one Glide load per photo, and afterLoading reveals the canvas once every load has
 * reported back. Two rows of option buttons open sub-option panels in flSubOption. selectedOption
 * and selectedOptionFilter record which panel is open, and onBackPressed, checkOption and
 * checkOptionFilter keep that state in step with the views. Saving and sharing flatten the
 * background, image layer and sticker layer into one bitmap and write it out as a PNG.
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
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.annotation.ColorInt
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.FileProvider
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.gms.ads.nativead.NativeAd
import com.bratetia.approck.lib.admob.AdMobUtil
import com.renrenex.freecollagemaker.photocollage.AppMethods
import com.renrenex.freecollagemaker.photocollage.R
import com.renrenex.freecollagemaker.photocollage.databinding.ActivityScrapBookBinding
import com.renrenex.freecollagemaker.photocollage.databinding.DialogSaveBinding
import com.renrenex.freecollagemaker.photocollage.databinding.LayoutExitBinding
import com.renrenex.freecollagemaker.photocollage.edit.OptionButtons
import com.renrenex.freecollagemaker.photocollage.edit.SubOptions
import com.renrenex.freecollagemaker.photocollage.models.Collage
import com.renrenex.freecollagemaker.photocollage.models.Edit
import com.renrenex.freecollagemaker.photocollage.models.FilePojo
import com.renrenex.freecollagemaker.photocollage.ui.FloatingStickerView
import com.renrenex.freecollagemaker.photocollage.ui.FloatingTextView
import com.renrenex.freecollagemaker.photocollage.ui.ScrapImageView
import com.renrenex.freecollagemaker.photocollage.ui.ZoomImageView
import com.renrenex.freecollagemaker.photocollage.util.CommonMethods

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

import kotlin.math.ceil
import kotlin.math.roundToInt
import kotlin.math.sqrt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import net.mm2d.color.chooser.ColorChooserDialog

/**
 * Acts as the ColorChooserDialog callback, so colour picks made through getColor return through
 * onColorChooserResult.
 */
class ScrapBookActivity : BaseActivity<ActivityScrapBookBinding>(), ColorChooserDialog.Callback {
    override var className = "ScrapBookActivity"

    override fun getViewBinding(): ActivityScrapBookBinding {
        return ActivityScrapBookBinding.inflate(layoutInflater)
    }

    /**
     * Id of the open main option, with 0 meaning none; 5 is the one whose closing restores
     * edit.background.
     */
    internal var selectedOption = 0
    /**
     * Id of the open filter option: 11 effect, 12 frame, 13 overlay, 14 texture, 15 blur, or 0 for
     * none.
     */
    private var selectedOptionFilter = 0

    /**
     * Shared editor state holding the collage list, its size, the square-root layout factor, the
     * background, the ratio and the selected layout.
     */
    internal val edit = Edit()
    private val optionButtons by lazy { OptionButtons(this) }
    internal val subOptions = SubOptions()
    /**
     * Counts afterLoading calls; the canvas is revealed only when this exceeds edit.size.
     */
    private var imagesProceed = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hides the canvas and option rows until afterLoading reveals them.
        beforeLoading()

        binding.btnBack.setOnClickListener { onBackPressed() }
        // The click is passed to AdMobUtil together with a closure instead of being handled here.
        binding.btnNext.setOnClickListener {
            AdMobUtil.buttonClickCount(this,
                ScrapBookActivityNextClickClosure(this)
            )
        }

        optionButtons.setOptionCallback(optionClickCallback)
        optionButtons.setFilterCallback(optionClickFilter)
        binding.flOption.addView(optionButtons.optionButtons)
        binding.flOption2.addView(optionButtons.filterButtons)
        // The filter row starts hidden; onBackPressed tests its visibility to decide what to
        // close.
        binding.flOption2.isVisible = false
        // Default background is a plain white 1080×1080 bitmap, used until another background is
        // chosen.
        val bitmap = Bitmap.createBitmap(1080, 1080, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawColor(Color.WHITE)
        edit.background = BitmapDrawable(resources, bitmap)

        lifecycleScope.launch(Dispatchers.Main) {
            val list = ArrayList<Collage>()
            // Assumes the extra is a serializable ArrayList; an absent or differently typed extra
            // fails this cast.
            @Suppress("UNCHECKED_CAST")
            val selectedList = intent.getSerializableExtra("selected_images") as ArrayList<Any>
            // Computed from the whole selection, before items that are not FilePojo are dropped.
            // For 5 photos it is about 2.236, so createCollage's ceil gives 3 tiles per row.
            edit.sqrt = sqrt(selectedList.size.toDouble())
            delay(100)
            val size = selectedList.size
            for (i in 0 until size) {
                val image = selectedList[i]
                if (image is FilePojo) {
                    val photoUri = AppMethods.getUri(image.id)
                    // The index i counts every selected item, including any that are skipped, so
                    // it can differ from the collage's position in the list.
                    list.add(createCollage(photoUri, i))
                }
            }
            edit.list = list
            edit.size = list.size

            // Runs only after edit.size reflects the photos that were actually added.
            optionButtons.refresh(1, edit.size)
            updateBackground()
            updateRatio()
            // sub option views are added once while hidden, then removed again
            binding.flSubOption.isInvisible = true
            binding.flSubOption.addView(subOptions.getStickers(this@ScrapBookActivity, dataList))
            binding.flSubOption.addView(
                subOptions.getBackground(
                    this@ScrapBookActivity,
                    dataList
                )
            )
            delay(200)
            binding.flSubOption.removeAllViews()
            binding.flSubOption.isVisible = true

            // Accounts for the end of this coroutine itself. With 3 photos, 3 load callbacks plus
            // this call make 4, which exceeds 3 and reveals the canvas.
            afterLoading()
        }

        CommonMethods.firebaseEvent("scrapbook_screen")
        setUpExitDialog()
        AdMobUtil.screenOpenCount(this)
        AdMobUtil.showInterstitialSplash(this)
    }

    /**
     * Handles clicks on the main option row through a separate closure class.
     */
    internal val optionClickCallback = ScrapBookActivityOptionClickCallbackClosure(this)
    /**
     * Each filter action first runs checkOptionFilter. Clicking the filter that is already open
     * closes its panel and returns early.
     */
    private val optionClickFilter = object : OptionButtons.ClickCallbackFilter {
        override fun effect() {
            if (!checkOptionFilter(11)) return
            // Uses the image currently in edit, or falls back to the first one.
            val collage = selectedCollage
            binding.flSubOption.addView(
                subOptions.getEffect(
                    this@ScrapBookActivity, binding.progressBar, dataList, collage
                )
            )
        }

        override fun frame() {
            if (!checkOptionFilter(12)) return
            val collage = selectedCollage
            binding.flSubOption.addView(
                subOptions.getFrame(
                    this@ScrapBookActivity, binding.progressBar, dataList, collage,
                    ScrapBookActivityOptionClickFilterFrameClosure(this@ScrapBookActivity, collage)
                )
            )
        }

        override fun overlay() {
            if (!checkOptionFilter(13)) return
            val collage = selectedCollage
            binding.flSubOption.addView(
                subOptions.getOverlay(
                    this@ScrapBookActivity, binding.progressBar, dataList, collage,
                    ScrapBookActivityOptionClickFilterOverlayClosure(this@ScrapBookActivity, collage)
                )
            )
        }

        override fun texture() {
            if (!checkOptionFilter(14)) return
            val collage = selectedCollage
            binding.flSubOption.addView(
                subOptions.getTexture(
                    this@ScrapBookActivity, binding.progressBar, dataList, collage,
                    ScrapBookActivityOptionClickFilterTextureClosure(this@ScrapBookActivity, collage)
                )
            )
        }

        override fun blur() {
            if (!checkOptionFilter(15)) return
            val collage = selectedCollage
            binding.flSubOption.addView(
                subOptions.getBlur(
                    this@ScrapBookActivity, collage.blur,
                    ScrapBookActivityOptionClickFilterBlurClosure(this@ScrapBookActivity, collage)
                )
            )
        }

        // If a filter panel is open, the first back press clears it and the second hides the
        // filter row. Otherwise the single press hides the row, since this button lives on it.
        override fun delete() {
            if (selectedOptionFilter != 0) {
                onBackPressed()
            }
            onBackPressed()
            val collage = selectedCollage
            // Matches by generated view id, which createCollage gives to each ScrapImageView.
            for (view in binding.rlImages.children) {
                if (collage.scrapImageView?.id == view?.id) {
                    binding.rlImages.removeView(view)
                }
            }
            // Removes only the first matching entry; the break stops the loop before later indices
            // shift.
            for (i in 0 until edit.list.size) {
                if (edit.list[i].scrapImageView?.id == collage.scrapImageView?.id) {
                    edit.list.removeAt(i)
                    break
                }
            }
            edit.size = edit.list.size
            edit.sqrt = sqrt(edit.size.toDouble())
            // Nine or fewer images reset the layout choice to 0.
            if (edit.size <= 9) edit.selectedLayout = 0
            if (edit.size <= 1) optionButtons.refresh(
                1,
                edit.size
            )
        }

        override fun horizontal() {
            selectedCollage.scrapImageView?.flipHorizontal()
        }

        override fun vertical() {
            selectedCollage.scrapImageView?.flipVertical()
        }
    }

    private var nativeAdExit: NativeAd? = null
    /**
     * Closes one layer per press: first an open sub-option panel, then the filter row, and only
     * then the exit dialog.
     */
    override fun onBackPressed() {
        if (binding.flSubOption.childCount > 0) {
            binding.flSubOption.removeAllViews()
            // Leaving the background option puts edit.background back on the canvas, replacing
            // whatever drawable was on clEdit.
            if (selectedOption == 5) updateBackground()
            // Leaving blur reloads the selected image through updateFilter so its filtered bitmap
            // is rebuilt.
            if (selectedOptionFilter == 15) updateFilter(selectedCollage)
            // Clears selectedOption only when no filter row is open, so an open filter row keeps
            // its main option selected.
            if (!binding.flOption2.isVisible) selectedOption = 0
            selectedOptionFilter = 0
        } else if (binding.flOption2.isVisible) {
            binding.flOption2.isVisible = false
            selectedOption = 0
        } else exitDialog?.show()
    }

    override fun onDestroy() {
        // Frees the native ad shown in the exit dialog, if one ever loaded.
        nativeAdExit?.destroy()
        super.onDestroy()
    }

    private var exitDialog: AlertDialog? = null
    private val exitBinding by lazy {
        LayoutExitBinding.inflate(layoutInflater, null, false)
    }

    private fun setUpExitDialog() {
        log("setUpExitDialog")
        // The ad reference is stored when it arrives so onDestroy can release it.
        AdMobUtil.showNativeAd(exitBinding.flAdMob) { nativeAd: NativeAd -> nativeAdExit = nativeAd }
        // Built once here and reused by every final back press.
        exitDialog = AlertDialog.Builder(this)
            .setCancelable(false)
            .setTitle(getString(R.string.exit_msg))
            .setPositiveButton(getString(R.string.yes)) { _, _ -> super.onBackPressed() }
            .setNegativeButton(getString(R.string.no), null)
            .setView(exitBinding.root)
            .create()
    }

    internal fun buttonClickCount() {
        AdMobUtil.buttonClickCount(this)
    }

    /**
     * Toggles a main option. It returns true when newOption becomes selected, and returns false
     * and clears the selection when newOption was already selected. From 3, choosing 3 gives 0 and
     * false, while choosing 4 gives 4 and true. The panel is always emptied first.
     */
    internal fun checkOption(newOption: Int): Boolean {
        binding.flSubOption.removeAllViews()
        if (selectedOption == 5) updateBackground()
        return if (selectedOption == newOption) {
            selectedOption = 0
            false
        } else {
            selectedOption = newOption
            true
        }
    }

    /**
     * The filter-row counterpart of checkOption. Leaving blur (15) refreshes the selected image
     * before the selection changes.
     */
    private fun checkOptionFilter(newOption: Int): Boolean {
        binding.flSubOption.removeAllViews()
        if (selectedOptionFilter == 15) updateFilter(selectedCollage)
        return if (selectedOptionFilter == newOption) {
            selectedOptionFilter = 0
            false
        } else {
            selectedOptionFilter = newOption
            true
        }
    }

    private fun beforeLoading() {
        binding.rlImages.isInvisible = true
        binding.progressBar.isVisible = true
        binding.flOption.isInvisible = true
        binding.flOption2.isInvisible = true
    }

    /**
     * Called once per finished Glide request, whether it succeeded or failed, plus once at the end
     * of onCreate's coroutine. Only the call that passes edit.size shows the canvas.
     */
    private fun afterLoading() {
        ++imagesProceed
        if (imagesProceed > edit.size) {
            binding.rlImages.isVisible = true
            binding.progressBar.isGone = true
            binding.flOption.isVisible = true
        }
    }

    private fun createCollage(
        photoUri: Uri,
        index: Int
    ): Collage {
        // Each image view fills rlImages and gets a unique id, which delete later uses to find it.
        val scrapImageView = ScrapImageView(this)
        scrapImageView.id = View.generateViewId()
        scrapImageView.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        scrapImageView.operationListener = object : ScrapImageView.OperationListener {
            override fun onDeleteClick() {}
            // Selecting an image deselects stickers and other images and closes any open filter
            // panel. That makes this image the one selectedCollage returns.
            override fun onEdit(view: ScrapImageView) {
                unselectStickers()
                if (selectedOptionFilter != 0) onBackPressed()
                unSelectImages()
                view.isInEdit = true
            }

            override fun onTop(view: ScrapImageView) {}
        }
        scrapImageView.isInEdit = false
        binding.rlImages.addView(scrapImageView)

        val collage = Collage(ZoomImageView(this))
        collage.scrapImageView = scrapImageView
        // Tile width is the edit area's measured width divided by the tiles per row. At 1080 px
        // with 5 photos, 1080 / 3 gives 360.
        val width = (binding.clEdit.measuredWidth / ceil(edit.sqrt)).roundToInt()
        Glide.with(this)
            .asBitmap()
            .load(photoUri)
            .listener(object : RequestListener<Bitmap?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap?>?,
                    isFirstResource: Boolean
                ): Boolean {
                    afterLoading()
                    // Returning false leaves Glide's normal handling of both the failure and the
                    // success in place; the listener only counts completions.
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap?>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    afterLoading()
                    return false
                }

            })
            .into(ScrapBookActivityCreateCollageClosure(width, scrapImageView, collage, photoUri, this, index))
        return collage
    }



    /**
     * With no argument it restores edit.background. Other drawables can be shown without changing
     * the stored background.
     */
    internal fun updateBackground(background: Drawable? = edit.background) {
        binding.clEdit.background = background
    }

    internal fun updateRatio() {
        // Copies clTop's constraints, changes only clEdit's dimension ratio, and applies the
        // result back.
        val set = ConstraintSet()
        set.clone(binding.clTop)
        set.setDimensionRatio(binding.clEdit.id, edit.selectedRatio)
        set.applyTo(binding.clTop)
    }

    internal fun updateFilter(collage: Collage, blur: Int? = null) {
        // A collage with no main bitmap yet passes 0 for both width and height.
        val width = collage.scrapImageView?.mainImageBitmap?.width ?: 0
        val height = collage.scrapImageView?.mainImageBitmap?.height ?: 0
        // Reloads from the original photoUri rather than the current bitmap. blur is null unless a
        // caller supplies one.
        Glide.with(this)
            .asBitmap()
            .load(collage.photoUri)
            .into(ScrapBookActivityUpdateFilterClosure(width, height, blur, collage, this))
    }

    internal fun createSticker(stickerDrawable: Drawable) {
        // Clears every other selection so the new sticker is the only element in edit.
        unSelectImages()
        unselectStickers()
        val stickerView = FloatingStickerView(this@ScrapBookActivity)
        stickerView.image = stickerDrawable
        stickerView.operationListener = object : FloatingStickerView.OperationListener {
            override fun onDeleteClick() {
                binding.rlStickers.removeView(stickerView)
            }

            override fun onEdit(stickerView: FloatingStickerView) {
                unSelectImages()
                unselectStickers()
                stickerView.isInEdit = true
            }

            override fun onTop(stickerView: FloatingStickerView) {}
        }
        // Stickers go into rlStickers, a layer drawn above rlImages both on screen and in
        // getBitmapFromView.
        binding.rlStickers.addView(
            stickerView,
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        )
    }

    internal fun createFloatingText() {
        subOptions.textDialog(this@ScrapBookActivity) { stickerText ->
            unSelectImages()
            unselectStickers()
            val stickerView = FloatingTextView(this@ScrapBookActivity)
            stickerView.mText = stickerText
            stickerView.operationListener = ScrapBookActivityCreateFloatingTextClosure(this, stickerView)
            binding.rlStickers.addView(
                stickerView,
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
                )
            )
            // Calls the text option handler again once the new text view has been added.
            optionClickCallback.text()
        }
    }

    /**
     * Returns the last text view in child order that is in edit, or null if none is.
     */
    internal fun getSelectedTextSticker(): FloatingTextView? {
        var selectedSticker: FloatingTextView? = null
        for (view in binding.rlStickers.children) {
            if (view is FloatingTextView) if (view.isInEdit) selectedSticker = view
        }
        return selectedSticker
    }

    internal fun unselectStickers() {
        for (view in binding.rlStickers.children) {
            if (view is FloatingTextView) view.isInEdit = false
            if (view is FloatingStickerView) view.isInEdit = false
        }
    }

    internal fun unSelectImages() {
        for (collage in edit.list) {
            collage.scrapImageView?.isInEdit = false
        }
        // Closing a filter panel here keeps selectedOptionFilter from pointing at an image that is
        // no longer selected.
        if (selectedOptionFilter != 0) onBackPressed()
    }

    // falls back to the first collage and marks it as being edited
    private val selectedCollage: Collage
        get() {
            var collageSelected: Collage? = null
            // Every image is scanned, so if several are in edit the last one wins.
            for (collage in edit.list) if (collage.scrapImageView?.isInEdit == true) {
                collageSelected = collage
            }
            if (collageSelected == null) {
                collageSelected = edit.list[0]
                collageSelected.scrapImageView?.isInEdit = true
            }
            return collageSelected
        }

    internal fun saveDialog(width: Int, height: Int) {
        val bundle = Bundle()

        val saveBinding = DialogSaveBinding.inflate(LayoutInflater.from(this), null, false)
        // One listener serves all six share buttons. The clicked view is passed to the share
        // closure, which runs on Dispatchers.Default in a scope not tied to the activity
        // lifecycle.
        val onClickListenerShare = View.OnClickListener { view ->
            binding.progressBar.isVisible = true
            CoroutineScope(Dispatchers.Default).launch(
                block = ScrapBookActivitySaveDialogShareClosure(
                    this@ScrapBookActivity, width, height, view, saveBinding, bundle
                )
            )
        }
        // These six buttons all share the listener above.
        saveBinding.btnWhatsapp.setOnClickListener(onClickListenerShare)
        saveBinding.btnFacebook.setOnClickListener(onClickListenerShare)
        saveBinding.btnInstagram.setOnClickListener(onClickListenerShare)
        saveBinding.btnMessenger.setOnClickListener(onClickListenerShare)
        saveBinding.btnTwitter.setOnClickListener(onClickListenerShare)
        saveBinding.btnShare.setOnClickListener(onClickListenerShare)

        val dialog = AlertDialog.Builder(this)
            .setTitle(R.string.save)
            .setView(saveBinding.root)
            .setCancelable(false)
            .setPositiveButton(R.string.save) { _, _ ->
                binding.progressBar.isVisible = true
                CoroutineScope(Dispatchers.Default).launch(
                    block = ScrapBookActivitySaveDialogSaveClosure(this@ScrapBookActivity, width, height)
                )
            }
            .setNegativeButton(R.string.cancel) { _, _ ->
            }
            .create()
        dialog.show()
    }

    /**
     * Flattens the canvas into a width×height bitmap in three layers: the background drawn at the
     * full size, then rlImages, then rlStickers. The two view layers are captured at their
     * measured sizes and stretched to width×height.
     */
    internal fun getBitmapFromView(width: Int, height: Int): Bitmap {
        val collageBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(collageBitmap)
        val backgroundDrawable: Drawable = binding.clEdit.background
        // Sets the shared background drawable's bounds to the output size so it fills the whole
        // bitmap.
        backgroundDrawable.setBounds(0, 0, width, height)
        backgroundDrawable.draw(canvas)

        val collageImageBitmap = Bitmap.createBitmap(
            binding.rlImages.measuredWidth, binding.rlImages.measuredHeight, Bitmap.Config.ARGB_8888
        )
        val canvasImage = Canvas(collageImageBitmap)
        binding.rlImages.draw(canvasImage)
        canvas.drawBitmap(
            Bitmap.createScaledBitmap(collageImageBitmap, width, height, true),
            0f,
            0f,
            null
        )

        val collageStickerBitmap = Bitmap.createBitmap(
            binding.rlStickers.measuredWidth, binding.rlStickers.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvasSticker = Canvas(collageStickerBitmap)
        binding.rlStickers.draw(canvasSticker)
        canvas.drawBitmap(
            Bitmap.createScaledBitmap(collageStickerBitmap, width, height, true),
            0f, 0f, null
        )
        return collageBitmap
    }

    internal fun save(collageBitmap: Bitmap) {
        // Name is IMG_ followed by the current time as yyyyMMdd_HHmmss and .png, so two saves in
        // the same second produce the same name.
        val fileName = "IMG_" + CommonMethods.timeStampToDate(
            System.currentTimeMillis(), "yyyyMMdd_HHmmss"
        ) + ".png"
        val path = AppMethods.getSaveFolderPath()
        // On API 30 and above the file goes through MediaStore. IS_PENDING is 1 while bytes are
        // written and then 0, so other apps do not see a half-written image.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val contentValues = ContentValues()
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, path)
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1)
            val collection = MediaStore.Files.getContentUri("external")
            val fileUri = contentResolver.insert(
                collection, contentValues
            )
            // If the insert returns null, nothing is written and the method returns quietly.
            if (null != fileUri) {
                val outputStream = contentResolver.openOutputStream(fileUri)
                storeInFile(collageBitmap, outputStream)
                contentValues.clear()
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                contentResolver.update(fileUri, contentValues, null, null)
            }
        } else {
            // Before API 30 the file is written directly and then scanned so the gallery lists it.
            val imageFile = File(path + File.separatorChar + fileName)
            imageFile.createNewFile()
            val outputStream: OutputStream = FileOutputStream(imageFile)
            storeInFile(collageBitmap, outputStream)
            MediaScannerConnection.scanFile(this, arrayOf(imageFile.path), null,
                null
                )
        }
    }

    /**
     * PNG is lossless, so the quality of 100 has no effect. The stream is closed here, and a null
     * stream is only passed to compress.
     */
    private fun storeInFile(collageBitmap: Bitmap, outputStream: OutputStream?) {
        collageBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        outputStream?.flush()
        outputStream?.close()
    }

    internal fun share(collageBitmap: Bitmap, apps: Array<String>?) {
        // Shares always reuse one cache file, collage.png, which is deleted and recreated on each
        // share.
        val path = externalCacheDir?.path + File.separatorChar + "share"
        val shareDir = File(path)
        if (!shareDir.exists()) shareDir.mkdir()
        val sharingFile = File(shareDir, "collage.png")
        if (sharingFile.exists()) sharingFile.delete()
        sharingFile.createNewFile()
        val outputStream: OutputStream = FileOutputStream(sharingFile)
        storeInFile(collageBitmap, outputStream)
        // The authority string must equal the FileProvider authority declared for the app, or
        // getUriForFile throws.
        val uri = FileProvider.getUriForFile(
            this,
            "com.renrenex.freecollagemaker.photocollage.fileprovider", sharingFile
        )
        // A null apps array shares without targeting any particular package.
        if (apps == null) AppMethods.shareMediaFiles(this, uri, null)
        else {
            // stops at the first app that accepts the share
            for (packageName in apps) {
                if (AppMethods.shareMediaFiles(this, uri, packageName)) break
            }
        }
    }

    /**
     * Holds the pending colour callback from one getColor call until an OK result consumes it.
     */
    private var colorCallback: ((Int) -> Unit)? = null

    fun getColor(@ColorInt initialColor: Int, colorCallback: (Int) -> Unit) {
        // nearly transparent colours start the chooser at red
        val tempColor = if (initialColor shr 24 and 0xff < 10) Color.RED else initialColor
        ColorChooserDialog.show(this, initialColor = tempColor, withAlpha = true)
        // A second getColor call before a result replaces the earlier callback.
        this.colorCallback = colorCallback
    }

    override fun onColorChooserResult(requestCode: Int, resultCode: Int, @ColorInt color: Int) {
        log("onColorChooserResult : requestCode = $requestCode : resultCode = $resultCode : color = $color")
        // Only RESULT_OK delivers the colour and clears the callback; other results leave it in
        // place for the next OK result.
        when (resultCode) {
            Activity.RESULT_OK -> {
                colorCallback?.invoke(color)
                colorCallback = null
            }
        }
    }
}
