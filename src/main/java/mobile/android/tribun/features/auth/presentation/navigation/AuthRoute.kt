package mobile.android.tribun.features.auth.presentation.navigation

import android.net.Uri

/**
 * The login route. The source names the screen that asked for login; LoginScreen goes back to it
 * or to START after a login.
 */
sealed class AuthRoute(val route: String) {
    data object Login : AuthRoute("LOGIN?source={source}") {
        fun build(source: String? = null): String =
            if (source.isNullOrBlank()) "LOGIN" else "LOGIN?source=${Uri.encode(source)}"
    }
}
