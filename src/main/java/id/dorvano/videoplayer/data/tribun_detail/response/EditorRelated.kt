/*
 * Holds an xid and a name as a kotlinx-serializable value, both required.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.Serializable

@Serializable
data class EditorRelated(
    val xid: String,
    val name: String
)
