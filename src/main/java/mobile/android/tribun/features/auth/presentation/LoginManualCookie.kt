package mobile.android.tribun.features.auth.presentation

import mobile.android.tribun.data.auth.model.LoginManualResponse
import mobile.android.tribun.features.auth.domain.model.CookieComplete
import mobile.android.tribun.features.auth.domain.model.Provider

/**
 * Sets the Tribunnews cookie after a manual login, as done in
 * `AuthViewModel.login`.
 */
suspend fun AuthViewModel.loginManualCookie(
    tokenB64: String,
    auth: LoginManualResponse,
): Result<CookieComplete> = runCatching {
    setCookieTribunnews(
        tokenB64,
        auth.expireAt,
        Provider.KOMPAS.loginWith,
    )
}
