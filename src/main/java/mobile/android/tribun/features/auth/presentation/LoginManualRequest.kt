package mobile.android.tribun.features.auth.presentation

import mobile.android.tribun.data.auth.model.LoginManualResponse
import mobile.android.tribun.shared.common.utils.CryptoUtils

/**
 * Logs in with the username and the md5 of the password, as done in
 * `AuthViewModel.login`.
 */
suspend fun AuthViewModel.loginManualRequest(): Result<LoginManualResponse> =
    runCatching {
        val md5 = CryptoUtils.md5(password.value)
        userRepository.login(username.value, md5)
    }
