/*
 * Serializable holder of a role, full name and id; each absent field decodes as null.
 */
package mobile.android.tribun.tribun_me.data.response.auth

import kotlinx.serialization.Serializable

@Serializable
data class ModifiedBy(

    val role: String? = null,

    val fullName: String? = null,

    val id: String? = null
)
