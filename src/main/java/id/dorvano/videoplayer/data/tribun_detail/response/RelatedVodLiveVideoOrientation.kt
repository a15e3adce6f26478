/*
 * Orientation record decoded by kotlinx.serialization from the JSON keys "id" and "name", where
 * either value may be JSON null.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RelatedVodLiveVideoOrientation(
    @SerialName("id")
    val id: Int?,
    @SerialName("name")
    val name: String?
)
