/*
 * Pairs a nullable numeric status id with its nullable name, serializable via
 * kotlinx.serialization.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.Serializable

@Serializable
data class RelatedVodLiveStatus(
    val id: Int?,
    val name: String?
)
