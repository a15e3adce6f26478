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
    // The context is captured so the toast strings can be resolved inside the coroutines.
    val context = LocalContext.current
    val userProfileResult by viewModel.userProfileResult.collectAsStateWithLifecycle()
    val feeds by viewModel.feeds.collectAsStateWithLifecycle()
    val paginationState by viewModel.paginationState.collectAsStateWithLifecycle()
    // Kept as a State object rather than delegated, because handleSharePost takes the State
    // itself. Unlike the flows above, this one is collected with collectAsState, so it is not tied
    // to the lifecycle.
    val sharePostState = viewModel.sharePost.collectAsState()
    // rememberSaveable keeps the id of the post being shared across configuration changes. Without
    // it, a share result arriving after recreation would pair with an empty id. The sheet
    // selection below uses plain remember and resets instead.
    var sharingPostId by rememberSaveable { mutableStateOf("") }
    var selectedFeeds: Post? by remember { mutableStateOf(null) }
    var showBottomSheetEditFeeds by remember { mutableStateOf(false) }
    var showBottomSheetConfirmationRemove by remember { mutableStateOf(false) }
    val toasterState = rememberToasterState()
    val isFollowByProfileUpdating by viewModel.isFollowByProfileUpdating().collectAsStateWithLifecycle()
    val followUnfollowByPostOwnerAndLoadingMap by viewModel.followUnfollowOwnerAndLoadingMap.collectAsStateWithLifecycle()
    val showBlockingLoading by viewModel.showBlockingLoading.collectAsStateWithLifecycle()
    val isRefreshing by viewModel.isRefreshing().collectAsStateWithLifecycle()
    // The refresh flag is set first so the indicator appears at once instead of after the reload
    // starts.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = {
            viewModel.setRefreshStateTo(true)
            viewModel.refreshUserProfileAndFeeds()
        }
    )

    // Keyed on Unit, so this runs once when the screen enters composition. A later change to
    // postResult does not show the toast again. Each collector runs in its own child coroutine, so
    // neither blocks the other or the postResult handling below.
    LaunchedEffect(Unit) {
        launch {
            viewModel.showToasterState.collect { content ->
                toasterState.show(content)
            }
        }
        launch {
            // Codes 1 and 3 show the profile-screen follow and unfollow failure texts, and 2 and 4
            // show the generic follow and unfollow user texts. Any other value shows no toast.
            viewModel.showErrorToasterState.collect {which->
                when(which){
                    1->{
                        toasterState.show(
                            TribunMeToasterContent.FailedToaster(
                                context.getString(R.string.feeds_profile_screen_follow_failed_toast)
                            )
                        )
                    }
                    2->{
                        toasterState.show(
                            TribunMeToasterContent.FailedToaster(
                                context.getString(R.string.text_follow_user_error_message)
                            )
                        )
                    }
                    3->{
                        toasterState.show(
                            TribunMeToasterContent.FailedToaster(
                                context.getString(R.string.feeds_profile_screen_unfollow_failed_toast)
                            )
                        )
                    }
                    4->{
                        toasterState.show(
                            TribunMeToasterContent.FailedToaster(
                                context.getString(R.string.text_unfollow_user_error_message)
                            )
                        )
                    }
                }

            }
        }

        when (postResult) {
            ResultType.SUCCESS -> {
                // On a successful edit the feed data is reloaded before the success toast is
                // shown.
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

    // The xid must be set before the fetches so that they load this user's profile and feed.
    LaunchedEffect(Unit) {
        viewModel.setUserXid(xid)
        viewModel.getUserProfile(fetchProfileOnly = false)
        viewModel.fetchDataForTheFirstTime()
    }

    Wrapper {
        // This restarts on every new share state and passes the sharingPostId value current at
        // that moment.
        LaunchedEffect(sharePostState.value) {
            handleSharePost(
                context = context,
                model = viewModel,
                sharePostState = sharePostState,
                sharingPostId = sharingPostId
            )
        }
    }

    Box(
        modifier = Modifier.fillMaxSize().pullRefresh(pullRefreshState),
        contentAlignment = Alignment.TopStart
    ) {
        // Binding to a local lets the delegated state be smart-cast in each branch. Result states
        // not matched below render nothing except the overlays.
        when (val result = userProfileResult) {
            is Result.Loading -> {
                TribunMeProfileLoadingScreen()
            }

            is Result.Failure -> {
                val error = result.throwable
                if (error is ApiException) {
                    // The network view is used only when an ApiException wraps a network error.
                    // Every other failure gets the unexpected-error view. All three retries reload
                    // only the profile and then call retry.
                    if (error.throwable?.isNetworkError() == true) {
                        TribunMeNetworkErrorView(
                            modifier = Modifier.fillMaxSize(),
                            onRetry = {
                                viewModel.getUserProfile(fetchProfileOnly = true)
                                viewModel.retry()
                            }
                        )
                    } else {
                        TribunMeUnexpectedErrorView(
                            modifier = Modifier.fillMaxSize(),
                            onRetry = {
                                viewModel.getUserProfile(fetchProfileOnly = true)
                                viewModel.retry()
                            }
                        )
                    }
                } else {
                    TribunMeUnexpectedErrorView(
                        modifier = Modifier.fillMaxSize(),
                        onRetry = {
                            viewModel.getUserProfile(fetchProfileOnly = true)
                            viewModel.retry()
                        }
                    )
                }
            }

            is Result.Success -> {
                val userProfile = result.data
                // Pagination and follow state are passed as lambdas, so they are read only where
                // the content calls them and not in this scope.
                TribunMeProfileContent(
                    modifier = Modifier.fillMaxSize(),
                    userProfile = userProfile,
                    feeds = feeds,
                    paginationState = { paginationState },
                    isFollowByProfileUpdating = { isFollowByProfileUpdating },
                    followUnfollowByPostOwnerAndLoadingMap = { followUnfollowByPostOwnerAndLoadingMap },
                    navigationActions = TribunMeProfileNavigationActions(
                        onBackClick = onBackClick,
                        onImageClick = onMediaClick,
                        onProfileClick = onNextProfileClick,
                        onFollowingFollowersNavigate = { tabOption ->
                            goToFollowingFollowers(
                                userProfile.xid.orEmpty(),
                                userProfile.displayFullName,
                                userProfile.isKOL ?: false,
                                tabOption
                            )
                        },
                        gotoAddPost = gotoPost,
                        onHashTagClick = goToSearchByHasTag,
                        onExternalLinkClick = goToFeedsDetail,
                        goToLikeRepostComment = goToLikeRepostComment
                    ),
                    interactions = TribunMeProfileInteractions(
                        toggleLikeAction = { postId ->
                            if (viewModel.isUserLoggedIn()) {
                                // A logged-out user is sent to login instead of changing state.
                                // Editing opens its sheet without this check.
                                viewModel.toggleLikeByPost(postId)
                            } else {
                                onNavigateToLogin()
                            }
                        },
                        toggleRepostAction = { postId ->
                            if (viewModel.isUserLoggedIn()) {
                                viewModel.toggleRepost(postId)
                            } else {
                                onNavigateToLogin()
                            }
                        },
                        toggleFollowProfileAction = {
                            if (viewModel.isUserLoggedIn()) {
                                viewModel.toggleFollowUserByProfile()
                            } else {
                                onNavigateToLogin()
                            }
                        },
                        toggleFollowFeedsProfile = { postOwner ->
                            if (viewModel.isUserLoggedIn()) {
                                viewModel.toggleFollowUserByPost(postOwner)
                            } else {
                                onNavigateToLogin()
                            }
                        },
                        onEditPostAction = { post ->
                            selectedFeeds = post
                            showBottomSheetEditFeeds = true
                        },
                        onSharePostAction = { shareBody ->
                            if (viewModel.isUserLoggedIn()) {
                                // The id is stored before sharePost runs, so the effect keyed on
                                // the share state reads the id of this post when the state
                                // changes.
                                sharingPostId = shareBody
                                viewModel.sharePost(shareBody)
                            } else {
                                onNavigateToLogin()
                            }
                        },
                        loadMoreData = viewModel::loadMoreData
                    )
                )
            }

            else -> { /* do nothing */ }
        }

        // The indicator is declared after the content, so it draws over it at the top centre.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )

        // This is declared after the content and the indicator, so it sits above them while the
        // view model requests blocking.
        if (showBlockingLoading) BlockingLoadingDialog()

        // Edit & Remove Post
        TribunMeModalBottomSheet<Unit>(
            isSheetVisible = showBottomSheetEditFeeds,
            onDismiss = { showBottomSheetEditFeeds = false },
            sheetContent = {
                val targetPost = selectedFeeds
                val shouldEdit = targetPost != null &&
                    targetPost.createdAt == targetPost.updatedAt &&
                        targetPost.createdAt.isCreatedWithinOneHour() &&
                            viewModel.ifHasKolBenefit

                BottomSheetEditFeedsContent(
                    isEditable = shouldEdit,
                    onEdit = {
                        showBottomSheetEditFeeds = false
                        selectedFeeds?.let { post ->
                            gotoPost(post.xid.orEmpty(), post.content.orEmpty(), post.ownerXid.orEmpty())
                        }
                    },
                    onDelete = {
                        showBottomSheetEditFeeds = false
                        showBottomSheetConfirmationRemove = true
                    }
                )
            }
        )

        // Confirming deletes the selected post only if one is set, and the sheet closes either
        // way. selectedFeeds is not cleared here.
        TribunMeModalBottomSheet<Unit>(
            isSheetVisible = showBottomSheetConfirmationRemove,
            onDismiss = { showBottomSheetConfirmationRemove = false },
            sheetContent = {
                BottomSheetConfirmationRemoveContent(
                    modifier = Modifier,
                    onConfirmationAction = {
                        selectedFeeds?.let { post -> viewModel.deletePost(post) }
                        showBottomSheetConfirmationRemove = false
                    },
                    onDismissAction = {
                        showBottomSheetConfirmationRemove = false
                    }
                )
            }
        )

        // The toaster is the last child of the Box, so it draws above the content and both bottom
        // sheets.
        TribunMeToaster(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 32.dp,
                end = 16.dp
            ),
            state = toasterState
        )
    }
}

/**
 * The white full-size background hides anything behind it while the profile loads.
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
