/*
 * Implements a function type over a login type string, so an instance can go wherever a (String?)
 * -> Unit callback is expected.
 */
package mobile.android.tribun.ui.screens.profile

import android.util.Log
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignInClient

// Signs out of the provider the user logged in with, then runs onLogout.
internal class LogoutCallback(
  private val onLogout: () -> Unit,
  private val googleSignInClient: GoogleSignInClient?
) : (String?) -> Unit {

  override fun invoke(type: String?) {
    // A null or unmatched type skips provider sign-out; only exact lowercase "facebook" or
    // "google" match.
    if (type != null) {
      if (type == "facebook") {
        Log.d("TOMAS", "facebook account signout")
        LoginManager.getInstance().logOut()
      } else if (type == "google") {
        Log.d("TOMAS", "google account signout")
        // A null client skips Google sign-out; signOut returns a Task that is not awaited.
        googleSignInClient?.signOut()
      }
    }
    // Runs in every case, after any provider sign-out has been started.
    onLogout.invoke()
  }
}
