/*
 * Same three nullable serializable fields as Media: file name, URL, signature.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.Serializable

@Serializable
data class MediaListVod(
    val fileName: String?,
    val url: String?,
    val signature: String?
)
