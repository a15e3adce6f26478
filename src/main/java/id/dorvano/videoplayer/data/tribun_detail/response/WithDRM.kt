package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.Serializable

/**
 * Which DRM systems the content is packaged for; a missing flag maps to false.
 */
@Serializable
data class WithDRM(
    val widevine: Boolean?,
    val fairplay: Boolean?
)
