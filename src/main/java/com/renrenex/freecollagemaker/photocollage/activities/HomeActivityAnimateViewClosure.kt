/*
 * Picks one of the eight home screen collage views at random and plays the bounce animation on it,
 * driven by the bounce interpolator built from the two given values.
 */
package com.renrenex.freecollagemaker.photocollage.activities

import android.view.animation.AnimationUtils
import com.renrenex.freecollagemaker.photocollage.R
import kotlinx.coroutines.CoroutineScope
import kotlin.random.Random

internal class HomeActivityAnimateViewClosure(private val activity: HomeActivity) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // nextInt excludes its upper bound, so values run from 0 to 7, one for each listed view.
        val imgCollage = when (Random.nextInt(0, 8)) {
            0 -> activity.binding.imgCollage1
            1 -> activity.binding.imgCollage2
            2 -> activity.binding.imgCollage3
            3 -> activity.binding.imgCollage4
            4 -> activity.binding.imgCollage5
            5 -> activity.binding.imgCollage6
            6 -> activity.binding.imgCollage7
            7 -> activity.binding.imgCollage8Layout
            else -> activity.binding.imgCollage1
        }
        // A fresh animation is loaded on every call.
        val bounceAnimation = AnimationUtils.loadAnimation(activity, R.anim.bounce)
        // Use custom bouncing interpolator
        bounceAnimation.interpolator = HomeActivity.MyBounceInterpolator(0.4, 15.0)

        imgCollage.startAnimation(bounceAnimation)
    }
}
