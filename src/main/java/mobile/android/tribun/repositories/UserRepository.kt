/*
 * Declares the suspend contract for account work: credential and social login, setting and
 * deleting the two cookie kinds, logout, profile read and update, and province and city lookup.
 * Each call returns a parsed response model.
 */
package mobile.android.tribun.repositories

import mobile.android.tribun.data.ApiResponseWithHeaders
import mobile.android.tribun.model.SSOResponseThree
import mobile.android.tribun.model.SSOSmidResponse
import mobile.android.tribun.services.CookieSetResponse
import mobile.android.tribun.services.LoginResponse
import mobile.android.tribun.services.LoginSocialResponse
import mobile.android.tribun.services.ProfileResponse
import mobile.android.tribun.services.SSOResponse
import mobile.android.tribun.services.DorvanoException

/**
 * Only setCookie and setTjbCookie declare DorvanoException. The other calls declare no exception
 * type.
 */
interface UserRepository {
    suspend fun login(
        email: String?,
        md5Pass: String?
    ): LoginResponse

    @Throws(DorvanoException::class)
    suspend fun setCookie(
        token: String?,
        loginWith: String?,
        expireAt: String?
    ): ApiResponseWithHeaders<CookieSetResponse>

    suspend fun loginFacebook(
        idToken: String?,
        userJson: String?
    ): LoginSocialResponse

    suspend fun loginGoogle(
        credential: String?
    ): LoginSocialResponse

    suspend fun delCookie(): CookieSetResponse

    suspend fun logout(
        token: String?
    ): SSOResponse

    /**
     * Takes the same three arguments as setCookie and returns the same type, but is a separate
     * call. It is paired with delTjbCookie.
     */
    @Throws(DorvanoException::class)
    suspend fun setTjbCookie(
        token: String?,
        loginWith: String?,
        expireAt: String?
    ): ApiResponseWithHeaders<CookieSetResponse>

    suspend fun delTjbCookie(): CookieSetResponse

    suspend fun getProfile(
        token: String?,
        loginwith: String?
    ): ProfileResponse

    suspend fun updateProfile(
        params: Map<String, String>
    ): SSOSmidResponse

    suspend fun listProvince(): SSOResponseThree

    suspend fun listCity(
        idProv: Int
    ): SSOResponseThree
}
