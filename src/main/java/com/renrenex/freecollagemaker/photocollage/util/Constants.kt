package com.renrenex.freecollagemaker.photocollage.util

import android.Manifest
import android.os.Build

object Constants {

    /**
     * Ad unit ids (Google's public test units)
     */
    object AdMob {
        const val INTERSTITIAL_ID = "ca-app-pub-3940256099942544/1033173712"
        const val INTERSTITIAL_ID_SPLASH = "ca-app-pub-3940256099942544/1033173712"
        const val BANNER_ID = "ca-app-pub-3940256099942544/6300978111"
        const val NATIVE_ADVANCE_ID = "ca-app-pub-3940256099942544/2247696110"
        const val NATIVE_REWARD_VIDEO = "ca-app-pub-3940256099942544/5224354917"
    }

    /**
     * Runtime permissions, as the running Android version names them
     */
    object Permissions {
        // Reading the photos: READ_MEDIA_IMAGES from Android 13, READ_EXTERNAL_STORAGE before
        val PERMISSIONS_IMAGES: Array<String> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // TIRAMISU is API 33. The check runs once, when Permissions is first loaded, so
                // the array stays fixed for the life of the process.
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            }

        // Reading the photos and, up to Android 10, writing the saved collages
        val PERMISSIONS_STORAGE: Array<String> =
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                // Q is included, so up to Android 10 both read and write are requested. From 11
                // this is the very same array object as PERMISSIONS_IMAGES, so changing one
                // changes the other.
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                PERMISSIONS_IMAGES
            }

        val PERMISSIONS_CAMERA: Array<String> = arrayOf(Manifest.permission.CAMERA)
    }
}
