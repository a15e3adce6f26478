/*
 * Serializable holder of paging metadata (limit, skip, sort, count, max result, next token) for a
 * response; every field may be null.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.Serializable

@Serializable
data class RelatedVodLiveMetadata(
    val limit: String?,
    val skip: String?,
    val sortBy: String?,
    val count: String?,
    val maxResult: Int?,
    val nextToken: String?
)
