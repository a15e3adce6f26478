/*
 * Holds a nullable id, full name and role, serializable with kotlinx.serialization.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.Serializable

@Serializable
data class ModifiedByListVod(
    val id: String?,
    val fullName: String?,
    val role: String?
)
