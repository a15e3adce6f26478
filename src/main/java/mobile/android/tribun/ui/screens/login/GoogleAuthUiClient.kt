package mobile.android.tribun.ui.screens.login

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount

/**
 * The Google sign-in client LoginScreen asks whether a Google account is already signed in.
 */
class GoogleAuthUiClient(private val context: Context) {
    fun getSignedInUser(): GoogleSignInAccount? = GoogleSignIn.getLastSignedInAccount(context)
}
