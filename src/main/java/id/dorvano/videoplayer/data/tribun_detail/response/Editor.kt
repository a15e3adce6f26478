/*
 * A serializable pair of an xid and a name, either of which may be null.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.Serializable

@Serializable
data class Editor(

	val xid: String?,

	val name: String?
)
