package com.renrenex.freecollagemaker.photocollage.models

import java.io.Serializable

/**
 * An image of the media store: its id, file path, name, size, date and the folder (bucket) it lies in
 */
data class FilePojo(
    var id: Long,
    var path: String,
    var name: String,
    var size: Long,
    var modifiedDate: Long,
    var bucketId: Long,
    var bucketPath: String,
    var bucketName: String,
    var isSelected: Boolean = false
) : Serializable {

    // How many times the image is picked in the gallery
    var selectedCount: Int = 0

    // Shape of a media store row: DATA, folder path, DISPLAY_NAME, SIZE, DATE_MODIFIED, BUCKET_ID, BUCKET_DISPLAY_NAME
    constructor(
        id: Long,
        data: String,
        relativePath: String,
        displayName: String?,
        size: Long,
        dateModified: Long,
        bucketId: Long,
        bucketDisplayName: String
    ) : this(id, data, displayName ?: "", size, dateModified, bucketId, relativePath, bucketDisplayName)
}
