/*
 * Renders the feed screen from the view model's state flows, switching between a shimmer
 * placeholder while loading, an error view with retry on failure, and the feed list on success.
 * User actions reach the list through two callback bundles. The navigation callbacks also set
 * whether feeds reload when the screen comes back. The actionable callbacks run only for a
 * logged-in user and otherwise send the user to login. A Unit-keyed effect loads data, clears the
 * video-thumbnail cache on first launch and shows toasts for the incoming post result, while keyed
 * effects handle logout and share results. Two bottom sheets chain the edit-or-delete choice into
 * a delete confirmation that deletes the post whose xid was stored when the sheet opened.
 */
package mobile.android.tribun.tribun_me.screen.feeds

import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import java.net.URLEncoder
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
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
import mobile.android.tribun.tribun_me.components.toast.TribunMeToaster
import mobile.android.tribun.tribun_me.components.toast.TribunMeToasterContent
import mobile.android.tribun.tribun_me.components.toast.rememberToasterState
import mobile.android.tribun.tribun_me.data.response.feeds.Media
import mobile.android.tribun.tribun_me.data.response.feeds.Post
import mobile.android.tribun.tribun_me.data.service.ApiException
import mobile.android.tribun.tribun_me.navigation.TribunMeRoute
import mobile.android.tribun.tribun_me.screen.feeds.component.BottomSheetConfirmationRemoveContent
import mobile.android.tribun.tribun_me.screen.feeds.component.BottomSheetEditFeedsContent
import mobile.android.tribun.tribun_me.screen.feeds.component.FeedsPostItemWithSpacerShimmer
import mobile.android.tribun.tribun_me.screen.feeds.component.TribunMePostInputShimmer
import mobile.android.tribun.tribun_me.screen.feeds.model.FeedsActionableAction
import mobile.android.tribun.tribun_me.screen.feeds.model.FeedsNavigationAction
import mobile.android.tribun.tribun_me.screen.post.utils.ResultType
import mobile.android.tribun.tribun_me.screen.user.model.TabOption
import mobile.android.tribun.tribun_me.utils.TribunMeCache
import mobile.android.tribun.tribun_me.utils.constant.FeedsStatsUser
import mobile.android.tribun.tribun_me.utils.getValueOrEmpty
import mobile.android.tribun.tribun_me.utils.isCreatedWithinOneHour
import mobile.android.tribun.tribun_me.utils.isNetworkError

/**
 * postResult, isFromEditPost and isShowFailedPost are read only inside the Unit-keyed effect, so
 * their toasts appear when the screen enters composition, not when these arguments change while it
 * is shown.
 */
