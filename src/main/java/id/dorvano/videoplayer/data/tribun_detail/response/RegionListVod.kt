/*
 * Same two nullable string fields as Region, kept as its own serializable type.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.Serializable

@Serializable
data class RegionListVod(
    val xid: String?,
    val name: String?
)
