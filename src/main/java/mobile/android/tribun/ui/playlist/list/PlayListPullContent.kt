package mobile.android.tribun.ui.playlist.list

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import mobile.android.tribun.model.nbsxtribunx.playlist.list.PlaylistItem
import mobile.android.tribun.tribun_me.utils.pagination.PaginationState

/** The pull-to-refresh content of the playlist list, drawn by PullRefreshContent. */
@OptIn(ExperimentalMaterialApi::class)
internal fun PlayListPullContent(
    contentPadding: PaddingValues,
    modifier: Modifier,
    playlistItems: List<PlaylistItem>,
    paginationState: PaginationState,
    navigateToPlaylistDetail: (String) -> Unit,
): @Composable (PullRefreshState, @Composable () -> Unit) -> Unit {
    val content = PullRefreshContent(contentPadding, modifier, playlistItems, paginationState, navigateToPlaylistDetail)
    return { pullRefreshState, indicator -> content(pullRefreshState, indicator) }
}

/** The loading row under the last playlist while the next page loads. */
@Composable
internal fun Loading() = PaginationLoadingRow()
