/*
 * A composable wrapper that shows the snackbar host and connects its bookmark click to the
 * activity's bookmark navigation.
 */
package nbs.nucleo.android_tribun_player

import android.content.Context

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

import mobile.android.tribun.tribunkit.components.TribunSnackbarHost

/**
 * Renders the snackbar host
 */
class SnackbarContent(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
    private val activity: TribunNucleoDetailActivity
) {
    @Composable
    operator fun invoke() {
        // A new BookmarkNavigationAction is built on each composition; when clicked, it calls
        // activity.navigateToBookmark.
        TribunSnackbarHost(
            snackbarHostState = snackbarHostState,
            context = context,
            onBookmarkClick = BookmarkNavigationAction(activity)
        )
    }
}
