/*
 * Holds the editor's catalogues: stickers and backgrounds fetched from the API, plus locally
 * defined ratios, font asset paths, colour-matrix effects, drawable ids found by name, texture
 * blend modes, layouts and mirror templates. Each list is kept in a field, filled on first demand
 * and returned as the same instance on later calls, so callers share and see one copy. The
 * constructor starts the two network fetches in a background coroutine and fills the font, effect,
 * frame, overlay and texture lists synchronously. Thumbnail lists, ratios, blend modes, layouts
 * and mirrors are built only when first asked for. setUpMirror must run with the current preview
 * and bitmap sizes before the mirror rectangles are read, because it writes them in place.
 */
package com.renrenex.freecollagemaker.photocollage.edit

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.PorterDuff
import com.renrenex.freecollagemaker.photocollage.api.ApiClient
import com.renrenex.freecollagemaker.photocollage.api.NoConnectivityException
import com.renrenex.freecollagemaker.photocollage.api.NoInternetException
import com.renrenex.freecollagemaker.photocollage.models.BackgroundResponse
import com.renrenex.freecollagemaker.photocollage.models.Layout
import com.renrenex.freecollagemaker.photocollage.models.Mirror
import com.renrenex.freecollagemaker.photocollage.models.StickerResponse
import com.renrenex.freecollagemaker.photocollage.util.CommonMethods
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DataList(context: Context) {

    /**
     * Sets the class tag on CommonMethods before every message, so the tag is correct even when
     * another class changed it in between.
     */
    private fun log(msg: String, e: Throwable? = null) {
        CommonMethods.setClassName("DataList")
        CommonMethods.log(msg, e)
    }

    /**
     * Used by the drawable lookups below for its resources and package name; it is a var, so a
     * later reassignment changes which context those lookups use.
     */
    var context: Context = context
    /**
     * Called once from init. The launch returns at once, so the network fetches run on the Default
     * dispatcher at the same time as the synchronous fills below, which run on the constructing
     * thread. Any exception from the two fetches is swallowed here, so construction never fails
     * because of the network.
     */
    private fun setUpList() {
        CoroutineScope(Dispatchers.Default).launch {
            // background list is only fetched if the sticker request did not fail
            try {
                getStickerList()
                getBackgroundList()
            } catch (e: Exception) {
            }
        }
        getFontList()
        getEffectsList()
        getFrameList()
        getOverlayList()
        getTextureList()
    }

    /**
     * Filled by getStickerList; it stays empty after a failed or empty fetch, which makes the next
     * call try the network again.
     */
    internal val stickerList = ArrayList<StickerResponse.Data.StickerType>()

    /**
     * Flattened background entries from every pattern pack, filled by getBackgroundList and
     * retried on the next call while still empty.
     */
    internal val backgroundList = ArrayList<BackgroundResponse.BackgroundType.BackgroundSubType>()

    private val ratioList = ArrayList<String>()
    private val fontList = ArrayList<String>()

    /**
     * Colour filters in a fixed order; the order is the only link between a filter and its
     * position in the effect thumbnails.
     */
    private val effectList = ArrayList<ColorMatrixColorFilter>()

    /**
     * Drawable ids built by probing numbered names, so its size depends on how many consecutive
     * resources exist and not on effectList.
     */
    private val effectThumbList = ArrayList<Int>()

    private val frameList = ArrayList<Int>()

    private val frameThumbList = ArrayList<Int>()

    private val overlayList = ArrayList<Int>()

    private val overlayThumbList = ArrayList<Int>()

    private val textureList = ArrayList<Int>()

    private val textureThumbList = ArrayList<Int>()

    /**
     * Fixed sequence of blend modes; its length is set in code and is not derived from how many
     * texture drawables exist.
     */
    private val textureModeList = ArrayList<PorterDuff.Mode>()

    /**
     * Runs after the field initialisers above, so every list already exists before setUpList
     * starts writing into them.
     */
    init {
        setUpList()
    }

    /**
     * Fetches only while the cached list is empty; otherwise it goes straight to the final
     * withContext. Both the HTTP success flag and a status string of "200" in the body are needed,
     * so a 200 response whose body reports another status still counts as a failure. Only the
     * emojiPack of the first data element is kept, and a missing body, data or first element gives
     * an empty list. Connectivity and internet exceptions are handled on the Main dispatcher. Any
     * other exception escapes to the caller, which in setUpList means the background fetch is
     * skipped.
     */
    suspend fun getStickerList(): ArrayList<StickerResponse.Data.StickerType> {
        if (stickerList.isEmpty()) {
            try {
                val response = ApiClient.apiInterface.getStickers()
                if (response.isSuccessful && response.body()?.status == "200") {
                    log("getStickerList : onSuccess")
                    // Clears before adding so the list holds only this response, even if a
                    // concurrent call filled it while this request was in flight.
                    stickerList.clear()
                    stickerList.addAll(
                        response.body()?.data?.getOrNull(0)?.emojiPack ?: ArrayList()
                    )
                } else {
                    log("getStickerList : onFailure")
                }
            } catch (e: NoConnectivityException) {
                withContext(Dispatchers.Main, DataListGetStickerListNoConnectivityClosure())
            } catch (e: NoInternetException) {
                withContext(Dispatchers.Main, DataListGetStickerListNoInternetClosure())
            }
        }
        // The return value is produced by this closure on the IO dispatcher, including after a
        // failed fetch.
        return withContext(Dispatchers.IO, DataListGetStickerListResultClosure(this))
    }

    /**
     * Same caching and status rules as getStickerList. Every data entry's patternPack is appended
     * in response order, so two entries with 3 and 2 sub-types give a flat list of 5. A null data
     * list leaves the cache empty.
     */
    suspend fun getBackgroundList(): ArrayList<BackgroundResponse.BackgroundType.BackgroundSubType> {
        if (backgroundList.isEmpty()) {
            try {
                val response = ApiClient.apiInterface.getBackgrounds()
                if (response.isSuccessful && response.body()?.status == "200") {
                    log("getBackgroundList : onSuccess")
                    backgroundList.clear()
                    response.body()?.data?.forEach { it ->
                        it.patternPack.forEach {
                            backgroundList.add(it)
                        }
                    }
                } else {
                    log("getBackgroundList : onFailure")
                }
            } catch (e: NoConnectivityException) {
                // Only these two exception types are caught; other failures propagate to the
                // caller.
                withContext(Dispatchers.Main, DataListGetBackgroundListNoConnectivityClosure())
            } catch (e: NoInternetException) {
                withContext(Dispatchers.Main, DataListGetBackgroundListNoInternetClosure())
            }
        }
        // As with stickers, the result comes from this closure run on the IO dispatcher.
        return withContext(Dispatchers.IO, DataListGetBackgroundListResultClosure(this))
    }

    /**
     * isNullOrEmpty on a non-null val acts as isEmpty, so the entries are added only once and
     * later calls return the same list. There are 12 entries in a fixed order, with an empty
     * string at index 0 and width:height strings after it.
     */
    fun getRatioList(): ArrayList<String> {
        if (ratioList.isNullOrEmpty()) {
            ratioList.addAll(
                arrayListOf(
                    "",
                    "1:1",
                    "2:1",
                    "1:2",
                    "3:2",
                    "2:3",
                    "4:3",
                    "3:4",
                    "4:5",
                    "5:7",
                    "16:9",
                    "9:16"
                )
            )
        }
        return ratioList
    }

    /**
     * Paths are relative to the app's assets and are added once, in a fixed order; some names
     * contain spaces, which must match the asset file names exactly.
     */
    fun getFontList(): ArrayList<String> {
        if (fontList.isNullOrEmpty()) {
            fontList.add("fonts/Abang.ttf")
            fontList.add("fonts/ahundredmiles.ttf")
            fontList.add("fonts/Alaska.ttf")
            fontList.add("fonts/Ambisi.ttf")
            fontList.add("fonts/Axon-Bold.ttf")
            fontList.add("fonts/Axon-Light.ttf")
            fontList.add("fonts/Axon-Regular.ttf")
            fontList.add("fonts/Axon-UltraLight.ttf")
            fontList.add("fonts/Bezaen.ttf")
            fontList.add("fonts/Binz.ttf")
            fontList.add("fonts/Blunt.ttf")
            fontList.add("fonts/Brush Action.ttf")
            fontList.add("fonts/CaviarDreams.ttf")
            fontList.add("fonts/digiclock.ttf")
            fontList.add("fonts/Febiolla Script.ttf")
            fontList.add("fonts/FreeUniversal-Bold.ttf")
            fontList.add("fonts/GoodDog.otf")
            fontList.add("fonts/gtw.ttf")
            fontList.add("fonts/HandTest.ttf")
            fontList.add("fonts/Hellofreeday.otf")
            fontList.add("fonts/Hellofreeday Outline.otf")
            fontList.add("fonts/Hibernate.ttf")
            fontList.add("fonts/Hughoney.ttf")
            fontList.add("fonts/Jester.ttf")
            fontList.add("fonts/Junction 02.otf")
            fontList.add("fonts/Katheryna Regular.ttf")
            fontList.add("fonts/Kerape Font.ttf")
            fontList.add("fonts/Laine.ttf")
            fontList.add("fonts/Love Quake.ttf")
            fontList.add("fonts/Magz.ttf")
            fontList.add("fonts/Maretha Script.ttf")
            fontList.add("fonts/Martinez Normal.ttf")
            fontList.add("fonts/Mellynda.ttf")
            fontList.add("fonts/MfStillKindaRidiculous.ttf")
            fontList.add("fonts/Monabelia Regular.ttf")
            fontList.add("fonts/Mr_Haikal.ttf")
            fontList.add("fonts/NotCourierSans.otf")
            fontList.add("fonts/OldFolksShuffle.ttf")
            fontList.add("fonts/OSP-DIN.ttf")
            fontList.add("fonts/otfpoc.otf")
            fontList.add("fonts/Pacifico.ttf")
            fontList.add("fonts/Philosofiya.ttf")
            fontList.add("fonts/Polsku.ttf")
            fontList.add("fonts/PressStart2P.ttf")
            fontList.add("fonts/Primal _ream.otf")
            fontList.add("fonts/Quicksand-Regular.otf")
            fontList.add("fonts/Roboto-Thin.ttf")
            fontList.add("fonts/RomanAntique.ttf")
            fontList.add("fonts/Semplicita_Light.otf")
            fontList.add("fonts/SerreriaSobria.otf")
            fontList.add("fonts/She-Stole-the-Night.ttf")
            fontList.add("fonts/Sirunian-Inline TTF.ttf")
            fontList.add("fonts/Sofia-Regular.ttf")
            fontList.add("fonts/Strato-linked.ttf")
            fontList.add("fonts/vinque.ttf")
            fontList.add("fonts/waltographUI.ttf")
            fontList.add("fonts/Windsong.ttf")
        }
        return fontList
    }

    /**
     * Built once, in a fixed order. Each ColorMatrix uses Android's 4x5 row layout: an output
     * channel equals its row's first four values times R, G, B and A, plus the fifth value as an
     * offset, and the result is clamped to 0..255.
     */
    fun getEffectsList(): ArrayList<ColorMatrixColorFilter> {
        if (effectList.isNullOrEmpty()) {
            // An empty ColorMatrix is the identity, so index 0 leaves colours unchanged.
            effectList.add(ColorMatrixColorFilter(ColorMatrix()))
            // Saturation 0 makes every channel the same weighted sum of R, G and B.
            effectList.add(ColorMatrixColorFilter(ColorMatrix().apply {
                setSaturation(0.0f)
            }))
            effectList.add(ColorMatrixColorFilter(ColorMatrix().apply {
                set(
                    floatArrayOf(
                        0.393f, 0.769f, 0.189f, 0f, 0f,
                        0.349f, 0.686f, 0.168f, 0f, 0f,
                        0.272f, 0.534f, 0.131f, 0f, 0f,
                        0f, 0f, 0f, 1f, 0f,
                        0f, 0f, 0f, 0f, 1f
                    )
                )
            }))
            // Worked example: an input red of 100 gives -1.0 * 100 + 255 = 155.
            effectList.add(ColorMatrixColorFilter(ColorMatrix().apply {
                set(
                    floatArrayOf(
                        -1.0f, 0f, 0f, 0f, 255f,
                        0f, -1.0f, 0f, 0f, 255f,
                        0f, 0f, -1.0f, 0f, 255f,
                        0f, 0f, 0f, 1.0f, 0f
                    )
                )
            }))
            // Worked example: an input red of 100 gives 2.0 * 100 - 130 = 70, and an input of 200
            // gives 270, which is clamped to 255.
            effectList.add(ColorMatrixColorFilter(ColorMatrix().apply {
                set(
                    floatArrayOf(
                        2.0f, 0f, 0f, 0f, -130f,
                        0f, 2.0f, 0f, 0f, -130f,
                        0f, 0f, 2.0f, 0f, -130f,
                        0f, 0f, 0f, 1.0f, 0f
                    )
                )
            }))
            // Worked example: an input of 50 gives 5.0 * 50 - 254 = -4, which is clamped to 0, and
            // an input of 60 gives 46.
            effectList.add(ColorMatrixColorFilter(ColorMatrix().apply {
                set(
                    floatArrayOf(
                        5.0f, 0f, 0f, 0f, -254f,
                        0f, 5.0f, 0f, 0f, -254f,
                        0f, 0f, 5.0f, 0f, -254f,
                        0f, 0f, 0f, 1.0f, 0f
                    )
                )
            }))
            // The 1.0 values sit in swapped positions, so output red takes input blue and output
            // blue takes input red.
            effectList.add(ColorMatrixColorFilter(ColorMatrix().apply {
                set(
                    floatArrayOf(
                        0f, 0f, 1.0f, 0f, 0f,
                        0f, 1.0f, 0f, 0f, 0f,
                        1.0f, 0f, 0f, 0f, 0f,
                        0f, 0f, 0f, 1.0f, 0f
                    )
                )
            }))
            effectList.add(ColorMatrixColorFilter(ColorMatrix().apply {
                set(
                    floatArrayOf(
                        -0.36f, 1.691f, -0.32f, 0f, 0f,
                        0.325f, 0.398f, 0.275f, 0f, 0f,
                        0.79f, 0.796f, -0.76f, 0f, 0f,
                        0f, 0f, 0f, 1f, 0f
                    )
                )
            }))

            effectList.add(ColorMatrixColorFilter(ColorMatrix().apply {
                set(
                    floatArrayOf(
                        -0.41f, 0.539f, -0.873f, 0f, 0f,
                        0.452f, 0.666f, -0.11f, 0f, 0f,
                        -0.3f, 1.710f, -0.40f, 0f, 0f,
                        0f, 0f, 0f, 1f, 0f
                    )
                )
            }))

            effectList.add(ColorMatrixColorFilter(ColorMatrix().apply {
                set(
                    floatArrayOf(
                        3.074f, -1.820f, -0.240f, 0f, 50.800f,
                        -0.920f, 2.171f, -0.240f, 0f, 50.800f,
                        -0.920f, -1.820f, 3.754f, 0f, 50.800f,
                        0f, 0f, 0f, 1f, 0f,
                    )
                )
            }))

            effectList.add(ColorMatrixColorFilter(ColorMatrix().apply {
                set(
                    floatArrayOf(
                        0.140f, 0.450f, 0.050f, 0f, 0.000f,
                        0.120f, 0.390f, 0.040f, 0f, 0.000f,
                        0.080f, 0.280f, 0.030f, 0f, 0.000f,
                        0f, 0f, 0f, 1f, 0f,
                    )
                )
            }))

            effectList.add(ColorMatrixColorFilter(ColorMatrix().apply {
                set(
                    floatArrayOf(
                        1f, -0.200f, 0.000f, 0f, 0f,
                        0f, 1.000f, 0.000f, -0.100f, 0f,
                        0f, 1.200f, 1.000f, 0.100f, 0f,
                        0f, 0f, 1.700f, 1.000f, 0f
                    )
                )
            }))

            effectList.add(ColorMatrixColorFilter(ColorMatrix().apply {
                set(
                    floatArrayOf(
                        1f, 0f, 0f, 0f, 0f,
                        -0.200f, 1.000f, 0.300f, 0.100f, 0f,
                        -3.000f, 0f, 1f, 0f, 0f,
                        0f, 0f, 0f, 1f, 0f
                    )
                )
            }))

            effectList.add(ColorMatrixColorFilter(ColorMatrix().apply {
                set(
                    floatArrayOf(
                        1f, 0f, 0f, 1.900f, -2.200f,
                        0f, 1.000f, 0.000f, 0.000f, 0.300f,
                        3.000f, 0f, 1.000f, 0.000f, 0.500f,
                        0f, 0f, 0f, 1f, 0.200f,
                    )
                )
            }))

            // Every colour row reads only the green input, so R, G and B all become the input
            // green.
            effectList.add(ColorMatrixColorFilter(ColorMatrix().apply {
                set(
                    floatArrayOf(
                        0f, 1f, 0f, 0f, 0f,
                        0f, 1f, 0f, 0f, 0f,
                        0f, 1f, 0f, 0f, 0f,
                        0f, 1f, 0f, 1f, 0f
                    )
                )
            }))

            effectList.add(ColorMatrixColorFilter(ColorMatrix().apply {
                set(
                    floatArrayOf(
                        1f, 0f, 0f, 0f, 0f,
                        -0.4f, 1.3f, -0.4f, 0.2f, -0.1f,
                        0f, 0f, 1f, 0f, 0f,
                        0f, 0f, 0f, 1f, 0f
                    )
                )
            }))

            effectList.add(ColorMatrixColorFilter(ColorMatrix().apply {
                set(
                    floatArrayOf(
                        1f, 0f, 0f, 0f, 0f,
                        0f, 1f, 0f, 0f, 0f,
                        -0.2f, 0.2f, 0.1f, 0.4f, 0f,
                        0f, 0f, 0f, 1f, 0f
                    )
                )
            }))

            effectList.add(ColorMatrixColorFilter(ColorMatrix().apply {
                set(
                    floatArrayOf(
                        1.3f, -0.3f, 1.1f, 0f, 0f,
                        0f, 1.3f, 0.2f, 0f, 0f,
                        0f, 0f, 0.8f, 0.2f, 0f,
                        0f, 0f, 0f, 1f, 0f
                    )
                )
            }))

            effectList.add(ColorMatrixColorFilter(ColorMatrix().apply {
                set(
                    floatArrayOf(
                        0f, 1f, 0f, 0f, 0f,
                        0f, 1f, 0f, 0f, 0f,
                        0f, 0.6f, 1f, 0f, 0f,
                        0f, 0f, 0f, 1f, 0f
                    )
                )
            }))

            effectList.add(ColorMatrixColorFilter(ColorMatrix().apply {
                set(
                    floatArrayOf(
                        1f, 0f, 0f, 0f, 0f,
                        0f, 2f, 0f, 0f, 0f,
                        0f, 0f, 0f, 0.5f, 0f,
                        0f, 0f, 0f, 1f, 0f
                    )
                )
            }))

            effectList.add(ColorMatrixColorFilter(ColorMatrix().apply {
                set(
                    floatArrayOf(
                        1f, 0f, 0f, 0f, 0f,
                        0f, 0.5f, 0f, 0f, 0f,
                        0f, 0f, 0f, 0.5f, 0f,
                        0f, 0f, 0f, 1f, 0f
                    )
                )
            }))

            // Scales each colour channel by 1.5 with no offset, so an input of 100 becomes 150 and
            // anything above 170 clamps to 255.
            effectList.add(ColorMatrixColorFilter(ColorMatrix().apply {
                set(
                    floatArrayOf(
                        1.5f, 0f, 0f, 0f, 0f,
                        0f, 1.5f, 0f, 0f, 0f,
                        0f, 0f, 1.5f, 0f, 0f,
                        0f, 0f, 0f, 1f, 0f
                    )
                )
            }))

            // Halves each colour channel, so 200 becomes 100 and alpha is left as it was.
            effectList.add(ColorMatrixColorFilter(ColorMatrix().apply {
                set(
                    floatArrayOf(
                        0.5f, 0f, 0f, 0f, 0f,
                        0f, 0.5f, 0f, 0f, 0f,
                        0f, 0f, 0.5f, 0f, 0f,
                        0f, 0f, 0f, 1f, 0f
                    )
                )
            }))
        }
        return effectList
    }

    /**
     * Probes y_effect_thumb_0, y_effect_thumb_1 and so on until getIdentifier returns 0, then sets
     * i to -1 to end the loop. If suffixes 0 to 4 exist, five ids are added, the lookup for 5
     * returns 0 and the loop stops. The first missing number ends the scan, so any later names are
     * ignored. If suffix 0 is missing, the list stays empty and the probe runs again on every
     * call.
     */
    fun getEffectThumbList(): ArrayList<Int> {
        if (effectThumbList.isNullOrEmpty()) {
            var i = 0
            while (i != -1) {
                val id = context.resources.getIdentifier(
                    "y_effect_thumb_$i",
                    "drawable",
                    context.packageName
                )
                if (id == 0) {
                    i = -1
                } else {
                    effectThumbList.add(id)
                    i += 1
                }
            }
        }
        return effectThumbList
    }

    /**
     * Uses the same probing as getEffectThumbList, with y_frame_ names. Index k holds the id of
     * suffix k, because numbering starts at 0 and stops at the first gap.
     */
    fun getFrameList(): ArrayList<Int> {
        if (frameList.isNullOrEmpty()) {
            var i = 0
            while (i != -1) {
                val id = context.resources.getIdentifier(
                    "y_frame_$i",
                    "drawable",
                    context.packageName
                )
                if (id == 0) {
                    i = -1
                } else {
                    frameList.add(id)
                    i += 1
                }
            }
        }
        return frameList
    }

    /**
     * Probed on its own with y_frame_thumb_ names, so its length can differ from frameList when
     * the two resource sets are numbered differently.
     */
    fun getFrameThumbList(): ArrayList<Int> {
        if (frameThumbList.isNullOrEmpty()) {
            var i = 0
            while (i != -1) {
                val id = context.resources.getIdentifier(
                    "y_frame_thumb_$i",
                    "drawable",
                    context.packageName
                )
                if (id == 0) {
                    i = -1
                } else {
                    frameThumbList.add(id)
                    i += 1
                }
            }
        }
        return frameThumbList
    }

    /**
     * Uses the same probing loop with y_overlay_ names; it is filled from setUpList during
     * construction.
     */
    fun getOverlayList(): ArrayList<Int> {
        if (overlayList.isNullOrEmpty()) {
            var i = 0
            while (i != -1) {
                val id = context.resources.getIdentifier(
                    "y_overlay_$i",
                    "drawable",
                    context.packageName
                )
                if (id == 0) {
                    i = -1
                } else {
                    overlayList.add(id)
                    i += 1
                }
            }
        }
        return overlayList
    }

    /**
     * Uses the same probing loop with y_overlay_thumb_ names; it is not prefilled, so the first
     * call does the lookups.
     */
    fun getOverlayThumbList(): ArrayList<Int> {
        if (overlayThumbList.isNullOrEmpty()) {
            var i = 0
            while (i != -1) {
                val id = context.resources.getIdentifier(
                    "y_overlay_thumb_$i",
                    "drawable",
                    context.packageName
                )
                if (id == 0) {
                    i = -1
                } else {
                    overlayThumbList.add(id)
                    i += 1
                }
            }
        }
        return overlayThumbList
    }

    /**
     * Uses the same probing loop with y_texture_ names; its length comes from the resources, while
     * getTextureModeList has a fixed length.
     */
    fun getTextureList(): ArrayList<Int> {
        if (textureList.isNullOrEmpty()) {
            var i = 0
            while (i != -1) {
                val id = context.resources.getIdentifier(
                    "y_texture_$i",
                    "drawable",
                    context.packageName
                )
                if (id == 0) {
                    i = -1
                } else {
                    textureList.add(id)
                    i += 1
                }
            }
        }
        return textureList
    }

    /**
     * Uses the same probing loop with y_texture_thumb_ names, built on first call.
     */
    fun getTextureThumbList(): ArrayList<Int> {
        if (textureThumbList.isNullOrEmpty()) {
            var i = 0
            while (i != -1) {
                val id = context.resources.getIdentifier(
                    "y_texture_thumb_$i",
                    "drawable",
                    context.packageName
                )
                if (id == 0) {
                    i = -1
                } else {
                    textureThumbList.add(id)
                    i += 1
                }
            }
        }
        return textureThumbList
    }

    /**
     * Adds 24 modes once, in a fixed order; the same mode may appear at many positions.
     */
    fun getTextureModeList(): ArrayList<PorterDuff.Mode> {
        if (textureModeList.isNullOrEmpty()) {
            textureModeList.add(PorterDuff.Mode.SCREEN)
            textureModeList.add(PorterDuff.Mode.OVERLAY)
            textureModeList.add(PorterDuff.Mode.SCREEN)
            textureModeList.add(PorterDuff.Mode.SCREEN)
            textureModeList.add(PorterDuff.Mode.OVERLAY)
            textureModeList.add(PorterDuff.Mode.SCREEN)
            textureModeList.add(PorterDuff.Mode.SCREEN)
            textureModeList.add(PorterDuff.Mode.OVERLAY)
            textureModeList.add(PorterDuff.Mode.OVERLAY)
            textureModeList.add(PorterDuff.Mode.OVERLAY)
            textureModeList.add(PorterDuff.Mode.OVERLAY)
            textureModeList.add(PorterDuff.Mode.SCREEN)
            textureModeList.add(PorterDuff.Mode.SCREEN)
            textureModeList.add(PorterDuff.Mode.SCREEN)
            textureModeList.add(PorterDuff.Mode.SCREEN)
            textureModeList.add(PorterDuff.Mode.SCREEN)
            textureModeList.add(PorterDuff.Mode.SCREEN)
            textureModeList.add(PorterDuff.Mode.OVERLAY)
            textureModeList.add(PorterDuff.Mode.MULTIPLY)
            textureModeList.add(PorterDuff.Mode.MULTIPLY)
            textureModeList.add(PorterDuff.Mode.OVERLAY)
            textureModeList.add(PorterDuff.Mode.OVERLAY)
            textureModeList.add(PorterDuff.Mode.OVERLAY)
            textureModeList.add(PorterDuff.Mode.OVERLAY)
        }
        return textureModeList
    }

    /*Layout*/
    private val listN: ArrayList<Layout> by lazy(DataListListNClosure)
    /**
     * Each layout list is built by its closure on the first read and then cached; Kotlin's default
     * lazy is synchronized, so concurrent first reads build it only once.
     */
    private val list1: ArrayList<Layout> by lazy(DataListList1Closure)
    private val list2: ArrayList<Layout> by lazy(DataListList2Closure)
    private val list3: ArrayList<Layout> by lazy(DataListList3Closure)
    private val list4: ArrayList<Layout> by lazy(DataListList4Closure)
    private val list5: ArrayList<Layout> by lazy(DataListList5Closure)
    private val list6: ArrayList<Layout> by lazy(DataListList6Closure)
    private val list7: ArrayList<Layout> by lazy(DataListList7Closure)
    private val list8: ArrayList<Layout> by lazy(DataListList8Closure)
    private val list9: ArrayList<Layout> by lazy(DataListList9Closure)

    /**
     * Built lazily, and its rectangles are written later by setUpMirror; until that runs, dstRect
     * and srcRect hold whatever the closure gave them.
     */
    val mirrorList: ArrayList<Mirror> by lazy(DataListMirrorListClosure)

    val mirrorList3d: ArrayList<Mirror> by lazy(DataListMirrorList3dClosure)

    /**
     * Ten models: counts 1 to 9 in order, each with its own list, then count 0 paired with listN,
     * which is last.
     */
    val layoutModels: List<LayoutModel> by lazy { (1..9).map { LayoutModel(it, getLayoutList(it)) } + LayoutModel(0, listN) }

    /**
     * Counts 1 to 9 map to their own lists; 0, negative numbers and anything above 9 all fall to
     * listN. Reading a list here triggers its lazy build.
     */
    fun getLayoutList(imageCount: Int): ArrayList<Layout> {
        return when (imageCount) {
            1 -> list1
            2 -> list2
            3 -> list3
            4 -> list4
            5 -> list5
            6 -> list6
            7 -> list7
            8 -> list8
            9 -> list9
            else -> listN
        }
    }

    /**
     * Writes both mirror collections in place, so every Mirror reference held elsewhere sees the
     * new rectangles. For each part it turns the percentage bounds into preview pixels for
     * dstRect, then centre-crops the full result bitmap to the dstRect aspect ratio for srcRect.
     * srcRect is reset to the full bitmap first, so calling again with the same sizes gives the
     * same result.
     */
    fun setUpMirror(
        previewWidth: Int,
        previewHeight: Int,
        resultBmpWidth: Int,
        resultBmpHeight: Int
    ) {
        for (mirror in mirrorList) {
            for (properties in mirror.list) {
                // The stored bounds are percentages of the preview: with previewHeight 500 and top
                // 20, the result is 5.0 * 20 = 100 px.
                properties.dstRect.top =
                    ((previewHeight / 100.0) * properties.top).roundToInt()
                properties.dstRect.left =
                    ((previewWidth / 100.0) * properties.left).roundToInt()
                properties.dstRect.right =
                    ((previewWidth / 100.0) * properties.right).roundToInt()
                properties.dstRect.bottom =
                    ((previewHeight / 100.0) * properties.bottom).roundToInt()

                // Uses the rounded pixel rectangle, so rounding in the four lines above can
                // slightly change the ratio.
                val dstAspectRatio =
                    (properties.dstRect.right - properties.dstRect.left).toDouble() / (properties.dstRect.bottom - properties.dstRect.top).toDouble()
                val resultAspectRatio =
                    resultBmpWidth.toDouble().div(resultBmpHeight.toDouble())

                properties.srcRect.left = 0
                properties.srcRect.top = 0
                properties.srcRect.right = resultBmpWidth
                properties.srcRect.bottom = resultBmpHeight

                // The target is relatively wider than the bitmap, so the crop takes the full width
                // and trims top and bottom equally. Example: with a 1000x500 dst (ratio 2.0) and
                // an 800x600 bitmap (ratio 1.333), croppedHeight is 800 / 2.0 = 400 and cropSize
                // is (600 - 400) / 2 = 100, giving srcRect top 100 and bottom 500.
                if (dstAspectRatio > resultAspectRatio) {
                    val croppedHeight = resultBmpWidth.toDouble().div(dstAspectRatio)
                    val cropSize = ((resultBmpHeight - croppedHeight) / 2.0).roundToInt()
                    properties.srcRect.top += cropSize
                    properties.srcRect.bottom -= cropSize
                    properties.isVerticallyTall = true
                } else {
                    val croppedWidth = dstAspectRatio * resultBmpHeight
                    val cropSize = ((resultBmpWidth - croppedWidth) / 2.0).roundToInt()
                    properties.srcRect.left += cropSize
                    properties.srcRect.right -= cropSize
                    properties.isVerticallyTall = false
                }
                // Copies the computed crop coordinates into srcRectTemp, so a later change to
                // srcRect can be compared with or restored from this copy.
                properties.srcRectTemp.left = properties.srcRect.left
                properties.srcRectTemp.top = properties.srcRect.top
                properties.srcRectTemp.right = properties.srcRect.right
                properties.srcRectTemp.bottom = properties.srcRect.bottom
            }
        }
        // Applies the same percentage mapping and centre-crop to the 3D mirror templates, using
        // the same preview and bitmap sizes.
        for (mirror in mirrorList3d) {
            for (properties in mirror.list) {
                properties.dstRect.top =
                    ((previewHeight / 100.0) * properties.top).roundToInt()
                properties.dstRect.left =
                    ((previewWidth / 100.0) * properties.left).roundToInt()
                properties.dstRect.right =
                    ((previewWidth / 100.0) * properties.right).roundToInt()
                properties.dstRect.bottom =
                    ((previewHeight / 100.0) * properties.bottom).roundToInt()

                val dstAspectRatio =
                    (properties.dstRect.right - properties.dstRect.left).toDouble() / (properties.dstRect.bottom - properties.dstRect.top).toDouble()
                val resultAspectRatio =
                    resultBmpWidth.toDouble().div(resultBmpHeight.toDouble())

                properties.srcRect.left = 0
                properties.srcRect.top = 0
                properties.srcRect.right = resultBmpWidth
                properties.srcRect.bottom = resultBmpHeight

                // Same branch rule as the flat mirrors: a wider target trims the bitmap vertically
                // and sets isVerticallyTall to true.
                if (dstAspectRatio > resultAspectRatio) {
                    val croppedHeight = resultBmpWidth.toDouble().div(dstAspectRatio)
                    val cropSize = ((resultBmpHeight - croppedHeight) / 2.0).roundToInt()
                    properties.srcRect.top += cropSize
                    properties.srcRect.bottom -= cropSize
                    properties.isVerticallyTall = true
                } else {
                    val croppedWidth = dstAspectRatio * resultBmpHeight
                    val cropSize = ((resultBmpWidth - croppedWidth) / 2.0).roundToInt()
                    properties.srcRect.left += cropSize
                    properties.srcRect.right -= cropSize
                    properties.isVerticallyTall = false
                }
                // Stores the starting crop for the 3D parts, as done above for the flat parts.
                properties.srcRectTemp.left = properties.srcRect.left
                properties.srcRectTemp.top = properties.srcRect.top
                properties.srcRectTemp.right = properties.srcRect.right
                properties.srcRectTemp.bottom = properties.srcRect.bottom
            }
        }
    }
}
