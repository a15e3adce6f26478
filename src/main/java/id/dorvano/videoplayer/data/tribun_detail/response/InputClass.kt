/*
 * Serializable pair of nullable integer id and name; both keys are required because neither
 * property has a default.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.Serializable

@Serializable
data class InputClass(
    val id: Int?,
    val name: String?,
)
