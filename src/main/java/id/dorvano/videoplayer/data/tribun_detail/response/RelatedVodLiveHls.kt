/*
 * Serializable holder of a nullable file name, URL and signature.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.Serializable

@Serializable
data class RelatedVodLiveHls(
    val fileName: String?,
    val url: String?,
    val signature: String?
)
