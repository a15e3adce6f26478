/*
 * Serializable media entry whose file name, URL and signature may each be null.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.Serializable

@Serializable
data class OthersMedia(
    val fileName: String?,
    val url: String?,
    val signature: String?
)
