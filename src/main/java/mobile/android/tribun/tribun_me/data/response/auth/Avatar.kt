/*
 * Avatar data; its fields have no defaults, so each key must be present when decoded, though its
 * value may be null.
 */
package mobile.android.tribun.tribun_me.data.response.auth

import kotlinx.serialization.Serializable

@Serializable
data class Avatar(
    val fileName: String?,
    val url: String?,
    val signature: String?
) : java.io.Serializable {
}
