/*
 * Builds the two edit toolbars of the collage editor from view-binding layouts: a main options
 * strip and a per-image filter strip. Every button follows one path: it logs a Firebase event
 * through CommonMethods, then passes the action as a lambda to the AdMob manager's click counter,
 * and that lambda calls the matching method on whichever callback is registered. Callers attach
 * the exposed root views to their own containers. They register a ClickCallbackOption and a
 * ClickCallbackFilter through the setters, and may call refresh to hide buttons that do not apply
 * to the current edit type and image count.
 */
package com.renrenex.freecollagemaker.photocollage.edit

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.renrenex.freecollagemaker.photocollage.ApplicationGlobal
import com.renrenex.freecollagemaker.photocollage.R
import com.renrenex.freecollagemaker.photocollage.databinding.LayoutOptions2Binding
import com.renrenex.freecollagemaker.photocollage.databinding.LayoutOptionsBinding
import com.renrenex.freecollagemaker.photocollage.util.AdMobManager
import com.renrenex.freecollagemaker.photocollage.util.CommonMethods

/**
 * The activity is the context for inflating both layouts. It is handed to the ad click counter on
 * every tap and resolves the colour state list in changeBackground.
 */
class OptionButtons(var activity: Activity) {

    /**
     * Root of the options layout, assigned during init; it is built with no parent, so a caller
     * must add it to a container before it can be shown.
     */
    lateinit var optionButtons: View
    lateinit var filterButtons: View

    /**
     * Both bindings are assigned in the init block, so every public method can use them without an
     * initialisation check.
     */
    private lateinit var optionBinding: LayoutOptionsBinding
    private lateinit var filterBinding: LayoutOptions2Binding

    /**
     * Resolved once from the application singleton. Property initialisers and init blocks run in
     * declaration order, so this is already set before the init block wires the listeners that use
     * it.
     */
    private val admobManager: AdMobManager = ApplicationGlobal.getInstance().adMobManager

    /**
     * Both callbacks stay null until the setters are called. A tap before that still logs its
     * event, but the ?. call then does nothing.
     */
    private var clickCallbackOption: ClickCallbackOption? = null
    private var clickCallbackFilter: ClickCallbackFilter? = null

    /**
     * Options are wired before filters; the two setups share no state, so the order only decides
     * which layout is inflated first.
     */
    init {
        setUpOptionButton()
        setUpFilterButton()
    }

    private fun setUpOptionButton() {
        // One Bundle is created for this setup and reused by every option listener below; each
        // puts its own key before logging under the event name "edit_options".
        val bundle = Bundle()
        val inflater = LayoutInflater.from(activity)
        // Inflating with a null parent and attachToRoot false returns a detached view, so layout
        // params on the XML root are not applied until the caller adds it to a parent.
        optionBinding = LayoutOptionsBinding.inflate(inflater, null, false)
        optionButtons = optionBinding.root

        // Each listener logs first and then defers the action: the callback runs inside the lambda
        // given to buttonClickCount, so that method decides whether and when the layout action
        // fires.
        optionBinding.btnLayout.setOnClickListener {
            bundle.putBoolean("layout", it.isInEditMode)
            CommonMethods.firebaseEvent("edit_options", bundle)
            admobManager.buttonClickCount(activity) {
                clickCallbackOption?.layout()
            }
        }

        optionBinding.btnMirror.setOnClickListener {
            bundle.putBoolean("mirror", it.isInEditMode)
            CommonMethods.firebaseEvent("edit_options", bundle)
            admobManager.buttonClickCount(activity) {
                clickCallbackOption?.mirror()
            }
        }

        optionBinding.btnShape.setOnClickListener {
            bundle.putBoolean("shape", it.isInEditMode)
            CommonMethods.firebaseEvent("edit_options", bundle)
            admobManager.buttonClickCount(activity) {
                clickCallbackOption?.shape()
            }
        }

        optionBinding.btnStickers.setOnClickListener {
            bundle.putBoolean("stickers", it.isInEditMode)
            CommonMethods.firebaseEvent("edit_options", bundle)
            admobManager.buttonClickCount(activity) {
                clickCallbackOption?.sticker()
            }
        }
        optionBinding.btnBlur.setOnClickListener {
            bundle.putBoolean("blur", it.isInEditMode)
            CommonMethods.firebaseEvent("edit_options", bundle)
            admobManager.buttonClickCount(activity) {
                clickCallbackOption?.blur()
            }
        }
        optionBinding.btnBackground.setOnClickListener {
            bundle.putBoolean("background", it.isInEditMode)
            CommonMethods.firebaseEvent("edit_options", bundle)
            admobManager.buttonClickCount(activity) {
                clickCallbackOption?.background()
            }
        }
        optionBinding.btnSpace.setOnClickListener {
            bundle.putBoolean("space", it.isInEditMode)
            CommonMethods.firebaseEvent("edit_options", bundle)
            admobManager.buttonClickCount(activity) {
                clickCallbackOption?.space()
            }
        }
        optionBinding.btnRatio.setOnClickListener {
            bundle.putBoolean("ratio", it.isInEditMode)
            CommonMethods.firebaseEvent("edit_options", bundle)
            admobManager.buttonClickCount(activity) {
                clickCallbackOption?.ratio()
            }
        }
        optionBinding.btnText.setOnClickListener {
            bundle.putBoolean("text", it.isInEditMode)
            CommonMethods.firebaseEvent("edit_options", bundle)
            admobManager.buttonClickCount(activity) {
                clickCallbackOption?.text()
            }
        }
        // Its analytics key is "filter option" rather than the method name. It calls filter() on
        // the option callback only; it does not touch the filter strip held by this class.
        optionBinding.btnFilter.setOnClickListener {

            bundle.putBoolean("filter option", it.isInEditMode)
            CommonMethods.firebaseEvent("edit_options", bundle)
            admobManager.buttonClickCount(activity) {
                clickCallbackOption?.filter()
            }
        }

    }

