/*
 * Serializable holder of three nullable strings (id, fullName and role), decoded by
 * kotlinx.serialization.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.Serializable

@Serializable
data class ModifiedBy(
    val id: String?,
    val fullName: String?,
    val role: String?
)
