/*
 * Holds a nullable status name and id, serializable by kotlinx and Java.
 */
package mobile.android.tribun.tribun_me.data.response.auth

import kotlinx.serialization.Serializable

@Serializable
data class Status(
    val name: String? = null,
    val id:   Int?    = null
) : java.io.Serializable
