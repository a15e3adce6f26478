/*
 * Kotlinx-serializable holder of privileges and a session; absent keys decode to null.
 */
package mobile.android.tribun.tribun_me.data.response.auth

import kotlinx.serialization.Serializable

@Serializable
data class CreateAnonymousResponse(
    val privileges: List<String?>? = null,
    val session: Session? = null
)
