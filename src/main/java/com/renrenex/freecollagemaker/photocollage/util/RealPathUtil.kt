package com.renrenex.freecollagemaker.photocollage.util

import android.net.Uri

/**
 * Recognises picked image uris whose provider gives no media store row
 */
object RealPathUtil {

    /**
     * @return whether the uri comes from Google Photos
     */
    fun isGooglePhotosUri(uri: Uri): Boolean = "com.google.android.apps.photos.content" == uri.authority

    /**
     * @return whether the uri comes from the gallery of Xiaomi (Redmi) devices
     */
    fun isRedmiDeviceUri(uri: Uri): Boolean = "com.miui.gallery.open" == uri.authority
}
