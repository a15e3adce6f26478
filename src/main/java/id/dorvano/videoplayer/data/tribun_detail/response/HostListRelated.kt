/*
 * Serializable pair of nullable xid and name; both keys are required because neither property has
 * a default.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.Serializable

@Serializable
data class HostListRelated(
    val xid: String?,
    val name: String?,
)
