package mobile.android.tribun.features.auth.presentation

import mobile.android.tribun.data.auth.model.LogoutResponse

/** Request logout ke backend; sukses hanya bila [LogoutResponse.status] true. */
internal suspend fun AuthViewModel.requestLogout(token: String): Result<LogoutResponse> {
    // Exceptions become a failed Result; the caller checks status.
    return runCatching { userRepository.logout(token) }
}
