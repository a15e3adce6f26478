package mobile.android.tribun.tribun_me.screen.detail

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.launch
import mobile.android.tribun.tribun_me.R
import mobile.android.tribun.tribun_me.base.Result
import mobile.android.tribun.tribun_me.components.TribunMeModalBottomSheet
import mobile.android.tribun.tribun_me.components.toast.TribunMeToasterContent
import mobile.android.tribun.tribun_me.components.toast.TribunMeToaster
import mobile.android.tribun.tribun_me.components.toast.rememberToasterState
import mobile.android.tribun.tribun_me.data.response.feeds.Media
import mobile.android.tribun.tribun_me.data.response.feeds.Post
import mobile.android.tribun.tribun_me.data.state.FeedsDetailEvent
import mobile.android.tribun.tribun_me.screen.detail.component.FeedsDetailBottomComponent
import mobile.android.tribun.tribun_me.screen.detail.component.FeedsDetailContentComponent
import mobile.android.tribun.tribun_me.screen.feeds.component.BottomSheetEditFeedsContent
import mobile.android.tribun.tribun_me.screen.post.component.tag.Wrapper
import mobile.android.tribun.tribun_me.screen.post.utils.ResultType
import mobile.android.tribun.tribun_me.screen.user.model.TabOption
import mobile.android.tribun.tribun_me.utils.isCreatedWithinOneHour

