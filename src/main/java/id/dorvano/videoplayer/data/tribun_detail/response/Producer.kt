/*
 * Serializable holder of a producer's xid and name, both accepting JSON null.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.Serializable

@Serializable
data class Producer(
    val xid: String?,
    val name: String?
)
