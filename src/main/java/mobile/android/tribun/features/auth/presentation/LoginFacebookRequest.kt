package mobile.android.tribun.features.auth.presentation

import com.facebook.AccessToken
import mobile.android.tribun.data.auth.model.LoginSocialResponse

/**
 * Sends the Facebook access token and the profile payload to the social
 * login, as done in `AuthViewModel.loginFacebook`.
 */
suspend fun AuthViewModel.loginFacebookRequest(
    accessToken: AccessToken,
    payload: String,
): Result<LoginSocialResponse> =
    runCatching {
        userRepository.loginFacebook(accessToken.token, payload)
    }
