/*
 * Plays a bundled video in a loop and, when the user closes it, logs how far it played and decides
 * where to go next. onCreate reads and clears a first-install flag, notes whether the screen was
 * opened from settings, wires the close button and registers a one-shot layout listener that sizes
 * the video. onResume restarts playback each time the screen returns, and onDestroy stops it. When
 * opened from settings, closing just finishes the screen. Otherwise it checks connectivity:
 * offline or premium users go straight to the home or permission screen, and other users go to a
 * subscription screen whose callback opens that same screen.
 */
package com.renrenex.freecollagemaker.photocollage.activities

import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.ViewTreeObserver
import android.widget.MediaController

import androidx.constraintlayout.widget.ConstraintSet

import com.bratetia.approck.lib.Utils
import com.bratetia.approck.lib.activity.SubsActivity
import com.bratetia.approck.lib.admob.AdMobUtil
import com.renrenex.freecollagemaker.photocollage.R
import com.renrenex.freecollagemaker.photocollage.databinding.ActivityVideoBinding
import com.renrenex.freecollagemaker.photocollage.util.Constants

import java.util.concurrent.TimeUnit

class VideoActivity : BaseActivity<ActivityVideoBinding>() {

    companion object {
        const val FROM_SETTING = "from_setting"
    }

    override var className: String = "VideoActivity"
    override fun getViewBinding(): ActivityVideoBinding {
        return ActivityVideoBinding.inflate(layoutInflater)
    }

    private var fromSetting = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The flag is read before it is written, so only the very first launch sees true and every
        // later launch sees false.
        val isFirstInstall = sharedPrefManager.getBoolean("is_first_install", true)
        sharedPrefManager.putBoolean("is_first_install", false)
        firebaseEvent("tutorial_video")

        // This extra is the only thing that sets fromSetting, which later adds playback controls
        // and makes closing return to the previous screen instead of navigating onward.
        if (intent != null && intent.getBooleanExtra(FROM_SETTING, false)) {
            fromSetting = true
            AdMobUtil.screenOpenCount(this)
            AdMobUtil.showInterstitialSplash(this)
        }

        binding.ivClose.setOnClickListener {
            // The position is in milliseconds. For example, 125000 ms gives 2 whole minutes, and
            // 125 seconds minus 120 leaves 5, so the text is "2 min, 5 sec".
            val currentTime = binding.videoView.currentPosition
            val playedDuration: String = String.format(
                "%d min, %d sec",
                TimeUnit.MILLISECONDS.toMinutes(currentTime.toLong()),
                TimeUnit.MILLISECONDS.toSeconds(currentTime.toLong()) -
                        TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(
                                currentTime.toLong()
                            )
                        )
            )

            val bundle = Bundle()
            bundle.putString("tutorial_video_played_duration", playedDuration)
            firebaseEvent("tutorial_video_closed", bundle)

            // The target is chosen once, from the storage permission, so the direct paths and the
            // subscription callback all open the same screen.
            val toClass: Class<*> =
                if (permission()) HomeActivity::class.java else PermissionActivity::class.java
            if (fromSetting) {
                finish()
            } else {
                // Navigation happens inside the connectivity callback, so nothing opens until the
                // check reports back.
                Utils.hasInternetConnection(this) { isInternet ->
                    if (isInternet) {
                        if (isPremium()) {
                            startActivity(Intent(this, toClass))
                            // finishAffinity removes this screen and those below it in the task,
                            // so Back cannot return to the tutorial.
                            finishAffinity()
                        } else {
                            // The product list, the plan chosen by remote config and the callback
                            // are all handed to SubsActivity before it is started.
                            val subs = BaseActivity.inAppSubs
                            SubsActivity.setPurchaseModel(subs?.allProductList)
                            val str = firebaseRemoteConfig.getString("selected_subs")
                            SubsActivity.setSelectedSubs(str)
                            SubsActivity.setCallback {
                                startActivity(Intent(this, toClass))
                            }

                            val i = Intent(this, SubsActivity::class.java)
                            // The "from_splash" extra is added on every launch except the first
                            // install.
                            if (!isFirstInstall) {
                                i.putExtra("from_splash", true)
                            }
                            startActivity(i)
                            finishAffinity()
                        }
                    } else {
                        startActivity(Intent(this, toClass))
                        finishAffinity()
                    }
                }
            }


        }
        adjustVideoViewSize()
    }

    private fun permission(): Boolean {
        return permissionManager.isPermissions(this, Constants.Permissions.PERMISSIONS_STORAGE)
    }

    /**
     * Playback is rebuilt from the resource every time the screen resumes, not only on creation.
     */
    override fun onResume() {
        super.onResume()
        startVideo()
    }

    override fun onDestroy() {
        isRunning = false
        binding.videoView.stopPlayback()
        super.onDestroy()
    }

    private var isRunning = false
    private fun startVideo() {
        isRunning = true
        // An android.resource URI of the form package/resource-id points the VideoView at the raw
        // video inside the app.
        val uri: Uri = Uri.parse("android.resource://" + packageName + "/" + R.raw.app_video)

        binding.videoView.setVideoURI(uri)
        binding.videoView.start()
        // Looping is set in the prepared listener because the MediaPlayer is only handed over once
        // the video is prepared.
        binding.videoView.setOnPreparedListener(
            MediaPlayer.OnPreparedListener { mp ->
                mp.isLooping = true
            }
        )
        // Playback controls are attached only when the screen was opened from settings.
        if (fromSetting) {
            val mediaController = MediaController(this)
            mediaController.show()
            binding.videoView.setMediaController(mediaController)
            binding.videoView.setOnPreparedListener(
                MediaPlayer.OnPreparedListener { mp ->
                    mp.isLooping = true
                }
            )
        }
    }

    /**
     * Sizing waits for a global layout pass, because measuredHeight and measuredWidth are still
     * zero before the first layout.
     */
    private fun adjustVideoViewSize() {
        val vto = binding.clTop.viewTreeObserver
        if (vto != null) {
            vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself first, so the sizing runs only once even though
                    // later layouts fire again.
                    binding.clTop.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val videoViewParentHeight = binding.clTop.measuredHeight
                    val videoViewParentWidth = binding.clTop.measuredWidth
                    // For example, a container 1080 wide and 1620 high gives a screenRatio of 1.5.
                    // Dividing by 16/9, about 1.778, gives 0.84375, so the ratio string becomes
                    // "1:0.84375".
                    val screenRatio =
                        videoViewParentHeight / videoViewParentWidth.toFloat()
                    val videoRatio = 16 / 9f
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(binding.clTop)

                    // Container ratio relative to a 16:9 video
                    constraintSet.setDimensionRatio(R.id.video_view, "1:${screenRatio / videoRatio}")
                    constraintSet.applyTo(binding.clTop)
                }
            })
        }
    }
}
