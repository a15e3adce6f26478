/*
 * Holds a region's nullable xid and name, serializable through kotlinx.serialization.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.Serializable

@Serializable
data class Region (
    val xid: String?,
    val name: String?
)
