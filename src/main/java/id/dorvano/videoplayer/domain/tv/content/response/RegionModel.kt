/*
 * Region record of an xid and name, both defaulting to blank strings.
 */
package id.dorvano.videoplayer.domain.tv.content.response

data class RegionModel(
    val xid: String = "",
    val name: String = "",
)
