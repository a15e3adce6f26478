/*
 * Registers the profile-area destinations in a Compose navigation graph, and each extension
 * function adds one composable route. profileNavGraph turns the ProfileAction values reported by
 * ProfileScreen into navigateWithStack calls on the shared DorvanoAppState, and its back callback
 * calls popUp on that same state. The privacy, about and delete-account graphs host screens that
 * those actions reach. Each graph must be added to the same navigation host for its route to
 * resolve.
 */
package mobile.android.tribun.features.profile.presentation.navigation

import android.net.Uri
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.bookmark.presentation.navigation.BookmarkRoute
import mobile.android.tribun.features.loyalty.presentation.navigation.LoyaltyRoute
import mobile.android.tribun.features.profile.presentation.constants.ProfileAction
import mobile.android.tribun.features.profile.presentation.constants.ProfileConstants.BOOKING_TICKET_URL
import mobile.android.tribun.features.profile.presentation.screen.AboutScreen
import mobile.android.tribun.features.profile.presentation.screen.DeleteScreen
import mobile.android.tribun.features.profile.presentation.screen.PrivacyScreen
import mobile.android.tribun.features.profile.presentation.screen.ProfileScreen
import mobile.android.tribun.tribun_me.utils.getValueOrEmpty
import mobile.android.tribun.viewmodels.AppViewModel

fun NavGraphBuilder.profileNavGraph(
    appState: DorvanoAppState,
    modifier: Modifier,
    googleSignInClient: GoogleSignInClient
) {
    composable(route = ProfileRoute.Profile.route) {
        // Every ProfileAction value except PROFILE has its own branch below. PROFILE falls to the
        // else branch and leaves navigation unchanged.
        ProfileScreen(
            appState = appState,
            modifier = modifier,
            googleSignInClient = googleSignInClient,
            onBackPressed = {
                appState.popUp()
            },
            onCLick =
            { profAct ->
                when (profAct) {
                    ProfileAction.PRIVACY -> {
                        // The Privacy route is built through createRoute with an empty argument,
                        // which privacyNavGraph later reads back under the key url.
                        appState.navigateWithStack(ProfileRoute.Privacy.createRoute(""))
                    }

                    ProfileAction.BOOKMARK -> {
                        appState.navigateWithStack(BookmarkRoute.Bookmark.createRoute())
                    }

                    ProfileAction.MY_TICKET -> {
                        // Uri.encode escapes the slashes and colon in the booking URL, so it fills
                        // a single segment between WEBVIEW and the trailing tribunnews segment.
                        // Without encoding, its slashes would split the route into extra segments.
                        appState.navigateWithStack("WEBVIEW/" + Uri.encode(BOOKING_TICKET_URL) + "/tribunnews")
                    }

                    ProfileAction.DELETE_ACCOUNT -> {
                        appState.navigateWithStack(ProfileRoute.DeleteAccount.route)
                    }

                    ProfileAction.ABOUT -> {
                        appState.navigateWithStack(ProfileRoute.About.route)
                    }

                    ProfileAction.SUBSCRIPTION -> {
                        // This destination is addressed by a literal string rather than a route
                        // object, so the spelling must match the route registered for it.
                        appState.navigateWithStack("SubscriptionHistory")
                    }

                    ProfileAction.MY_POINT -> {
                        // Points open the loyalty feature's web route, which is declared in
                        // LoyaltyRoute rather than ProfileRoute.
                        appState.navigateWithStack(LoyaltyRoute.LoyaltyWeb.route)
                    }

                    else -> {
                        //do nothing
                    }
                }

            }
        )
    }
}

/**
 * Hosts the privacy page, whose address comes from the route's url argument.
 */
fun NavGraphBuilder.privacyNavGraph(
    modifier: Modifier
) {
    composable(route = ProfileRoute.Privacy.route) {
        // arguments can be null and the key can be absent, so url is nullable and goes through
        // getValueOrEmpty before it reaches PrivacyScreen.
        val url = it.arguments?.getString("url")

        PrivacyScreen(
            modifier = modifier,
            urlWebView = url.getValueOrEmpty()
        )
    }
}

fun NavGraphBuilder.aboutNavGraph(
    modifier: Modifier
) {
    composable(route = ProfileRoute.About.route) {
        AboutScreen(
            modifier = modifier,
        )
    }
}

/**
 * DeleteScreen receives the AppViewModel handed in by the caller rather than one created inside
 * this destination.
 */
fun NavGraphBuilder.deleteAccountNavGraph(
    modifier: Modifier,
    appViewModel: AppViewModel
) {
    composable(route = ProfileRoute.DeleteAccount.route) {
        DeleteScreen(modifier, appViewModel)
    }
}
