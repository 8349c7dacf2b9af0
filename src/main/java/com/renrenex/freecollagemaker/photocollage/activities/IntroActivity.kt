/*
 * Runs the intro screen: an image slider that advances by itself and shows a peek of the
 * neighbouring pages with dot tabs, a title with one styled word, and a Skip button that picks the
 * next screen. The choice depends on storage permission, on purchase state from BaseActivity's
 * in-app managers, and on whether CommonMethods.getSubsScreenPeriod says the paywall is due for
 * the remote-config count. A callback registered on SubsActivity sends the user to
 * PermissionActivity.
 */
package com.renrenex.freecollagemaker.photocollage.activities

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayoutMediator
import com.bratetia.approck.lib.activity.SubsActivity
import com.renrenex.freecollagemaker.photocollage.R
import com.renrenex.freecollagemaker.photocollage.databinding.ActivityIntroBinding
import com.renrenex.freecollagemaker.photocollage.intro.ImageSliderAdapter
import com.renrenex.freecollagemaker.photocollage.util.CommonMethods
import com.renrenex.freecollagemaker.photocollage.util.Constants
import com.renrenex.freecollagemaker.photocollage.util.setCustomStylesOnWord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.abs

class IntroActivity : BaseActivity<ActivityIntroBinding>() {
    override var className = this::class.java.name
    override fun getViewBinding() = ActivityIntroBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        setContentView(binding.root)



        // Initialize the image slider adapter
        val imageSliderAdapter = ImageSliderAdapter()
        binding.viewPager.apply {
            adapter = imageSliderAdapter
            // Keeping one page created on each side lets the transformer draw the neighbours'
            // edges next to the current page.
            offscreenPageLimit = 1
        }


        // offsetPx is the width of the visible part of the next page plus the current page's
        // margin.
        val offsetPx = binding.viewPager.resources.getDimension(R.dimen.viewpager_next_item_visible) +
                binding.viewPager.resources.getDimension(R.dimen.viewpager_current_item_horizontal_margin)
        binding.viewPager.setPageTransformer { page, position ->
            page.translationX = -offsetPx * position
            page.scaleY = 1 - 0.25f * abs(position)
        }
        binding.viewPager.addItemDecoration(
            HorizontalMarginItemDecoration(
                binding.viewPager.context,
                R.dimen.viewpager_current_item_horizontal_margin
            )
        )


        // Link TabLayout with ViewPager2
        TabLayoutMediator(binding.tabDots, binding.viewPager) { _, _ ->
        }.attach()


        // lifecycleScope cancels this endless loop when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {

            while (true) {

                // Get current item
                val currentItem = binding.viewPager.currentItem
                // The count of four pages is fixed here: from item 3, (3 + 1) % 4 = 0 wraps back
                // to the first page.
                val nextItem = (currentItem + 1) % 4

                // Set next item with smooth scrolling
                withContext(Dispatchers.Main) {
                    // Jumping back to page 0 without animation avoids a smooth scroll back across
                    // every page.
                    binding.viewPager.setCurrentItem(nextItem, nextItem != 0) // Enable smooth scroll unless it's the first item
                }

                // The move comes before the wait, so the slider advances as soon as the loop
                // starts and then every two seconds.
                delay(2000L) // 2 seconds delay

            }
        }


        binding.tvTitle.setCustomStylesOnWord(
            "Creative",
            BackgroundColorSpan(Color.WHITE),
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.app_blue))
        )


        binding.tvSkip.setOnClickListener {
            // With storage permission granted the user goes home; otherwise buyers go to the
            // permission screen and everyone else goes to the paywall.
            val whereToGo = if (permission()) {
                HomeActivity::class.java
            } else {
                Log.e("premiumValuedOnstart", " " + isPremium())
                // Comparing with true treats a null manager as not purchased.
                if (BaseActivity.inAppManager?.isPurchased() == true || BaseActivity.inAppSubs?.isPurchased() == true) {
                    PermissionActivity::class.java
                } else {
                    SubsActivity::class.java
                }
            }
            // The first-install flag is cleared before any navigation, whichever branch runs.
            sharedPrefManager.putBoolean("is_first_install", false)
            val countToShowSubs =
                firebaseRemoteConfig.getLong("subs_screen_visibility_count")
            if (CommonMethods.getSubsScreenPeriod(sharedPrefManager, countToShowSubs)) {
                startActivity(Intent(this, whereToGo).putExtra("from_splash", true))
            } else {
                // Not the paywall's turn: on to where the user goes without it
                startActivity(Intent(this, if (whereToGo == SubsActivity::class.java) PermissionActivity::class.java else whereToGo))
            }
        }

        SubsActivity.setCallback {
            startActivity(Intent(this@IntroActivity, PermissionActivity::class.java))
        }
    }


    /**
     * Returns whether every permission in the storage set is granted, as checked by
     * permissionManager.
     */
    fun permission(): Boolean {
        return permissionManager.isPermissions(this, Constants.Permissions.PERMISSIONS_STORAGE)
    }


}
