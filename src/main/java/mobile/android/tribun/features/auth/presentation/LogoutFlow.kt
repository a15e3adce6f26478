package mobile.android.tribun.features.auth.presentation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobile.android.tribun.features.auth.presentation.state.LoginUiState

/**
 * Alur logout: request backend → jika sukses baru kosongkan sesi.
 * Bila status bukan true, sesi tetap utuh (tidak ada hapus token lokal).
 */
internal suspend fun AuthViewModel.performLogout(
    token: String?,
    loginWith: String?,
    onComplete: (String) -> Unit,
) {
    // The token is needed for the request and loginWith for onComplete.
    if (token.isNullOrEmpty() || loginWith.isNullOrEmpty()) {
        _uiState.value = LoginUiState.Error("Terjadi kesalahan, silakan coba lagi.")
        return
    }
    val success = withContext(Dispatchers.IO) {
        // A thrown exception or a null status counts as failure, the same as false.
        requestLogout(token).getOrNull()?.status ?: false
    }
    if (success) {
        // The cleanup Result is ignored, so the state goes Idle even if NBS logout fails.
        withContext(Dispatchers.IO) { clearSessionOnLogout() }
        _uiState.value = LoginUiState.Idle
        onComplete(loginWith)
    } else {
        _uiState.value = LoginUiState.Error("Terjadi kesalahan, silakan coba lagi.")
    }
}
