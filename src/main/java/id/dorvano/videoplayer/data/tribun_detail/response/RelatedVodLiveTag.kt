/*
 * Serializable holder for one related-video tag; each field accepts a JSON null.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.Serializable

@Serializable
data class RelatedVodLiveTag(
    val xid: String?,
    val name: String?,
    val slug: String?
)
