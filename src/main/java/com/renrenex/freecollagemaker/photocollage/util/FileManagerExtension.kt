/*
 * Turns a list of picked image URIs into FilePojo records off the main thread by querying each URI
 * through the ContentResolver. Google Photos and Redmi URIs skip the query and get a placeholder
 * record that carries only the URI string. For other URIs, the first row matching png, jpg or jpeg
 * gives the id, name, size and date. Below API 29 the file path and its folder come from the DATA
 * column; from API 29 on, only the bucket id and bucket name are read. Rows with size zero are
 * dropped, so the result keeps input order but can be shorter than the input.
 */
package com.renrenex.freecollagemaker.photocollage.util

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import com.renrenex.freecollagemaker.photocollage.models.FilePojo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs on Dispatchers.IO and returns the ArrayList built below as the block's last expression.
 */
suspend fun Context.getSelectedImages(uri: ArrayList<Uri>) = withContext(Dispatchers.IO) {
    val arrayList: ArrayList<FilePojo> = ArrayList()
    // The projection must match the SDK branch used when reading the cursor, because
    // getColumnIndexOrThrow throws for any column that was not requested.
    val proj: Array<String>
    // Columns to retrieve from database.
    proj = if (Build.VERSION.SDK_INT < 29) arrayOf(
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.DISPLAY_NAME,
        MediaStore.Images.Media.SIZE,
        MediaStore.Images.Media.DATE_MODIFIED,
        MediaStore.Images.Media.DATA
    ) else arrayOf(
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.DISPLAY_NAME,
        MediaStore.Images.Media.SIZE,
        MediaStore.Images.Media.DATE_MODIFIED,
        MediaStore.Images.Media.BUCKET_ID,
        MediaStore.Images.Media.BUCKET_DISPLAY_NAME
    )
    // Which images to select?
    val imageSelection = MediaStore.Images.Media.MIME_TYPE + "=?" + " OR " + MediaStore.Images.Media.MIME_TYPE + "=?" + " OR " + MediaStore.Images.Media.MIME_TYPE + "=?"
    // Mime types of the formats which we want to show.
    val extensions = arrayOf(
        MimeTypeMap.getSingleton().getMimeTypeFromExtension("png"), MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension("jpg"), MimeTypeMap.getSingleton().getMimeTypeFromExtension("jpeg")
    )

    uri.forEach {
        // The placeholder uses id 1, size and date 1, parentId -1, the name "name", an empty
        // parent path and the folder "Phone Storage", and it is marked as selected.
        if (RealPathUtil.isGooglePhotosUri(it) || RealPathUtil.isRedmiDeviceUri(it)) {
            val itPath = it.toString()
            arrayList.add(
                FilePojo(1, itPath, "name", 1, 1, -1, "", "Phone Storage", isSelected = true)
            )
        } else {
            // If the image at this URI is not one of the three MIME types, the query returns no
            // rows and nothing is added.
            val imageCursor: Cursor? = contentResolver.query(
                it, proj, imageSelection, extensions, null
            )

            // use closes the cursor even when a column lookup throws.
            imageCursor?.use {
                // Only the first row is read; a URI with several matching rows contributes one
                // record at most.
                if (imageCursor.moveToNext()) {
                    val id = imageCursor.getLong(imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                    var name = imageCursor.getString(imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME))
                    val date = imageCursor.getLong(imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED))
                    val size = imageCursor.getLong(imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE))
                    // Uri or file path for image
                    val path: String?
                    // Parent folder id for image
                    val parentId: Long?
                    // Parent folder path for image
                    val parentPath: String?
                    // Parent folder name for image
                    var parentName: String?
                    if (Build.VERSION.SDK_INT < 29) {
                        val dataColumnIndex = imageCursor.getColumnIndexOrThrow(
                            MediaStore.Images.Media.DATA
                        )
                        path = imageCursor.getString(dataColumnIndex)
                        parentId = null
                        if (name == null) {
                            // For example, the path /storage/emulated/0/DCIM/a.jpg gives the name
                            // a.jpg, the parentPath /storage/emulated/0/DCIM and the parentName
                            // DCIM.
                            name = path?.substring(path.lastIndexOf("/") + 1)
                        }
                        parentPath = path?.substring(0, path.lastIndexOf("/"))
                        parentName = parentPath?.substring(parentPath.lastIndexOf("/") + 1)
                    } else {
                        path = null
                        parentId = imageCursor.getLong(
                            imageCursor.getColumnIndexOrThrow(
                                MediaStore.Images.Media.BUCKET_ID
                            )
                        )
                        parentPath = null
                        parentName = imageCursor.getString(
                            imageCursor.getColumnIndexOrThrow(
                                MediaStore.Images.Media.BUCKET_DISPLAY_NAME
                            )
                        )
                    }

                    // Images whose size is zero, or unknown and read as zero, are left out.
                    if (size > 0) {
                        // Missing values get the same defaults as the placeholder: an empty path,
                        // parentId -1, an empty parentPath and the folder "Phone Storage".
                        val filePojo = FilePojo(
                            id,
                            path ?: "",
                            name,
                            size,
                            date,
                            parentId ?: -1,
                            parentPath ?: "",
                            parentName ?: "Phone Storage"
                        )
                        arrayList.add(filePojo)
                        Log.i("getSelectedImages: ", filePojo.toString())
                    }
                }
            }
        }
    }
    arrayList
}
