/*
 * Holds a tag's xid, name and slug; every field has a default.
 */
package id.dorvano.videoplayer.domain.tv.content.response

data class TagModel(
    val xid: String = "",
    val name: String = "",
    val slug: String = ""
)
