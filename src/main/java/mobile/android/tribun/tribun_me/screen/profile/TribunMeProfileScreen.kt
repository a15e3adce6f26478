/*
 * Renders a user's profile from ProfileViewModel state, choosing a loading, error or content view,
 * and layers a pull-to-refresh indicator, a blocking loading dialog, two modal bottom sheets and a
 * toaster over it in one Box. On first composition it starts collectors for follow/unfollow and
 * delete-post results, shows a toast for the postResult passed in, and sets the viewModel's
 * userXid before loading the profile and the first feed page. Like, repost, follow and share
 * actions go to onNavigateToLogin when isUserLoggedIn returns false. The selected post is kept in
 * remembered state shared by the edit sheet and the delete confirmation sheet. The edit sheet
 * marks a post editable only when it is non-null, its createdAt equals its updatedAt, it was
 * created within one hour and getIfHasKolBenefit returns true; a post created 30 minutes ago whose
 * updatedAt differs from createdAt is not editable.
 */
package mobile.android.tribun.tribun_me.screen.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import mobile.android.tribun.tribun_me.R
import mobile.android.tribun.tribun_me.base.Result
import mobile.android.tribun.tribun_me.common_screen.BlockingLoadingDialog
import mobile.android.tribun.tribun_me.common_screen.TribunMeNetworkErrorView
import mobile.android.tribun.tribun_me.common_screen.TribunMeUnexpectedErrorView
import mobile.android.tribun.tribun_me.components.TribunMeModalBottomSheet
import mobile.android.tribun.tribun_me.components.toast.TribunMeToasterContent
import mobile.android.tribun.tribun_me.components.toast.TribunMeToaster
import mobile.android.tribun.tribun_me.components.toast.rememberToasterState
import mobile.android.tribun.tribun_me.data.response.feeds.Media
import mobile.android.tribun.tribun_me.data.response.feeds.Post
import mobile.android.tribun.tribun_me.data.service.ApiException
import mobile.android.tribun.tribun_me.screen.feeds.component.BottomSheetConfirmationRemoveContent
import mobile.android.tribun.tribun_me.screen.feeds.component.BottomSheetEditFeedsContent
import mobile.android.tribun.tribun_me.screen.post.component.tag.Wrapper
import mobile.android.tribun.tribun_me.screen.post.utils.ResultType
import mobile.android.tribun.tribun_me.screen.profile.model.FollowersFollowingTabOption
import mobile.android.tribun.tribun_me.screen.profile.model.TribunMeProfileInteractions
import mobile.android.tribun.tribun_me.screen.profile.model.TribunMeProfileNavigationActions
import mobile.android.tribun.tribun_me.screen.user.model.TabOption
import mobile.android.tribun.tribun_me.utils.isCreatedWithinOneHour
import mobile.android.tribun.tribun_me.utils.isNetworkError
import mobile.android.tribun.tribun_me.utils.pagination.PaginationState

/**
 * xid defaults to an empty string and is written to viewModel.userXid before any profile fetch, so
 * the screen loads whatever xid the caller passes. postResult is read once on entry to pick a
 * success or failure toast.
 */
