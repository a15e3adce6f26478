/*
 * Turns a Google social-login response into a Tribunnews cookie, and returns any exception thrown
 * along the way as a failed Result instead of letting it propagate.
 */
package mobile.android.tribun.features.auth.presentation

import mobile.android.tribun.data.auth.model.LoginSocialResponse
import mobile.android.tribun.features.auth.domain.model.CookieComplete
import mobile.android.tribun.features.auth.domain.model.Provider
import mobile.android.tribun.shared.common.utils.CryptoUtils

/**
 * Memasang cookie Tribunnews dari token hasil login Google
 * (token di-encode lewat [CryptoUtils.base64EncToken]).
 */
internal suspend fun AuthViewModel.setCookieFromGoogleLogin(
    response: LoginSocialResponse,
): Result<CookieComplete> = runCatching {
    val token = CryptoUtils.base64EncToken(response.token64)
    // The cookie gets the encoded token rather than the raw token64, together with the response's
    // expiry and the Google provider tag.
    setCookieTribunnews(token, response.expireAt, Provider.GOOGLE.loginWith)
}
