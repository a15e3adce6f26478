/*
 * Serializable holder pairing a nullable integer id with a nullable name.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.Serializable

@Serializable
data class RelatedVodLiveInputClass(
    val id: Int?,
    val name: String?
)