    /*
     * Filter Button
     */

    private fun setUpFilterButton() {
        // Same pattern as the option strip, but with its own Bundle and the event name
        // "filter_options", so keys such as "blur" that appear in both strips are logged under
        // different events.
        val bundle = Bundle()
        val inflater = LayoutInflater.from(activity)
        filterBinding = LayoutOptions2Binding.inflate(inflater, null, false)
        filterButtons = filterBinding.root

        filterBinding.btnEffect.setOnClickListener {
            bundle.putBoolean("effect", it.isInEditMode)
            CommonMethods.firebaseEvent("filter_options", bundle)
            admobManager.buttonClickCount(activity) {
                clickCallbackFilter?.effect()
            }
        }

        filterBinding.btnFrame.setOnClickListener {
            bundle.putBoolean("frame", it.isInEditMode)
            CommonMethods.firebaseEvent("filter_options", bundle)
            admobManager.buttonClickCount(activity) {
                clickCallbackFilter?.frame()
            }
        }

        filterBinding.btnOverlay.setOnClickListener {
            bundle.putBoolean("overlay", it.isInEditMode)
            CommonMethods.firebaseEvent("filter_options", bundle)
            admobManager.buttonClickCount(activity) {
                clickCallbackFilter?.overlay()
            }
        }

        filterBinding.btnTexture.setOnClickListener {
            bundle.putBoolean("texture", it.isInEditMode)
            CommonMethods.firebaseEvent("filter_options", bundle)
            admobManager.buttonClickCount(activity) {
                clickCallbackFilter?.texture()
            }
        }

        // This blur is separate from the option strip's blur: it calls ClickCallbackFilter.blur,
        // not ClickCallbackOption.blur.
        filterBinding.btnBlur.setOnClickListener {
            bundle.putBoolean("blur", it.isInEditMode)
            CommonMethods.firebaseEvent("filter_options", bundle)
            admobManager.buttonClickCount(activity) {
                clickCallbackFilter?.blur()
            }
        }

        // delete() has an empty default in the interface, so this tap only logs unless the
        // registered callback overrides it.
        filterBinding.btnDelete.setOnClickListener {
            bundle.putBoolean("delete filter", it.isInEditMode)
            CommonMethods.firebaseEvent("filter_options", bundle)
            admobManager.buttonClickCount(activity) {
                clickCallbackFilter?.delete()
            }
        }

        filterBinding.btnFill.setOnClickListener {
            bundle.putBoolean("fill option", it.isInEditMode)
            CommonMethods.firebaseEvent("filter_options", bundle)
            admobManager.buttonClickCount(activity) {
                clickCallbackFilter?.fill()
            }
        }

        filterBinding.btnLeft.setOnClickListener {
            bundle.putBoolean("left", it.isInEditMode)
            CommonMethods.firebaseEvent("filter_options", bundle)
            admobManager.buttonClickCount(activity) {
                clickCallbackFilter?.left()
            }
        }

        filterBinding.btnRight.setOnClickListener {
            bundle.putBoolean("right", it.isInEditMode)
            CommonMethods.firebaseEvent("filter_options", bundle)
            admobManager.buttonClickCount(activity) {
                clickCallbackFilter?.right()
            }
        }

        filterBinding.btnHorizontal.setOnClickListener {
            bundle.putBoolean("horizontal", it.isInEditMode)
            CommonMethods.firebaseEvent("filter_options", bundle)
            admobManager.buttonClickCount(activity) {
                clickCallbackFilter?.horizontal()
            }
        }

        filterBinding.btnVertical.setOnClickListener {
            bundle.putBoolean("vertical", it.isInEditMode)
            CommonMethods.firebaseEvent("filter_options", bundle)
            admobManager.buttonClickCount(activity) {
                clickCallbackFilter?.vertical()
            }
        }

        filterBinding.btnZoomIn.setOnClickListener {
            bundle.putBoolean("zoom in", it.isInEditMode)
            CommonMethods.firebaseEvent("filter_options", bundle)
            admobManager.buttonClickCount(activity) {
                clickCallbackFilter?.zoomIn()
            }
        }

        filterBinding.btnZoomOut.setOnClickListener {
            bundle.putBoolean("zoom out", it.isInEditMode)
            CommonMethods.firebaseEvent("filter_options", bundle)
            admobManager.buttonClickCount(activity) {
                clickCallbackFilter?.zoomOut()
            }
        }
    }

