/*
 * Shows the people who liked or reposted, or who were tagged, as a paged list. While loading it
 * shows placeholders; it also has an empty view, error views with retry, and the list itself. Both
 * flows come from a view model stored in the back stack entry and keyed by the tab name, so each
 * tab keeps its own users and paging state. On first composition the tab is set on the model and
 * the first fetch starts. After that, the collected pagination state alone picks which branch
 * renders. In the list branch, PaginationLazyList is given the model's loadMoreData and the shared
 * list state, while LikesPeopleList draws the rows plus a trailing shimmer during paging.
 */
package mobile.android.tribun.tribun_me.screen.user.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import mobile.android.tribun.tribun_me.common_screen.TribunMeNetworkErrorView
import mobile.android.tribun.tribun_me.common_screen.TribunMeUnexpectedErrorView
import mobile.android.tribun.tribun_me.data.response.post.user.UserItem
import mobile.android.tribun.tribun_me.data.service.ApiException
import mobile.android.tribun.tribun_me.screen.user.component.LikeRepostCommentItem
import mobile.android.tribun.tribun_me.screen.user.component.LikeRepostEmptyView
import mobile.android.tribun.tribun_me.screen.user.component.UserListShimmer
import mobile.android.tribun.tribun_me.screen.user.model.TabOption
import mobile.android.tribun.tribun_me.screen.user.viewmodel.LikesRepostPeopleViewModel
import mobile.android.tribun.tribun_me.utils.getValueOrDashed
import mobile.android.tribun.tribun_me.utils.isNetworkError
import mobile.android.tribun.tribun_me.utils.orFalse
import mobile.android.tribun.tribun_me.utils.pagination.PaginationLazyList
import mobile.android.tribun.tribun_me.utils.pagination.PaginationState

/**
 * The default model is looked up with selectedTab.name as key, so LIKE and REPOST on the same back
 * stack entry get distinct view model instances.
 */
@Composable
fun LikesRepostPeopleContent(
    modifier: Modifier = Modifier,
    selectedTab: TabOption,
    navBackStackEntry: NavBackStackEntry,
    onProfileClick: (userId: String) -> Unit,
    model: LikesRepostPeopleViewModel = hiltViewModelForKey(
        selectedTab.name,
        navBackStackEntry
    ),
) {
    val paginationState = model.paginationState.collectAsStateWithLifecycle()
    val users = model.users.collectAsStateWithLifecycle()

    // Keyed on Unit, this runs once while the composable stays in composition. The tab is stored
    // before the first fetch so the model already holds it when fetching begins.
    LaunchedEffect(Unit) {
        model.currentTabOption = selectedTab
        model.fetchDataForTheFirstTime()
    }

    when (val state = paginationState.value) {
        is PaginationState.Loading -> {
            LikesPeopleShimmer()
        }

        is PaginationState.Empty -> {
            // Neither remember has keys, so the texts are computed once per entry into the Empty
            // branch; TAG yields empty strings for both title and description.
            val emptyStateMessage = remember {
                when (selectedTab) {
                    TabOption.LIKE -> "Belum Ada yang Suka"
                    TabOption.REPOST -> "Belum Ada yang Repost"
                    TabOption.TAG -> ""
                }
            }

            val emptyMessageDescription = remember {
                when (selectedTab) {
                    TabOption.LIKE, TabOption.REPOST -> "Jadilah yang pertama untuk memberikan like atau repost!"
                    TabOption.TAG -> ""
                }
            }

            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                LikeRepostEmptyView(
                    title = emptyStateMessage,
                    description = emptyMessageDescription
                )
            }
        }

        is PaginationState.Failure -> {
            val throwable = state.throwable  // capturing the throwable

            // Only an ApiException whose nested throwable is a network error shows the network
            // view. An ApiException with a null nested throwable, or any other throwable, shows
            // the unexpected error view; every view retries through model.retry.
            when (throwable) {
                is ApiException -> {
                    val nestedThrowable = throwable.throwable

                    if (nestedThrowable != null && nestedThrowable.isNetworkError()) {
                        // Handle network error
                        TribunMeNetworkErrorView(
                            modifier = Modifier.fillMaxSize(),
                            onRetry = model::retry
                        )
                    } else {
                        // Handle unexpected error
                        TribunMeUnexpectedErrorView(
                            modifier = Modifier.fillMaxSize(),
                            onRetry = model::retry
                        )
                    }
                }

                else -> {
                    // Handle unexpected error
                    TribunMeUnexpectedErrorView(
                        modifier = Modifier.fillMaxSize(),
                        onRetry = model::retry
                    )
                }
            }
        }

        else -> {
            // Every state other than Loading, Empty and Failure lands here. The derived state is
            // true only while the state equals PaginationState.Paginating.
            val isPaginating: State<Boolean> = remember {
                derivedStateOf { paginationState.value == PaginationState.Paginating }
            }
            val listState = rememberLazyListState()

            // Gets the current state, the same listState the column uses and a threshold of 5,
            // with loadMoreData as its loading callback; it is composed beside the list, not
            // around it.
            PaginationLazyList(
                resultType = state,
                lazyState = listState,
                threshold = 5,
                loadData = model::loadMoreData
            )

            LikesPeopleList(
                modifier = modifier,
                users = users.value,
                listState = listState,
                isPaginating = isPaginating.value,
                onProfileClick = onProfileClick
            )
        }
    }
}

