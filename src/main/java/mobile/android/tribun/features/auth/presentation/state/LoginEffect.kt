/*
 * One-off login outcomes: a snackbar message or navigation home.
 */
package mobile.android.tribun.features.auth.presentation.state

sealed class LoginEffect {
    data class SnackBar(val message: String) : LoginEffect()
    object NavigateHome : LoginEffect()
}
