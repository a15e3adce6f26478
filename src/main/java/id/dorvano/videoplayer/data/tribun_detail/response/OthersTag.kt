package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.Serializable

/**
 * Tag of an item in the others (related) list; only slug may be null.
 */
@Serializable
data class OthersTag(
    val xid: String,
    val name: String,
    val slug: String?
)