    /**
     * Only ever sets buttons to GONE and never back to VISIBLE, so calling it twice with different
     * arguments leaves every button hidden by either call hidden. An editType other than 0, 1 or 2
     * changes nothing.
     */
    fun refresh(editType: Int, imageCount: Int) {
        when (editType) {
            // Example for type 0: with imageCount 3, mirror, shape and blur are hidden and delete
            // stays. With imageCount 1, blur stays and delete is hidden.
            0 -> {
                optionBinding.btnMirror.visibility = View.GONE
                optionBinding.btnShape.visibility = View.GONE
                // The two imageCount tests are exact complements, so for any count exactly one of
                // blur (options) or delete (filters) is hidden.
                if (imageCount > 1) {
                    optionBinding.btnBlur.visibility = View.GONE
                }
                if (imageCount <= 1) {
                    filterBinding.btnDelete.visibility = View.GONE
                }
            }
            // Type 1 keeps the same blur and delete rule as type 0. It also hides layout and
            // space, plus the fill, left, right and zoom buttons of the filter strip, but keeps
            // horizontal and vertical.
            1 -> {
                optionBinding.btnLayout.visibility = View.GONE
                optionBinding.btnMirror.visibility = View.GONE
                optionBinding.btnShape.visibility = View.GONE
                if (imageCount > 1) {
                    optionBinding.btnBlur.visibility = View.GONE
                }
                optionBinding.btnSpace.visibility = View.GONE
                if (imageCount <= 1) {
                    filterBinding.btnDelete.visibility = View.GONE
                }
                filterBinding.btnFill.visibility = View.GONE
                filterBinding.btnLeft.visibility = View.GONE
                filterBinding.btnRight.visibility = View.GONE
                filterBinding.btnZoomIn.visibility = View.GONE
                filterBinding.btnZoomOut.visibility = View.GONE
            }
            // Type 2 ignores imageCount entirely and hides every filter button from delete onward,
            // leaving only effect, frame, overlay, texture and blur there.
            2 -> {
                optionBinding.btnLayout.visibility = View.GONE
                optionBinding.btnBlur.visibility = View.GONE
                optionBinding.btnBackground.visibility = View.GONE
                optionBinding.btnSpace.visibility = View.GONE
                filterBinding.btnDelete.visibility = View.GONE
                filterBinding.btnFill.visibility = View.GONE
                filterBinding.btnLeft.visibility = View.GONE
                filterBinding.btnRight.visibility = View.GONE
                filterBinding.btnHorizontal.visibility = View.GONE
                filterBinding.btnVertical.visibility = View.GONE
                filterBinding.btnZoomIn.visibility = View.GONE
                filterBinding.btnZoomOut.visibility = View.GONE
            }
        }
    }

