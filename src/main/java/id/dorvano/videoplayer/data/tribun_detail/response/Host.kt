/*
 * Serializable model pairing a nullable xid with a nullable name.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.Serializable

@Serializable
data class Host(
    val xid: String?,
    val name: String?,
)
