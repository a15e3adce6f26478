/*
 * Passes a Google ID token to the repository login and catches any exception into a failed Result.
 */
package mobile.android.tribun.features.auth.presentation

import mobile.android.tribun.data.auth.model.LoginSocialResponse

internal suspend fun AuthViewModel.requestGoogleLogin(
    idToken: String,
): Result<LoginSocialResponse> = runCatching {
    userRepository.loginGoogle(idToken)
}
