/*
 * Shows a paginated list of users from MentionPeopleViewModel and picks the view from the
 * pagination state: shimmer placeholders while loading, nothing when empty, an error view with
 * retry on failure, and the user list otherwise. The pagination state and the user list are
 * collected as separate lifecycle-aware flows. The first fetch starts from an effect, and later
 * pages are requested by PaginationLazyList through the list's scroll state.
 */
package mobile.android.tribun.tribun_me.screen.user.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import mobile.android.tribun.tribun_me.common_screen.TribunMeNetworkErrorView
import mobile.android.tribun.tribun_me.common_screen.TribunMeUnexpectedErrorView
import mobile.android.tribun.tribun_me.data.response.mention.MentionUserResponse
import mobile.android.tribun.tribun_me.data.service.ApiException
import mobile.android.tribun.tribun_me.screen.user.component.LikeRepostCommentItem
import mobile.android.tribun.tribun_me.screen.user.component.UserListShimmer
import mobile.android.tribun.tribun_me.screen.user.viewmodel.MentionPeopleViewModel
import mobile.android.tribun.tribun_me.utils.getValueOrDashed
import mobile.android.tribun.tribun_me.utils.isNetworkError
import mobile.android.tribun.tribun_me.utils.orFalse
import mobile.android.tribun.tribun_me.utils.pagination.PaginationLazyList
import mobile.android.tribun.tribun_me.utils.pagination.PaginationState

@Composable
fun MentionPeopleContent(
    modifier: Modifier = Modifier,
    onProfileClick: (String) -> Unit,
    model: MentionPeopleViewModel = hiltViewModel()
) {
    val paginationState by model.paginationState.collectAsStateWithLifecycle()
    val users by model.users.collectAsStateWithLifecycle()

    // Keyed on Unit, so this runs when the composable enters composition and is not restarted by
    // recomposition.
    LaunchedEffect(Unit) {
        model.fetchDataForTheFirstTime()
    }

    when (val state = paginationState) {
        is PaginationState.Loading -> { LikesPeopleShimmer()}
        is PaginationState.Empty -> {}
        is PaginationState.Failure -> {
            val throwable = state.throwable
            // The network error view needs an ApiException whose inner throwable is non-null and
            // counts as a network error. Any other failure, including an ApiException with a null
            // inner throwable, gets the generic error view.
            if (throwable is ApiException) {
                val exception = throwable.throwable
                if (exception != null && exception.isNetworkError()) {
                    TribunMeNetworkErrorView(
                        modifier = Modifier.fillMaxSize(),
                        onRetry = model::retry
                    )
                } else {
                    TribunMeUnexpectedErrorView(modifier = Modifier.fillMaxSize(), onRetry = model::retry)
                }
            } else {
                TribunMeUnexpectedErrorView(modifier = Modifier.fillMaxSize(), onRetry = model::retry)
            }
        }
        else -> {
            // This branch covers every state except Loading, Empty and Failure, so the list stays
            // on screen while the next page loads. Reading the state inside derivedStateOf keeps
            // the flag current, and it is true only for Paginating.
            val isPaginating by remember {
                derivedStateOf { paginationState == PaginationState.Paginating }
            }
            // The scroll state is remembered only while this branch stays composed. Moving to
            // Loading or Failure discards it, so the list starts again from the top.
            val listState = rememberLazyListState()
            // Gets the same listState that is passed to the list below.
            PaginationLazyList(paginationState, listState, 5, model::loadMoreData)
            MentionPeopleList(
                modifier = modifier,
                users = users,
                listState = listState,
                isPaginating = isPaginating,
                onProfileClick = onProfileClick
            )
        }
    }
}

@Composable
private fun MentionPeopleList(
    modifier: Modifier = Modifier,
    users: List<MentionUserResponse>,
    listState: LazyListState,
    isPaginating: Boolean,
    onProfileClick: (String) -> Unit
) {
    LazyColumn(
        modifier = modifier,
        state = listState,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        itemsIndexed(
            items = users,
            key = { index, user -> "${user.xid}-$index" }
        ) { _, user ->
            LikeRepostCommentItem(
                avatarUrl = user.avatar?.url.orEmpty(),
                fullName = user.fullName.getValueOrDashed(),
                isKolUser = user.isKOL.orFalse(),
                totalFollowers = user.totalFollowers?.toLongOrNull() ?: 0L,
                onProfileClick = { onProfileClick(user.xid.orEmpty()) }
            )
        }

        // One placeholder row is appended after the last user, and only while a page is loading.
        if (isPaginating) {
            item { UserListShimmer(modifier = Modifier.padding(start = 16.dp)) }
        }
    }
}

@Composable
private fun LikesPeopleShimmer() {
    // Eight placeholder rows are placed directly into the caller's layout, each with a 16dp start
    // padding.
    repeat(8) {
        UserListShimmer(modifier = Modifier.padding(start = 16.dp))
    }
}
