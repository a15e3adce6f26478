/*
 * Declares the suspending contract for account work: email and social login, reading and updating
 * the profile, setting and deleting three kinds of session cookie, logging out, and listing
 * provinces and cities. Every member is a suspend function, so it must be called from a coroutine.
 * Only some results are nullable, so callers need null handling just where the return type allows
 * it.
 */
package mobile.android.tribun.domain.auth.repository

import mobile.android.tribun.data.ApiResponseWithHeaders
import mobile.android.tribun.data.auth.model.LoginManualResponse
import mobile.android.tribun.data.auth.model.LoginSocialResponse
import mobile.android.tribun.data.auth.model.LogoutResponse
import mobile.android.tribun.data.cookie.CookieSetResponse
import mobile.android.tribun.data.cookie.CookieTribunResponse
import mobile.android.tribun.domain.auth.model.User
import mobile.android.tribun.model.SSOResponseThree
import mobile.android.tribun.model.SSOSmidResponse
import mobile.android.tribun.services.ProfileResponse
import mobile.android.tribun.tribun_me.data.response.BaseResponse
import mobile.android.tribun.tribun_me.data.response.profile.UserProfileResponse

interface UserRepository {
    /**
     * The nullable result means callers must handle a missing profile before reading any field.
     */
    suspend fun getProfile(token: String, loginwith: String): ProfileResponse?

    suspend fun setCookie(token: String, loginWith: String, expireAt: String): ApiResponseWithHeaders<CookieTribunResponse?>?

    suspend fun setCenderalokaCookie(token: String, loginWith: String, expireAt: String): ApiResponseWithHeaders<CookieSetResponse?>?

    suspend fun getCurrentUser(): User?

    suspend fun logout(token: String): LogoutResponse

    /**
     * Takes no arguments, unlike the matching setter, so the implementation chooses which cookie
     * to clear.
     */
    suspend fun delCookie(): CookieSetResponse

    suspend fun delCenderalokaCookie(): CookieSetResponse

    suspend fun delTjbCookie(): CookieSetResponse

    /**
     * As with the other setters, the result wraps the body with response headers, and both the
     * wrapper and the body may be null.
     */
    suspend fun setTjbCookie(token: String, loginWith: String, expireAt: String): ApiResponseWithHeaders<CookieSetResponse?>?

    suspend fun login(email: String, md5Pass: String): LoginManualResponse

    suspend fun loginGoogle(credential: String): LoginSocialResponse

    suspend fun loginFacebook(idToken: String, userJson: String): LoginSocialResponse

    suspend fun updateProfile(params: Map<String, String>): SSOSmidResponse?

    suspend fun getUserTribunMe(): BaseResponse<UserProfileResponse>

    suspend fun listProvince(): SSOResponseThree

    /**
     * Takes a province id and returns the same response type as listProvince.
     */
    suspend fun listCity(idProv: Int): SSOResponseThree
}
