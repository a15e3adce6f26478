/*
 * Sends login, logout, session-cookie, profile and region-list requests through the injected API
 * clients and returns the parsed responses, using the apiRequest and apiRequestWithHeaders helpers
 * inherited from SafeApiRequest. Every public method has the same shape: it creates a Firebase
 * Performance trace and starts it, runs one API call inside a helper, and stops the trace in a
 * finally block. Nullable string arguments become empty strings through orEmpty before they reach
 * an API, so callers may pass null. No state is kept between calls beyond the injected clients.
 */
package mobile.android.tribun.repositories

import androidx.work.WorkManager
import com.google.firebase.perf.metrics.Trace
import javax.inject.Inject
import mobile.android.tribun.data.ApiResponseWithHeaders
import mobile.android.tribun.model.SSOResponseThree
import mobile.android.tribun.model.SSOSmidResponse
import mobile.android.tribun.services.CookieSetResponse
import mobile.android.tribun.services.LoginResponse
import mobile.android.tribun.services.LoginSocialResponse
import mobile.android.tribun.services.NewDorvaNoApi
import mobile.android.tribun.services.ProfileResponse
import mobile.android.tribun.data.auth.remote.SSOApi
import mobile.android.tribun.services.SSOResponse
import mobile.android.tribun.services.SafeApiRequest
import mobile.android.tribun.services.SocialSSOApi
import mobile.android.tribun.services.TribunJualBeliApi

class UserRepositoryImpl @Inject constructor(
    private val ssoApi: SSOApi,
    private val socialSSOApi: SocialSSOApi,
    private val workManager: WorkManager,
    private val dorvaNoApi: NewDorvaNoApi,
    private val tjbApi: TribunJualBeliApi
) : SafeApiRequest(), UserRepository {

    /**
     * These are trace names. Google and Facebook logins share TASK_LOGIN_SOCIAL, so their timings
     * are recorded under one name.
     */
    companion object {
        const val TASK_LOGIN_SSO = "task_login_sso"
        const val TASK_LOGIN_SOCIAL = "task_login_social"
        const val TASK_PROVINCE = "task_province"
        const val TASK_CITY = "task_city"
        const val TASK_LOGOUT_SSO = "task_logout_sso"
        const val TASK_UPDATE_SSO = "task_update_sso"
        const val TASK_GET_PROFILE = "task_get_profile"
    }

    override suspend fun setCookie(
        token: String?,
        loginWith:  String?,
        expireAt: String?
    ): ApiResponseWithHeaders<CookieSetResponse> {
        // The cookie methods use literal trace names instead of the companion constants.
        val trace = Trace.create("task_set_cookie")
        trace.start()
        try {
            // Unlike delCookie, this goes through apiRequestWithHeaders, so the caller receives
            // the response headers along with the body inside ApiResponseWithHeaders.
            return apiRequestWithHeaders { dorvaNoApi.setCookie(token.orEmpty(), loginWith.orEmpty(), expireAt.orEmpty()) }
        } finally {
            // Stopping the trace in finally ends it whether the request returns or throws, so a
            // failed call is still timed.
            trace.stop()
        }
    }

    override suspend fun delCookie(): CookieSetResponse {
        val trace = Trace.create("task_del_cookie")
        trace.start()
        try {
            return apiRequest { dorvaNoApi.delCookie() }
        } finally {
            trace.stop()
        }
    }

    override suspend fun setTjbCookie(
        token: String?,
        loginWith: String?,
        expireAt: String?
    ): ApiResponseWithHeaders<CookieSetResponse> {
        val trace = Trace.create("task_set_tjb_cookie")
        trace.start()
        try {
            // This follows the same pattern as setCookie, but the request goes to
            // TribunJualBeliApi instead of NewDorvaNoApi.
            return apiRequestWithHeaders { tjbApi.setCookieTjb(token.orEmpty(), loginWith.orEmpty(), expireAt.orEmpty()) }
        } finally {
            trace.stop()
        }
    }

    override suspend fun delTjbCookie(): CookieSetResponse {
        val trace = Trace.create("task_del_tjb_cookie")
        trace.start()
        try {
            return apiRequest { tjbApi.delCookie() }
        } finally {
            trace.stop()
        }
    }

    override suspend fun login(email: String?, md5Pass: String?): LoginResponse {
        val trace = Trace.create(TASK_LOGIN_SSO)
        trace.start()
        try {
            // The two trailing literal arguments are sent unchanged on every login. A null email
            // or md5Pass is sent as an empty string instead of failing here.
            return apiRequest { ssoApi.login(email.orEmpty(), md5Pass.orEmpty(), "tribunnews", "0") }
        } finally {
            trace.stop()
        }
    }

    override suspend fun logout(token: String?): SSOResponse {
        val trace = Trace.create(TASK_LOGOUT_SSO)
        trace.start()
        try {
            return apiRequest { ssoApi.logout(token.orEmpty()) }
        } finally {
            trace.stop()
        }
    }

    override suspend fun loginGoogle(credential: String?): LoginSocialResponse {
        val trace = Trace.create(TASK_LOGIN_SOCIAL)
        trace.start()
        try {
            return apiRequest {
                // Google login puts the credential in the fifth position and null in the fourth
                // and sixth, which loginFacebook fills with idToken and userJson. The first three
                // arguments are fixed literals.
                socialSSOApi.loginSocial(
                    "google",
                    "dHJpYnVuc3VwZXJhcHBz",
                    "mobile_apps",
                    null,
                    credential.orEmpty(),
                    null
                )
            }
        } finally {
            trace.stop()
        }
    }

    override suspend fun loginFacebook(idToken: String?, userJson: String?): LoginSocialResponse {
        val trace = Trace.create(TASK_LOGIN_SOCIAL)
        trace.start()
        try {
            return apiRequest {
                // This mirrors loginGoogle: idToken and userJson fill the fourth and sixth
                // positions, and the fifth is null.
                socialSSOApi.loginSocial(
                    "facebook",
                    "dHJpYnVuc3VwZXJhcHBz",
                    "mobile_apps",
                    idToken.orEmpty(),
                    null,
                    userJson.orEmpty()
                )
            }
        } finally {
            trace.stop()
        }
    }

    override suspend fun updateProfile(params: Map<String, String>): SSOSmidResponse {
        val trace = Trace.create(TASK_UPDATE_SSO)
        trace.start()
        try {
            // The map is forwarded as it is, with no keys added or checked here. Its keys and
            // values must already be in the form ssoApi.updateProfile expects.
            return apiRequest { ssoApi.updateProfile(params) }
        } finally {
            trace.stop()
        }
    }

    override suspend fun listProvince(): SSOResponseThree {
        val trace = Trace.create(TASK_PROVINCE)
        trace.start()
        try {
            return apiRequest { ssoApi.getProvinsi() }
        } finally {
            trace.stop()
        }
    }

    override suspend fun listCity(idProv: Int): SSOResponseThree {
        val trace = Trace.create(TASK_CITY)
        trace.start()
        try {
            // idProv is passed without checks, so zero or negative ids go to getKota unchanged.
            return apiRequest { ssoApi.getKota(idProv) }
        } finally {
            trace.stop()
        }
    }

    override suspend fun getProfile(token: String?, loginWith: String?): ProfileResponse {
        val trace = Trace.create(TASK_GET_PROFILE)
        trace.start()
        try {
            // With a null token or loginWith, the request is still sent, carrying an empty string
            // in that place.
            return apiRequest { ssoApi.getProfile(token.orEmpty(), loginWith.orEmpty()) }
        } finally {
            trace.stop()
        }
    }
}
