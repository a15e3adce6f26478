/*
 * Shows a video's comment screen inside a scaffold whose app bar, snackbar host and navigation all
 * come from one TribunCommentState. Callers build that state with rememberAppState and pass it to
 * DorvaNoComment along with the video detail. The nav controller's current route decides whether
 * the app bar appears. The single COMMENT destination draws CommentVideoScreen from the same
 * state.
 */
package nbs.nucleo.android_tribun_player.presentation.comment

import android.content.res.Resources
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.CoroutineScope
import mobile.android.tribun.core.domain.model.VideoDetailData
import mobile.android.tribun.tribunkit.components.BasicAppBar
import mobile.android.tribun.tribunkit.navigation.DorvaNoNav

@Composable
fun DorvaNoComment(appState: TribunCommentState, data: VideoDetailData?, isLive: Boolean = false, isRewatch: Boolean = false, onFinish: () -> Unit = {}) {
    // Collecting the back stack entry as state makes this composable recompose on navigation, so
    // the app bar check below follows route changes; the entry is null until the NavHost sets its
    // graph.
    val navBackStackEntry by appState.navController.currentBackStackEntryAsState()
    val currentDestination = navBackStackEntry?.destination
    val currentRoute = currentDestination?.route

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Scaffold(
            topBar = {
                if (currentRoute == DorvaNoNav.COMMENT.name) {
                    // The bar shows only on the COMMENT route, and onFinish is handed to it as its
                    // action.
                    BasicAppBar(Modifier, onFinish, "", Color.White)
                }
            },
            snackbarHost = {
                SnackbarHost(
                    hostState = appState.snackbarHostState,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .fillMaxWidth()
                        .fillMaxHeight()
                ) {
                    // Each message from the shared host state is drawn by VideoSnackbar.
                    VideoSnackbar(snackbarMessage = it)
                }
            },
            content = { innerPadding ->
                NavHost(
                    navController = appState.navController,
                    startDestination = DorvaNoNav.COMMENT.name,
                    modifier = Modifier.padding(innerPadding)
                ) {
                    composable(route = DorvaNoNav.COMMENT.name) {
                        // With null data this destination draws nothing, leaving only the scaffold
                        // and app bar.
                        if (data != null) {
                            CommentVideoScreen(appState = appState, detail = data, isLive = isLive, isRewatch = isRewatch)
                        }
                    }
                }
            })
    }
}

/**
 * Each dependency defaults to an instance created or remembered in the caller's composition, and
 * SnackbarManager defaults to the object itself.
 */
@Composable
fun rememberAppState(
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    navController: NavHostController = rememberNavController(),
    snackBarManager: SnackbarManager = SnackbarManager,
    resources: Resources = resources(),
    coroutineScope: CoroutineScope = rememberCoroutineScope()
) = remember(scaffoldState, navController, snackBarManager, resources, coroutineScope) {
    // snackbarHostState is not one of the remember keys, so passing a different host state alone
    // keeps the state built on the first composition with its first host.
    TribunCommentState(scaffoldState, navController, snackbarHostState, snackBarManager, resources, coroutineScope)
}

/**
 * Marked read-only because it only reads composition locals and writes nothing to the composition.
 */
@Composable
@ReadOnlyComposable
fun resources(): Resources {
    // Reading the configuration makes callers recompose when it changes.
    LocalConfiguration.current
    return LocalContext.current.resources
}
