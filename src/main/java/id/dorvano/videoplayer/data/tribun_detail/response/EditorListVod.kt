/*
 * Holds the same two nullable fields as Editor, as its own serializable type.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.Serializable

@Serializable
data class EditorListVod(
	val xid: String?,
	val name: String?,
)
