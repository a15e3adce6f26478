/*
 * Serializable holder for a related video's file name, URL and signature, each nullable.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.Serializable

@Serializable
data class RelatedVodLiveVideo(
    val fileName: String?,
    val url: String?,
    val signature: String?
)
