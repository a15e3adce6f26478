/*
 * Login screen states; Success may carry a null userId, Error carries a message.
 */
package mobile.android.tribun.features.auth.presentation.state

sealed class LoginUiState {
    object Idle : LoginUiState()
    object Loading : LoginUiState()
    data class Success(val userId: String?) : LoginUiState()
    data class Error(val message: String) : LoginUiState()
}