    /**
     * Looks up btn_layout by id inside the options root and casts it to MaterialButton. The cast
     * throws if that id ever maps to a different view type. The tint comes from ContextCompat,
     * which resolves bg_black against the activity's theme.
     */
    fun changeBackground(oldOption: Int, newOption: Int) {
        (optionButtons.findViewById<View>(R.id.btn_layout) as MaterialButton)
            .setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.bg_black))

    }

    /**
     * Numbering runs across both strips: 1 to 10 are option buttons in their declared order and 11
     * to 23 are filter buttons. Any other value matches no branch and leaves every button
     * unchanged.
     */
    private fun setButtonColor(option: Int, color: Int) {
        when (option) {
            1 -> optionBinding.btnLayout.setBackgroundColor(color)
            2 -> optionBinding.btnMirror.setBackgroundColor(color)
            3 -> optionBinding.btnShape.setBackgroundColor(color)
            4 -> optionBinding.btnStickers.setBackgroundColor(color)
            5 -> optionBinding.btnBlur.setBackgroundColor(color)
            6 -> optionBinding.btnBackground.setBackgroundColor(color)
            7 -> optionBinding.btnSpace.setBackgroundColor(color)
            8 -> optionBinding.btnRatio.setBackgroundColor(color)
            9 -> optionBinding.btnText.setBackgroundColor(color)
            10 -> optionBinding.btnFilter.setBackgroundColor(color)
            11 -> filterBinding.btnEffect.setBackgroundColor(color)
            12 -> filterBinding.btnFrame.setBackgroundColor(color)
            13 -> filterBinding.btnOverlay.setBackgroundColor(color)
            14 -> filterBinding.btnTexture.setBackgroundColor(color)
            15 -> filterBinding.btnBlur.setBackgroundColor(color)
            16 -> filterBinding.btnDelete.setBackgroundColor(color)
            17 -> filterBinding.btnFill.setBackgroundColor(color)
            18 -> filterBinding.btnLeft.setBackgroundColor(color)
            19 -> filterBinding.btnRight.setBackgroundColor(color)
            20 -> filterBinding.btnHorizontal.setBackgroundColor(color)
            21 -> filterBinding.btnVertical.setBackgroundColor(color)
            22 -> filterBinding.btnZoomIn.setBackgroundColor(color)
            23 -> filterBinding.btnZoomOut.setBackgroundColor(color)
        }
    }


    /**
     * Callback Interface
     */
    interface ClickCallbackOption {
        /**
         * Layout
         */
        fun layout() {}

        fun mirror() {}

        fun shape() {}

        /**
         * sticker, ratio, text and filter have no default body, so every implementer must supply
         * them; the other six default to doing nothing.
         */
        fun sticker()

        fun blur() {}

        fun background() {}

        fun space() {}

        fun ratio()

        fun text()

        fun filter()

    }

    /**
     * effect, frame, overlay, texture and blur must be implemented. Delete and the move, flip and
     * zoom actions default to empty bodies, so a tap on those buttons does nothing unless
     * overridden.
     */
    interface ClickCallbackFilter {
        fun effect()

        fun frame()

        fun overlay()

        fun texture()

        fun blur()

        fun delete() {}

        fun fill() {}

        fun left() {}

        fun right() {}

        fun horizontal() {}

        fun vertical() {}

        fun zoomIn() {}

        fun zoomOut() {}

    }

    /**
     * Only one option callback is held; each call replaces the previous one, and later taps go to
     * the newest.
     */
    fun setOptionCallback(clickCallbackOption: ClickCallbackOption) {
        this.clickCallbackOption = clickCallbackOption
    }

    /**
     * Replaces any earlier filter callback; it is independent of the option callback, so either
     * can be set without the other.
     */
    fun setFilterCallback(clickCallbackFilter: ClickCallbackFilter) {
        this.clickCallbackFilter = clickCallbackFilter
    }

}