@Composable
private fun LikesPeopleList(
    modifier: Modifier = Modifier,
    users: List<UserItem>,
    listState: LazyListState,
    isPaginating: Boolean,
    onProfileClick: (userId: String) -> Unit
) {
    LazyColumn(
        modifier = modifier,
        state = listState,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The key joins xid and index, so repeated or null xids still give unique keys; a null xid
        // at index 3 gives "null-3".
        itemsIndexed(
            users,
            key = { index, it -> "${it.xid}-$index" },
        ) { index, _ ->
            val user = users[index]

            // Missing fields fall back: no avatar gives an empty URL and a null KOL flag gives
            // false. The follower count is parsed from a string, so "1200" becomes 1200 while a
            // null or non-numeric value such as "1.2K" becomes 0.
            val avatar = user.avatar?.url ?: ""
            val isKOL = user.isKOL.orFalse()
            val fullName = user.fullName.getValueOrDashed()

            LikeRepostCommentItem(
                fullName = fullName,
                isKolUser = isKOL,
                avatarUrl = avatar,
                totalFollowers = user.statistics?.totalFollowers?.toLongOrNull() ?: 0,
                onProfileClick = {
                    onProfileClick(user.xid ?: "")
                }
            )
        }

        // show load more shimmer
        if (isPaginating) {
            // Appended after all user rows only while paging, so it sits below the last loaded
            // user.
            item {
                UserListShimmer(Modifier)
            }
        }
    }
}

@Composable
private fun LikesPeopleShimmer() {
    // Emits eight placeholder rows straight into the caller's layout, with no column or scroll
    // container of their own.
    repeat(8) {
        UserListShimmer(Modifier.padding(start = 16.dp))
    }
}

/**
 * Stores the view model in navBackStackEntry's ViewModelStore under the given key, so the same key
 * and entry return the same instance. The Hilt factory is built from the current context and that
 * entry.
 */
@Composable
inline fun <reified VM : ViewModel> hiltViewModelForKey(
    key: String,
    navBackStackEntry: NavBackStackEntry
): VM {
    // Obtain a HiltViewModelFactory from the local context
    val factory = HiltViewModelFactory(LocalContext.current, navBackStackEntry)
    return viewModel(
        viewModelStoreOwner = navBackStackEntry,
        key = key,
        factory = factory
    )
}
