/*
 * Backs a profile screen: it exposes the stored user, a subscription status, a loyalty badge flag
 * and a remote-config switch as Compose state or StateFlows, and runs the logout sequence. Logout
 * first asks the server to end the session and stops with an error unless the server reports
 * success. Only then does it clear cookies on the server, in the HTTP client and in WebView
 * storage, and wipe the local user. A separate coroutine ends the NBS session afterwards. The init
 * block starts a collector that keeps uiState in step with the stored user for the lifetime of the
 * ViewModel.
 */
package mobile.android.tribun.features.profile.presentation

import android.content.Context
import android.webkit.CookieManager
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.hilt.android.qualifiers.ApplicationContext
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import mobile.android.tribun.UIState
import mobile.android.tribun.data.DataPreference
import mobile.android.tribun.data.UserPreference
import mobile.android.tribun.domain.auth.repository.UserRepository
import mobile.android.tribun.features.profile.presentation.state.ProfileState
import mobile.android.tribun.features.profile.presentation.state.SubscriptionState
import mobile.android.tribun.nucleo_security.encryption.EncryptPreference
import mobile.android.tribun.tribun_me.data.pref.NbsXTribunPreference
import mobile.android.tribun.tribun_me.data.repository.auth.AuthRepository
import mobile.android.tribun.viewmodels.BaseViewModel
import okhttp3.CookieJar
import retrofit2.HttpException

class ProfileViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val userRepository: UserRepository,
    private val userPref: UserPreference,
    private val authRepository: AuthRepository,
    private val nbsXTribunPreference: NbsXTribunPreference,
    private val cookieJar: CookieJar,
    private val remoteConfig: FirebaseRemoteConfig,
    private val preference: DataPreference
) : BaseViewModel() {

    /**
     * Stays Loading until readUser emits for the first time; after that it is set by the collector
     * started in init.
     */
    var uiState by mutableStateOf<UIState>(UIState.Loading)
        private set
    var profileState by mutableStateOf<ProfileState>(ProfileState.None)
        private set

    private var isExists by mutableStateOf(false)

    private val _nbsPreference = MutableStateFlow(SubscriptionState())
    val nbsPreference: StateFlow<SubscriptionState> = _nbsPreference.asStateFlow()

    val tokenFlow = userPref.flowToken
    val loginwith = userPref.flowLoginWith
    /**
     * Seeded from the persisted preference, so the badge survives restarts until onLoyaltyClicked
     * turns it off.
     */
    private val _showBadgeNewPoint = MutableStateFlow(preference.showBadgeNewPoint)
    val showBadgeNewPoint: StateFlow<Boolean> = _showBadgeNewPoint.asStateFlow()

    private val _subscriptionEnabled = MutableStateFlow(false)
    val subscriptionEnabled: StateFlow<Boolean> = _subscriptionEnabled.asStateFlow()

    fun logout(token: String?, loginWith: String?, onComplete: (String?) -> Unit) {
        viewModelScope.launch {
            val defaultError = "Terjadi kesalahan, silakan coba lagi."
            profileState = ProfileState.Loading

            // Either value missing ends the logout here, before any network call, and leaves the
            // session untouched.
            if (token.isNullOrBlank() || loginWith.isNullOrBlank()) {
                profileState = ProfileState.Error(defaultError)
                return@launch
            }

            val logoutResult = runCatching {
                withContext(Dispatchers.IO) {
                    userRepository.logout(token)
                }
            }

            // A thrown failure becomes an error state through messageFor, and a response with
            // status false gets the default error. In both cases nothing is cleared. Cancellation
            // is rethrown so the coroutine still cancels.
            val sukses = logoutResult.fold(
                onSuccess = { it.status },
                onFailure = {
                    if (it is CancellationException) throw it
                    profileState = ProfileState.Error(messageFor(it))
                    return@launch
                }
            )

            if (!sukses) {
                profileState = ProfileState.Error(defaultError)
                return@launch
            }


            // âœ… BERSIHKAN COOKIE SUPAYA TIDAK ADA SISA
            withContext(Dispatchers.IO) {
                // supervisorScope lets the three deletions run in parallel without one failure
                // cancelling the others. Each one is capped at 1500 ms and wrapped in runCatching,
                // so a slow or failing call only yields null and logout goes on.
                supervisorScope {
                    awaitAll(
                        async {
                            withTimeoutOrNull(1500) {
                                runCatching { userRepository.delCookie() }
                            }
                        },
                        async {
                            withTimeoutOrNull(1500) {
                                runCatching { userRepository.delTjbCookie() }
                            }
                        },
                        async {
                            withTimeoutOrNull(1500) {
                                runCatching { userRepository.delCenderalokaCookie() }
                            }
                        }
                    )
                }
            }
            (cookieJar as? PersistentCookieJar)?.clear()

            userPref.remove()
            // WebView's CookieManager is called on the main thread; flush writes the removal to
            // storage.
            withContext(Dispatchers.Main) {
                CookieManager.getInstance().removeAllCookies(null)
                CookieManager.getInstance().flush()
            }
            // This call is not awaited, so onComplete below can run before the NBS session has
            // ended.
            logoutSessionNBS()

            profileState = ProfileState.None
            // The caller gets back the loginWith value that was passed in.
            onComplete(loginWith)
        }
    }

    /**
     * Local NBS data and the encrypted user id and purchase are removed only when the server
     * confirms the logout. Any exception is printed and the local data is kept.
     */
    private fun logoutSessionNBS() {
        viewModelScope.launch {
            try {
                val response = authRepository.logoutSessionNBS()
                if (response) {
                    nbsXTribunPreference.clearAll()
                    EncryptPreference.removeEncryptUserId(context)
                    EncryptPreference.removeEncryptPurchase(context)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * This block runs after the property initializers above it, so every flow already exists when
     * subscriptionEnabled writes to it.
     */
    init {
        viewModelScope.launch {
            userPref.readUser().collect {
                uiState = if (it != null) {
                    UIState.SuccessUser(it)
                } else {
                    UIState.None
                }
            }
        }
        subscriptionEnabled()
    }

    /**
     * For example, an HttpException with code 503 produces "Server error (503). Coba lagi.".
     */
    private fun messageFor(t: Throwable): String = when (t) {
        is UnknownHostException -> "Tidak ada koneksi internet."
        is SocketTimeoutException -> "Koneksi timeout. Coba lagi."
        is HttpException -> "Server error (${t.code()}). Coba lagi."
        else -> "Terjadi kesalahan. Coba lagi."
    }




    /**
     * Each call launches another collector, and each one keeps isExists in step with the stored
     * user.
     */
    fun checkUser() {
        viewModelScope.launch {
            userPref.readUser().collect {
                isExists = it != null
            }
        }
    }

    /**
     * The state is cleared and marked loading before the request. On failure the error holds the
     * exception message, which is the text "null" when the exception has no message.
     */
    fun checkSubscribeStatus() = viewModelScope.launch {
        _nbsPreference.value = _nbsPreference.value.copy(
            isLoading = true,
            data = null,
            error = ""
        )
        try {
            val data = userRepository.getUserTribunMe().data

            _nbsPreference.update {
                it.copy(
                    isLoading = false,
                    data = data,
                    error = ""
                )
            }
        } catch (e: Exception) {
            _nbsPreference.update {
                it.copy(
                    isLoading = false,
                    data = null,
                    error = e.message.toString()
                )
            }
        }
    }

    fun onLoyaltyClicked() {
        // The flag is written to the preference before the flow, and only while the badge is
        // showing.
        if (_showBadgeNewPoint.value) {
            preference.showBadgeNewPoint = false
            _showBadgeNewPoint.value = false
        }
    }

    fun subscriptionEnabled() {
        viewModelScope.launch {
            // Reads the value remote config currently holds; nothing is fetched here.
            _subscriptionEnabled.value = remoteConfig.getBoolean("subscription_enabled")
        }
    }

}
