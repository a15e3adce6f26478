/*
 * Packages a Google account and a view model as a plain () -> Unit callback that starts the Google
 * login.
 */
package mobile.android.tribun.features.auth.presentation

import com.google.android.gms.auth.api.signin.GoogleSignInAccount

internal class GoogleLoginPerformer(
    private val viewModel: AuthViewModel,
    private val account: GoogleSignInAccount,
) : () -> Unit {
    override fun invoke() {
        viewModel.performLoginGoogle(account)
    }
}
