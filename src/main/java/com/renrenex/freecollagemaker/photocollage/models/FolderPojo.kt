package com.renrenex.freecollagemaker.photocollage.models

/**
 * A folder (bucket) of the media store with its images
 */
data class FolderPojo(
    var bucketId: Long,
    var bucketPath: String,
    var bucketName: String,
    var fileList: ArrayList<FilePojo>
)