@Composable
fun FeedsDetailScreen(
    modifier: Modifier = Modifier,
    postResult: ResultType,
    model: FeedsDetailViewModel = hiltViewModel(),
    xid: String = "",
    goToPost: (id: String, type: String, xrefId: String) -> Unit,
    goToProfile: (String) -> Unit,
    onPreviewImage: (Int, MutableList<Media>) -> Unit = { _, _ -> },
    onNavigateLikePostComment: (xid: String, TabOption) -> Unit = { _, _ -> },
    goToSearchByHasTag: (String) -> Unit = {},
    onBackClick: () -> Unit = {},
    goToLogin: () -> Unit = {},
    goToHome: () -> Unit = {},
) {
    val context = LocalContext.current
    val toasterState = rememberToasterState()

    // Collect states
    val loadingStates by model.loadingStates.collectAsStateWithLifecycle()
    val comments by model.comments.collectAsStateWithLifecycle()
    val pagingState by model.paginationState.collectAsStateWithLifecycle()
    val detailResult by model.detailPostResult.collectAsStateWithLifecycle()
    // Unlike the other flows, this one is collected with collectAsState, so collection is not
    // paused while the lifecycle is stopped.
    val sharePostState by model.sharePostState.collectAsState()
    val totalCommentState by model.totalCommentState.collectAsStateWithLifecycle()

    // rememberSaveable keeps the draft, the reply target and the sheet flags across configuration
    // changes.
    var textComment by rememberSaveable { mutableStateOf("") }
    var idTextReply by rememberSaveable { mutableStateOf("") }
    var tagReply by rememberSaveable { mutableStateOf("") }
    var isShowBottomSheetConfirmation by rememberSaveable { mutableStateOf(false) }
    var isShowBottomSheetEditPost by rememberSaveable { mutableStateOf(false) }

    BackHandler {
        // isBlank treats a whitespace-only draft as empty, so back leaves at once. Any other text
        // opens the confirmation sheet first.
        if (textComment.isBlank()) {
            onBackClick()
        } else {
            isShowBottomSheetConfirmation = true
        }
    }

    // Keyed on Unit, so this runs when the screen enters composition, not on recomposition. After
    // an activity recreation it runs again and the detail is fetched again. The xid is set before
    // either fetch starts.
    LaunchedEffect(key1 = Unit) {
        model.setPostXid(xid)
        model.getDetailPost()
        model.fetchDataForTheFirstTime()
    }

    LaunchedEffect(Unit) {
        // Detail events collector
        launch {
            // This effect is also keyed on Unit, so the comment text, reply id and tag passed here
            // are the values held when it launched. Later edits to them do not reach this
            // collector.
            collectDetailEvents(
                model,
                context,
                toasterState,
                textComment,
                idTextReply,
                tagReply
            )
        }

        // Navigation events collector
        launch {
            collectNavigationEvents(model, onBackClick, toasterState, context)
        }

        // Like events collector
        launch {
            collectLikeEvents(model, toasterState)
        }
        // The edit-result toast is shown from the same one-time effect, so it appears when the
        // screen opens and again if the screen is recreated. Other ResultType values show nothing.
        when (postResult) {
            ResultType.SUCCESS -> {
                toasterState.show(
                    content = TribunMeToasterContent.SuccessToaster(
                        message = context.getString(R.string.message_edit_post_success)
                    )
                )
            }

            ResultType.FAIL -> {
                toasterState.show(
                    content = TribunMeToasterContent.FailedToaster(
                        message = context.getString(R.string.message_edit_post_fail)
                    )
                )
            }
            else -> Unit
        }
    }

    Wrapper {
        // This reruns on every change of sharePostState and reads the detailResult from the
        // composition that triggered it.
        LaunchedEffect(sharePostState) {
            handleSharePostState(context, model, detailResult, sharePostState)
        }
    }

    TribunMeModalBottomSheet<Unit>(
        isSheetVisible = isShowBottomSheetConfirmation,
        onDismiss = { isShowBottomSheetConfirmation = false }
    ) {
        // onDelete only closes the sheet and keeps the draft. onCancel closes it and then leaves
        // the screen.
        FeedsDetailBottomComponent(
            modifier = Modifier,
            onDelete = {
                isShowBottomSheetConfirmation = false
            },
            onCancel = {
                isShowBottomSheetConfirmation = false
                onBackClick()
            })
    }

    TribunMeModalBottomSheet<Unit>(
        isSheetVisible = isShowBottomSheetEditPost,
        onDismiss = { isShowBottomSheetEditPost = false }
    ) {
        // The option flag is true only when createdAt equals updatedAt, the post was created
        // within one hour, and getIfHasKolBenefit returns true.
        val detailPost = detailResult.getDetailItemFromResult()
        BottomSheetEditFeedsContent(
            isEditable = detailPost?.createdAt == detailPost?.updatedAt &&
                    detailPost?.createdAt.isCreatedWithinOneHour() &&
                    model.getIfHasKolBenefit(),
            onEdit = {
                if (isShowBottomSheetEditPost) {
                    // This is guarded by the sheet flag, so a tap after the sheet has been closed
                    // does not navigate. If detailPost is null, the xid is empty and imageUrl
                    // becomes the text "null".
                    goToPost(
                        detailPost?.xid.orEmpty(),
                        PostDetailType.EDIT.name.lowercase(),
                        detailPost?.imageUrl.toString()
                    )
                }
                isShowBottomSheetEditPost = false
            },
            onShare = {
                model.onShare()
                isShowBottomSheetEditPost = false
            })
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { feedsDetailTitle() }, modifier = modifier.padding(horizontal = 16.dp),
                navigationIcon = {
                    feedsDetailNavigationIcon(
                        textComment = textComment,
                        onBackClick = onBackClick,
                        onBackPress = { isShowBottomSheetConfirmation = true }
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White)
            )
        },
        containerColor = Color.White,
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
            ) {
                FeedsDetailContentComponent(
                    posts = detailResult,
                    isInitialLoading = sharePostState.isLoading,
                    isFollowUpdating = loadingStates.isFollowUpdating,
                    isLikeUpdating = loadingStates.isLikeUpdating,
                    isRepostUpdating = loadingStates.isRepostUpdating,
                    page = pagingState,
                    feedsDetailEvent = FeedsDetailEvent(
                        onFollow = model::onFollow,
                        onLoadMoreData = {
                            model.loadNextPage()
                        },
                        onClickHashTag = { text ->
                            if (model.isAuthenticated()) {
                                goToSearchByHasTag(text)
                            } else {
                                goToLogin()
                            }
                        },
                        onEdit = { data, statsUser ->
                            if (model.isAuthenticated()) {
                                // The post and its stats are handed to the model before the sheet
                                // opens, so the sheet's actions act on that post.
                                model.onEdit(data, statsUser)
                                isShowBottomSheetEditPost = true
                            } else {
                                goToLogin()
                            }
                        },
                        onBlock = { data ->
                            if (model.isAuthenticated()) {

                            } else {
                                goToLogin()
                            }
                        },
                        onPreviewImage = onPreviewImage,
                        onShowLikePostComment = {
                            onNavigateLikePostComment(it, TabOption.LIKES)
                        },
                        onShowViewsPostComment = {
                            onNavigateLikePostComment(it, TabOption.VIEW)
                        },
                        onShowCommentPostComment = {
                            onNavigateLikePostComment(it, TabOption.LIKES)
                        },
                        onProfileClick = goToProfile,
                        onBookmark = {
                            if (model.isAuthenticated()) {
                                // This passes whether the edit sheet is open at the moment of the
                                // tap.
                                model.onBookmark(isShowBottomSheetEditPost)
                            } else {
                                goToLogin()
                            }
                        },
                        onLikeComment = { data ->
                            if (model.isAuthenticated()) {
                                model.onLikeComment(data)
                            } else {
                                goToLogin()
                            }
                        },
                        onRepostComment = { data ->
                            if (model.isAuthenticated()) {
                                model.onRepostComment(data)
                            } else {
                                goToLogin()
                            }
                        },
                        onLike = { index, count ->
                            if (model.isAuthenticated()) {
                                model.onLike(index, count)
                            } else {
                                goToLogin()
                            }
                        },
                        onPostComment = { xid ->
                            if (model.isAuthenticated()) {
                                // The current draft and reply target are read when the callback
                                // runs, not when it was created.
                                model.sendComment(
                                    xid,
                                    textComment,
                                    idTextReply,
                                    tagReply
                                )
                            } else {
                                goToLogin()
                            }
                        },
                        onValueComment = {
                            textComment = it
                        },
                        onReplyToComment = { xid, tag ->
                            idTextReply = xid
                            tagReply = tag
                        },
                        onRepost = {
                            if (model.isAuthenticated()) {
                                // This is null unless the detail result is Success.
                                model.onRepost(detailResult.getDetailItemFromResult())
                            } else {
                                goToLogin()
                            }
                        },
                        goToHome = goToHome
                    ),
                    valueComment = textComment,
                    idTextReply = tagReply,
                    totalCommentState = totalCommentState,
                    comments = comments
                )
            }
        }
    )
    // Blocking loading overlay
    if (loadingStates.showBlockingLoading) {
        // This is declared after the Scaffold, so it draws on top of the content.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.3f)),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(color = Color.White)
        }
    }
    // The toaster is declared last, so it draws above both the content and the loading overlay.
    TribunMeToaster(
        modifier = Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp),
        state = toasterState
    )
}

/**
 * Any state other than Result.Success yields null, so callers must handle a detail that has not
 * loaded yet or has failed.
 */
internal fun Result<Post?>.getDetailItemFromResult(): Post? =
    if (this is Result.Success) data else null