@Composable
fun FeedsScreen(
    postResult: ResultType,
    isFromEditPost: Boolean,
    isShowFailedPost: Boolean,
    goToLogin: (Boolean) -> Unit,
    goToSearch: (String) -> Unit,
    onNavigateToCreatePost: (String, String, String) -> Unit,
    onNavigateToFeedsDetail: (String) -> Unit,
    goToProfile: (String) -> Unit,
    goToSearchByHasTag: (String) -> Unit,
    onNavigateToLikeRepostComment: (String, TabOption) -> Unit,
    onPreviewImage: (Int, List<Media>) -> Unit = { _, _ -> },
    onNavigate: (Any) -> Unit = {},
    feedsViewModel: FeedsViewModel = hiltViewModel()
) {
    // The activity context reads strings, loads the profile and starts the share chooser, while
    // the application context is used only to clear the thumbnail cache.
    val context = LocalContext.current
    val applicationContext = LocalContext.current.applicationContext

    // Because this flag is saveable, the thumbnail cache is cleared once per saved screen state,
    // not on every return to the screen or on configuration change.
    var isFirstTimeLaunched by rememberSaveable { mutableStateOf(true) }
    // Starts true (FeedsScreenShouldRefetchFeeds), so the first composition loads the profile and
    // feeds; set to true again by most navigation callbacks below, so the Unit-keyed effect reloads
    // them when the screen comes back into composition.
    var shouldRefetchFeeds by rememberSaveable { mutableStateOf(true) }
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes with the latest value.
    val feedsResult by feedsViewModel.feedsResult.collectAsStateWithLifecycle()
    val recommendationFigureResult by feedsViewModel.recommendationFigureResult.collectAsStateWithLifecycle()
    val feeds by feedsViewModel.feeds.collectAsStateWithLifecycle()
    val paginationState by feedsViewModel.paginationState.collectAsStateWithLifecycle()
    var isShowBottomSheetEditPost by rememberSaveable { mutableStateOf(false) }
    var isShowBottomSheetConfirmation by rememberSaveable { mutableStateOf(false) }
    // Set to the selected post's xid when the edit sheet opens, and used by the delete
    // confirmation. It falls back to an empty string when the feed has no post.
    var xidFeeds by rememberSaveable { mutableStateOf("") }
    // Unlike xidFeeds, this is held with plain remember, so it returns to null when the activity
    // is recreated. With null, the edit sheet computes isEditable as false and the owner arguments
    // become empty strings.
    var selectedFeeds by remember { mutableStateOf<Post?>(null) }
    val isLogout by feedsViewModel.logout.collectAsStateWithLifecycle()
    val sharePostState by feedsViewModel.sharePost.collectAsState()
    // A non-empty value marks a share started from this screen. The share effect acts only while
    // it is non-empty and clears it once the result has been handled.
    var sharingPostId by rememberSaveable { mutableStateOf("") }
    val followUnfollowOwnerAndLoadingMap by
            feedsViewModel.followUnfollowOwnerAndLoadingMap.collectAsStateWithLifecycle()
    val followUnfollowRecommendationFigureLoading by
            feedsViewModel.followUnfollowRecommendationFigureLoading.collectAsStateWithLifecycle()
    val showBlockingLoading by feedsViewModel.showBlockingLoading.collectAsStateWithLifecycle()
    val toasterState = rememberToasterState()
    // Both observers get the same toaster state, so follow/unfollow and delete outcomes appear in
    // the single TribunMeToaster drawn at the end of this screen.
    observeFollowUnfollowState(feedsViewModel, toasterState)
    observeDeleteResult(feedsViewModel, toasterState, context)
    val isRefreshing by feedsViewModel.isRefreshing.collectAsStateWithLifecycle()
    // onRefresh reloads the profile and sets the refresh state to true before validating the
    // session and loading feeds and recommendation figures, so the indicator shows while that work
    // runs.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = {
            feedsViewModel.getUserProfile(context)
            feedsViewModel.setRefreshStateTo(true)
            feedsViewModel.validateSessionAndGetFeedsAndRecommendationFigures(
            )
        }
    )

    // This effect runs each time the screen enters composition. After returning from image
    // preview, or from a login prompt raised by search, the flag is false, so the current feeds
    // stay as they are.
    LaunchedEffect(Unit) {
        if (shouldRefetchFeeds) {
            feedsViewModel.getUserProfile(context)
            feedsViewModel.validateSessionAndGetFeedsAndRecommendationFigures()
        }
        if (isFirstTimeLaunched) {
            TribunMeCache.clearVideoThumbnailCache(applicationContext)
            isFirstTimeLaunched = false
        }
        // SUCCESS and FAIL together with isFromEditPost pick one of four messages. For example,
        // FAIL with isFromEditPost true shows the edit-fail text in a FailedToaster, and any other
        // result shows nothing.
        when (postResult) {
            ResultType.SUCCESS -> {
                val toastMessage =
                        if (isFromEditPost) {
                            context.getString(R.string.message_edit_post_success)
                        } else {
                            context.getString(R.string.message_add_post_success)
                        }
                toasterState.show(TribunMeToasterContent.SuccessToaster(toastMessage))
            }
            ResultType.FAIL -> {
                val toastMessage =
                        if (isFromEditPost) {
                            context.getString(R.string.message_edit_post_fail)
                        } else {
                            context.getString(R.string.message_add_post_fail)
                        }
                toasterState.show(TribunMeToasterContent.FailedToaster(toastMessage))
            }
            else -> {}
        }

        // This check is independent of postResult, so a post-result toast and the delete-fail
        // toast can both be shown on the same entry.
        if (isShowFailedPost) {
            val toastMessage = context.getString(R.string.message_delete_post_fail)
            toasterState.show(TribunMeToasterContent.FailedToaster(toastMessage))
        }

    }

    // The logout flag is reset before navigating, so the redirect to login is not repeated when
    // this effect reruns.
    LaunchedEffect(isLogout) {
        if (isLogout) {
            feedsViewModel.resetLogout()
            goToLogin(true)
        }
    }

    // Handle share post result
    LaunchedEffect(sharePostState) {
        // The success branch needs loading finished, an empty error, a non-null response and a
        // pending sharingPostId. While loading, neither branch matches and the effect waits for
        // the next state.
        when {
            !sharePostState.isLoading &&
                    sharePostState.error.isEmpty() &&
                    sharePostState.sharePost != null &&
                    sharingPostId.isNotEmpty() -> {
                // A null URL in the response becomes an empty string, and the chooser is still
                // opened with that text.
                val url = sharePostState.sharePost?.url.getValueOrEmpty()
                val shareIntent =
                    Intent().apply {
                        action = Intent.ACTION_SEND
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, url)
                    }
                context.startActivity(Intent.createChooser(shareIntent, null))
                // Both branches clear the pending id and reset the view-model state, so a later
                // recomposition cannot reopen the chooser or repeat the toast.
                sharingPostId = ""
                feedsViewModel.resetSharePostState()
            }
            !sharePostState.isLoading &&
                    sharePostState.error.isNotEmpty() &&
                    sharingPostId.isNotEmpty() -> {
                Toast.makeText(context, "Gagal membagikan: ${sharePostState.error}", Toast.LENGTH_SHORT)
                    .show()
                sharingPostId = ""
                feedsViewModel.resetSharePostState()
            }
        }
    }

    // The Box stacks the main content, the blocking dialog and both bottom sheets in the same
    // space, with later children drawn above earlier ones.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // Computed once while the Box stays composed, so a profile reloaded later is not reflected
        // here until the Box is composed again.
        val userInfo = remember { feedsViewModel.getUserInfo() }
        val listState = rememberLazyListState()

        // Result states other than Loading, Failure and Success draw no main content. The dialog
        // and sheets below are still composed.
        when (feedsResult) {
            is Result.Loading -> {
                TribunMeShimmers()
            }
            is Result.Failure -> {
                // A failure without a throwable is replaced by a plain Exception, which
                // TribunMeFeedsErrorView always shows as an unexpected error.
                TribunMeFeedsErrorView(
                    throwable = (feedsResult as Result.Failure<Unit>).throwable ?: Exception(),
                    onRetry = feedsViewModel::validateSessionAndGetFeedsAndRecommendationFigures
                )
            }
            is Result.Success -> {
                val newFeeds = feeds
                val isRefreshingValue = isRefreshing
                // The callbacks are built once while the Success branch stays composed. They write
                // to the saveable state through its delegates, so those writes still take effect,
                // but they keep the userInfo captured at that time.
                val navigationAction = remember {
                    FeedsNavigationAction(
                        onNavigateToSelfProfile = {
                            goToProfile(feedsViewModel.getDecryptUserId(context))
                            shouldRefetchFeeds = true
                        },
                        onNavigateToOtherProfile = { query ->
                            goToProfile(query)
                            shouldRefetchFeeds = true
                        },
                        onNavigateToSearch = {
                            if (feedsViewModel.getIsLogin()) {
                                goToSearch("true")
                                shouldRefetchFeeds = true
                            } else {
                                goToLogin(false)
                                shouldRefetchFeeds = false
                            }
                        },
                        onNavigateToSearchByHashTag = { hashTag ->
                            if (feedsViewModel.getIsLogin()) {
                                goToSearchByHasTag(hashTag)
                                shouldRefetchFeeds = true
                            } else {
                                goToLogin(false)
                                shouldRefetchFeeds = false
                            }
                        },
                        onNavigateToCreatePost = {
                            onNavigateToCreatePost("", userInfo.avatarUrl, userInfo.fullName)
                            shouldRefetchFeeds = true
                        },
                        onNavigateToMorecommendationFigures = {
                            onNavigate(TribunMeRoute.RecommendationFigure)
                            shouldRefetchFeeds = true
                        },
                        onNavigateToLikeRepost = { postXid, defaultTab ->
                            onNavigateToLikeRepostComment(postXid, defaultTab)
                            shouldRefetchFeeds = true
                        },
                        onNavigateToPreviewImage = { index, medias ->
                            onPreviewImage(index, medias)
                            shouldRefetchFeeds = false
                        },
                        onNavigateToFeedsDetail = { postId ->
                            onNavigateToFeedsDetail(postId)
                            shouldRefetchFeeds = true
                        }
                    )
                }
                // Every action checks login when it is clicked. When not logged in, it only calls
                // goToLogin(false) and leaves shouldRefetchFeeds unchanged.
                val actionableAction = remember {
                    FeedsActionableAction(
                        toggleFollow = { userToFollowXid ->
                            if (feedsViewModel.getIsLogin()) {
                                feedsViewModel.toggleFollow(userToFollowXid)
                            } else {
                                goToLogin(false)
                            }
                        },
                        toggleFollowRecommendationFigure = { userToFollowXid ->
                            if (feedsViewModel.getIsLogin()) {
                                feedsViewModel.toggleFollowRecommendationFigure(userToFollowXid)
                            } else {
                                goToLogin(false)
                            }
                        },
                        toggleLike = { postXid ->
                            if (feedsViewModel.getIsLogin()) {
                                feedsViewModel.toggleLike(postXid)
                            } else {
                                goToLogin(false)
                            }
                        },
                        toggleRepost = { postXid ->
                            if (feedsViewModel.getIsLogin()) {
                                feedsViewModel.toggleRepost(postXid)
                            } else {
                                goToLogin(false)
                            }
                        },
                        onSharePostClick = { postXid ->
                            if (feedsViewModel.getIsLogin()) {
                                sharingPostId = postXid
                                feedsViewModel.sharePost(postXid)
                            } else {
                                goToLogin(false)
                            }
                        },
                        onMoreActionClick = { feed, action ->
                            if (feedsViewModel.getIsLogin()) {
                                // For MyPost, the post is recorded and the edit sheet opens. For
                                // FollowedPost, the owner's follow state is toggled, using an
                                // empty xid if the owner is missing. Any other value does nothing.
                                when (action) {
                                    FeedsStatsUser.MyPost -> {
                                        xidFeeds = feed.post?.xid ?: ""
                                        selectedFeeds = feed.post
                                        isShowBottomSheetEditPost = true
                                    }
                                    FeedsStatsUser.FollowedPost -> {
                                        feedsViewModel.toggleFollow(feed.post?.owner?.xid ?: "")
                                    }
                                    else -> {}
                                }
                            } else {
                                goToLogin(false)
                            }
                        }
                    )
                }

                // The following count is read once while this branch stays composed and does not
                // track later follow or unfollow actions.
                val totalFollowings = remember { feedsViewModel.getUserTotalFollowings() }
                // State values are passed as lambdas, so they are read where the content invokes
                // them rather than here when this screen recomposes.
                TribunMeFeedsContent(
                    feeds = newFeeds,
                    userInfo = userInfo,
                    listState = listState,
                    pullRefreshState = pullRefreshState,
                    isRefreshing = isRefreshingValue,
                    userTotalFollowings = totalFollowings,
                    recommendationFiguresResultProvider = { recommendationFigureResult },
                    followUnfollowRecommendationFigureLoadingProvider = { followUnfollowRecommendationFigureLoading },
                    paginationStateProvider = { paginationState },
                    feedsNavigationAction = navigationAction,
                    feedsActionableAction = actionableAction,
                    followUnfollowOwnerAndLoadingMapProvider = { followUnfollowOwnerAndLoadingMap },
                    loadMoreData = feedsViewModel::loadMoreData
                )
            }
            else -> {}
        }
        // Drawn after the main content so it sits above the list while showBlockingLoading is
        // true.
        if (showBlockingLoading) {
            BlockingLoadingDialog()
        }

        // Editing is allowed only when the post was never updated (createdAt equals updatedAt),
        // was created within one hour, and userInfo.hasKolBenefit is true. With no selected post,
        // it is false.
        TribunMeModalBottomSheet<Unit>(
            isShowBottomSheetEditPost,
            onDismiss = { isShowBottomSheetEditPost = false },
            sheetContent = {
                BottomSheetEditFeedsContent(
                    isEditable =
                        selectedFeeds?.let { post ->
                            post.createdAt == post.updatedAt &&
                                isCreatedWithinOneHour(post.createdAt) &&
                                userInfo.hasKolBenefit
                        }
                                ?: false,
                    onEdit = {
                        onNavigateToCreatePost(
                            URLEncoder.encode(Json.encodeToString(selectedFeeds), "UTF-8"),
                            selectedFeeds?.owner?.avatar?.url ?: "",
                            selectedFeeds?.owner?.fullName ?: ""
                        )
                        isShowBottomSheetEditPost = false
                    },
                    onDelete = {
                        isShowBottomSheetEditPost = false
                        isShowBottomSheetConfirmation = true
                    },
                )
            }
        )

        // Opened only from the edit sheet's delete action. The confirmation deletes the post
        // identified by xidFeeds, which was stored when the MyPost action opened the edit sheet.
        TribunMeModalBottomSheet<Unit>(
            isShowBottomSheetConfirmation,
            onDismiss = { isShowBottomSheetConfirmation = false },
            sheetContent = {
                BottomSheetConfirmationRemoveContent(
                    modifier = Modifier,
                    onDeletePost = {
                        feedsViewModel.deleteFeeds(xidFeeds)
                        isShowBottomSheetConfirmation = false
                    },
                    onClose = {
                        isShowBottomSheetConfirmation = false
                    }
                )
            }
        )
    }
    // Placed after the Box so toasts draw above the feed, the blocking dialog and the sheet
    // content.
    TribunMeToaster(
        modifier = Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp),
        toasterState = toasterState
    )
}

/**
 * The loading placeholder shows one post-input shimmer followed by five post-item shimmers on a
 * white background.
 */
@Composable
private fun TribunMeShimmers(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.background(color = Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        TribunMePostInputShimmer(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp))

        repeat(5) { FeedsPostItemWithSpacerShimmer(modifier = Modifier.padding(horizontal = 16.dp)) }
    }
}

/**
 * Only an ApiException whose wrapped throwable is a network error shows the network view. Any
 * other ApiException, or any other throwable, shows the unexpected-error view, and both views call
 * the same retry.
 */
@Composable
private fun TribunMeFeedsErrorView(
    modifier: Modifier = Modifier,
    throwable: Throwable,
    onRetry: () -> Unit,
) {
    when (throwable) {
        is ApiException -> {
            when {
                throwable.throwable?.isNetworkError() == true -> {
                    TribunMeNetworkErrorView(modifier = modifier.fillMaxSize(), onRetry = onRetry)
                }

                else -> {
                    TribunMeUnexpectedErrorView(
                        modifier = modifier.fillMaxSize(),
                        onRetry = onRetry
                    )
                }
            }
        }
        else -> {
            TribunMeUnexpectedErrorView(modifier = modifier.fillMaxSize(), onRetry = onRetry)
        }
    }
}
