/*
 * Runs the collage editor, building one zoomable photo view per chosen image inside a
 * ConstraintLayout and placing each view from layout properties. onCreate reads the intent extras
 * and calls createCollage for each photo, which loads it with Glide or decodes it from a file. It
 * stores the results in edit.list and then applies the layout, background, margins and ratio,
 * while afterLoading counts finished loads before the screen is shown. selectedOption and
 * selectedOptionFilter record which option panel is open in flSubOption. onBackPressed closes
 * things in a fixed order: swap mode, the open panel, the filter bar, then the exit dialog. For
 * export, getBitmapFromView draws the background, the photos and the stickers into one bitmap,
 * which save writes to the gallery or share writes to a cache file.
 */
package com.renrenex.freecollagemaker.photocollage.activities

import android.app.Activity
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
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
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.FileProvider
import androidx.core.graphics.alpha
import androidx.core.view.children
import androidx.core.view.doOnLayout
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.gms.ads.nativead.NativeAd
import com.bratetia.approck.lib.admob.AdMobUtil
import com.renrenex.freecollagemaker.photocollage.AppMethods
import com.renrenex.freecollagemaker.photocollage.R
import com.renrenex.freecollagemaker.photocollage.databinding.ActivityCollageBinding
import com.renrenex.freecollagemaker.photocollage.databinding.DialogSaveBinding
import com.renrenex.freecollagemaker.photocollage.databinding.LayoutExitBinding
import com.renrenex.freecollagemaker.photocollage.edit.Layouts
import com.renrenex.freecollagemaker.photocollage.edit.OptionButtons
import com.renrenex.freecollagemaker.photocollage.edit.SubOptions
import com.renrenex.freecollagemaker.photocollage.models.Collage
import com.renrenex.freecollagemaker.photocollage.models.Edit
import com.renrenex.freecollagemaker.photocollage.models.FilePojo
import com.renrenex.freecollagemaker.photocollage.models.Layout
import com.renrenex.freecollagemaker.photocollage.ui.FloatingStickerView
import com.renrenex.freecollagemaker.photocollage.ui.FloatingTextView
import com.renrenex.freecollagemaker.photocollage.ui.ZoomImageView
import com.renrenex.freecollagemaker.photocollage.util.CommonMethods
import com.renrenex.freecollagemaker.photocollage.util.getGlideDrawable
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.Collections
import kotlin.math.roundToInt
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.mm2d.color.chooser.ColorChooserDialog

