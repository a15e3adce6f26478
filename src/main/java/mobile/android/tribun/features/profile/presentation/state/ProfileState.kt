/*
 * Profile UI state: idle, loading, success holding a payload of any type, or an error message.
 */
package mobile.android.tribun.features.profile.presentation.state

sealed class ProfileState {
    object None : ProfileState()
    object Loading : ProfileState()
    data class Success<T>(val data: T) : ProfileState()
    data class Error(val message: String) : ProfileState()
}
