/*
 * Models a decoded category record whose xid and name are non-null, while the other fields accept
 * null.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.Serializable

/**
 * The serialization plugin generates this class's serializer from its constructor properties.
 */
@Serializable
data class OthersCategory(
    val xid: String,
    val name: String,
    val status: OthersStatus?,
    val videoOrientation: OthersVideoOrientation?,
    val videoCount: Int?,
    val createdAt: String?,
    val updatedAt: String?,
    val modifiedBy: OthersModifiedBy?,
    val version: String?
)
