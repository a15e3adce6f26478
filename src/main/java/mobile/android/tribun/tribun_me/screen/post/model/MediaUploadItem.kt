/*
 * Wraps a media file with its upload name and a flag for an upload in progress.
 */
package mobile.android.tribun.tribun_me.screen.post.model

import mobile.android.tribun.tribun_me.screen.post.utils.MediaFile

data class MediaUploadItem(
    val media: MediaFile,
    val uploadName: String = "",
    val isUploading: Boolean = false
)
