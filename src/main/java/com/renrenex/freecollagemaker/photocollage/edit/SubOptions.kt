/*
 * Builds the option panels for the collage, scrapbook and mirror editors, and the dialogs they
 * open. Each public get method inflates a view binding with no parent and wires its list adapter,
 * seek bar or buttons to the caller's lambdas. It then returns the root view for the caller to
 * attach. The sticker and background panels are kept in fields so that later calls reuse them, and
 * they reload on the IO dispatcher with the progress bar shown while their pager is still empty.
 * Seek-bar panels pass false for Cancel and true for Done. The private dialogs return edited
 * ratio, text or font values through lambdas, and the companion helpers let outside listeners
 * rerun the blur and move the ratio highlight.
 */
package com.renrenex.freecollagemaker.photocollage.edit

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.drawable.toBitmap
import com.commit451.nativestackblur.NativeStackBlur
import com.google.android.material.tabs.TabLayoutMediator
import com.renrenex.freecollagemaker.photocollage.R
import com.renrenex.freecollagemaker.photocollage.activities.CollageActivity
import com.renrenex.freecollagemaker.photocollage.activities.MirrorActivity
import com.renrenex.freecollagemaker.photocollage.activities.ScrapBookActivity
import com.renrenex.freecollagemaker.photocollage.adapters.EffectAdapter
import com.renrenex.freecollagemaker.photocollage.adapters.FontsAdapter
import com.renrenex.freecollagemaker.photocollage.adapters.LayoutAdapter
import com.renrenex.freecollagemaker.photocollage.adapters.MirrorAdapter
import com.renrenex.freecollagemaker.photocollage.adapters.RatioAdapter
import com.renrenex.freecollagemaker.photocollage.adapters.StickerViewPagerAdapter
import com.renrenex.freecollagemaker.photocollage.databinding.DialogFontsBinding
import com.renrenex.freecollagemaker.photocollage.databinding.DialogRatioBinding
import com.renrenex.freecollagemaker.photocollage.databinding.DialogTextBinding
import com.renrenex.freecollagemaker.photocollage.databinding.OptionBackgroundBlurBinding
import com.renrenex.freecollagemaker.photocollage.databinding.OptionEffectBinding
import com.renrenex.freecollagemaker.photocollage.databinding.OptionSpaceBinding
import com.renrenex.freecollagemaker.photocollage.databinding.OptionStickerBinding
import com.renrenex.freecollagemaker.photocollage.databinding.OptionTextBinding
import com.renrenex.freecollagemaker.photocollage.models.BackgroundResponse
import com.renrenex.freecollagemaker.photocollage.models.Collage
import com.renrenex.freecollagemaker.photocollage.models.Layout
import com.renrenex.freecollagemaker.photocollage.models.Mirror
import com.renrenex.freecollagemaker.photocollage.models.StickerResponse
import com.renrenex.freecollagemaker.photocollage.ui.FloatingTextView
import com.renrenex.freecollagemaker.photocollage.util.getDrawable
import com.renrenex.freecollagemaker.photocollage.util.getGlideDrawable
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Keeps state only for the sticker and background panels; every other get method builds a new view
 * on each call.
 */
class SubOptions {
    /**
     * Null until the first getStickers call; after that it is never cleared here, so later calls
     * return this same root view.
     */
    internal var stickerBinding: OptionStickerBinding? = null
    /**
     * Replaced on every getStickers call, even when the cached panel is reused. The pager closure
     * gets this instance rather than the lambda, so the newest value is reachable through it.
     */
    internal var stickerCallback: ((drawable: Drawable) -> Unit)? = null
    internal var backgroundBinding: OptionStickerBinding? = null
    internal var backgroundCallback: ((drawable: Drawable) -> Unit)? = null

    fun getLayout(
        context: Context, previousLayout: Int, layoutList: ArrayList<Layout>,
        collageCallback: (position: Int) -> Unit,
    ): View {
        // Inflated with a null parent and attachToRoot false; the returned root is attached by the
        // caller.
        val binding = OptionEffectBinding.inflate(LayoutInflater.from(context), null, false)

        val adapter = LayoutAdapter(SubOptionsGetLayoutAdapterClosure(collageCallback))
        // previousLayout is a position in layoutList and is set before the data is handed over.
        adapter.selectedPos = previousLayout
        adapter.setData(layoutList)
        binding.rvImages.adapter = adapter
        return binding.root
    }

