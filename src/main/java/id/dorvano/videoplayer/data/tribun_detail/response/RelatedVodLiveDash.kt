/*
 * Serializable dash data with the same nullable file name, URL and signature fields.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.Serializable

@Serializable
data class RelatedVodLiveDash(
    val fileName: String?,
    val url: String?,
    val signature: String?
)
