package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.Serializable

/**
 * Region of an item in the others (related) list.
 */
@Serializable
data class OthersRegion(
    val xid: String,
    val name: String
)
