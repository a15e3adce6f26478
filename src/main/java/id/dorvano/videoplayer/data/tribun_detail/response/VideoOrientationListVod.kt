/*
 * Nullable id and name pair; SerialName keeps the JSON keys fixed if the properties are renamed.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VideoOrientationListVod(
    @SerialName("id") val id: Int?,
    @SerialName("name")  val name: String?
)
