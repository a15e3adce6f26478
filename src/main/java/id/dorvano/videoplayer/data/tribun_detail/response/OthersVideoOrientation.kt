/*
 * Holds one orientation entry, an integer id and a name, decoded from JSON by
 * kotlinx.serialization.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OthersVideoOrientation (
    @SerialName("id")
    val id : Int,
    @SerialName("name")
    val name : String
)
