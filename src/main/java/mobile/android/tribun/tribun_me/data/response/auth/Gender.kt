/*
 * Kotlinx-serializable name and id pair; either field stays null when missing.
 */
package mobile.android.tribun.tribun_me.data.response.auth

import kotlinx.serialization.Serializable

@Serializable
data class Gender(
    val name: String? = null,
    val id: Int? = null
)
