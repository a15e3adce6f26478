/*
 * Non-null xid and name, so decoding fails if either is missing or null.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.Serializable

@Serializable
data class ProducerRelated(
    val xid: String,
    val name: String
)
