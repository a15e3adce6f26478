/*
 * Defines route strings for the profile feature's navigation destinations; only Privacy's route
 * takes an argument.
 */
package mobile.android.tribun.features.profile.presentation.navigation

sealed class ProfileRoute(
    val route: String = ""
) {
    data object Profile : ProfileRoute("profile")
    data object Privacy : ProfileRoute("privacy?url={url}") {
        /**
         * Fills the url placeholder as given, so createRoute("x") yields privacy?url=x.
         */
        fun createRoute(url: String) = run { "privacy?url=$url" }
    }
    data object DeleteAccount : ProfileRoute("delete_account")
    data object About : ProfileRoute("about")
}
