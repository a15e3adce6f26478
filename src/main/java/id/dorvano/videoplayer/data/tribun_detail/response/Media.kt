/*
 * Serializable holder of a media file name, URL and signature, each nullable.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.Serializable

@Serializable
data class Media(
    val fileName: String?,
    val url: String?,
    val signature: String?
)
