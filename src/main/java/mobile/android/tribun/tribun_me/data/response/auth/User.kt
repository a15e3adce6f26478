/*
 * Models a user record for auth responses, read and written through kotlinx.serialization.
 */
package mobile.android.tribun.tribun_me.data.response.auth

import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a null default, so input missing any key still decodes, leaving
 * that field null.
 */
@Serializable
data class User(
    val gender: Gender? = null,
    val fullName: String? = null,
    val avatar: Avatar? = null,
    val version: String? = null,
    val birthDate: String? = null,
    val kompasUserId: String? = null,
    val createdAt: String? = null,
    val xid: String? = null,
    val phone: String? = null,
    val modifiedBy: ModifiedBy? = null,
    val tribunId: String? = null,
    val email: String? = null,
    val status: Status? = null,
    val updatedAt: String? = null
)
