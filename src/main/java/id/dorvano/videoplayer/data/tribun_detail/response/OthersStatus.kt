package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.Serializable

/**
 * Status of an item in the others (related) list; the mapper keeps name as given.
 */
@Serializable
data class OthersStatus(
    val id: Int?,
    val name: String
)
