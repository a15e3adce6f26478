/*
 * Pairs an integer id with a name, defaulting to 0 and an empty string.
 */
package id.dorvano.videoplayer.domain.tv.content.response

data class InputModel(
    val id: Int = 0,
    val name: String = "",
)
