/*
 * Same id and name shape as Status, decoded as its own type from the JSON keys "id" and "name",
 * both nullable.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StatusListVod(
    @SerialName("id")
    val id: Int?,
    @SerialName("name")
    val name: String?
)