    fun getMirror(
        context: Context, previousLayout: Int, layoutList: ArrayList<Mirror>,
        collageCallback: (position: Int) -> Unit,
    ): View {
        val binding = OptionEffectBinding.inflate(LayoutInflater.from(context), null, false)

        val adapter = MirrorAdapter(SubOptionsGetMirrorAdapterClosure(collageCallback))
        // Same wiring as getLayout, but the items are Mirror entries shown through MirrorAdapter.
        adapter.selectedPos = previousLayout
        adapter.setData(layoutList)
        binding.rvImages.adapter = adapter
        return binding.root
    }

    fun getStickers(
        context: Context,
        dataList: DataList,
        callback: ((drawable: Drawable) -> Unit)? = null,
    ): View {
        stickerCallback = callback
        // The pager, tabs and first load are set up only once per instance; later calls go
        // straight to the empty-adapter check below.
        if (stickerBinding == null) {
            stickerBinding = OptionStickerBinding.inflate(LayoutInflater.from(context), null, false)
            // The colour button is hidden for stickers; getBackground keeps it and gives it a
            // colour picker.
            stickerBinding?.btnColor?.visibility = View.GONE
            // Launched on Dispatchers.Main, so this block is dispatched to run later rather than
            // inside this call. On the first call the pager adapter is therefore not yet set when
            // the check below runs, and that check does nothing.
            CoroutineScope(Dispatchers.Main).launch {
                val adapter = StickerViewPagerAdapter(
                    SubOptionsGetStickersViewPagerAdapterClosure(
                        context,
                        this@SubOptions
                    )
                )
                stickerBinding?.viewPager?.adapter = adapter
                // The tab strategy reads the adapter's list at each tab position. Only StickerType
                // items get a title and icon; tabs for other item types stay blank.
                TabLayoutMediator(
                    stickerBinding!!.tabLayout, stickerBinding!!.viewPager,
                    TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                        val item = adapter.list[position]
                        if (item is StickerResponse.Data.StickerType) {
                            tab.text = item.name
                            // The icon arrives asynchronously through getDrawable; any exception
                            // from setting it on the tab is swallowed.
                            getDrawable(context, item.trayImageUri) { drawable ->
                                try {
                                    tab.icon = drawable
                                } catch (e: Exception) {
                                }
                            }
                        }
                    }).attach()
                // The sticker list is fetched inside this Main coroutine and handed, with the
                // adapter, to the show closure on Main.
                val list = dataList.getStickerList()
                withContext(
                    Dispatchers.Main,
                    SubOptionsGetStickersShowClosure(this@SubOptions, list, adapter)
                )
            }
        }
        // Runs on calls after the first: a pager with no items means the earlier load produced
        // nothing, so the progress bar is shown and the list is loaded again on IO.
        if (stickerBinding?.viewPager?.adapter is StickerViewPagerAdapter) {
            val adapter = stickerBinding?.viewPager?.adapter as StickerViewPagerAdapter
            if (adapter.itemCount < 1) {
                stickerBinding?.progressBar?.visibility = View.VISIBLE
                CoroutineScope(Dispatchers.IO).launch(
                    block = SubOptionsGetStickersReloadClosure(dataList, adapter, this)
                )
            }
        }
        // The blank View is only a non-null fallback for the return type; the binding is always
        // set by this point.
        return stickerBinding?.root ?: View(context)
    }

    fun getBackground(
        context: Activity,
        dataList: DataList,
        callback: ((drawable: Drawable) -> Unit)? = null,
    ): View {
        backgroundCallback = callback
        if (backgroundBinding == null) {
            backgroundBinding = OptionStickerBinding.inflate(LayoutInflater.from(context), null, false)
            // Opens the host activity's colour picker starting at white. Only CollageActivity and
            // ScrapBookActivity are handled; for any other activity the button does nothing.
            backgroundBinding?.btnColor?.setOnClickListener {
                if (context is CollageActivity) {
                    context.getColor(
                        Color.WHITE,
                        SubOptionsGetBackgroundCollageColorClosure(
                            this,
                            context
                        )
                    )
                } else if (context is ScrapBookActivity) {
                    context.getColor(
                        Color.WHITE,
                        SubOptionsGetBackgroundScrapBookColorClosure(
                            this,
                            context
                        )
                    )
                }
            }
            // Unlike in getStickers, the adapter and tabs are set up synchronously here. The first
            // load therefore starts at once, and the else-if branch below only runs on later
            // calls.
            val adapter = StickerViewPagerAdapter(SubOptionsGetBackgroundViewPagerAdapterClosure(context, this))
            backgroundBinding?.viewPager?.adapter = adapter
            TabLayoutMediator(
                backgroundBinding!!.tabLayout, backgroundBinding!!.viewPager,
                TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                    val item = adapter.list[position]
                    // Only BackgroundSubType items get a title and icon; here the icon assignment
                    // is not wrapped in a try.
                    if (item is BackgroundResponse.BackgroundType.BackgroundSubType) {
                        tab.text = item.name
                        getDrawable(context, item.trayImageUri) { drawable ->
                            tab.icon = drawable
                        }
                    }
                }).attach()
            // First load of backgrounds runs on IO with the data list, this instance and the
            // adapter.
            CoroutineScope(Dispatchers.IO).launch(
                block = SubOptionsGetBackgroundLoadClosure(dataList, this, adapter)
            )
        } else if (backgroundBinding?.viewPager?.adapter is StickerViewPagerAdapter) {
            // Later call with an empty pager: shows the progress bar and reloads on IO.
            val adapter = backgroundBinding?.viewPager?.adapter as StickerViewPagerAdapter
            if (adapter.itemCount < 1) {
                backgroundBinding?.progressBar?.visibility = View.VISIBLE
                CoroutineScope(Dispatchers.IO).launch(
                    block = SubOptionsGetBackgroundReloadClosure(dataList, adapter, this)
                )
            }
        }
        return backgroundBinding?.root ?: View(context)
    }

    fun getBackBlur(
        context: Context,
        previousValue: Int,
        photoUri: Uri?,
        photoPath: String?,
        callback: (drawable: Drawable, value: Int, result: Boolean?) -> Unit,
    ): View {
        val binding =
            OptionBackgroundBlurBinding.inflate(LayoutInflater.from(context), null, false)
        binding.includeSeek.tvTitle.text = context.getString(R.string.blur)
        binding.includeSeek.seekBar.progress = previousValue
        // Previews the blur at previousValue straight away, with a null result, before the user
        // touches the seek bar.
        updateBackBlur(previousValue, photoUri, context, photoPath, callback)
        binding.includeSeek.btnCancel.setOnClickListener {
            // Cancel blurs again at previousValue and passes false, so the caller gets back the
            // image it started with.
            updateBackBlur(previousValue, photoUri, context, photoPath, callback, result = false)
        }
        binding.includeSeek.btnDone.setOnClickListener {
            // Done blurs at the seek bar's current progress and passes true.
            updateBackBlur(
                previousValue, photoUri, context, photoPath, callback,
                binding.includeSeek.seekBar.progress, true
            )
        }
        // The seek listener gets the same inputs so it can preview each new progress value.
        binding.includeSeek.seekBar.setOnSeekBarChangeListener(
            SubOptionsGetBackBlurClosure(
                binding,
                previousValue,
                photoUri,
                context,
                photoPath,
                callback
            )
        )
        return binding.root
    }

    /**
     * The blur radius is value / 1.5 rounded to the nearest integer: for example, 30 gives 20, 25
     * gives 16.67 and so 17, and 0 gives 0. Every call builds a new BitmapDrawable for the
     * callback.
     */
    private fun updateBackBlur(
        previousValue: Int, photoUri: Uri?, context: Context, photoPath: String?,
        callback: (drawable: Drawable, value: Int, result: Boolean?) -> Unit,
        value: Int = previousValue, result: Boolean? = null,
    ) {
        // A Uri takes precedence over the path; the path is also passed to getGlideDrawable, and
        // the callback fires whenever that load delivers.
        if (photoUri != null) {
            context.getGlideDrawable(photoUri, photoPath) { drawable ->
                val bitmap = NativeStackBlur.process(drawable.toBitmap(), (value / 1.5).roundToInt())
                callback(BitmapDrawable(context.resources, bitmap), value, result)
            }
        } else {
            // With no Uri the file is decoded and blurred synchronously on the calling thread, so
            // the callback runs before this method returns.
            val bitmap = NativeStackBlur.process(BitmapFactory.decodeFile(photoPath), (value / 1.5).roundToInt())
            callback(BitmapDrawable(context.resources, bitmap), value, result)
        }
    }

    fun getSpace(
        context: Context,
        imageCount: Int,
        currentMargin: Int,
        currentSpace: Int,
        currentCorner: Int,
        callback: (margin: Int, space: Int, corner: Int, result: Boolean?) -> Unit,
    ): View {
        // Hold the committed margin, space and corner. They are AtomicReferences so that the
        // nested functions, click listeners and the seek closure all share one mutable value each.
        val margin = AtomicReference<Int?>(currentMargin)
        val space = AtomicReference<Int?>(currentSpace)
        val corner = AtomicReference<Int?>(currentCorner)
        val binding = OptionSpaceBinding.inflate(LayoutInflater.from(context), null, false)
        // The seek area starts hidden and the option buttons are shown first; INVISIBLE keeps its
        // layout space.
        binding.includeSeek.clTop.visibility = View.INVISIBLE
        binding.btnSpace.visibility = View.GONE
        // With one image (imageCount 1 or less) the group holds only padding and corner; with two
        // or more it also holds btnSpace, which starts GONE.
        binding.groupButtons.referencedIds = if (imageCount <= 1) intArrayOf(
            binding.btnPadding.id, binding.btnCorner.id
        ) else intArrayOf(
            binding.btnPadding.id, binding.btnSpace.id,
            binding.btnCorner.id
        )
        // -1 means no option is open. Options 0, 1 and 2 stand for margin, space and corner, and
        // Done with -1 stores nothing but still reports.
        var selectedOption = AtomicReference<Int?>(-1)

        // Switches from the buttons to the seek bar, loaded with the committed value of the chosen
        // option.
        fun openOption(option: Int, title: String, progress: Int) {
            selectedOption.set(option)
            binding.groupButtons.visibility = View.GONE
            binding.includeSeek.clTop.visibility = View.VISIBLE
            binding.includeSeek.tvTitle.text = title
            binding.includeSeek.seekBar.progress = progress
        }

        // Calls inside getSpace resolve to this local function, not the top-level updateSpace. Its
        // defaults read the committed values, so Cancel (false) reports them back unchanged.
        fun updateSpace(
            newMargin: Int = margin.get()!!, newSpace: Int = space.get()!!,
            newCorner: Int = corner.get()!!, result: Boolean? = null,
        ) {
            // Any non-null result closes the seek panel and shows the option buttons again; a null
            // result leaves the panel as it is.
            result?.let {
                binding.groupButtons.visibility = View.VISIBLE
                binding.includeSeek.clTop.visibility = View.INVISIBLE
            }
            callback(newMargin, newSpace, newCorner, result)
        }
        binding.btnPadding.setOnClickListener {
            openOption(0, binding.btnPadding.text.toString(), margin.get()!!)
        }
        binding.btnSpace.setOnClickListener {
            openOption(1, binding.btnSpace.text.toString(), space.get()!!)
        }
        binding.btnCorner.setOnClickListener {
            openOption(2, binding.btnCorner.text.toString(), corner.get()!!)
        }
        binding.includeSeek.btnCancel.setOnClickListener {
            updateSpace(result = false)
        }
        binding.includeSeek.btnDone.setOnClickListener {
            // Stores the seek progress only into the open option, then reports all three values
            // with true.
            when (selectedOption.get()) {
                0 -> {
                    margin.set(binding.includeSeek.seekBar.progress)
                }
                1 -> {
                    space.set(binding.includeSeek.seekBar.progress)
                }
                2 -> {
                    corner.set(binding.includeSeek.seekBar.progress)
                }
            }
            updateSpace(result = true)
        }

        // The seek listener gets the selected option and all three holders so it can preview the
        // open option alongside the committed others.
        binding.includeSeek.seekBar.setOnSeekBarChangeListener(
            SubOptionsGetSpaceClosure(
                selectedOption,
                margin,
                space,
                corner,
                binding,
                callback
            )
        )
        return binding.root
    }

    fun getRatio(
        context: Context, previousRatio: String, dataList: DataList,
        collageCallback: (ratio: String) -> Unit,
    ): View {
        val binding = OptionEffectBinding.inflate(LayoutInflater.from(context), null, false)


        // Ratios are strings in w:h form. The current one lives in an AtomicReference so the
        // custom-ratio closure can replace it.
        val selectedRatio = AtomicReference<String?>(previousRatio)
        // Held in a reference because the adapter's own click lambda and the ratio closure need
        // the adapter before it has been constructed.
        val adapter = AtomicReference<RatioAdapter?>()
        val ratioList = dataList.getRatioList()
        adapter.set(RatioAdapter { pos ->
            if (pos == 0) {
                // The dialog is prefilled by splitting the current ratio at its last colon, so
                // 16:9 gives 16 and 9. Passing false means the two fields are not linked.
                ratioDialog(
                    context, false,
                    selectedRatio.get()!!.substringBeforeLast(":"), selectedRatio.get()!!.substringAfterLast(":"),
                    callback = SubOptionsGetRatioClosure(
                        selectedRatio,
                        collageCallback,
                        ratioList,
                        adapter
                    )
                )
            } else {
                selectedRatio.set(ratioList[pos])
                collageCallback(selectedRatio.get()!!)
            }
        })
        // Becomes -1 when previousRatio is not in the list, for example a custom ratio.
        adapter.get()!!.selectedPos = ratioList.indexOf(selectedRatio.get())
        adapter.get()!!.setData(ratioList)
        binding.rvImages.adapter = adapter.get()
        return binding.root
    }


    fun getText(
        context: AppCompatActivity, dataList: DataList,
        floatingTextView: FloatingTextView,
    ): View {
        // Each button edits the given FloatingTextView directly; nothing is reported to the
        // caller.
        val binding = OptionTextBinding.inflate(LayoutInflater.from(context), null, false)
        binding.btnEdit.setOnClickListener {
            // The dialog is prefilled with the current text, and a non-empty result replaces it.
            textDialog(context, floatingTextView.mText) { text ->
                floatingTextView.mText = text
            }
        }
        binding.btnFont.setOnClickListener {
            // The font list is read from the data list on every click, and the chosen Typeface is
            // applied at once.
            fontDialog(context, floatingTextView.mText, dataList.getFontList()) { font ->
                floatingTextView.mTypeface = font
            }
        }
        binding.btnTextColor.setOnClickListener {
            // Each activity type needs its own smart cast to reach that activity's getColor. Any
            // other AppCompatActivity leaves the button inert.
            if (context is CollageActivity) {
                context.getColor(floatingTextView.textColor) { color ->
                    floatingTextView.textColor = color
                }
            } else if (context is ScrapBookActivity) {
                context.getColor(floatingTextView.textColor) { color ->
                    floatingTextView.textColor = color
                }
            } else if (context is MirrorActivity) {
                context.getColor(floatingTextView.textColor) { color -> floatingTextView.textColor = color }
            }
        }
        binding.btnBackground.setOnClickListener {
            // Same activity dispatch as the text colour, applied to the text background colour.
            if (context is CollageActivity) {
                context.getColor(floatingTextView.mBackgroundColor) { color ->
                    floatingTextView.mBackgroundColor = color
                }
            } else if (context is ScrapBookActivity) {
                context.getColor(floatingTextView.mBackgroundColor) { color ->
                    floatingTextView.mBackgroundColor = color
                }
            } else if (context is MirrorActivity) {
                context.getColor(floatingTextView.mBackgroundColor) { color -> floatingTextView.mBackgroundColor = color }
            }
        }

        return binding.root
    }

    fun getEffect(
        context: Context, progressBar: ProgressBar, dataList: DataList,
        collage: Collage,
    ): View {
        val binding = OptionEffectBinding.inflate(LayoutInflater.from(context), null, false)


        // The adapter shows the thumbnail list, while the effects list goes only to the click
        // closure, together with the collage.
        val effectsList = dataList.getEffectsList()
        val effectThumbList = dataList.getEffectThumbList()
        val adapter = EffectAdapter(
            progressBar,
            SubOptionsGetEffectAdapterClosure(collage, effectsList)
        )
        // The highlight starts at the effect position already stored on the collage.
        adapter.selectedPos = collage.effectPosition
        adapter.setData(effectThumbList)
        binding.rvImages.adapter = adapter
        return binding.root
    }

    fun getFrame(
        context: Context, progressBar: ProgressBar, dataList: DataList,
        collage: Collage, callback: (() -> Unit)? = null,
    ): View {
        val binding = OptionEffectBinding.inflate(LayoutInflater.from(context), null, false)


        // The frame, overlay and texture panels follow the getEffect pattern, but their closures
        // also get the context and the optional callback.
        val effectsList = dataList.getFrameList()
        val effectThumbList = dataList.getFrameThumbList()
        val adapter = EffectAdapter(
            progressBar, SubOptionsGetFrameAdapterClosure(collage, callback, context, effectsList)
        )
        adapter.selectedPos = collage.framePosition
        adapter.setData(effectThumbList)
        binding.rvImages.adapter = adapter
        return binding.root
    }

    fun getOverlay(
        context: Context, progressBar: ProgressBar, dataList: DataList,
        collage: Collage, callback: (() -> Unit)? = null,
    ): View {
        val binding = OptionEffectBinding.inflate(LayoutInflater.from(context), null, false)
        // Overlay items and thumbnails come from the data list, and the highlight starts at
        // collage.overlayPosition.
        val effectsList = dataList.getOverlayList()
        val effectThumbList = dataList.getOverlayThumbList()
        val adapter = EffectAdapter(
            progressBar,
            SubOptionsGetOverlayAdapterClosure(collage, callback, context, effectsList)
        )
        adapter.selectedPos = collage.overlayPosition
        adapter.setData(effectThumbList)
        binding.rvImages.adapter = adapter
        return binding.root
    }

    fun getTexture(
        context: Context, progressBar: ProgressBar, dataList: DataList,
        collage: Collage, callback: (() -> Unit)? = null,
    ): View {
        val binding = OptionEffectBinding.inflate(LayoutInflater.from(context), null, false)
        val effectsList = dataList.getTextureList()
        val effectThumbList = dataList.getTextureThumbList()
        // Textures also pass a list of modes to the click closure, alongside the texture list.
        val modesList = dataList.getTextureModeList()
        val adapter = EffectAdapter(
            progressBar,
            SubOptionsGetTextureAdapterClosure(collage, callback, context, effectsList, modesList)
        )
        adapter.selectedPos = collage.texturePosition
        adapter.setData(effectThumbList)
        binding.rvImages.adapter = adapter
        return binding.root
    }

    fun getBlur(
        context: Context,
        previousValue: Int,
        callback: (value: Int, result: Boolean?) -> Unit,
    ): View {
        val binding =
            OptionBackgroundBlurBinding.inflate(LayoutInflater.from(context), null, false)
        // Unlike getBackBlur, nothing is previewed on open; seek changes go straight to the caller
        // through the seek closure.
        binding.includeSeek.tvTitle.text = context.getString(R.string.blur)
        binding.includeSeek.seekBar.progress = previousValue
        binding.includeSeek.btnCancel.setOnClickListener {
            // Cancel reports the seek bar's current progress with false; the caller decides what
            // false means.
            callback(binding.includeSeek.seekBar.progress, false)
        }
        binding.includeSeek.btnDone.setOnClickListener {
            callback(binding.includeSeek.seekBar.progress, true)
        }

        binding.includeSeek.seekBar.setOnSeekBarChangeListener(SubOptionsGetBlurClosure(callback))
        return binding.root
    }

    private fun ratioDialog(
        context: Context, maintainRatio: Boolean, pWidth: String,
        pHeight: String, callback: (width: String, height: String) -> Unit,
    ) {
        val binding = DialogRatioBinding.inflate(LayoutInflater.from(context), null, false)

        binding.etWidth.setText(pWidth)
        binding.etHeight.setText(pHeight)
        val ratio = pWidth.toDouble().div(pHeight.toDouble())
        if (maintainRatio) {
            // Each watcher refers to the other, so the width watcher sits in a reference that the
            // height watcher can read after it is set on the next line.
            val widthWatcher = AtomicReference<TextWatcher?>()
            val heightWatcher = SubOptionsRatioDialogHeightTextWatcherClosure(ratio, binding, widthWatcher)
            widthWatcher.set(SubOptionsRatioDialogWidthTextWatcherClosure(ratio, binding, heightWatcher))
            binding.etWidth.addTextChangedListener(widthWatcher.get())
            binding.etHeight.addTextChangedListener(heightWatcher)
        }

        // setCancelable(false) means back and outside taps do not dismiss the dialog, so it ends
        // only through a button.
        val dialog = AlertDialog.Builder(context)
            .setTitle(R.string.custom_ratio)
            .setView(binding.root)
            .setPositiveButton(R.string.done) { _, _ ->
                val width = binding.etWidth.text.toString()
                val height = binding.etHeight.text.toString()
                // If either field is empty the callback is skipped, and the dialog still closes.
                if (width.isNotEmpty() && height.isNotEmpty()) {
                    callback(width, height)
                }
            }.setCancelable(false).setNegativeButton(R.string.cancel) { _, _ ->
                callback(pWidth, pHeight)
            }.create()
        dialog.show()
    }

    fun textDialog(context: Context, text: String = "", callback: (text: String) -> Unit) {
        val binding = DialogTextBinding.inflate(LayoutInflater.from(context), null, false)
        binding.etText.setText(text)
        // Empty handlers are set here so that both buttons exist; the positive one is replaced
        // after show().
        val dialog = AlertDialog.Builder(context)
            .setTitle(R.string.enter_text)
            .setView(binding.root)
            .setPositiveButton(R.string.done) { _, _ -> }
            .setNegativeButton(R.string.cancel) { _, _ -> }
            .create()
        dialog.show()
        // Replaces the default click handling so the dialog stays open while the text is empty
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            // Empty or null text shows an error on the field and keeps the dialog open; otherwise
            // the text is passed on and the dialog dismissed.
            if (binding.etText.text?.toString().isNullOrEmpty()) {
                binding.etText.error = context.getString(R.string.text)
            } else {
                callback(binding.etText.text.toString())
                dialog.dismiss()
            }
        }
    }

    private fun fontDialog(
        context: Context, text: String, fontsList: ArrayList<String>,
        callback: (font: Typeface) -> Unit,
    ) {
        // Held in a reference so the font adapter's closure, created first, can reach the dialog
        // once it exists.
        val dialog = AtomicReference<AlertDialog?>()
        val adapterFonts = FontsAdapter(SubOptionsFontDialogFontsAdapterClosure(callback, context, dialog))
        // The adapter is given the current text along with the font list.
        adapterFonts.text = text
        adapterFonts.setData(fontsList)
        val binding = DialogFontsBinding.inflate(LayoutInflater.from(context), null, false)
        binding.recyclerView.adapter = adapterFonts

        // Only a Cancel button is added; a font is chosen through the list.
        dialog.set(
            AlertDialog.Builder(context).setTitle(
                context.getString(R.string.select_font)
            ).setView(binding.root).setNegativeButton(
                context.getString(R.string.cancel)
            ) { _, _ -> }.create()
        )
        dialog.get()!!.show()
    }

    companion object {
        /**
         * Builds a new SubOptions only to reach the private updateBackBlur. result is left at
         * null, so previews through this path report null.
         */
        internal fun getBackBlurUpdate(
            previousValue: Int, photoUri: Uri?, context: Context, photoPath: String?,
            callback: (Drawable, Int, Boolean?) -> Unit, value: Int,
        ) = SubOptions().updateBackBlur(previousValue, photoUri, context, photoPath, callback, value)

        // Moves the ratio selection to the current ratio and refreshes the old and new items
        internal fun updateRatio(
            list: ArrayList<String>,
            selectedRatio: AtomicReference<String?>,
            adapter: AtomicReference<RatioAdapter?>,
        ) {
            // A ratio missing from the list (newPos -1) falls back to position 0, the custom
            // entry; a null previous position also refreshes item 0.
            val newPos = list.indexOf(selectedRatio.get())
            val previousPos = adapter.get()?.selectedPos
            adapter.get()?.selectedPos = if (newPos == -1) 0 else newPos
            adapter.get()?.notifyItemChanged(previousPos ?: 0)
            adapter.get()?.notifyItemChanged(adapter.get()?.selectedPos ?: 0)
        }
    }
}

/**
 * Passes the previewed margin, space and corner to the callback (not kept: Done keeps them)
 */
internal fun updateSpace(
    selectedMargin: AtomicReference<Int?>,
    selectedSpace: AtomicReference<Int?>,
    selectedCorner: AtomicReference<Int?>,
    binding: OptionSpaceBinding,
    callback: (Int, Int, Int, Boolean) -> Unit,
    margin: Int = selectedMargin.get()!!,
    space: Int = selectedSpace.get()!!,
    corner: Int = selectedCorner.get()!!,
) {
    // The result is fixed to false here. Any dimension not passed in falls back to its committed
    // value, so only the previewed one changes.
    callback(margin, space, corner, false)
}
