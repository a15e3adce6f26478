/*
 * Groups HLS and DASH Media descriptions for a playback, and either one may be null.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Playback (
    @SerialName("hls")
    val hls : Media?,
    @SerialName("dash")
    val dash : Media?
)
