/*
 * Immutable holder of id, fullName and role, each defaulting to an empty string when omitted.
 */
package id.dorvano.videoplayer.domain.tv.content.response

data class ModifiedByModel(
    val id: String = "",
    val fullName: String = "",
    val role: String = "",
)
