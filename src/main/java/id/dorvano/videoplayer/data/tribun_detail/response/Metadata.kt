/*
 * Holds paging fields decoded by kotlinx.serialization; each may be null, and only maxResult is
 * numeric.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.Serializable

@Serializable
data class Metadata(
    val limit: String?,
    val skip: String?,
    val sortBy: String?,
    val count: String?,
    val maxResult: Int?,
    val nextToken: String?
)
