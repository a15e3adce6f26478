/*
 * Builds an updated User from the held CookieTribun, so it can be passed anywhere a (User) -> User
 * function is expected.
 */
package mobile.android.tribun.features.auth.presentation

import mobile.android.tribun.data.cookie.CookieTribun
import mobile.android.tribun.domain.auth.model.User

internal class CookieTribunUserUpdate(
    private val d: CookieTribun
) : (User) -> User {
    /**
     * Null cookie strings become empty strings and replace the user's old values.
     */
    override fun invoke(u: User): User =
        u.copy(
            tribunId = d.tribunId.orEmpty(),
            tokenTribun = d.token.orEmpty(),
            tokenTribunExpired = d.tokenExpired.toString(),
            username = d.username.orEmpty(),
            fullName = d.fullname.orEmpty()
        )
}
