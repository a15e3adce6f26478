/*
 * Shows one post with its comment thread and connects a Hilt view model's flows to the screen's UI
 * state and event handlers. On first composition it gives the post xid to the view model and
 * starts loading the post and its comments. Three child coroutines then collect the reply, delete
 * and follow results, and show toasts through a shared toaster state. The comment draft, the reply
 * target and the visibility of both sheets live in saveable State holders, which are passed as
 * objects into handler classes so those classes write to the same values the UI reads. The
 * blocking overlay and the toaster are drawn after the Scaffold so they sit above it.
 */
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

/**
 * postResult carries the outcome of an earlier edit flow and is turned into a success or failure
 * toast. Any other ResultType shows nothing. xid identifies the post and is handed to the view
 * model before any loading starts.
 */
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
    // One toaster state serves the result collectors, the edit-result toast and the
    // TribunMeToaster drawn at the end of the screen, so every message appears in the same place.
    val toasterState = rememberToasterState()

    // Collect states
    val loadingStates by model.loadingStates.collectAsStateWithLifecycle()
    val comments by model.comments.collectAsStateWithLifecycle()
    val pagingState by model.paginationState.collectAsStateWithLifecycle()
    // The State object is kept as well as the delegated value, so that handlers built here can
    // read the newest result when they run later instead of a value captured at composition time.
    val detailResultState = model.detailPostResult.collectAsStateWithLifecycle()
    val detailResult by detailResultState
    // collectAsState keeps collecting whatever the lifecycle state is, unlike the
    // collectAsStateWithLifecycle calls around it, which stop collecting below STARTED.
    val sharePostState = model.sharePostState.collectAsState()
    val totalCommentState by model.totalCommentState.collectAsStateWithLifecycle()

    // These values are saveable, so the draft, the reply target and the sheet flags survive
    // configuration changes and state restoration. Their State holders, not plain values, go to
    // the handlers and collectors so those can update them.
    val textCommentState = rememberSaveable { mutableStateOf("") }
    var textComment by textCommentState
    val idTextReplyState = rememberSaveable { mutableStateOf("") }
    val tagReplyState = rememberSaveable { mutableStateOf("") }
    val tagReply by tagReplyState
    val isShowBottomSheetConfirmationState = rememberSaveable { mutableStateOf(false) }
    var isShowBottomSheetConfirmation by isShowBottomSheetConfirmationState
    val isShowBottomSheetEditPostState = rememberSaveable { mutableStateOf(false) }
    var isShowBottomSheetEditPost by isShowBottomSheetEditPostState

    // A draft made only of whitespace counts as blank. For example, a draft of "  " leaves the
    // screen at once, while "hi" opens the confirmation sheet and stays on the screen.
    BackHandler {
        if (textComment.isBlank()) {
            onBackClick()
        } else {
            isShowBottomSheetConfirmation = true
        }
    }

    // With a Unit key this runs once each time the screen enters composition. postXid is assigned
    // before the two loads are started.
    LaunchedEffect(key1 = Unit) {
        model.postXid = xid
        model.getDetailPost()
        model.fetchDataForTheFirstTime()
    }

    // Each launch starts a concurrent child, so the three collectors run side by side. The when
    // below them runs right away without waiting for any collector. The edit-result toast is shown
    // again if the screen leaves and re-enters composition.
    LaunchedEffect(Unit) {
        // Comment and reply results
        launch {
            collectReplyComment(
                model,
                context,
                toasterState,
                textCommentState,
                idTextReplyState,
                tagReplyState
            )
        }

        // Delete results, which leave the screen on success
        launch {
            collectDeleteResult(model, onBackClick, toasterState, context)
        }

        // Follow and unfollow results
        launch {
            collectFollowUnfollow(model, toasterState)
        }
        when (postResult) {
            ResultType.SUCCESS -> {
                toasterState.show(
                    toasterContent = TribunMeToasterContent.SuccessToaster(
                        message = context.getString(R.string.message_edit_post_success)
                    )
                )
            }

            ResultType.FAIL -> {
                toasterState.show(
                    toasterContent = TribunMeToasterContent.FailedToaster(
                        message = context.getString(R.string.message_edit_post_fail)
                    )
                )
            }
            else -> Unit
        }
    }

    Wrapper {
        // Keyed on the share state value, so every new share state cancels the previous run and
        // handles the latest one.
        LaunchedEffect(sharePostState.value) {
            handleSharePostResult(context, model, detailResultState, sharePostState)
        }
    }

    // Confirmation sheet opened by system back or the top bar back button when the draft is not
    // blank.
    TribunMeModalBottomSheet<Unit>(
        isSheetVisible = isShowBottomSheetConfirmation,
        onDismiss = { isShowBottomSheetConfirmation = false }
    ) {
        // Continuing only closes the sheet and keeps the draft. Going back closes it and then
        // leaves the screen.
        FeedsDetailBottomComponent(
            modifier = Modifier,
            onContinue = {
                isShowBottomSheetConfirmation = false
            },
            onNavBack = {
                isShowBottomSheetConfirmation = false
                onBackClick()
            })
    }

    TribunMeModalBottomSheet<Unit>(
        isSheetVisible = isShowBottomSheetEditPost,
        onDismiss = { isShowBottomSheetEditPost = false }
    ) {
        // The post is null while loading, after an error, or when a Success carries no data.
        val detailPost = detailResult.getDetailItemFromResult()
        // Editing is allowed only when the post has never been updated (createdAt equals
        // updatedAt), was created within the last hour, and the view model reports the benefit.
        // With no post loaded, both timestamps are null and compare equal, which leaves the
        // outcome to isCreatedWithinOneHour(null) and the view model check.
        BottomSheetEditFeedsContent(
            isEditable = detailPost?.createdAt == detailPost?.updatedAt &&
                    isCreatedWithinOneHour(detailPost?.createdAt) &&
                    model.getIfHasKolBenefit(),
            onEdit = ShareDetailAction(detailPost, goToPost, isShowBottomSheetEditPostState),
            onDelete = DeletePostAction(model, isShowBottomSheetEditPostState),
            onDismiss = { isShowBottomSheetEditPost = false },
        )
    }

    // The top bar back button gets the same draft and confirmation State holders as the
    // BackHandler above, so both back paths share one decision.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { feedsDetailTitle() }, modifier = modifier.padding(horizontal = 16.dp),
                navigationIcon = {
                    FeedsDetailBackButton(
                        textComment = textCommentState,
                        onBackClick = onBackClick,
                        isBottomSheetConfirmationVisible = isShowBottomSheetConfirmationState
                    ).Content()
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
                // Handler objects are built again on each recomposition. Each one receives the
                // view model, the navigation lambdas and, where it needs them, the State holders
                // it changes. Handlers given goToLogin can send the user to login instead of
                // acting.
                FeedsDetailContentComponent(
                    detailResult = detailResult,
                    isShareLoading = sharePostState.value.isLoading,
                    isFollowUpdating = loadingStates.isFollowUpdating,
                    isLikeUpdating = loadingStates.isLikeUpdating,
                    isRepostUpdating = loadingStates.isRepostUpdating,
                    paginationState = pagingState,
                    totalComment = totalCommentState,
                    comments = comments,
                    uiEvent = FeedsDetailEvent(
                        onRetryLoadInitialData = RetryHandler(model),
                        onLoadMoreComments = LoadMoreAction(model),
                        onNavigateToSearchByHashTag = HashTagSearchHandler(model, goToSearchByHasTag, goToLogin),
                        onClickAction = StatsActionHandler(model, goToLogin, isShowBottomSheetEditPostState),
                        onFollowClick = ToggleFollowHandler(model, goToLogin),
                        onImageClick = { index, media -> onPreviewImage(index, media.toMutableList()) },
                        onSeePeopleWhoLikesClick = NavigateLikeHandler(onNavigateLikePostComment),
                        onSeePeopleWhoRepostClick = NavigateRepostHandler(onNavigateLikePostComment),
                        onSeeTaggedPeople = NavigateTagHandler(onNavigateLikePostComment),
                        onClickTagProfile = goToProfile,
                        onClickEditPost = ShowEditPostHandler(model, goToLogin, isShowBottomSheetEditPostState),
                        onLikedPost = LikePostHandler(model, goToLogin),
                        onRePost = RePostHandler(model, goToLogin),
                        onLikedComment = CommentLikeHandler(model, goToLogin),
                        onAddComment = CommentSubmitHandler(model, goToLogin, idTextReplyState, tagReplyState, textCommentState),
                        onTextComment = CommentTextChangeHandler(textCommentState),
                        onChangeXidAndTagReply = ReplyTargetHandler(idTextReplyState, tagReplyState),
                        onShareClick = SharePostHandler(model, goToLogin, detailResultState),
                        onBackHome = goToHome
                    ),
                    textComment = textComment,
                    tagReply = tagReply,
                )
            }
        }
    )
    // Blocking loading overlay
    if (loadingStates.showBlockingLoading) {
        // A translucent black layer drawn after the Scaffold, so it dims the whole screen while
        // the view model asks for blocking loading.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.3f)),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(color = Color.White)
        }
    }
    // The toaster is placed last so toasts appear above both the content and the loading overlay.
    TribunMeToaster(
        modifier = Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp),
        toasterState = toasterState
    )
}

/**
 * This gives a Post only for Result.Success. Every other Result subtype maps to null, so callers
 * must handle null whether the load is unfinished or failed.
 */
internal fun Result<Post?>.getDetailItemFromResult(): Post? =
    if (this is Result.Success) data else null
