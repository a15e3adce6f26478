/*
 * Renders one followers or following tab of a profile screen. Its view model is scoped to the
 * navigation back stack entry and keyed by the tab name, so each tab gets its own instance. On
 * first composition it hands the tab to the view model, fetches data, clears the refresh flag and
 * starts turning follow/unfollow results into toasts. The pagination state then picks an empty,
 * shimmer, error or list view. In the list view, PaginationLazyList and UserList share one scroll
 * state, and the per-row loading flags are read through a provider lambda.
 */
package mobile.android.tribun.tribun_me.screen.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import mobile.android.tribun.tribun_me.common_screen.TribunMeNetworkErrorView
import mobile.android.tribun.tribun_me.common_screen.TribunMeUnexpectedErrorView
import mobile.android.tribun.tribun_me.components.toast.TribunMeToasterContent
import mobile.android.tribun.tribun_me.components.toast.TribunMeToasterState
import mobile.android.tribun.tribun_me.data.response.profile.UserRelationItem
import mobile.android.tribun.tribun_me.data.service.ApiException
import mobile.android.tribun.tribun_me.screen.profile.components.FollowersFollowingEmptyView
import mobile.android.tribun.tribun_me.screen.profile.components.FollowingFollowersItem
import mobile.android.tribun.tribun_me.screen.profile.model.FollowersFollowingTabOption
import mobile.android.tribun.tribun_me.screen.profile.viewmodel.FollowersFollowingViewModel
import mobile.android.tribun.tribun_me.screen.user.component.UserListShimmer
import mobile.android.tribun.tribun_me.utils.isNetworkError
import mobile.android.tribun.tribun_me.utils.orFalse
import mobile.android.tribun.tribun_me.utils.pagination.PaginationLazyList
import mobile.android.tribun.tribun_me.utils.pagination.PaginationState

@Composable
fun FollowersFollowingContent(
    modifier: Modifier = Modifier,
    selectedTab: FollowersFollowingTabOption,
    navBackStackEntry: NavBackStackEntry,
    onProfileClick: (String) -> Unit,
    onNavigateToLoginScreen: () -> Unit,
    toasterState: TribunMeToasterState,
    followersFollowingViewModel: FollowersFollowingViewModel = viewModel(
        viewModelStoreOwner = navBackStackEntry,
        key = selectedTab.name,
        factory = HiltViewModelFactory(
            context = LocalContext.current,
            navBackStackEntry = navBackStackEntry
        )
    ),
    needToRefreshData: Boolean,
    setNeedToRefreshData: (Boolean) -> Unit
) {
    // Keyed on Unit, so this runs once each time the content enters composition. needToRefreshData
    // is read only at that moment, and later changes to the flag do not trigger another fetch
    // while the content stays composed.
    LaunchedEffect(Unit) {
        followersFollowingViewModel.currentTabOption = selectedTab
        followersFollowingViewModel.fetchFigures(needToUpdate = needToRefreshData)
        // Resets the caller's flag, so the next entry into composition does not force a refresh
        // unless the caller sets it again.
        setNeedToRefreshData(false)

        // Show a toast for every follow/unfollow result
        launch {
            // collectLatest cancels the block still handling an older result when a newer one
            // arrives, which matters only if show suspends. The pair is destructured as username
            // and status, and a true status selects the success toast.
            followersFollowingViewModel.followUnfollowState.collectLatest { (username, status) ->
                if (status) {
                    toasterState.show(
                        TribunMeToasterContent.SuccessToaster(
                            message = "Berhasil berhenti follow $username"
                        )
                    )
                } else {
                    toasterState.show(
                        TribunMeToasterContent.FailedToaster(
                            message = "Gagal berhenti follow $username"
                        )
                    )
                }
            }
        }
    }

    val paginationState by followersFollowingViewModel.paginationState.collectAsStateWithLifecycle()
    val users by followersFollowingViewModel.users.collectAsStateWithLifecycle()
    // Kept as a State object rather than a delegated value, so the provider built below can read
    // the current map only when it is invoked.
    val followUnfollowLoadingMapState = followersFollowingViewModel.followUnfollowOwnerAndLoadingMap.collectAsStateWithLifecycle()
    val context = LocalContext.current

    when (paginationState) {
        is PaginationState.Empty -> {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                FollowersFollowingEmptyView(title = "Followers Tidak Ditemukan")
            }
        }
        is PaginationState.Loading -> {
            Column(modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // Fifteen placeholder rows stand in for the list until the first page resolves.
                repeat(15) { UserListShimmer(modifier = Modifier.padding(start = 16.dp)) }
            }
        }
        is PaginationState.Failure -> {
            val failure = paginationState as PaginationState.Failure
            // Anything other than an ApiException goes to the unexpected-error view. An
            // ApiException whose inner cause is a network error gets the network view, and one
            // with a null or other cause falls back to the unexpected view. Every branch retries
            // through the same view model call.
            when (val throwable = failure.throwable) {
                !is ApiException -> TribunMeUnexpectedErrorView(modifier = Modifier.fillMaxSize(), onRetry = followersFollowingViewModel::retry)
                else -> {
                    val cause = throwable.throwable
                    when {
                        cause != null && cause.isNetworkError() -> TribunMeNetworkErrorView(modifier = Modifier.fillMaxSize(), onRetry = followersFollowingViewModel::retry)
                        else -> TribunMeUnexpectedErrorView(modifier = Modifier.fillMaxSize(), onRetry = followersFollowingViewModel::retry)
                    }
                }
            }
        }
        else -> {
            // Reading the delegated state inside derivedStateOf keeps isPaginating in step with
            // the flow, even though remember has no key.
            val isPaginating by remember { derivedStateOf { paginationState == PaginationState.Paginating } }
            val listState = rememberLazyListState()
            // Receives the same listState that UserList scrolls, so the scroll position it watches
            // is the one the user sees. loadMoreData is the callback it uses to request further
            // pages.
            PaginationLazyList(paginationState, listState, 5, loadData = followersFollowingViewModel::loadMoreData)
            // Computed once for as long as this branch stays composed, then compared with each
            // row's xid to mark the viewer's own account.
            val userMeXid = remember { followersFollowingViewModel.getDecryptUserId(context) }
            // The State object is a stable key, so this lambda is built once, and each call
            // returns whatever map the flow holds at that time.
            val followUnfollowLoadingMapProvider = remember(followUnfollowLoadingMapState) {
                { followUnfollowLoadingMapState.value }
            }

            // A follow tap toggles the follow only for a logged-in user, and anyone else is sent
            // to the login screen.
            UserList(
                modifier = modifier,
                userMeXid = userMeXid,
                users = users,
                listState = listState,
                followUnfollowLoadingMapProvider = followUnfollowLoadingMapProvider,
                isPaginating = isPaginating,
                onProfileClick = onProfileClick,
                onFollowClick = { xid -> if (followersFollowingViewModel.isUserLogin()) followersFollowingViewModel.toggleFollow(xid) else onNavigateToLoginScreen() }
            )
        }
    }
}

