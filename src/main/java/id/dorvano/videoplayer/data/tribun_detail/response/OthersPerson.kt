/*
 * Serializable pair of an xid and a name, both required when decoded.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.Serializable

@Serializable
data class OthersPerson(
    val xid: String,
    val name: String
)
