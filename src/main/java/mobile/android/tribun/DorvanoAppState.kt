/*
 * Wraps the NavHostController in helpers that differ only in how they treat the back stack:
 * single-top navigate, plain stacked navigate, pop-up-to and clear-all. The session check and
 * plain snackbars run as coroutines in the given scope, so those calls return before the
 * navigation or snackbar happens. Detail, web-tag and comment routes are built here as strings.
 */
package mobile.android.tribun

import android.content.res.Resources
import android.net.Uri
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.rememberNavController
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mobile.android.tribun.data.UserPreference
import mobile.android.tribun.model.NewsItem
import mobile.android.tribun.shared.common.utils.SnackbarManager
import mobile.android.tribun.features.auth.data.AuthRepositoryImpl
import mobile.android.tribun.features.auth.presentation.navigation.AuthRoute

/**
 * The app-wide state over the NavHost: navigation helpers, the snackbar host and a scope for
 * work started from the UI. A route that needs a session opens the login route instead while
 * no session is stored.
 */
@Stable
class DorvanoAppState(
    val scaffoldState: ScaffoldState,
    val navController: NavHostController,
    val snackbarHostState: SnackbarHostState,
    val snackbarManager: SnackbarManager,
    val resources: Resources,
    val coroutineScope: CoroutineScope,
) {
    /**
     * Built on first use from the nav controller's context, so the state can be created before
     * preferences are read; navigateIfAuthenticated is its one reader.
     */
    private val userPreference by lazy { UserPreference(navController.context, Gson()) }

    fun navigate(route: String, builder: NavOptionsBuilder.() -> Unit = {}) {
        // launchSingleTop stops a second copy of the route on top of the stack. The caller's
        // builder runs after it, so the builder can override the flag or add popUpTo.
        navController.navigate(route) {
            launchSingleTop = true
            builder()
        }
    }

    /**
     * No single-top flag here: opening the same route twice leaves two entries on the stack.
     */
    fun navigateWithStack(route: String) {
        navController.navigate(route)
    }

    fun navigateAndPopUp(route: String, popUp: String) {
        navController.navigate(route) {
            launchSingleTop = true
            // Pops up to and including popUp, so the screen named there is gone after the move;
            // for example, navigating home with popUp set to the login route leaves no login
            // screen to go back to.
            popUpTo(popUp) { inclusive = true }
        }
    }

    fun clearAndNavigate(route: String) {
        navController.navigate(route) {
            launchSingleTop = true
            popUpTo(0) { inclusive = true }
        }
    }

    fun popUp() {
        navController.popBackStack()
    }

    fun upPress() {
        navController.navigateUp()
    }

    fun navigateBack() {
        navController.popBackStack()
    }

    fun navigateIfAuthenticated(route: String, builder: NavOptionsBuilder.() -> Unit = {}) {
        // The login check suspends, so it runs in coroutineScope and navigation happens later. The
        // requested route is passed to AuthRoute.Login.build so the login route carries it. A new
        // AuthRepositoryImpl is built on each call over the shared userPreference.
        coroutineScope.launch {
            if (AuthRepositoryImpl(userPreference).isLoggedIn()) navigate(route, builder) else navigate(AuthRoute.Login.build(route))
        }
    }

    fun showSnackbar(message: String) {
        // Launched instead of awaited, because the Material3 showSnackbar suspends until the
        // snackbar is dismissed and the callers may be outside a coroutine.
        coroutineScope.launch { snackbarHostState.showSnackbar(message) }
    }

    fun showSnack(message: String) = showSnackbar(message)

    fun openDetail(news: NewsItem) {
        // Uses navigateWithStack, so one detail can open on top of another; for example, id 42 on
        // site kaltim gives DETAIL_NEWS?id=42&section=kaltim.
        navigateWithStack("DETAIL_NEWS?id=${news.id}&section=${news.site}")
    }

    /** Opens the tag's page in the in-app web view, as the event and pinned-event links do. */
    fun openWebTagView(tag: String) {
        // The tag is encoded because it fills a path segment; a slash or space in it would
        // otherwise split or break the route.
        navigate("WEBVIEW/${Uri.encode(tag)}/tribunnews")
    }

    fun openComment(id: Int?, section: String?, url: String?) {
        // Only url is encoded, since its '?', '&' or '/' would break the query string; id and
        // section go in as they are.
        navigate("COMMENT?id=$id&section=$section&url=${Uri.encode(url)}")
    }

    /** Loyalty reward snackbar: the optional [description] followed by the points earned. */
    suspend fun showRewardToast(earnedPoints: Int, description: String?) {
        // For example, 10 points with description "Baca artikel" gives "Baca artikel +10 Poin!",
        // and a blank description gives just "+10 Poin!".
        val points = "+$earnedPoints Poin!"
        // Unlike showSnackbar, this suspends the caller until the short snackbar is dismissed or
        // times out.
        snackbarHostState.showSnackbar(
            message = if (description.isNullOrBlank()) points else "$description $points",
            actionLabel = "success",
            withDismissAction = false,
            duration = SnackbarDuration.Short
        )
    }
}
