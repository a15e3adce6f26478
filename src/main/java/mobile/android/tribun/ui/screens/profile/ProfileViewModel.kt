/*
 * Exposes the stored user's profile state to Compose UI and carries out logout. On creation it
 * collects the stored user into uiState, and checkUser collects the same source into isExists.
 * Logout needs both a token and a login method. Local data is cleared and the callback runs only
 * after the repository reports a successful logout.
 */
package mobile.android.tribun.ui.screens.profile

import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import mobile.android.tribun.UIState
import mobile.android.tribun.data.DataPreference
import mobile.android.tribun.data.UserPreference
import mobile.android.tribun.repositories.FCMRepository
import mobile.android.tribun.repositories.UserRepository
import mobile.android.tribun.viewmodels.BaseViewModel

class ProfileViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val userPref: UserPreference,
    private val fcmRepository: FCMRepository,
    private val dataPreference: DataPreference
) : BaseViewModel() {
    /**
     * Stays Loading until readUser emits for the first time, and only this class can change it.
     */
    var uiState by mutableStateOf<UIState>(UIState.Loading)
        private set

    var isExists by mutableStateOf(false)

    val tokenFlow = userPref.flowToken
    val loginwith = userPref.flowLoginWith
    val sessionUser = userPref.flowSessionUser

    /**
     * The collector runs for the ViewModel's lifetime, so every later emission replaces uiState,
     * with a null user mapped to None.
     */
    init {
        viewModelScope.launch {
            userPref.readUser().collect{
                uiState = if (it != null) {
                    UIState.SuccessUser(it)
                } else {
                    UIState.None
                }
            }
        }
    }

    /**
     * If token or loginwith is null or empty, the coroutine returns after logging and onComplete
     * is never called.
     */
    fun logout(token: String?, loginwith: String?, onComplete: (String) -> Unit) {
        viewModelScope.launch {
            Log.d("USER TRIBUN", "$token, $loginwith")
            if (token.isNullOrEmpty()) {
                Log.d("USER TRIBUN", "token/loginwith kosong")
                return@launch
            }
            if (loginwith.isNullOrEmpty()) {
                Log.d("USER TRIBUN", "token/loginwith kosong")
                return@launch
            }

            // When sso.status is false, cookies and stored data stay untouched and onComplete is
            // skipped.
            val sso = userRepository.logout(token)
            if (sso.status) {
                val cookieResponse = userRepository.delCookie()
                Log.d("DEBUG ERROR", "res1 $cookieResponse")
                val tjbCookieResponse = userRepository.delTjbCookie()
                Log.d("DEBUG ERROR", "res2 $tjbCookieResponse")
                userPref.remove()
                // The FCM token is sent only if one is stored, and onComplete receives the
                // already-checked non-empty loginwith.
                val tokenFCM = dataPreference.tokenFCM
                if (tokenFCM != null) {
                    fcmRepository.sendRegistrationToServer(tokenFCM)
                }
                onComplete(loginwith)
            } else {
                Log.d("USER TRIBUN", "logout status false")
            }
        }
    }

    /**
     * Each call starts its own collector in viewModelScope, which keeps updating isExists until
     * the ViewModel is cleared.
     */
    fun checkUser() {
        viewModelScope.launch {
            userPref.readUser().collect{
                isExists = it != null
            }
        }
    }
}
