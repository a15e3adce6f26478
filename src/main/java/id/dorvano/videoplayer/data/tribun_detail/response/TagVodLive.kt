/*
 * Serializable tag with nullable xid, name and slug, so JSON nulls decode without error.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.Serializable

@Serializable
data class TagVodLive(
    val xid:String?,
    val name:String?,
    val slug:String?,
)
