/*
 * Renders the vertical detail screen's snackbar host from the given state and context, and wires
 * its bookmark action so that clicking it makes the activity navigate to bookmarks through the
 * given navigator.
 */
package nbs.nucleo.android_tribun_player

import android.content.Context

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

import mobile.android.tribun.tribunkit.components.TribunSnackbarHost

import nbs.nucleo.android_tribun_player.presentation.navigation.AppNavigator

@Composable
internal fun TribunNucleoDetailVerticalActivitySnackbarContent(
    snackbarHostState: SnackbarHostState,
    context: Context,
    activity: TribunNucleoDetailVerticalActivity,
    appNavigator: AppNavigator,
) {
    TribunSnackbarHost(
        snackbarHostState = snackbarHostState,
        context = context,
        onBookmarkClick = { activity.navigateToBookmark(appNavigator) },
    )
}
