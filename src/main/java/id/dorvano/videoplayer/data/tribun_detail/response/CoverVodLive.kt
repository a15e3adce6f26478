/*
 * A serializable record of a file name, URL and signature, any of which may be null.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.Serializable

@Serializable
data class CoverVodLive(

	val fileName: String?,

	val url: String?,

	val signature: String?
)
