/*
 * Serializable id and name pair; either may be JSON null.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.Serializable

@Serializable
data class VideoOrientation(
    val id: Int?,
    val name: String?
)
