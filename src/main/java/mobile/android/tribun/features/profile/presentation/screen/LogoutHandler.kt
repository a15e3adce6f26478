/*
 * Signs the user out of the social provider named by the type string, then calls onLogout. The
 * class is itself a (String?) -> Unit, so it can be passed wherever such a function is expected.
 */
package mobile.android.tribun.features.profile.presentation.screen

import com.facebook.AccessToken
import com.facebook.Profile
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignInClient

/**
 * Logout handler for social authentication
 */
class LogoutHandler(
    private val onLogout: () -> Unit,
    private val googleSignInClient: GoogleSignInClient?
) : (String?) -> Unit {
    override fun invoke(type: String?) {
        type?.let {
            when (type) {
                "facebook" -> {
                    LoginManager.getInstance().logOut()
                    AccessToken.setCurrentAccessToken(null)
                    Profile.setCurrentProfile(null)
                }
                
                "google" -> {
                    googleSignInClient?.signOut()
                }
            }
        }
        
        // Runs for null and unrecognised types as well, so app-side logout never depends on
        // provider sign-out.
        onLogout()
    }
}
