/*
 * Encrypts the token, login method and expiry, sends them to the repository to set a cookie, and
 * on success saves the response's Set-Cookie headers and returned token before reporting a
 * CookieComplete.
 */
package mobile.android.tribun.features.auth.presentation

import mobile.android.tribun.features.auth.domain.model.CookieComplete
import mobile.android.tribun.shared.common.utils.CryptoUtils
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun AuthViewModel.setCookieTribunnews(
    tokenBase64: String?,
    expireAt: Long,
    loginWith: String
): CookieComplete {
    val enc = { it: String -> CryptoUtils.integrateEncrypt(it) }
    val token = tokenBase64?.let(enc)
    val encType = enc(loginWith)
    val encTs = enc(expireAt.toString())
    // A null token, or any value that encrypts to null or blank, fails before any network call.
    return if (token.isNullOrBlank() || encType.isNullOrBlank() || encTs.isNullOrBlank()) {
        CookieComplete(false, "Data tidak tersedia")
    } else try {
        val res = userRepository.setCookie(token, encType, encTs)
            ?: return CookieComplete(false, "Terjadi kesalahan, silakan coba lagi.")
        // Only an explicit true status counts as success; a missing body or status goes to the
        // error branch.
        if (res.body?.status == true) {
            userPreference.saveSession(res.headers.values("Set-Cookie"))
            val data = res.body?.data
            if (data != null) {
                userPreference.updateUserField { copy(tokenTribun = data.token) }
            }
            CookieComplete(true, "OK", data?.token)
        } else {
            CookieComplete(false, res.body?.error ?: "Terjadi kesalahan, silakan coba lagi.")
        }
    } catch (e: Throwable) {
        // Cancellation is rethrown so coroutine cancellation still propagates instead of becoming
        // a failed result.
        if (e is CancellationException) throw e
        // Any other thrown error becomes a failed result with its message.
        CookieComplete(false, e.message ?: "Terjadi kesalahan, silakan coba lagi.")
    }
}
