/*
 * Serializable record of an id, full name and optional role; decoding fails without id or
 * fullName.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.Serializable

@Serializable
data class OthersModifiedBy(
    val id: String,
    val fullName: String,
    val role: String?
)
