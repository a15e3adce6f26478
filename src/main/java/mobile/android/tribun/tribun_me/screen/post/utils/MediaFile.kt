/*
 * Holds one media item and derives from its MIME type whether it is an image and its file name
 * with extension; fromNetwork builds one from a feed Media.
 */
package mobile.android.tribun.tribun_me.screen.post.utils

import android.webkit.MimeTypeMap
import mobile.android.tribun.tribun_me.data.response.feeds.Media

data class MediaFile(val id: Long, val name: String, val size: Int, val mimeType: String, val duration: String, val uri: String) {
    fun isImage() = mimeType.startsWith("image/")

    fun getNameWithFormat(): String {
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
        // Throws IllegalArgumentException when the platform map has no extension for mimeType, as
        // for the empty type fromNetwork gets from an unsupported URL.
        require(extension != null)
        return "$name.$extension"
    }

    companion object {
        fun fromNetwork(media: Media?): MediaFile {
            val mediaFormatHandler = MediaFormatHandler
            // A null media gives an empty name, MIME type and URI, with id and size 0.
            return MediaFile(0L, mediaFormatHandler.getFileNameFromFullFormat(media?.fileName ?: ""), 0, mediaFormatHandler.getMimeTypeFromUrl(media?.url ?: ""), "0", media?.url.orEmpty())
        }
    }
}
