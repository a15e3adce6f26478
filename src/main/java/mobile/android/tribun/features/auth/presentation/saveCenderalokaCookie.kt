/*
 * Encrypts the token, login method and expiry, and sends them to the Cenderaloka cookie endpoint.
 * When the response status is 1, the returned cookies are saved as the Cenderaloka session. A null
 * token, a failed encryption or a null response ends the call without saving.
 */
package mobile.android.tribun.features.auth.presentation

import mobile.android.tribun.shared.common.utils.CryptoUtils

suspend fun AuthViewModel.saveCenderalokaCookie (tokenB64: String?, loginWith: String, expireAt: Long){
    if (tokenB64 == null) return
    val tokenNBS = CryptoUtils.integrateEncrypt(tokenB64)
    val loginWithNBS = CryptoUtils.integrateEncrypt(loginWith)
    val expireAtNBS = CryptoUtils.integrateEncrypt(expireAt.toString())
    // If any one of the three encryptions fails, the repository is not called at all.
    if (tokenNBS == null || loginWithNBS == null || expireAtNBS == null)
        return

    val mCookies = userRepository.setCenderalokaCookie(tokenNBS, loginWithNBS, expireAtNBS) ?: return
    // A missing or non-numeric status counts as 0.0, so only numbers equal to 1 pass, such as 1 or
    // 1.0.
    val cookieSetStatus = (mCookies.body?.status as? Number)?.toDouble() ?: 0.0

    // Session is the response's Set-Cookie headers plus the user id and session values from the body
    if (cookieSetStatus == 1.0) {
        val cookieList: MutableList<String> = mCookies.headers.values("Set-Cookie").toMutableList()
        cookieList.add("kmps_usrid=${mCookies.body?.kmpsUsrid}")
        cookieList.add("XKMPSS=${mCookies.body?.xKMPSS}")
        userPreference.saveCenderalokaSession(cookieList)
    }

}
