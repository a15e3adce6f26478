/*
 * Implements UserRepository by forwarding each call to one of several injected remote APIs through
 * the apiRequest or apiRequestWithHeaders helpers inherited from SafeApiRequest. Each network call
 * is timed by its own Firebase Performance trace, which is started before the request and stopped
 * in a finally block, so the trace closes whether the call returns or throws. The cookie methods
 * come in set and delete pairs for three services. The SSO methods cover manual login, social
 * login, logout, profile update and fetch, and province and city lists. getUserTribunMe also
 * copies parts of the fetched profile into NbsXTribunPreference, and getCurrentUser only reads the
 * user stored in UserPreference, without any network call.
 */
package mobile.android.tribun.data.auth.repository

import com.google.firebase.perf.metrics.Trace
import id.dorvano.videoplayer.utils.mapper.orZero
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import mobile.android.tribun.data.ApiResponseWithHeaders
import mobile.android.tribun.data.UserPreference
import mobile.android.tribun.data.auth.model.LoginManualResponse
import mobile.android.tribun.data.auth.model.LoginSocialResponse
import mobile.android.tribun.data.auth.model.LogoutResponse
import mobile.android.tribun.data.auth.remote.SSOApi
import mobile.android.tribun.data.auth.remote.SocialSSOApi
import mobile.android.tribun.data.cenderaloka.remote.CenderalokaApi
import mobile.android.tribun.data.cookie.CookieSetResponse
import mobile.android.tribun.data.cookie.CookieTribunResponse
import mobile.android.tribun.domain.auth.model.User
import mobile.android.tribun.domain.auth.repository.UserRepository
import mobile.android.tribun.model.SSOResponseThree
import mobile.android.tribun.model.SSOSmidResponse
import mobile.android.tribun.services.NewDorvaNoApi
import mobile.android.tribun.services.ProfileResponse
import mobile.android.tribun.services.SafeApiRequest
import mobile.android.tribun.services.TribunJualBeliApi
import mobile.android.tribun.tribun_me.data.pref.NbsXTribunPreference
import mobile.android.tribun.tribun_me.data.response.BaseResponse
import mobile.android.tribun.tribun_me.data.response.profile.UserProfileResponse
import mobile.android.tribun.tribun_me.data.service.TribunMeService
import mobile.android.tribun.tribun_me.utils.orFalse

