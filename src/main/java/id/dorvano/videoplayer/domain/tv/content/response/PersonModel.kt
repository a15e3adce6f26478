/*
 * Pairs an identifier with a name, both defaulting to empty strings.
 */
package id.dorvano.videoplayer.domain.tv.content.response

data class PersonModel(
    val xid: String = "",
    val name: String = ""
)
