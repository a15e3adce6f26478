/*
 * Pairs a numeric id with a name, defaulting to zero and empty.
 */
package id.dorvano.videoplayer.domain.tv.content.response

data class StatusModel(
    val id:Int = 0,
    val name:String = ""
)
