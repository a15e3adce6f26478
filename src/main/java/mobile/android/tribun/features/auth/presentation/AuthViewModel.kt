/*
 * Runs a login attempt and reports it on two channels. uiState moves from Idle to Loading and ends
 * in Success or Error, while effect carries one-off NavigateHome and SnackBar events. Manual and
 * Facebook login follow the same path: request a login response, save the user, request a cookie,
 * run the post-login chain, then emit NavigateHome. A failed request or cookie step ends in
 * showError. The internal suspend helpers further down write the session into UserPreference,
 * NbsXTribunPreference and DataPreference.
 */
package mobile.android.tribun.features.auth.presentation

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import mobile.android.tribun.data.DataPreference
import mobile.android.tribun.data.UserPreference
import mobile.android.tribun.data.auth.model.LoginSocialResponse
import mobile.android.tribun.domain.auth.mapper.toMapper
import mobile.android.tribun.domain.auth.repository.UserRepository
import mobile.android.tribun.domain.jixie.repository.JixieRepository
import mobile.android.tribun.domain.notification.repository.FCMRepository
import mobile.android.tribun.features.auth.domain.model.CookieComplete
import mobile.android.tribun.features.auth.domain.model.Provider
import mobile.android.tribun.features.auth.domain.model.SocialFb
import mobile.android.tribun.features.auth.presentation.state.LoginEffect
import mobile.android.tribun.features.auth.presentation.state.LoginUiState
import mobile.android.tribun.nucleo_security.encryption.EncryptPreference
import mobile.android.tribun.shared.common.utils.CryptoUtils
import mobile.android.tribun.tribun_me.data.pref.NbsXTribunPreference
import mobile.android.tribun.tribun_me.data.repository.auth.AuthRepository
import mobile.android.tribun.tribun_me.data.response.auth.AuthNBSBody
import mobile.android.tribun.tribun_me.data.response.auth.Notification
import okhttp3.CookieJar

/**
 * Login with Tribun Network ID (manual), Google or Facebook. The steps of each login live in the
 * AuthViewModel* extension files of this package; this class holds the state, the effects and the
 * calls those steps make. Built by AuthViewModel_Factory.
 */
class AuthViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    internal val userRepository: UserRepository,
    internal val userPreference: UserPreference,
    private val fcmRepository: FCMRepository,
    private val dataPreference: DataPreference,
    private val jixieRepository: JixieRepository,
    private val authRepository: AuthRepository,
    internal val nbsXTribunPreference: NbsXTribunPreference,
    internal val cookieJar: CookieJar,
) : ViewModel() {

    val username = mutableStateOf("")
    val password = mutableStateOf("")

    /**
     * Internal so code in this module can move the state; the UI only sees the read-only uiState.
     */
    internal val _uiState = MutableStateFlow<LoginUiState>(LoginUiState.Idle)
    val uiState: StateFlow<LoginUiState> = _uiState.asStateFlow()

    /**
     * One buffer slot lets tryEmit pass an effect to a collector without suspending. With no
     * replay, an effect emitted while nobody collects is lost, and one emitted while the slot is
     * still full is dropped.
     */
    internal val _effect = MutableSharedFlow<LoginEffect>(extraBufferCapacity = 1)
    val effect: SharedFlow<LoginEffect> = _effect.asSharedFlow()

    /** A Tribun login left in the NBS preference without a stored user is cleared. */
    suspend fun checkSessionNBS() {
        // Takes only the first stored value, or null if the flow ends empty.
        val user = userPreference.readUser().firstOrNull()
        if (user == null && nbsXTribunPreference.isLogin) {
            // A null accesTokenNBS is passed as an empty string.
            AuthViewModelCheckSessionNbsHandler(this)(nbsXTribunPreference.accesTokenNBS.orEmpty())
        }
    }

    fun login() {
        viewModelScope.launch {
            _uiState.value = LoginUiState.Loading
            try {
                // Runs on the IO dispatcher. getOrNull turns a failed Result into null, so the
                // check below covers both a failed request and a false status.
                val auth = withContext(Dispatchers.IO) { loginManualRequest() }.getOrNull()
                if (auth == null || !auth.status) {
                    showError(auth?.message ?: "Terjadi kesalahan, silakan coba lagi.")
                    return@launch
                }
                val user = auth.user.toMapper()
                // The user is stored before the cookie request, so a failed cookie step leaves
                // them saved while the UI shows an error.
                userPreference.save(user, auth.token, auth.expireAt, Provider.KOMPAS.loginWith)

                // The cookie request and the post-login chain get the base64 form of the token,
                // not the raw one.
                val tokenB64 = CryptoUtils.base64EncToken(auth.token)
                val cookie = withContext(Dispatchers.IO) { loginManualCookie(tokenB64, auth) }.getOrNull()
                if (cookie == null || !cookie.status) {
                    showError(cookie?.message ?: "Terjadi kesalahan, silakan coba lagi.")
                    return@launch
                }
                // If the cookie has no token, the NBS token step runs with an empty string.
                runPostLoginTasks(tokenB64, cookie.token ?: "", auth.expireAt, Provider.KOMPAS)

                // Prefers mykompasId and falls back to oldMykompasId when it is null or empty. For
                // example, an empty mykompasId with an oldMykompasId of 123 reports 123.
                val userId = user.mykompasId.takeIf { !it.isNullOrEmpty() } ?: user.oldMykompasId
                _uiState.value = LoginUiState.Success(userId)
                _effect.tryEmit(LoginEffect.NavigateHome)
            } catch (e: Throwable) {
                // Cancellation is rethrown so that leaving viewModelScope does not surface as a
                // login error.
                if (e is CancellationException) throw e
                showError(e.message ?: "Unknown error")
            }
        }
    }

    fun loginFacebook(accessToken: AccessToken) {
        viewModelScope.launch {
            _uiState.value = LoginUiState.Loading
            try {
                val profile = fetchFacebookProfile(accessToken)
                // A fresh Gson turns the profile into the JSON sent with the Facebook login
                // request.
                val payload = Gson().toJson(profile)
                val loginData =
                    withContext(Dispatchers.IO) { loginFacebookRequest(accessToken, payload) }.getOrNull()
                if (loginData == null || !loginData.status) {
                    showError(loginData?.message ?: "Terjadi kesalahan, silakan coba lagi.")
                    return@launch
                }
                val user = loginData.userWrapper?.toMapper()
                // A response with a true status but no userWrapper still fails the login.
                if (user == null) {
                    showError("Data pengguna tidak tersedia")
                    return@launch
                }
                // token64 is saved exactly as the server returned it, before the cookie request.
                userPreference.save(user, loginData.token64, loginData.expireAt, Provider.FACEBOOK.loginWith)

                val cookie = withContext(Dispatchers.IO) { loginFacebookCookie(loginData) }.getOrNull()
                if (cookie == null || !cookie.status) {
                    // This failure always shows the default message, unlike the manual path, which
                    // shows the server's message.
                    showError()
                    return@launch
                }
                // The follow-up tasks get token64 passed through base64EncToken first.
                val token64 = CryptoUtils.base64EncToken(loginData.token64)
                runPostLoginTasks(token64, cookie.token ?: "", loginData.expireAt, Provider.FACEBOOK)

                val userId = user.mykompasId.takeIf { !it.isNullOrEmpty() } ?: user.oldMykompasId
                _uiState.value = LoginUiState.Success(userId)
                _effect.tryEmit(LoginEffect.NavigateHome)
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                showError(e.message ?: "Unknown error")
            }
        }
    }

    /** Asks the Graph API for id, name and email of the signed-in Facebook user. */
    private suspend fun fetchFacebookProfile(accessToken: AccessToken): SocialFb =
        suspendCancellableCoroutine { cont ->
            val request = GraphRequest.newMeRequest(accessToken, AuthViewModelFacebookProfileCallback(cont))
            val parameters = Bundle()
            // fields limits the Graph response to id, name and email.
            parameters.putString("fields", "id,name,email")
            request.parameters = parameters
            request.executeAsync()
        }

    /**
     * Thin aliases: the Google login request and its cookie step pass their Result through
     * unchanged.
     */
    internal suspend fun safeIoLoginSocial(idToken: String): Result<LoginSocialResponse> =
        requestGoogleLogin(idToken)

    internal suspend fun safeIoCookieComplete(response: LoginSocialResponse): Result<CookieComplete> =
        setCookieFromGoogleLogin(response)

    /** Each step after a login is optional: a failed one never undoes the login. */
    internal suspend fun runPostLoginTasks(tokenB64: String, token: String, expireAt: Long, provider: Provider) {
        // Runs in a fixed order: Tjb cookie, Cenderaloka cookie, FCM registration, Jixie sync,
        // then the NBS token login with the cookie token.
        saveCookieTjb(tokenB64, expireAt, provider)
        runCookieCenderalokaTask(tokenB64, expireAt, provider)
        registerFcm()
        syncJixie()
        runLoginTokenTask(token)
    }

    internal fun showError(message: String = "Terjadi kesalahan, silakan coba lagi.") {
        // Sets the Error state and also emits a SnackBar with the same message.
        _uiState.value = LoginUiState.Error(message)
        _effect.tryEmit(LoginEffect.SnackBar(message))
    }

    /**
     * Reorders the arguments: the save call takes loginWith before expireAt.
     */
    internal suspend fun setCookieTjb(tokenB64: String, expireAt: Long, loginWith: String) =
        saveTjbCookie(tokenB64, loginWith, expireAt)

    internal suspend fun setCookieCenderaloka(tokenB64: String, expireAt: Long, loginWith: String) =
        saveCenderalokaCookie(tokenB64, loginWith, expireAt)

    internal suspend fun sendFcmTokenToServer() {
        val token = dataPreference.tokenFCM
        // A null or empty FCM token skips the server call.
        if (!token.isNullOrEmpty()) fcmRepository.sendRegistrationToServer(token)
    }

    /** Same as JixieViewModel: only the SHA-256 of the email is sent. */
    internal suspend fun syncUserJixie() {
        // A missing clientIdJixie is sent as an empty string.
        val clientId = dataPreference.clientIdJixie ?: ""
        val user = userPreference.readUser().firstOrNull()
        // A blank or missing email sends an empty string instead of a hash; only a non-blank email
        // is hashed.
        val hashedEmail = user?.email?.ifBlank { null }?.let { CryptoUtils.toSHA256(it) }.orEmpty()
        val response = jixieRepository.userSyncJixie(clientId, hashedEmail)
        // Only a response that carries a client id replaces the stored one and marks the sync
        // done. A null response or a null id leaves both as they were.
        response?.clientId?.let { newClientId ->
            dataPreference.clientIdJixie = newClientId
            dataPreference.syncStatusJixie = true
        }
    }

    /** Exchanges the Tribun token for an NBS session; true when a session came back. */
    internal suspend fun loginTokenNBSSuspend(token: String): Boolean {
        // The body pairs the stored channel, FCM token and device id with the Tribun token being
        // exchanged.
        val body = AuthNBSBody(
            notification = Notification(
                channel = nbsXTribunPreference.channelId,
                token = nbsXTribunPreference.tokenFCM,
            ),
            deviceId = nbsXTribunPreference.deviceId,
            token = token,
        )
        // A null response or a missing access session returns false without touching the stored
        // NBS state.
        val response = authRepository.loginTokenNBS(PLATFORM, body) ?: return false
        val access = response.accessSession ?: return false
        // Null tokens are stored as empty strings, and a missing refresh session stores an empty
        // refresh token.
        nbsXTribunPreference.accesTokenNBS = access.token.orEmpty()
        nbsXTribunPreference.refreshTokenNBS = response.refreshSession?.token.orEmpty()
        // Both flags are set together so the preference reads as logged in and not logged out.
        nbsXTribunPreference.isLogin = true
        nbsXTribunPreference.isLogout = false
        return true
    }

    /** Stores the Tribun Me subscription and the ads benefit, as HomeViewModel.userMeValidation does. */
    internal suspend fun getUserTribunMeSuspend() {
        // When data is null, hasAds ends up false and a null subscription is stored.
        val profileData = userRepository.getUserTribunMe().data
        val subscription = profileData?.subscription
        // The ads benefit needs three things: the user is not banned (null counts as not banned),
        // the status id is 1, and there is an ADS_FREE benefit key. The same user with a status id
        // of 2 gets false.
        val hasAds = profileData?.isBanned != true &&
            subscription?.status?.id == 1 &&
            subscription.benefits?.any { it.key == "ADS_FREE" } == true
        userPreference.saveHasAdsBenefit(hasAds)
        // Overwrites the stored subscription, even with null.
        nbsXTribunPreference.userSubscription = subscription
        // The encrypted user id is saved only when xid is present.
        profileData?.xid?.let { EncryptPreference.saveEncryptUserId(context, it, "ENCRYPTION_KEY_PLACEHOLDER") }
    }

    /** As ProfileViewModel: local NBS data is cleared only when the server ends the session. */
    internal suspend fun logoutSessionNBSSuspend() {
        // A false result from the server keeps the local NBS data.
        if (authRepository.logoutSessionNBS()) nbsXTribunPreference.clearAll()
    }

    private companion object {
        /**
         * Sent as the platform argument of loginTokenNBS.
         */
        const val PLATFORM = "android"
    }
}