@Composable
private fun UserList(
    modifier: Modifier = Modifier,
    userMeXid: String,
    users: List<UserRelationItem>,
    listState: LazyListState,
    followUnfollowLoadingMapProvider: () -> Map<String, Boolean>,
    isPaginating: Boolean,
    onProfileClick: (String) -> Unit,
    onFollowClick: (String) -> Unit
) {
    LazyColumn(
        modifier = modifier,
        state = listState,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The key joins xid and index, so "a1" at index 3 becomes "a1-3" and a null xid becomes
        // "null-3". Keys stay unique even for duplicate or missing xids, but they shift when rows
        // are inserted above.
        itemsIndexed(
            items = users,
            key = { index, user -> "${user.xid}-" + index }
        ) { _, user ->
            val onItemProfileClick = remember(user, onProfileClick) { { if (user.xid != null) onProfileClick(user.xid) } }
            // A row with a null xid still forwards the tap, passing an empty string as the id.
            val onItemFollowClick = remember(user, onFollowClick) { { onFollowClick(user.xid ?: "") } }
            // A user with no entry in the loading map is treated as not loading.
            val isLoadingProvider = remember(followUnfollowLoadingMapProvider, user) { { followUnfollowLoadingMapProvider()[user.xid] ?: false } }
            val isFollowedByMe = remember(user) { { user.isFollowedByMe.orFalse() } }

            // The follower count arrives as a string, and anything toLongOrNull cannot parse shows
            // as 0. For example "1200" becomes 1200, while "1.2k" or a missing statistics object
            // becomes 0.
            FollowingFollowersItem(
                name = user.getDisplayFullName(),
                avatarUrl = user.avatar?.url ?: "",
                followers = user.statistics?.totalFollowers?.toLongOrNull() ?: 0L,
                isVerified = user.isKOL.orFalse(),
                isMyAccount = user.xid == userMeXid,
                isLoadingProvider = isLoadingProvider,
                onFollowClick = onItemFollowClick,
                onProfileClick = onItemProfileClick,
                isFollowingProvider = isFollowedByMe
            )
        }
        // The loading footer is appended after the last user only while the pagination state is
        // Paginating.
        if (isPaginating) item { Loading(modifier = Modifier.fillMaxWidth()) }
    }
}
