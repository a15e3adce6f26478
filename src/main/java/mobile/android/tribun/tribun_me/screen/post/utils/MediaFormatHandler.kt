/*
 * Maps a URL's extension to a MIME type for the jpg, jpeg, png and mp4 formats, and strips the
 * extension from file names.
 */
package mobile.android.tribun.tribun_me.screen.post.utils

object MediaFormatHandler {
    val supportedImageFormats = listOf("jpg", "jpeg", "png")
    val supportedVideoFormat = listOf("mp4")

    fun getMimeTypeFromUrl(url: String): String {
        // "a/b.JPG" gives "jpg" and so "image/jpg"; a URL with no dot or an unsupported extension
        // maps to the empty string.
        val extension = url.substringAfterLast('.', "").lowercase().ifBlank { null }

        return when (extension) {
            in supportedImageFormats -> "image/$extension"
            in supportedVideoFormat -> "video/$extension"
            else -> ""
        }
    }

    /**
     * A name without a dot comes back whole; "a.b.png" gives "a.b".
     */
    fun getFileNameFromFullFormat(fullName: String): String =
        fullName.substringBeforeLast(".")
}
