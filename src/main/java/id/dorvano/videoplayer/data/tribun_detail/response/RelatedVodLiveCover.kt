/*
 * Serializable cover data: file name, URL and signature, each of which may be null.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.Serializable

@Serializable
data class RelatedVodLiveCover(
    val fileName: String?,
    val url: String?,
    val signature: String?
)
