package com.renrenex.freecollagemaker.photocollage.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the image at the url and passes it to the callback
 */
fun getDrawable(context: Context, url: String, callback: (Drawable) -> Unit) {
    // CustomTarget() asks for the original image size. A failed load reaches no callback.
    Glide.with(context)
        .load(url)
        .into(DrawableCallbackTarget(callback))
}

/**
 * Loads the photo from its uri, or else from its file path, and passes it to the callback
 */
fun Context.getGlideDrawable(uri: Uri?, path: String?, callback: (Drawable) -> Unit) {
    val requestManager = Glide.with(this)
    // A non-null uri is used even when a path is also given.
    val request = if (uri != null) requestManager.load(uri) else requestManager.load(path)
    request.into(DrawableCallbackTarget(callback))
}

/**
 * Decodes the photo off the main thread, then passes the bitmap to the callback in the caller's context.
 * A photo that cannot be loaded gives no callback.
 */
suspend fun getGlideBitmap(context: Context, uri: Uri, callback: (Bitmap) -> Unit) {
    // submit().get() blocks until the bitmap is decoded, which is why it runs on the IO
    // dispatcher.
    val bitmap = withContext(Dispatchers.IO) {
        try {
            Glide.with(context).asBitmap().load(uri).submit().get()
        } catch (e: Exception) {
            null
        }
    }
    bitmap?.let(callback)
}

/**
 * Shows the image at the uri
 */
fun ImageView.setGlideLoader(uri: String) {
    Glide.with(this)
        .load(uri)
        .into(this)
}

private class DrawableCallbackTarget(private val callback: (Drawable) -> Unit) : CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        callback(resource)
    }

    /**
     * The callback is not told when Glide clears the drawable.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
