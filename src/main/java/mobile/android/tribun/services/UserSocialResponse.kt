/*
 * Wraps a social login result: a success flag and an optional User.
 */
package mobile.android.tribun.services

import mobile.android.tribun.model.User

data class UserSocialResponse(
        val status: Boolean,
        val user: User?
)
