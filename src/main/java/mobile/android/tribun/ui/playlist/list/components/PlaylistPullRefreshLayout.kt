/*
 * Drives a pull-to-refresh gesture from a caller-held RefreshIndicatorState: only REFRESHING puts
 * the Material pull-refresh state into refreshing, while pull progress is reported back through
 * onUpdateRefreshIndicator. The caller's content receives that pull state to attach to its
 * scrollable, plus a slot that draws PlaylistPullToRefreshIndicator with the live progress and
 * current state.
 */
package mobile.android.tribun.ui.playlist.list.components

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.unit.dp

import mobile.android.tribun.tribun_me.screen.post.component.tag.Wrapper
import mobile.android.tribun.ui.playlist.list.model.RefreshIndicatorState

@Composable
@OptIn(ExperimentalMaterialApi::class)
fun PullToRefreshLayout(
    refreshIndicatorStateProvider: () -> RefreshIndicatorState,
    onUpdateRefreshIndicator: (RefreshIndicatorState) -> Unit,
    onRefresh: () -> Unit,
    content: @Composable (
        pullRefreshState: PullRefreshState,
        indicatorLayout: @Composable () -> Unit
    ) -> Unit
) {
    val refreshIndicatorState by rememberUpdatedState(newValue = refreshIndicatorStateProvider())
    val refreshing = refreshIndicatorState == RefreshIndicatorState.REFRESHING
    // Progress is pull distance over the 100.dp threshold, so a 50.dp pull gives 0.5; while
    // refreshing the indicator rests at zero offset.
    val pullToRefreshState = rememberPullRefreshState(
        refreshing = refreshing,
        onRefresh = { onRefresh() },
        refreshThreshold = 100.dp,
        refreshingOffset = 0.dp
    )

    Wrapper {
        // Maps the pull progress onto the indicator state
        LaunchedEffect(key1 = pullToRefreshState.progress) {
            // A progress of 0 sends nothing, so returning to rest keeps whatever state the caller
            // last set.
            if (pullToRefreshState.progress >= 1f)
                onUpdateRefreshIndicator(RefreshIndicatorState.REACHED_THRESHOLD)
            else if (pullToRefreshState.progress > 0f)
                onUpdateRefreshIndicator(RefreshIndicatorState.PULLING_DOWN)
        }
    }

    content(
        pullToRefreshState,
        {
            PlaylistPullToRefreshIndicator(
                pullToRefreshProgressProvider = { pullToRefreshState.progress },
                refreshIndicatorState = refreshIndicatorState
            )
        }
    )
}
