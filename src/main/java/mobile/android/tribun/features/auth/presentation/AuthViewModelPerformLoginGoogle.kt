/*
 * Logs in with a Google account. The ID token goes to a social login call on the IO dispatcher,
 * and the returned user and token are saved to userPreference. A cookie request and the post-login
 * tasks follow, then the UI state becomes Success and a NavigateHome effect is emitted. A failed
 * step calls showError and stops the coroutine.
 */
package mobile.android.tribun.features.auth.presentation

import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mobile.android.tribun.domain.auth.mapper.toMapper
import mobile.android.tribun.features.auth.domain.model.Provider
import mobile.android.tribun.features.auth.presentation.state.LoginEffect
import mobile.android.tribun.features.auth.presentation.state.LoginUiState
import mobile.android.tribun.shared.common.utils.CryptoUtils

internal fun AuthViewModel.performLoginGoogle(account: GoogleSignInAccount) {
    viewModelScope.launch {
        try {
            // A missing idToken throws here, so control jumps to the catch below, which shows this
            // message.
            val idToken = account.idToken ?: throw IllegalStateException("Data Google tidak lengkap")

            val loginResult = withContext(Dispatchers.IO) { safeIoLoginSocial(idToken) }
            val loginData = loginResult.getOrNull()
            // A failed Result and a response with status false both end here; the server's message
            // is shown if there is one.
            if (loginData == null || !loginData.status) {
                val msg = loginData?.message ?: "Terjadi kesalahan, silakan coba lagi."
                showError(msg)
                return@launch
            }

            val user = loginData.userWrapper?.toMapper()
            if (user == null) {
                showError("Data pengguna tidak tersedia")
                return@launch
            }

            // The user is saved before the cookie call, so a later cookie failure leaves this
            // saved login in place.
            userPreference.save(user, loginData.token64, loginData.expireAt, Provider.GOOGLE.loginWith)

            val cookieResult = withContext(Dispatchers.IO) { safeIoCookieComplete(loginData) }
            val cookieData = cookieResult.getOrNull()
            if (cookieData == null || !cookieData.status) {
                showError()
                return@launch
            }

            val token64 = CryptoUtils.base64EncToken(loginData.token64)
            // A missing cookie token is passed on as an empty string rather than stopping the
            // login.
            val token = cookieData.token ?: ""
            runPostLoginTasks(token64, token, loginData.expireAt, Provider.GOOGLE)

            // mykompasId kosong atau null: pakai oldMykompasId
            val userId = user.mykompasId.takeIf { !it.isNullOrEmpty() } ?: user.oldMykompasId
            _uiState.value = LoginUiState.Success(userId)
            _effect.tryEmit(LoginEffect.NavigateHome)
        } catch (e: Throwable) {
            // Rethrowing cancellation lets viewModelScope cancel the coroutine instead of showing
            // it as an error.
            if (e is CancellationException) throw e
            showError(e.message ?: "Unknown error")
        }
    }
}
