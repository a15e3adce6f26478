/*
 * Serializable paging metadata: limit, skip and count are held as strings, maxResult as Int, all
 * nullable.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.Serializable

@Serializable
data class OthersMetadata(
    val limit: String?,
    val skip: String?,
    val sortBy: String?,
    val count: String?,
    val maxResult: Int?,
    val nextToken: String?
)
