/*
 * Helpers for turning drawables into bitmaps, building MediaStore image URIs, finding the folder
 * that saved images go into, and sending an image through a share intent. The methods keep no
 * state and do not call each other. The private logger sets the class name on CommonMethods before
 * passing each message on.
 */
package com.renrenex.freecollagemaker.photocollage

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import com.renrenex.freecollagemaker.photocollage.util.CommonMethods
import java.io.File

object AppMethods {
    /**
     * The class name is set again on every call, just before the message is logged, so each entry
     * is tagged with AppMethods.
     */
    private fun log(msg: String, e: Throwable? = null) {
        CommonMethods.setClassName("AppMethods")
        CommonMethods.log(msg, e)
    }

    /**
     * Returns a square bitmap of pixel by pixel. A BitmapDrawable's bitmap is rescaled with
     * filtering, and any other drawable is stretched onto a new ARGB_8888 canvas. For example,
     * pixel = 96 with a 200x100 source gives 96x96, so the aspect ratio is not kept. pixel must be
     * positive, because Bitmap creation rejects zero or negative sizes.
     */
    fun drawableToBitmap(drawable: Drawable, pixel: Int): Bitmap {
        if (drawable is BitmapDrawable && drawable.bitmap != null) {
            return Bitmap.createScaledBitmap(drawable.bitmap, pixel, pixel, true)
        }

        val bitmap: Bitmap
        if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
            bitmap = Bitmap.createBitmap(
                    pixel,
                    pixel,
                    Bitmap.Config.ARGB_8888
            )

        } else {
            bitmap = Bitmap.createBitmap(
                    pixel,
                    pixel,
                    Bitmap.Config.ARGB_8888
            )
        }

        val canvas = Canvas(bitmap)
        // A drawable draws inside its bounds, so the bounds must be set to the full bitmap before
        // draw.
        drawable.setBounds(0, 0, pixel, pixel)
        drawable.draw(canvas)

        return bitmap
    }

    /**
     * Create Uri from media file
     * @param id - unique media file id
     * @return Uri object
     */
    fun getUri(id: Long): Uri {
        log("getUri")
        // Appends the id as the last path segment of the external images content URI, so id 42
        // ends in /42.
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
    }


    /**
     * @return path of the Collagy save directory
     */
    fun getSaveFolderPath(): String {
        // From Android 11 (R) this returns a relative path: the Downloads directory name, a
        // separator and the subfolder. It creates nothing on disk. Below R it returns an absolute
        // path and creates the folders.
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            Environment.DIRECTORY_DOWNLOADS + File.separatorChar + "Collagy"
        } else {
            val downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            // mkdir does not create missing parents, so Downloads is made first. Both results are
            // ignored, since a folder that already exists just gives false.
            downloadDir.mkdir()
            val saveDir = File(downloadDir, "Collagy")
            saveDir.mkdir()
            saveDir.path
        }
    }


    /**
     * Share media file using intent
     * @param uri - uri of media file
     * @param applicationId - optional application packageId to share to any specific app
     */
    fun shareMediaFiles(context: Context, uri: Uri, applicationId: String? = null): Boolean {
        log("shareMediaFiles : uri : $uri : applicationId : $applicationId")

        // The same text is sent as both subject and body, so receivers that read only one of them
        // still get it.
        val shareText = context.getString(R.string.invite_msg) + "\n\nhttps://play.google.com/store/apps/details?id=com.renrenex.freecollagemaker.photocollage"
        val shareIntent = Intent()
        shareIntent.apply {
            action = Intent.ACTION_SEND
            // When a package is given, only that app may receive the intent. If that app is not
            // installed, startActivity throws, and the catch below shows a toast and returns
            // false.
            applicationId?.let { setPackage(applicationId) }
            // Lets the receiving app read the content URI. This assignment replaces any flags set
            // earlier.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            putExtra(Intent.EXTRA_SUBJECT, shareText)
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, uri)
            putExtra(Intent.EXTRA_TEXT, shareText)
            try {
                context.startActivity(shareIntent)
            } catch (e: Exception) {
                Toast.makeText(context, "Application not found.", Toast.LENGTH_SHORT).show()
                return false
            }
        }
        return true
    }

    /**
     * Convert Drawable object to Bitmap object for performing operations using Canvas
     */
    fun drawableToBitmap(drawable: Drawable?): Bitmap {
        // Returns the drawable's own bitmap object, not a copy. A null drawable gives an empty
        // 24x24 bitmap. A drawable with no intrinsic size, such as a plain color, is drawn into a
        // 1x1 bitmap.
        if (drawable is BitmapDrawable && drawable.bitmap != null) {
            return drawable.bitmap
        }

        val bitmap = if (drawable == null) {   // Empty 24x24 bitmap
            Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888)
        } else if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        } else {
            Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888)
        }

        if (drawable != null) {
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
        }

        return bitmap
    }


    fun drawableToBitmap2(drawable: Drawable): Bitmap {
        // This version always redraws, even for BitmapDrawables. Sizes of zero or below, such as
        // the -1 a color drawable reports, are raised to 1, so the result is at least 1x1.
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }


}
