/*
 * Serializable xid and name pair, with the same required fields as OthersPerson.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.Serializable

@Serializable
data class OthersPersonVodLive(
    val xid: String,
    val name: String
)
