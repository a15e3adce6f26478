/*
 * Serializable record of an id, full name and role; each field may be null.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.Serializable

@Serializable
data class RelatedVodLiveModifiedBy(
    val id: String?,
    val fullName: String?,
    val role: String?
)
