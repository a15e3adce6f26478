/*
 * Builds a `NavHostController` with three composable routes, wraps it in a `DorvanoAppState`, and
 * checks `navigateIfAuthenticated` against the session kept by `UserPreference`. With the store
 * cleared, asking for the bookmark route ends on the login route. That login entry carries the
 * bookmark route as its source argument. After one session cookie is saved, the same call reaches
 * the bookmark route itself.
 */
package mobile.android.tribun

import android.app.Application
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.material.ScaffoldState
import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import mobile.android.tribun.data.UserPreference
import mobile.android.tribun.features.auth.presentation.navigation.AuthRoute
import mobile.android.tribun.shared.common.utils.SnackbarManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

/** A route that needs a session opens the login route, with the route as its source, until one is stored. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DorvanoAppStateTest {

    @Test
    fun navigateIfAuthenticatedSendsAUserWithoutSessionToLogin() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // `ComposeNavigator` has to be registered before the graph is set, because composable
        // destinations are created by it.
        val navController = NavHostController(context).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            // Only the routes the test visits are declared; navigating to an undeclared route
            // would throw.
            graph = createGraph(startDestination = Destination.START) {
                composable(Destination.START) {}
                composable(AuthRoute.Login.route) {}
                composable(Destination.BOOKMARK) {}
            }
        }
        val preference = UserPreference(context, Gson())
        runBlocking { preference.remove() } // the store outlives other tests' apps (one DataStore per process)
        // With the scope on `Dispatchers.Main.immediate`, coroutines the app state starts resume
        // on the Robolectric main looper, which `awaitRoute` drives.
        val appState = DorvanoAppState(
            ScaffoldState(DrawerState(DrawerValue.Closed), androidx.compose.material.SnackbarHostState()),
            navController, SnackbarHostState(), SnackbarManager, context.resources,
            CoroutineScope(Dispatchers.Main.immediate),
        )

        appState.navigateIfAuthenticated(Destination.BOOKMARK)
        // `awaitRoute` does not fail by itself; the assertions below report a route that never
        // came.
        awaitRoute(navController, AuthRoute.Login.route)
        val login = navController.currentBackStackEntry!!
        assertEquals(AuthRoute.Login.route, login.destination.route)
        // The requested route is passed on as login's source argument, not lost.
        assertEquals(Destination.BOOKMARK, login.arguments?.getString("source"))

        // One stored cookie string is enough for the call below to count the user as signed in.
        runBlocking { preference.saveSession(listOf("session=abc")) }
        appState.navigateIfAuthenticated(Destination.BOOKMARK)
        awaitRoute(navController, Destination.BOOKMARK)
        assertEquals(Destination.BOOKMARK, navController.currentBackStackEntry!!.destination.route)
    }

    /** The session is read from DataStore off the main thread: let the main looper run until the route settles. */
    private fun awaitRoute(navController: NavHostController, route: String) {
        // The loop runs at most 100 rounds of 20 ms, about two seconds, and returns early once the
        // route matches.
        repeat(100) {
            // `idle` runs only the tasks already posted to the main looper. The sleep gives the
            // DataStore read on another thread time to post its result.
            shadowOf(Looper.getMainLooper()).idle()
            if (navController.currentBackStackEntry?.destination?.route == route) return
            Thread.sleep(20)
        }
    }
}
