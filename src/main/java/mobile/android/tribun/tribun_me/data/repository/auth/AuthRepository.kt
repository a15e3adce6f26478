/*
 * Declares the suspend calls for session handling: creating an anonymous session (plain or with
 * integrity), logging in, refreshing, logging out, and logging in with a platform token. Every
 * call is marked as throwing ApiException, so callers must catch it, and only loginTokenNBS may
 * return null.
 */
package mobile.android.tribun.tribun_me.data.repository.auth

import mobile.android.tribun.tribun_me.data.response.auth.AuthNBSBody
import mobile.android.tribun.tribun_me.data.response.auth.AuthNBSResponse
import mobile.android.tribun.tribun_me.data.response.auth.CreateAnonymousResponse
import mobile.android.tribun.tribun_me.data.service.ApiException

interface AuthRepository {

    @Throws(ApiException::class)
    suspend fun createAnonymousNBS(): CreateAnonymousResponse
    @Throws(ApiException::class)
    suspend fun createAnonymousWithIntegrityNBS(): CreateAnonymousResponse
    @Throws(ApiException::class)
    suspend fun loginSessionNBS(body: AuthNBSBody): AuthNBSResponse
    @Throws(ApiException::class)
    suspend fun refreshSessionNBS(body: AuthNBSBody): AuthNBSResponse
    @Throws(ApiException::class)
    suspend fun logoutSessionNBS(): Boolean
    @Throws(ApiException::class)
    suspend fun loginTokenNBS(platform: String, body: AuthNBSBody): AuthNBSResponse?

}