class UserRepositoryImpl @Inject constructor(
    private val ssoApi: SSOApi,
    private val socialSSOApi: SocialSSOApi,
    private val dorvaNoApi: NewDorvaNoApi,
    private val tjbApi: TribunJualBeliApi,
    private val cenderalokaApi: CenderalokaApi,
    private val tribunMeApi: TribunMeService,
    private val nbsXTribunPreference: NbsXTribunPreference,
    private val userPreference: UserPreference,
) : SafeApiRequest(), UserRepository {

    /**
     * These are the Firebase trace names for the SSO and profile calls; the cookie methods pass
     * their trace names as inline literals instead.
     */
    companion object {
        const val TASK_LOGIN_SSO = "task_login_sso"
        const val TASK_LOGOUT_SSO = "task_logout_sso"
        const val TASK_LOGIN_SOCIAL = "task_login_social"
        const val TASK_UPDATE_SSO = "task_update_sso"
        const val TASK_PROVINCE = "task_province"
        const val TASK_CITY = "task_city"
        const val TASK_GET_PROFILE = "task_get_profile"
        const val TASK_USER_TRIBUN_ME = "task_user_tribun_me"
    }

    /**
     * Uses apiRequestWithHeaders, so the caller gets the response headers along with the body,
     * while delCookie returns only the parsed body.
     */
    override suspend fun setCookie(token: String, loginWith: String, expireAt: String): ApiResponseWithHeaders<CookieTribunResponse> {
        val trace = Trace.create("task_set_cookie")
        trace.start()
        try {
            return apiRequestWithHeaders { dorvaNoApi.setCookie(token, loginWith, expireAt) }
        } finally {
            // Stopping the trace in finally keeps a failed or cancelled request from leaving the
            // trace running; every method below follows the same pattern.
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

    /**
     * Mirrors setCookie but sends the request through tjbApi, so each service keeps its own cookie
     * and its own trace name.
     */
    override suspend fun setTjbCookie(token: String, loginWith: String, expireAt: String): ApiResponseWithHeaders<CookieSetResponse> {
        val trace = Trace.create("task_set_tjb_cookie")
        trace.start()
        try {
            return apiRequestWithHeaders { tjbApi.setCookieTjb(token, loginWith, expireAt) }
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

    /**
     * Third set and delete cookie pair; the token, loginWith and expireAt values are passed
     * through unchanged.
     */
    override suspend fun setCenderalokaCookie(
        token: String,
        loginWith: String,
        expireAt: String
    ): ApiResponseWithHeaders<CookieSetResponse> {
        val trace = Trace.create("task_set_cenderaloka_cookie")
        trace.start()
        try {
            return apiRequestWithHeaders { cenderalokaApi.setCookieCenderaloka(token, loginWith, expireAt) }
        } finally {
            trace.stop()
        }
    }

    override suspend fun delCenderalokaCookie(): CookieSetResponse {
        val trace = Trace.create("task_del_cenderaloka_cookie")
        trace.start()
        try {
            return apiRequest { cenderalokaApi.delCookieCenderaloka() }
        } finally {
            trace.stop()
        }
    }

    /**
     * The password arrives already hashed, as the md5Pass name says, and is sent as given; the two
     * trailing literals are fixed for every manual login.
     */
    override suspend fun login(email: String, md5Pass: String): LoginManualResponse {
        val trace = Trace.create(TASK_LOGIN_SSO)
        trace.start()
        try {
            return apiRequest { ssoApi.login(email, md5Pass, "tribunnews", "0") }
        } finally {
            trace.stop()
        }
    }

    override suspend fun logout(token: String): LogoutResponse {
        val trace = Trace.create(TASK_LOGOUT_SSO)
        trace.start()
        try {
            return apiRequest { ssoApi.logout(token) }
        } finally {
            trace.stop()
        }
    }

    /**
     * loginGoogle and loginFacebook both record under TASK_LOGIN_SOCIAL, so their timings land in
     * one trace.
     */
    override suspend fun loginGoogle(credential: String): LoginSocialResponse {
        val trace = Trace.create(TASK_LOGIN_SOCIAL)
        trace.start()
        try {
            return apiRequest {
                // Google sends its credential in the fifth slot and leaves the idToken and
                // userJson slots empty.
                socialSSOApi.loginSocial(
                    "google",
                    "dHJpYnVuc3VwZXJhcHBz",
                    "mobile_apps",
                    "",
                    credential,
                    ""
                )
            }
        } finally {
            trace.stop()
        }
    }

    override suspend fun loginFacebook(idToken: String, userJson: String): LoginSocialResponse {
        val trace = Trace.create(TASK_LOGIN_SOCIAL)
        trace.start()
        try {
            return apiRequest {
                // Facebook fills the idToken and userJson slots and leaves the credential slot
                // empty, the reverse of loginGoogle.
                socialSSOApi.loginSocial(
                    "facebook",
                    "dHJpYnVuc3VwZXJhcHBz",
                    "mobile_apps",
                    idToken,
                    "",
                    userJson
                )
            }
        } finally {
            trace.stop()
        }
    }

    /**
     * The params map is forwarded untouched, so the caller decides which profile fields are sent.
     */
    override suspend fun updateProfile(params: Map<String, String>): SSOSmidResponse {
        val trace = Trace.create(TASK_UPDATE_SSO)
        trace.start()
        try {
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

    /**
     * Returns the same response type as listProvince, and idProv is passed straight to getKota.
     */
    override suspend fun listCity(idProv: Int): SSOResponseThree {
        val trace = Trace.create(TASK_CITY)
        trace.start()
        try {
            return apiRequest { ssoApi.getKota(idProv) }
        } finally {
            trace.stop()
        }
    }

    override suspend fun getProfile(token: String, loginWith: String): ProfileResponse {
        val trace = Trace.create(TASK_GET_PROFILE)
        trace.start()
        try {
            return apiRequest { ssoApi.getProfile(token, loginWith) }
        } finally {
            trace.stop()
        }
    }

    override suspend fun getUserTribunMe(): BaseResponse<UserProfileResponse> {
        val trace = Trace.create(TASK_USER_TRIBUN_ME)
        trace.start()
        try {
            // This apiRequest overload takes two lambdas. The first receives the BaseResponse and
            // mirrors its profile data into NbsXTribunPreference, and the second performs the
            // request.
            return apiRequest(
                {
                    // When data is null, userFullName is set to null rather than keeping its
                    // earlier value.
                    nbsXTribunPreference.userFullName = it.data?.displayFullName
                    nbsXTribunPreference.isKol = it.data?.isKOL.orFalse()
                    // isActive is true only when kolStatus.id equals 1; a missing data or
                    // kolStatus gives false.
                    nbsXTribunPreference.isActive = it.data?.kolStatus?.id == 1
                    nbsXTribunPreference.isBanned = it.data?.isBanned.orFalse()
                    // totalFollowings arrives as a string: "12" is stored as 12, while a
                    // non-numeric value such as "abc" or a null falls back to 0.
                    nbsXTribunPreference.userTotalFollowing =
                        it.data?.statistics?.totalFollowings?.toIntOrNull().orZero()
                },
                { tribunMeApi.getUserProfile() },
            )
        } finally {
            trace.stop()
        }
    }

    /**
     * Runs on the IO dispatcher. firstOrNull takes only the first value the stored-user flow emits
     * and stops collecting, and it returns null if the flow completes without emitting.
     */
    override suspend fun getCurrentUser(): User? = withContext(Dispatchers.IO) {
        userPreference.readUser().firstOrNull()
    }
}