@Composable
fun TribunMeProfileScreen(
    xid: String = "",
    postResult: ResultType,
    onMediaClick: (Int, List<Media>) -> Unit,
    onBackClick: () -> Unit,
    onNextProfileClick: (String) -> Unit,
    goToFollowingFollowers: (String, String, Boolean, FollowersFollowingTabOption) -> Unit,
    gotoPost: (String, String, String) -> Unit,
    goToSearchByHasTag: (String) -> Unit,
    goToFeedsDetail: (String) -> Unit,
    goToLikeRepostComment: (String, TabOption) -> Unit,
    onNavigateToLogin: () -> Unit,
    viewModel: ProfileViewModel = hiltViewModel()
) {
    // These flows are collected with the lifecycle-aware collector, so collection pauses while the
    // screen's lifecycle is below STARTED and resumes with the latest value.
    val context = LocalContext.current
    val userProfileResult by viewModel.userProfileResult.collectAsStateWithLifecycle()
    val feeds by viewModel.feeds.collectAsStateWithLifecycle()
    val paginationState by viewModel.paginationState.collectAsStateWithLifecycle()
    // Kept as a State object rather than delegated, because handleSharePostState takes the State
    // itself. Unlike the flows above, this one is collected with collectAsState, so it is not tied
    // to the lifecycle.
    val sharePostState = viewModel.sharePost.collectAsState()
    // rememberSaveable keeps the id of the post being shared across activity recreation. It is
    // written before viewModel.sharePost runs, so handleSharePostState can read it when the share
    // state changes.
    val sharingPostId = rememberSaveable(init = SharingPostIdInitializer)
    // These three holders use plain remember, so unlike sharingPostId they reset to null and false
    // when the activity is recreated.
    val selectedFeeds = remember { mutableStateOf<Post?>(null) }
    val showBottomSheetEditFeeds = remember { mutableStateOf(false) }
    val showBottomSheetConfirmationRemove = remember { mutableStateOf(false) }
    val toasterState = rememberToasterState()
    // isFollowByProfileUpdating covers the profile's own follow button. The map holds
    // per-post-owner loading state for follow buttons shown on posts.
    val isFollowByProfileUpdating by viewModel.isFollowByProfileUpdating.collectAsStateWithLifecycle()
    val followUnfollowByPostOwnerAndLoadingMap by viewModel.followUnfollowOwnerAndLoadingMap.collectAsStateWithLifecycle()
    val showBlockingLoading by viewModel.showBlockingLoading.collectAsStateWithLifecycle()
    val isRefreshing by viewModel.isRefreshing.collectAsStateWithLifecycle()
    // onRefresh sets the refreshing flag to true before starting the refresh, so the indicator
    // shows right away. The viewModel must set it back to false, because this screen never does.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = {
            viewModel.setRefreshStateTo(true)
            viewModel.refreshUserProfileAndFeeds()
        }
    )

    // Keyed on Unit, this effect runs once per entry into composition, so the postResult toast is
    // not shown again when postResult changes on recomposition. Both collectors are launched as
    // child coroutines, so they run alongside each other without blocking the when below, and they
    // are cancelled when the screen leaves composition.
    LaunchedEffect(Unit) {
        launch {
            collectFollowUnfollowState(viewModel, toasterState)
        }
        launch {
            collectDeletePostResult(viewModel, toasterState, context)
        }

        // SUCCESS reloads the feed through retry and then shows the success toast. FAIL only shows
        // the failure toast, and any other value does nothing.
        when (postResult) {
            ResultType.SUCCESS -> {
                viewModel.retry()
                toasterState.show(
                    TribunMeToasterContent.SuccessToaster(
                        context.getString(R.string.message_edit_post_success)
                    )
                )
            }
            ResultType.FAIL -> {
                toasterState.show(
                    TribunMeToasterContent.FailedToaster(
                        context.getString(R.string.message_edit_post_fail)
                    )
                )
            }
            else -> { /* do nothing */ }
        }
    }

    // userXid is assigned first so that getUserProfile and fetchDataForTheFirstTime run with this
    // screen's xid. needToRefresh is false for this initial load, while every retry handler below
    // passes true.
    LaunchedEffect(Unit) {
        viewModel.userXid = xid
        viewModel.getUserProfile(needToRefresh = false)
        viewModel.fetchDataForTheFirstTime()
    }

    Wrapper {
        // Keyed on the share state's value, the effect restarts each time that value changes,
        // which cancels any handling still running for the previous value.
        LaunchedEffect(sharePostState.value) {
            handleSharePostState(
                context = context,
                viewModel = viewModel,
                sharePostState = sharePostState,
                sharingPostId = sharingPostId
            )
        }
    }

    Box(
        modifier = Modifier.fillMaxSize().pullRefresh(pullRefreshState),
        contentAlignment = Alignment.TopStart
    ) {
        // Binding the state to result lets the branches smart-cast it to Loading, Failure or
        // Success.
        when (val result = userProfileResult) {
            is Result.Loading -> {
                TribunMeProfileLoadingScreen()
            }

            is Result.Failure -> {
                // Only an ApiException whose wrapped throwable is a network error gets the network
                // error view. A null wrapped throwable gives null from the safe call, which is not
                // true, so it falls through to the unexpected error view, as does any
                // non-ApiException failure. All three views retry the same way: they refetch the
                // profile with needToRefresh true and call retry for the feed.
                val error = result.throwable
                if (error is ApiException) {
                    if (error.throwable?.isNetworkError() == true) {
                        TribunMeNetworkErrorView(
                            modifier = Modifier.fillMaxSize(),
                            onRetry = {
                                viewModel.getUserProfile(needToRefresh = true)
                                viewModel.retry()
                            }
                        )
                    } else {
                        TribunMeUnexpectedErrorView(
                            modifier = Modifier.fillMaxSize(),
                            onRetry = {
                                viewModel.getUserProfile(needToRefresh = true)
                                viewModel.retry()
                            }
                        )
                    }
                } else {
                    TribunMeUnexpectedErrorView(
                        modifier = Modifier.fillMaxSize(),
                        onRetry = {
                            viewModel.getUserProfile(needToRefresh = true)
                            viewModel.retry()
                        }
                    )
                }
            }

            is Result.Success -> {
                // Pagination and follow states are passed as lambdas, so the state is read where
                // the content calls them rather than here. goToFollowingFollowers fills in the
                // profile's xid (empty if null), display name and isKOL (false if null), so the
                // content only supplies the tab.
                val userProfile = result.data
                TribunMeProfileContent(
                    modifier = Modifier.fillMaxSize(),
                    response = userProfile,
                    userFeeds = feeds,
                    postPaginationState = { paginationState },
                    isFollowByProfileUpdatingProvider = { isFollowByProfileUpdating },
                    followUnfollowLoadingMapProvider = { followUnfollowByPostOwnerAndLoadingMap },
                    navigationActions = TribunMeProfileNavigationActions(
                        onBackClick = onBackClick,
                        onMediaClick = onMediaClick,
                        onNextProfileClick = onNextProfileClick,
                        goToFollowingFollowers = { tabOption ->
                            goToFollowingFollowers(
                                userProfile.xid.orEmpty(),
                                userProfile.getDisplayFullName(),
                                userProfile.isKOL ?: false,
                                tabOption
                            )
                        },
                        goToPost = gotoPost,
                        goToSearchByHasTag = goToSearchByHasTag,
                        goToFeedsDetail = goToFeedsDetail,
                        goToLikeRepostComment = goToLikeRepostComment
                    ),
                    networkActions = TribunMeProfileInteractions(
                        onToggleLikePostClick = { postId ->
                            if (viewModel.isUserLoggedIn()) {
                                // Like, repost, both follow actions and share check login at tap
                                // time and send guests to login instead of calling the viewModel.
                                // Opening the edit/delete sheet has no such check.
                                viewModel.toggleLikeByPost(postId)
                            } else {
                                onNavigateToLogin()
                            }
                        },
                        onToggleRepostClick = { postId ->
                            if (viewModel.isUserLoggedIn()) {
                                viewModel.toggleRepost(postId)
                            } else {
                                onNavigateToLogin()
                            }
                        },
                        onFollowUserByProfileClick = {
                            if (viewModel.isUserLoggedIn()) {
                                viewModel.toggleFollowUserByProfile()
                            } else {
                                onNavigateToLogin()
                            }
                        },
                        onFollowUserByPostClick = { postOwner ->
                            if (viewModel.isUserLoggedIn()) {
                                viewModel.toggleFollowUserByPost(postOwner)
                            } else {
                                onNavigateToLogin()
                            }
                        },
                        onEditOrDeleteClick = { post ->
                            selectedFeeds.value = post
                            showBottomSheetEditFeeds.value = true
                        },
                        onSharePostClick = { shareBody ->
                            if (viewModel.isUserLoggedIn()) {
                                // The id is stored before sharePost is called, so it is already
                                // set when the share state changes and the effect above runs.
                                sharingPostId.value = shareBody
                                viewModel.sharePost(shareBody)
                            } else {
                                onNavigateToLogin()
                            }
                        },
                        loadMoreFeeds = viewModel::loadMoreData
                    )
                )
            }

            else -> { /* do nothing */ }
        }

        // Drawn after the content in the Box, so the indicator sits above it at the top centre.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )

        // When the viewModel's showBlockingLoading flag is true, this dialog is shown over the
        // content.
        if (showBlockingLoading) BlockingLoadingDialog()

        // Edit & Remove Post
        TribunMeModalBottomSheet<Unit>(
            isSheetVisible = showBottomSheetEditFeeds.value,
            onDismiss = { showBottomSheetEditFeeds.value = false },
            sheetContent = {
                val targetPost = selectedFeeds.value
                val shouldEdit = targetPost != null &&
                    targetPost.createdAt == targetPost.updatedAt &&
                        isCreatedWithinOneHour(targetPost.createdAt) &&
                            viewModel.getIfHasKolBenefit()

                BottomSheetEditFeedsContent(
                    isEditable = shouldEdit,
                    onEdit = EditPostAction(gotoPost, selectedFeeds, showBottomSheetEditFeeds),
                    onDelete = OpenDeleteConfirmationAction(showBottomSheetEditFeeds, showBottomSheetConfirmationRemove)
                )
            }
        )

        // Confirming deletes the selected post, and the sheet closes either way. selectedFeeds is
        // not cleared here.
        TribunMeModalBottomSheet<Unit>(
            isSheetVisible = showBottomSheetConfirmationRemove.value,
            onDismiss = { showBottomSheetConfirmationRemove.value = false },
            sheetContent = {
                BottomSheetConfirmationRemoveContent(
                    modifier = Modifier,
                    onDeletePost = DeleteFeedsConfirmAction(viewModel, selectedFeeds, showBottomSheetConfirmationRemove),
                    onClose = DismissDeleteConfirmationAction(showBottomSheetConfirmationRemove)
                )
            }
        )

        // The toaster is the last child of the Box, so it draws above the content and the refresh
        // indicator. It is inset 16dp at the sides and 32dp from the top.
        TribunMeToaster(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 32.dp,
                end = 16.dp
            ),
            toasterState = toasterState
        )
    }
}

/**
 * The white full-size background hides anything behind it while the profile loads, with a 40dp
 * spinner in the centre.
 */
@Composable
private fun TribunMeProfileLoadingScreen() {
    Box(
        modifier = Modifier.fillMaxSize().background(Color.White),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(Modifier.size(40.dp))
    }
}
