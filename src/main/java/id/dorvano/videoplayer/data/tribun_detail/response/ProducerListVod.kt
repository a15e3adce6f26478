/*
 * Same two nullable fields as Producer, kept as a separate serializable type.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.Serializable

@Serializable
data class ProducerListVod(
    val xid: String?,
    val name: String?
)