class CollageActivity : BaseActivity<ActivityCollageBinding>(),
    ColorChooserDialog.Callback {
    override var className = "CollageActivity"

    /**
     * Editing state shared by every update method: the collage list, the photo count and its
     * square root (sqrt), the chosen layout and ratio, the background, and the margin, space and
     * corner percents.
     */
    val edit = Edit()
    val subOptions = SubOptions()
    private val layout = Layouts()

    /**
     * Code of the main option whose panel is open, or 0 when none is. Closing panel 5 reapplies
     * the background, and closing panel 7 reapplies the margin, space and corner.
     */
    var selectedOption = 0

    /**
     * One Bundle is reused for every stickers_status event, so keys put in earlier calls are still
     * present in later ones.
     */
    val bundle = Bundle()
    private var exitDialog: AlertDialog? = null
    private var nativeAdExit: NativeAd? = null
    /**
     * Inflated on first use in setUpExitDialog, where it serves as both the ad slot and the body
     * of the exit dialog.
     */
    private val exitBinding: LayoutExitBinding by lazy {
        LayoutExitBinding.inflate(
            layoutInflater,
            null,
            false
        )
    }

    /**
     * Counts calls to afterLoading. The screen is shown once the count exceeds edit.size, that is,
     * after every photo's load has finished (whether it succeeded or failed) plus one final call
     * from onCreate. With 3 photos, the fourth call shows the screen.
     */
    private var imagesProceed = 0
    /**
     * Target size for Glide decoding, chosen from the photo count in onCreate. While it is null,
     * createCollage asks for 1080 by 1080.
     */
    private var photoSizeDimension: Pair<Int, Int>? = null

    /**
     * Code from 11 to 15 of the open filter sub-panel, or 0 when none is open. Closing 15 (blur)
     * reloads the selected photo's filter.
     */
    private var selectedOptionFilter: Int = 0
    override fun getViewBinding() = ActivityCollageBinding.inflate(layoutInflater)

    /**
     * The first photo picked in swap mode. While it is non-null, tapping a different photo swaps
     * the two and tapping the same photo cancels swap mode.
     */
    var swapCollage: Collage? = null
    /**
     * Receiver for the next color chosen in the color chooser. getColor sets it, and
     * onColorChooserResult clears it after delivering a color.
     */
    private var colorCallback: ((Int) -> Unit)? = null

    private val optionButtons: OptionButtons by lazy {
        OptionButtons(this)
    }

    /**
     * Internal so that createFloatingText can call back into it after a text is added.
     */
    internal val optionClickCallback = CollageActivityOptionClickCallbackClosure(this)

    /**
     * Clears the sub-option panel and restores the saved edit for the panel being left, so any
     * preview shown inside that panel is replaced by the stored value. It then toggles the option.
     * It returns true when the caller should open the new panel, and false when the same option
     * was tapped again. For example, with selectedOption 7, tapping option 7 reapplies the margin,
     * space and corner, sets selectedOption to 0 and returns false.
     */
    internal fun checkOption(newOption: Int): Boolean {
        binding.flSubOption.removeAllViews()
        if (selectedOption == 7) {
            updateMargin()
            updateSpaceAndCorner()
        }
        if (selectedOption == 5) {
            updateBackground()
        }
        return if (selectedOption == newOption) {
            selectedOption = 0
            false
        } else {
            selectedOption = newOption
            true
        }
    }

    /**
     * Handlers for the filter bar. Each one acts on getSelectedCollage, so the first photo is
     * chosen and marked selected when none is.
     */
    private val optionClickFilter = object : OptionButtons.ClickCallbackFilter {
        override fun effect() {
            // False means the effect panel was already open and has just been closed, so nothing
            // is added.
            if (!checkOptionFilter(11)) {
                return
            }
            binding.flSubOption.addView(
                subOptions.getEffect(
                    this@CollageActivity,
                    binding.progressBar,
                    dataList,
                    collage = getSelectedCollage()
                )
            )
        }

        override fun frame() {
            if (!checkOptionFilter(12)) {
                return
            }
            binding.flSubOption.addView(
                subOptions.getFrame(
                    this@CollageActivity,
                    binding.progressBar,
                    dataList,
                    collage = getSelectedCollage()
                )
            )
        }

        override fun overlay() {
            if (!checkOptionFilter(13)) {
                return
            }
            binding.flSubOption.addView(
                subOptions.getOverlay(
                    this@CollageActivity,
                    binding.progressBar,
                    dataList,
                    collage = getSelectedCollage()
                )
            )
        }

        override fun texture() {
            if (!checkOptionFilter(14)) {
                return
            }
            binding.flSubOption.addView(
                subOptions.getTexture(
                    this@CollageActivity,
                    binding.progressBar,
                    dataList,
                    collage = getSelectedCollage()
                )
            )
        }

        override fun blur() {
            if (!checkOptionFilter(15)) {
                return
            }
            // The collage is captured once so that the blur callback always targets the photo that
            // was selected when the panel opened.
            val collage = getSelectedCollage()
            binding.flSubOption.addView(
                subOptions.getBlur(
                    this@CollageActivity, collage.blur,
                    CollageActivityOptionClickFilterBlurClosure(this@CollageActivity, collage)
                )
            )
        }

        override fun delete() {
            // Closes the open filter sub-panel and then the filter bar through the same path that
            // back presses take, before the photo is removed.
            if (selectedOptionFilter != 0) {
                onBackPressed()
            }
            onBackPressed()
            // Read after the panels close. If no photo is selected, this falls back to the first
            // one and marks it selected.
            val collage = getSelectedCollage()
            binding.clImages.children.forEach {
                if (it.id == collage.zoomImageView.id) {
                    binding.clImages.removeView(it)
                }
            }
            // The loop breaks right after removeAt, so the indices never shift while the loop is
            // still iterating.
            for (i in 0 until edit.list.size) {
                if (edit.list[i].zoomImageView.id == collage.zoomImageView.id) {
                    edit.list.removeAt(i)
                    break
                }
            }
            // Both values are recomputed because the margin, space and corner formulas divide the
            // canvas width by edit.sqrt.
            edit.size = edit.list.size
            edit.sqrt = sqrt(edit.size.toDouble())
            // With nine photos or fewer, the layout resets to the first entry of the list for the
            // new count.
            if (edit.size <= 9) {
                edit.selectedLayout = 0
            }
            if (edit.size <= 1) {
                optionButtons.refresh(0, edit.size)
            }
            // Places the remaining views again using the layout list for the new count.
            updateLayout(
                dataList.getLayoutList(edit.size)[edit.selectedLayout].list
            )
        }

        override fun fill() {
            val collage = getSelectedCollage()
            collage.zoomImageView.fill()
        }

        override fun left() {
            val collage = getSelectedCollage()
            collage.zoomImageView.rotateLeft()
        }

        override fun right() {
            val collage = getSelectedCollage()
            collage.zoomImageView.rotateRight()
        }

        override fun horizontal() {
            val collage = getSelectedCollage()
            // The stored flag is toggled first, and then the view is asked to apply the flip.
            collage.zoomImageView.flipHorizontal = !collage.zoomImageView.flipHorizontal
            collage.zoomImageView.flipHorizontal()
        }

        override fun vertical() {
            val collage = getSelectedCollage()
            collage.zoomImageView.flipVertical = !collage.zoomImageView.flipVertical
            collage.zoomImageView.flipVertical()
        }

        override fun zoomIn() {
            val collage = getSelectedCollage()
            collage.zoomImageView.zoomIn()
        }

        override fun zoomOut() {
            val collage = getSelectedCollage()
            collage.zoomImageView.zoomOut()
        }

    }

    /**
     * Works the same way as checkOption, but for the filter bar. Leaving blur (15) calls
     * updateFilter without a blur value, which reloads the selected photo.
     */
    private fun checkOptionFilter(newOption: Int): Boolean {
        binding.flSubOption.removeAllViews()
        if (selectedOptionFilter == 15) {
            updateFilter(getSelectedCollage())
        }
        return if (selectedOptionFilter == newOption) {
            selectedOptionFilter = 0
            false
        } else {
            selectedOptionFilter = newOption
            true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hides the canvas, the buttons and both option bars until afterLoading has counted every
        // load.
        beforeLoading()

        binding.btnBack.setOnClickListener {
            onBackPressed()
        }
        binding.btnNext.setOnClickListener { AdMobUtil.buttonClickCount(this, CollageActivityNextClickClosure(this)) }
        binding.btnNext.setOnLongClickListener {
            AdMobUtil.buttonClickCount(this, CollageActivityNextLongClickClosure(this))
            true
        }

        optionButtons.setOptionCallback(optionClickCallback)
        optionButtons.setFilterCallback(optionClickFilter)
        binding.flOption.addView(optionButtons.optionButtons)
        binding.flOption2.addView(optionButtons.filterButtons)
        // The filter bar starts hidden. onBackPressed treats its visibility as a separate level to
        // close.
        binding.flOption2.visibility = View.GONE

        // The default background is a plain white 1080 by 1080 bitmap. As a drawable it stretches
        // to clEdit's bounds both on screen and in getBitmapFromView.
        val bitmap = Bitmap.createBitmap(1080, 1080, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawColor(Color.WHITE)
        edit.background = BitmapDrawable(resources, bitmap)

        CommonMethods.firebaseEvent("collage_screen", null)

        // Runs on the main thread because it creates and adds views. lifecycleScope cancels it if
        // the activity is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            val list = ArrayList<Collage>()
            if (intent.hasExtra("selected_images")) {
                // Entries that are not FilePojo are skipped, so list.size can be smaller than
                // imageList.size, which is why edit.size is set again below. It is set here first
                // because photoSizeDimension and afterLoading read it while the collages are
                // created.
                val imageList = intent.getSerializableExtra("selected_images") as ArrayList<*>
                edit.size = imageList.size
                // The more photos in the collage, the smaller each one is decoded
                photoSizeDimension = when {
                    // Ranges are checked top to bottom, so 200 photos get 500 by 500 and 201
                    // photos get 180 by 180.
                    edit.size in 0..200 -> Pair(500, 500)
                    edit.size in 200..400 -> Pair(180, 180)
                    edit.size in 400..600 -> Pair(120, 120)
                    edit.size in 600..800 -> Pair(80, 80)
                    edit.size in 800..1000 -> Pair(20, 20)
                    else -> Pair(20, 20)
                }
                imageList.forEach {
                    if (it is FilePojo) {
                        list.add(createCollage(AppMethods.getUri(it.id)))
                    }
                }
            } else {
                // A single file path gives a one-photo collage, which is decoded directly from the
                // file in createCollage.
                val path = intent.getStringExtra("single_image")
                edit.size = 1
                list.add(createCollage(photoPath = path))
            }
            edit.list = list
            edit.size = list.size
            edit.sqrt = sqrt(list.size.toDouble())
            // Gaps are only used between several photos. A single photo gets 0 space but keeps the
            // 5 percent margin.
            edit.spacePercent = if (edit.size > 1) 5 else 0
            edit.marginPercent = 5

            // These steps run in this order because updateLayout and the margin helpers read
            // edit.list, edit.size and edit.sqrt, which are all set above.
            optionButtons.refresh(0, edit.size)
            updateBackground()
            updateLayout(
                dataList.getLayoutList(edit.size)[edit.selectedLayout].list
            )
            // Margin and space are parts of the canvas width: known once it is laid out
            binding.clImages.doOnLayout { updateMargin(); updateSpaceAndCorner() }
            updateRatio()

            // The sticker and background panels are built and attached while the panel area is
            // invisible. They are removed 100 ms later, so the user never sees them.
            binding.flSubOption.visibility = View.INVISIBLE
            binding.flSubOption.addView(subOptions.getStickers(this@CollageActivity, dataList))
            binding.flSubOption.addView(subOptions.getBackground(this@CollageActivity, dataList))
            delay(100)
            binding.flSubOption.removeAllViews()
            binding.flSubOption.visibility = View.VISIBLE
            // The one extra afterLoading call that the counter expects on top of the per-photo
            // calls.
            afterLoading()
        }

        setUpExitDialog()
    }

    /**
     * Each press closes only one level: first swap mode, then the open sub-option panel, then the
     * filter bar. Only when none of these is open does it show the exit dialog.
     */
    override fun onBackPressed() {

        when {
            swapCollage != null -> {
                binding.ivSwap1.visibility = View.GONE
                binding.swapView1.visibility = View.GONE
                binding.ivSwap2.visibility = View.GONE
                binding.swapView2.visibility = View.GONE
                swapCollage = null
            }
            binding.flSubOption.childCount > 0 -> {
                binding.flSubOption.removeAllViews()
                if (selectedOption == 7) {
                    updateMargin()
                    updateSpaceAndCorner()
                }
                if (selectedOption == 5) {
                    updateBackground()
                }
                if (selectedOptionFilter == 15) {
                    updateFilter(getSelectedCollage())
                }
                // When the filter bar is still visible, its main option stays selected and only
                // the filter sub-panel is reset.
                if (binding.flOption2.visibility != View.VISIBLE) {
                    selectedOption = 0
                }
                selectedOptionFilter = 0
            }
            binding.flOption2.visibility == View.VISIBLE -> {
                binding.flOption2.visibility = View.GONE
                selectedOption = 0
            }
            else -> {
                exitDialog?.show()
            }
        }
    }

    private fun setUpExitDialog() {
        log("setUpExitDialog")
        // The native ad is loaded into the dialog's ad slot, and the returned ad is kept in
        // nativeAdExit.
        AdMobUtil.showNativeAd(exitBinding.flAdMob) {
            nativeAdExit = it
        }

        // The dialog cannot be cancelled, so only its buttons close it. Yes calls
        // super.onBackPressed, which skips the override above and runs the default back action.
        exitDialog = AlertDialog.Builder(this)
            .setCancelable(false)
            .setTitle(getString(R.string.exit_msg))
            .setPositiveButton(getString(R.string.yes)) { _, _ ->
                super.onBackPressed()
            }
            .setNegativeButton(getString(R.string.no), null)
            .setView(exitBinding.root)
            .create()
    }

    fun buttonClickCount() {
        AdMobUtil.buttonClickCount(this)
    }

    /**
     * Each view gets a generated id, which the ConstraintSet connections refer to. Its 0 by 0 size
     * makes ConstraintLayout size it from constraints. Exactly one of photoUri or photoPath is
     * expected, and each branch below ends by calling afterLoading.
     */
    private fun createCollage(photoUri: Uri? = null, photoPath: String? = null): Collage {
        val view = ZoomImageView(this)
        view.id = View.generateViewId()
        view.layoutParams = ConstraintLayout.LayoutParams(0, 0)
        binding.clImages.addView(view)
        val collage = Collage(view)

        view.setOnClickListener {
            unselectStickers()
            if (swapCollage == null) {
                // The new state is read before unSelectImages clears every photo, so a tap toggles
                // this photo and leaves all others unselected.
                val selected = !view.mIsSelected
                if (selectedOptionFilter != 0) {
                    onBackPressed()
                }
                unSelectImages()
                view.mIsSelected = selected
            } else if (swapCollage?.zoomImageView?.id == it.id) {
                hideSwap()
            } else {
                showSecondSwap(collage)
                swap(swapCollage!!, collage)
            }
        }
        view.setOnLongClickListener {
            // Swapping is allowed for two or more photos, either with nine or fewer photos or with
            // a layout other than the first. A first long press starts swap mode, a long press on
            // the same photo cancels it, and a long press on another photo swaps the two.
            if (edit.size >= 2 && (edit.size <= 9 || edit.selectedLayout != 0)) {
                unselectStickers()
                unSelectImages()
                if (selectedOption != 0 || selectedOptionFilter != 0) {
                    onBackPressed()
                }
                if (swapCollage == null) {
                    showFirstSwap(collage)
                } else if (swapCollage?.zoomImageView?.id == it.id) {
                    hideSwap()
                } else {
                    showSecondSwap(collage)
                    swap(swapCollage!!, collage)
                }
            }
            true
        }

        collage.photoUri = photoUri
        collage.photoPath = photoPath

        if (photoUri != null) {
            Glide.with(this@CollageActivity)
                .asDrawable()
                .load(photoUri)
                .apply(RequestOptions().override(photoSizeDimension?.first ?: 1080, photoSizeDimension?.second ?: 1080))
                .listener(object : RequestListener<Drawable> {
                    // A failed load also counts toward afterLoading, so one bad image cannot keep
                    // the screen hidden. Returning false lets Glide carry on with its normal
                    // handling.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        afterLoading()
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide still deliver the drawable to the target.
                        afterLoading()
                        return false
                    }

                })
                .into(CollageActivityCreateCollageClosure(view))
        } else if (photoPath != null) {
            // Decoded at full size, unlike the Glide path, which downsamples.
            val bitmap = BitmapFactory.decodeFile(photoPath)
            view.setImage(BitmapDrawable(resources, bitmap))
            afterLoading()
        }

        return collage
    }

    private fun beforeLoading() {
        binding.btnNext.visibility = View.INVISIBLE
        binding.clImages.visibility = View.INVISIBLE
        binding.progressBar.visibility = View.VISIBLE
        binding.flOption.visibility = View.INVISIBLE
        binding.flOption2.visibility = View.INVISIBLE
    }

    // Called once per loaded photo and once more when the setup finishes
    private fun afterLoading() {
        imagesProceed++
        if (imagesProceed > edit.size) {
            binding.btnNext.visibility = View.VISIBLE
            binding.clImages.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
            binding.flOption.visibility = View.VISIBLE
        }
    }

    /**
     * Swap markers are hidden because they are anchored to the old positions. layout.update
     * receives the properties and edit before each collage's bias and percents are read. Any old
     * guidelines are removed first. For more than nine photos with the first layout, each photo is
     * pinned to its own four guidelines; otherwise it is pinned to the parent edges, with bias and
     * percent size placing it.
     */
    fun updateLayout(imagePropertiesList: ArrayList<Layout.Properties>) {
        hideSwap()

        layout.update(imagePropertiesList, edit)

        binding.clImages.children.forEach {
            if (it is Guideline) {
                binding.clImages.removeView(it)
            }
        }

        var elevation = 0.0f
        edit.list.forEach collage@{
            val imageView = it.zoomImageView

            if (edit.size > 9 && edit.selectedLayout == 0) {
                binding.clImages.addView(it.startGuideline)
                binding.clImages.addView(it.endGuideline)
                binding.clImages.addView(it.topGuideline)
                binding.clImages.addView(it.bottomGuideline)
            }

            val set = ConstraintSet()
            // A fresh set is cloned from the current layout for each photo, so constraints applied
            // for earlier photos carry over.
            set.clone(binding.clImages)

            if (edit.size > 9 && edit.selectedLayout == 0 && it.topGuideline != null && it.endGuideline != null &&
                it.bottomGuideline != null && it.startGuideline != null
            ) {
                set.connect(imageView.id, ConstraintSet.TOP, it.topGuideline!!.id, ConstraintSet.TOP)
                set.connect(imageView.id, ConstraintSet.END, it.endGuideline!!.id, ConstraintSet.END)
                set.connect(imageView.id, ConstraintSet.BOTTOM, it.bottomGuideline!!.id, ConstraintSet.BOTTOM)
                set.connect(imageView.id, ConstraintSet.START, it.startGuideline!!.id, ConstraintSet.START)
            } else {
                set.connect(imageView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                set.connect(imageView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                set.connect(imageView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                set.connect(imageView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            }

            set.setVerticalBias(imageView.id, it.verticalBias)
            set.setHorizontalBias(imageView.id, it.horizontalBias)
            // Each cell gets 0.003 of the parent's size extra, so 0.5 becomes 0.503 and
            // neighbouring cells overlap slightly.
            set.constrainPercentWidth(imageView.id, it.widthPercent + 0.003f)
            set.constrainPercentHeight(imageView.id, it.heightPercent + 0.003f)

            set.applyTo(binding.clImages)
            imageView.setZoomSetup(true)

            // Later list entries are raised higher: the third photo gets 0.3, so it draws above
            // the first two.
            elevation += 0.1f
            imageView.elevation = elevation

            if (edit.size <= 9) {
                CoroutineScope(Dispatchers.Main).launch(block = CollageActivityUpdateLayoutClosure(imageView, it))
            }
        }
    }

    /**
     * Other stickers are deselected first, and the new sticker fills the whole sticker layer.
     * Delete removes it from that layer, and onEdit makes it the only sticker in edit.
     */
    fun createSticker(stickerDrawable: Drawable) {
        unselectStickers()
        val view = FloatingStickerView(this)
        view.setImage(stickerDrawable)
        bundle.putBoolean("select stickers", view.isInEdit)
        CommonMethods.firebaseEvent("stickers_status", bundle)
        view.setOperationListener(object : FloatingStickerView.OperationListener {
            override fun onDeleteClick() {
                binding.rlStickers.removeView(view)
            }

            override fun onEdit(stickerView: FloatingStickerView) {
                unselectStickers()
                stickerView.isInEdit = true
            }

            override fun onTop(stickerView: FloatingStickerView) {
            }
        })
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        binding.rlStickers.addView(view, params)
    }

    /**
     * Passing a drawable only changes what is shown. Calling with no argument restores
     * edit.background, which is how closing panel 5 reverts a preview.
     */
    fun updateBackground(drawable: Drawable? = edit.background) {
        binding.clEdit.background = drawable
    }

    /**
     * The margin is a share of one cell's width. For example, a 900 px canvas with 9 photos (sqrt
     * 3) at 5 percent gives 900 / 3 × 5 / 300 = 5 px of padding on each side.
     */
    fun updateMargin(marginPercent: Int = edit.marginPercent) {
        edit.list.forEach { it.zoomImageView.setZoomSetup(true) }
        val margin = (binding.clImages.measuredWidth / edit.sqrt * (marginPercent / 300f)).roundToInt()
        binding.clImages.setPadding(margin, margin, margin, margin)
    }

    fun updateSpaceAndCorner(
        spacePercent: Int = edit.spacePercent,
        cornerPercent: Int = edit.cornerPercent
    ) {
        // Space uses 300 as its divisor and corner uses 200. For example, at 900 px with 4 photos
        // (sqrt 2), 5 percent space gives 450 × 5 / 300 = 7.5, which rounds to 8 px, and 10
        // percent corner gives 450 × 10 / 200 = 22.5, which rounds to 23 px.
        val space = (binding.clImages.measuredWidth / edit.sqrt * (spacePercent / 300f)).roundToInt()
        val corner = (binding.clImages.measuredWidth / edit.sqrt * (cornerPercent / 200f)).roundToInt()
        log("updateSpaceAndCorner : spacePercent = $spacePercent : space = $space")
        edit.list.forEach {
            it.zoomImageView.setSpaceWidth(space)
            it.zoomImageView.setCornerRadius(corner)
            it.zoomImageView.invalidate()
        }
    }

    /**
     * The zoom setup is refreshed on every photo before the canvas changes shape. clEdit's aspect
     * within clTop then comes from edit.selectedRatio.
     */
    fun updateRatio() {
        edit.list.forEach {
            it.zoomImageView.setZoomSetup(true)
        }
        val set = ConstraintSet()
        set.clone(binding.clTop)
        set.setDimensionRatio(binding.clEdit.id, edit.selectedRatio)
        set.applyTo(binding.clTop)
    }

    /**
     * Reloads the photo from its uri or path through getGlideDrawable, passing blur along to the
     * callback. Blur is null when the blur panel closes.
     */
    fun updateFilter(collage: Collage, blur: Int? = null) {
        baseContext.getGlideDrawable(collage.photoUri, collage.photoPath,
            callback = CollageActivityUpdateFilterClosure(blur, collage))
    }

    /**
     * When the dialog returns text, other stickers are deselected and the new text view is added
     * over the whole sticker layer.
     */
    fun createFloatingText() {
        subOptions.textDialog(this) { text ->
            unselectStickers()
            val view = FloatingTextView(this)
            view.mText = text
            view.setOperationListener(CollageActivityCreateFloatingTextClosure(this, view))
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
            binding.rlStickers.addView(view, params)
            optionClickCallback.text()
        }
    }

    /**
     * The last matching child is the one drawn on top. Returns null when no text sticker is in
     * edit.
     */
    fun getSelectedTextSticker(): FloatingTextView? {
        return binding.rlStickers.children.lastOrNull { it is FloatingTextView && it.isInEdit } as? FloatingTextView
    }

    fun unselectStickers() {
        binding.rlStickers.children.forEach {
            // Records whether this child was in edit just before it is cleared.
            bundle.putBoolean("unselect stickers", it is FloatingStickerView && it.isInEdit || it is FloatingTextView && it.isInEdit)
            CommonMethods.firebaseEvent("stickers_status", bundle)
            if (it is FloatingTextView) {
                it.isInEdit = false
            }
            if (it is FloatingStickerView) {
                it.isInEdit = false
            }
        }
    }

    fun unSelectImages() {
        edit.list.forEach { it.zoomImageView.mIsSelected = false }
    }

    /**
     * Returns the last selected photo. When none is selected, it marks the first photo selected
     * and returns it, so an empty list throws at index 0.
     */
    private fun getSelectedCollage(): Collage {
        return edit.list.lastOrNull { it.zoomImageView.mIsSelected }
            ?: edit.list[0].apply { zoomImageView.mIsSelected = true }
    }

    /**
     * swapView1 is pinned to the photo's four edges, and ivSwap1 is sized to a third of the
     * photo's percents. A photo with 0.5 width gets an icon about 0.167 of the parent's width.
     * Elevation 1.0 sits above the 0.1 to 0.9 that updateLayout gives to nine photos.
     */
    private fun showFirstSwap(collage: Collage) {
        swapCollage = collage

        val set = ConstraintSet()
        set.clone(binding.clImages)

        set.connect(binding.swapView1.id, ConstraintSet.TOP, collage.zoomImageView.id, ConstraintSet.TOP)
        set.connect(binding.swapView1.id, ConstraintSet.END, collage.zoomImageView.id, ConstraintSet.END)
        set.connect(binding.swapView1.id, ConstraintSet.BOTTOM, collage.zoomImageView.id, ConstraintSet.BOTTOM)
        set.connect(binding.swapView1.id, ConstraintSet.START, collage.zoomImageView.id, ConstraintSet.START)

        set.constrainPercentWidth(binding.ivSwap1.id, collage.widthPercent / 3f)
        set.constrainPercentHeight(binding.ivSwap1.id, collage.heightPercent / 3f)

        set.applyTo(binding.clImages)

        binding.swapView1.visibility = View.VISIBLE
        binding.ivSwap1.visibility = View.VISIBLE
        binding.swapView1.elevation = 1.0f
        binding.ivSwap1.elevation = 1.0f
    }

    /**
     * Same as showFirstSwap but for the second marker. It does not change swapCollage.
     */
    private fun showSecondSwap(collage: Collage) {
        val set = ConstraintSet()
        set.clone(binding.clImages)

        set.connect(binding.swapView2.id, ConstraintSet.TOP, collage.zoomImageView.id, ConstraintSet.TOP)
        set.connect(binding.swapView2.id, ConstraintSet.END, collage.zoomImageView.id, ConstraintSet.END)
        set.connect(binding.swapView2.id, ConstraintSet.BOTTOM, collage.zoomImageView.id, ConstraintSet.BOTTOM)
        set.connect(binding.swapView2.id, ConstraintSet.START, collage.zoomImageView.id, ConstraintSet.START)

        set.constrainPercentWidth(binding.ivSwap2.id, collage.widthPercent / 3f)
        set.constrainPercentHeight(binding.ivSwap2.id, collage.heightPercent / 3f)

        set.applyTo(binding.clImages)

        binding.swapView2.visibility = View.VISIBLE
        binding.ivSwap2.visibility = View.VISIBLE
        binding.swapView2.elevation = 1.0f
        binding.ivSwap2.elevation = 1.0f
    }

    private fun hideSwap() {
        binding.swapView1.visibility = View.GONE
        binding.ivSwap1.visibility = View.GONE
        binding.swapView2.visibility = View.GONE
        binding.ivSwap2.visibility = View.GONE
        swapCollage = null
    }

    /**
     * Exchanges only the placement data (bias, percents, cropPath and guidelines), so each view
     * keeps its own photo and moves to the other's slot. collage3 only holds collage1's old
     * values, and its new view is never added to the layout. The list entries are also swapped so
     * their order matches the new positions, then updateLayout redraws everything inside an
     * animated transition.
     */
    private fun swap(collage1: Collage, collage2: Collage) {
        val collage3 = Collage(
            zoomImageView = ZoomImageView(this),
            verticalBias = collage1.verticalBias,
            horizontalBias = collage1.horizontalBias,
            widthPercent = collage1.widthPercent,
            heightPercent = collage1.heightPercent,
            cropPath = collage1.cropPath,
            startGuideline = collage1.startGuideline,
            endGuideline = collage1.endGuideline,
            topGuideline = collage1.topGuideline,
            bottomGuideline = collage1.bottomGuideline
        )

        collage1.verticalBias = collage2.verticalBias
        collage1.horizontalBias = collage2.horizontalBias
        collage1.widthPercent = collage2.widthPercent
        collage1.heightPercent = collage2.heightPercent
        collage1.cropPath = collage2.cropPath
        collage1.startGuideline = collage2.startGuideline
        collage1.endGuideline = collage2.endGuideline
        collage1.topGuideline = collage2.topGuideline
        collage1.bottomGuideline = collage2.bottomGuideline

        collage2.verticalBias = collage3.verticalBias
        collage2.horizontalBias = collage3.horizontalBias
        collage2.widthPercent = collage3.widthPercent
        collage2.heightPercent = collage3.heightPercent
        collage2.cropPath = collage3.cropPath
        collage2.startGuideline = collage3.startGuideline
        collage2.endGuideline = collage3.endGuideline
        collage2.topGuideline = collage3.topGuideline
        collage2.bottomGuideline = collage3.bottomGuideline

        val ind1 = edit.list.indexOf(collage1)
        val ind2 = edit.list.indexOf(collage2)
        Collections.swap(edit.list, ind1, ind2)

        hideSwap()

        TransitionManager.beginDelayedTransition(binding.clTop)
        updateLayout(dataList.getLayoutList(edit.size)[edit.selectedLayout].list)

        CoroutineScope(Dispatchers.Main).launch(block = CollageActivitySwapClosure(collage1, collage2))
    }

    fun saveDialog(width: Int, height: Int) {
        val dialogBinding = DialogSaveBinding.inflate(
            LayoutInflater.from(this),
            null,
            false
        )
        // All six share buttons use one listener, and the clicked view is passed on so the work
        // can tell them apart. The progress bar is shown on the main thread before the work moves
        // to the Default dispatcher.
        val onClickListener = View.OnClickListener {
            binding.progressBar.visibility = View.VISIBLE
            CoroutineScope(Dispatchers.Default).launch(
                block = CollageActivitySaveDialogShareClosure(this@CollageActivity, width, height, it, dialogBinding)
            )
        }

        dialogBinding.btnWhatsapp.setOnClickListener(onClickListener)
        dialogBinding.btnFacebook.setOnClickListener(onClickListener)
        dialogBinding.btnInstagram.setOnClickListener(onClickListener)
        dialogBinding.btnMessenger.setOnClickListener(onClickListener)
        dialogBinding.btnTwitter.setOnClickListener(onClickListener)
        dialogBinding.btnShare.setOnClickListener(onClickListener)

        val dialog = AlertDialog.Builder(this)
            .setTitle(R.string.save)
            .setView(dialogBinding.root)
            .setCancelable(false)
            .setPositiveButton(R.string.save) { _, _ ->
                binding.progressBar.visibility = View.VISIBLE
                CoroutineScope(Dispatchers.Default).launch(
                    block = CollageActivitySaveDialogSaveClosure(this@CollageActivity, width, height)
                )
            }
            .setNegativeButton(R.string.cancel) { _, _ ->

            }
            .create()

        dialog.show()
    }

    /**
     * Builds the output in three layers. First the background is stretched to width by height.
     * Next each photo's transparentBitmap is drawn at its view x and y. Last the sticker layer is
     * captured at its measured size and scaled to width by height.
     */
    fun getBitmapFromView(width: Int, height: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val background = binding.clEdit.background
        background.setBounds(0, 0, width, height)
        background.draw(canvas)

        val imagesBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val imagesCanvas = Canvas(imagesBitmap)
        edit.list.forEach {
            val imageBitmap = it.zoomImageView.transparentBitmap
            if (imageBitmap != null) {
                imagesCanvas.drawBitmap(imageBitmap, it.zoomImageView.x, it.zoomImageView.y, null)
            }
        }
        canvas.drawBitmap(imagesBitmap, 0f, 0f, null)

        val stickersBitmap = Bitmap.createBitmap(binding.rlStickers.measuredWidth,
            binding.rlStickers.measuredHeight, Bitmap.Config.ARGB_8888)
        val stickersCanvas = Canvas(stickersBitmap)
        binding.rlStickers.draw(stickersCanvas)
        val scaledStickersBitmap = Bitmap.createScaledBitmap(stickersBitmap, width, height, true)
        canvas.drawBitmap(scaledStickersBitmap, 0f, 0f, null)

        return bitmap
    }

    fun save(bitmap: Bitmap) {
        // The name follows IMG_yyyyMMdd_HHmmss.png, so two saves within the same second get the
        // same name.
        val filename = "IMG_${CommonMethods.timeStampToDate(System.currentTimeMillis(), "yyyyMMdd_HHmmss")}.png"
        val saveFolderPath = AppMethods.getSaveFolderPath()

        // On Android 11 and later, the entry is inserted with IS_PENDING set to 1 while the bytes
        // are written, then set back to 0 so the gallery shows it. Older versions write a plain
        // file and ask the media scanner to index it. No file is written if the insert returns
        // null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                put(MediaStore.MediaColumns.RELATIVE_PATH, saveFolderPath)
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }
            val imageUri = contentResolver.insert(MediaStore.Files.getContentUri("external"), contentValues)
            if (imageUri != null) {
                storeInFile(bitmap, contentResolver.openOutputStream(imageUri))
                contentValues.clear()
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                contentResolver.update(imageUri, contentValues, null, null)
            }
        } else {
            val imageFile = File(saveFolderPath + File.separatorChar + filename)
            imageFile.createNewFile()
            storeInFile(bitmap, FileOutputStream(imageFile))
            MediaScannerConnection.scanFile(this, arrayOf(imageFile.path), null, null)
        }
    }

    /**
     * PNG is lossless, so Android ignores the quality value of 100. A null stream is passed
     * straight to compress and then skipped.
     */
    private fun storeInFile(bitmap: Bitmap, outputStream: OutputStream?) {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)

        outputStream?.flush()
        outputStream?.close()
    }

    /**
     * Every share overwrites the same share/collage.png in the external cache. The uri is built
     * with this fixed FileProvider authority. Package ids are tried in order, stopping at the
     * first one for which shareMediaFiles returns true. A null array passes null as the target.
     */
    fun share(bitmap: Bitmap, applicationIds: Array<String>?) {
        val path = externalCacheDir?.path + File.separatorChar + "share"
        val imagesDir = File(path)
        if (!imagesDir.exists()) {
            imagesDir.mkdir()
        }
        val file = File(imagesDir, "collage.png")
        if (file.exists()) {
            file.delete()
        }
        file.createNewFile()
        storeInFile(bitmap, FileOutputStream(file))
        val uri = FileProvider.getUriForFile(
            this,
            "com.renrenex.freecollagemaker.photocollage.fileprovider",
            file
        )
        if (applicationIds == null) {
            AppMethods.shareMediaFiles(this, uri, null)
        } else {
            applicationIds.forEach {
                val result = AppMethods.shareMediaFiles(this, uri, it)
                if (result) return
            }
        }
    }

    /**
     * The callback is stored after the dialog is shown, and it replaces any receiver still pending
     * from an earlier call.
     */
    fun getColor(initialColor: Int, colorCallback: (Int) -> Unit) {
        // A nearly transparent start color is replaced with red
        ColorChooserDialog.show(
            this,
            initialColor = if (initialColor.alpha < 10) Color.RED else initialColor,
            showAlphaSelector = true
        )
        this.colorCallback = colorCallback
    }

    override fun onColorChooserResult(requestCode: Int, resultCode: Int, color: Int) {
        log("onColorChooserResult : requestCode = $requestCode : resultCode = $resultCode : color = $color")
        // Only an OK result delivers a color. Any other result leaves the callback in place until
        // the next getColor replaces it.
        if (resultCode == Activity.RESULT_OK) {
            colorCallback?.invoke(color)
            colorCallback = null
        }
    }
}
