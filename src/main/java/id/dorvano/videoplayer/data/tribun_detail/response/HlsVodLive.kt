/*
 * Serializable model holding a nullable file name, URL and signature.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.Serializable

@Serializable
data class HlsVodLive(
    val fileName: String?,
    val url: String?,
    val signature: String?,
)
