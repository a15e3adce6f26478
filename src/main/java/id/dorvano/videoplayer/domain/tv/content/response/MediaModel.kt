/*
 * Holds a file name, URL and signature, each defaulting to empty.
 */
package id.dorvano.videoplayer.domain.tv.content.response

data class MediaModel(
    val fileName: String = "",
    val url: String = "",
    val signature: String = ""
)
