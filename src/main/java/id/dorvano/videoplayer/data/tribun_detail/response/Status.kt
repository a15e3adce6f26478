/*
 * Status record decoded by kotlinx.serialization from the JSON keys "id" and "name"; both fields
 * accept JSON null.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Status(
    @SerialName("id")
    val id: Int?,
    @SerialName("name")
    val name: String?
)
