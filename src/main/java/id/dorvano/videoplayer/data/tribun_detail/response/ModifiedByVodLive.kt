/*
 * Same three nullable string fields as ModifiedByListVod, also serializable with
 * kotlinx.serialization.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.Serializable

@Serializable
data class ModifiedByVodLive(
    val id: String?,
    val fullName: String?,
    val role: String?
)
