package mobile.android.tribun.features.auth.presentation

import mobile.android.tribun.data.auth.model.LoginSocialResponse
import mobile.android.tribun.features.auth.domain.model.CookieComplete
import mobile.android.tribun.features.auth.domain.model.Provider
import mobile.android.tribun.shared.common.utils.CryptoUtils

/**
 * Sets the Tribunnews cookie from the social login response, as done in
 * `AuthViewModel.loginFacebook`.
 */
suspend fun AuthViewModel.loginFacebookCookie(
    response: LoginSocialResponse,
): Result<CookieComplete> = runCatching {
    setCookieTribunnews(
        CryptoUtils.base64EncToken(response.token64),
        response.expireAt,
        Provider.FACEBOOK.loginWith,
    )
}
