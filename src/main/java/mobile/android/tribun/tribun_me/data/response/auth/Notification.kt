/*
 * Serializable pair of an integer channel and a token; each absent field defaults to null.
 */
package mobile.android.tribun.tribun_me.data.response.auth

import kotlinx.serialization.Serializable

@Serializable
data class Notification(

    val channel: Int? = null,

    val token: String? = null
)
