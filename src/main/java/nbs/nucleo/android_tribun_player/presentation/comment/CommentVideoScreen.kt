/*
 * Renders a video's comment screen in Compose and drives it from the StateFlows of
 * CommentViewModel: the list, post, like and selected-comment states are collected here and each
 * change recomposes the screen. The first page of comments loads when `detail` arrives, and later
 * pages load as the list is scrolled to its last comment. Posting, replying and liking go through
 * the top-level handlers below, which run in appState's coroutine scope. When the user is not
 * logged in, each handler closes the activity with a login result instead of calling the view
 * model. Post outcomes are reported through appState's snackbar host.
 */
package nbs.nucleo.android_tribun_player.presentation.comment

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import id.dorvano.videoplayer.utils.mapper.isNull
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import mobile.android.tribun.core.data.commentx.CommentX
import mobile.android.tribun.core.data.commentx.ReplyX
import mobile.android.tribun.core.domain.model.VideoDetailData
import mobile.android.tribun.core.states.comment.CommentXListState
import mobile.android.tribun.core.states.comment.LikeDislikeXState
import mobile.android.tribun.core.states.comment.PostCommentXState
import mobile.android.tribun.core.viewmodels.comment.CommentViewModel
import mobile.android.tribun.tribunkit.components.comment.CommentItemVideo
import mobile.android.tribun.tribunkit.components.comment.TextInputComment
import mobile.android.tribun.tribunkit.helper.Constans
import mobile.android.tribun.tribunkit.themes.TribunColor
import nbs.nucleo.android_tribun_player.R
import nbs.nucleo.android_tribun_player.viewmodel.AnalyticsViewModel

/**
 * Entry composable; `detail` may be null at first, and no comments are requested until it is
 * non-null, because the load effect below skips a null value.
 */
@SuppressLint("SuspiciousIndentation")
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CommentVideoScreen(
    appState: TribunCommentState,
    commentViewModel: CommentViewModel = hiltViewModel(),
    analyticsViewModel: AnalyticsViewModel = hiltViewModel(),
    detail: VideoDetailData? = null,
    isLive: Boolean = false,
    isRewatch: Boolean = false
) {
    val context = LocalContext.current

    // Picks the VOD detail path when neither isLive nor isRewatch is set, otherwise the stream
    // path; the value is only written to the debug log in the load effect.
    val urlPage = if(!isLive && !isRewatch){"https://video.newsportal.example/vod/detail/${detail?.xid}"}else{"https://video.newsportal.example/stream/detail/${detail?.xid}"}

    val listCommentXState = commentViewModel.stateListCommentX.collectAsState()

    val postCommentXState = commentViewModel.statePostCommentX.collectAsState()

    val likeDislikeXState = commentViewModel.stateLikeDislikeX.collectAsState()

    // A non-null value means the input bar is in reply mode for that comment; replyAction sets it
    // and "Batalkan" clears it.
    val selectedCommentXState = commentViewModel.commentX.collectAsState()

    val currentPage = commentViewModel.currentPage.collectAsState()
    // While this is true the scroll effect requests no further page, so one scroll burst cannot
    // queue the same page twice.
    val isFetching = commentViewModel.isFetching.collectAsState()


    // Falls back to 0 in every non-Success state, which hides the sticky count header while
    // loading or on error.
    val totalComment = (listCommentXState.value as? CommentXListState.Success)?.totalComment ?: 0

    // Rewatch is grouped with live, e.g. isLive=false, isRewatch=true gives "live"; the same
    // string goes to both loading and posting.
    val videoType = if(!isLive && !isRewatch){"vod"}else{"live"}
    val lazyListState = rememberLazyListState()

    // Keyed on Unit, so the screen view is tracked once when the composable enters composition,
    // not on every recomposition.
    LaunchedEffect(key1 = Unit) {
        analyticsViewModel.trackScreen("CommentScreen","CommentScreen")
    }

    // Restarts whenever `detail` changes, so switching videos reloads from the view model's
    // current page with a page size of 10.
    LaunchedEffect(detail) {
        Log.d("DETAIL NEWS","state $urlPage")
        detail?.let {
            commentViewModel.loadListCommentVideoX(videoType,detail.xid,currentPage.value,10)
        }

    }

    // Keyed on the post state, so each new Success or Error shows one snackbar. Success gets the
    // action label "success" and Error gets "failed". Any other state leaves message null and
    // shows nothing. A new state restarts the effect, which cancels a snackbar that is still
    // waiting.
    LaunchedEffect(postCommentXState.value) {
        val message: String?
        val result: String?
        when (val state = postCommentXState.value) {
            is PostCommentXState.Success -> {
                message = state.message
                result = "success"
            }
            is PostCommentXState.Error -> {
                message = state.message
                result = "failed"
            }
            else -> {
                message = null
                result = null
            }
        }
        message?.let {
            appState.snackbarHostState.showSnackbar(
                message = it,
                actionLabel = result,
                duration = SnackbarDuration.Short
            )
        }
    }

    // Loads the next page once the list is scrolled close to its end
    LaunchedEffect(lazyListState, detail) {
        // layoutInfo is read inside snapshotFlow so every scroll or size change emits, and
        // distinctUntilChanged drops repeats of an equal layout.
        snapshotFlow { lazyListState.layoutInfo }
            .distinctUntilChanged()
            .collect {
                val layoutInfo = lazyListState.layoutInfo
                val visibleItemsInfo = layoutInfo.visibleItemsInfo

                // Defaults to 0 only to satisfy the type; the empty check right after stops any
                // decision made on that default.
                val lastIndex = visibleItemsInfo.lastOrNull()?.index ?: 0

                if (layoutInfo.visibleItemsInfo.isEmpty()) return@collect
                // Subtracts 2 because the LazyColumn always emits two items before the comments,
                // the top item and the sticky header, so comment i sits at index i + 2.
                val currentCount = (listCommentXState.value as? CommentXListState.Success)?.list?.size?.minus(2) ?: 0
                val limit = (listCommentXState.value as? CommentXListState.Success)?.totalComment ?: 0

                // currentCount + 2 is the loaded list size, so this asks whether fewer comments
                // are loaded than totalComment reports. Example: 10 loaded of 25 gives
                // currentCount 8, and 10 < 25 passes.
                if(!isFetching.value && (currentCount + 2 < (limit))) {
                    // lastIndex - 3 >= currentCount reduces to lastIndex >= size + 1, the index of
                    // the last loaded comment. With 10 loaded, the next page (currentPage + 1) is
                    // requested once index 11 becomes visible.
                    if (lastIndex.minus(3) >= (currentCount) && currentCount < (limit) - 1) {
                        commentViewModel.loadListCommentVideoX(
                            videoType,
                            detail?.xid ?: "",
                            currentPage.value.plus(1),
                            10
                        )
                    }
                }
            }
    }

    Surface(
        modifier = Modifier.Companion.fillMaxSize().background(Color.Companion.White)
    ) {
        Box(
            modifier = Modifier.Companion.fillMaxSize(),
            contentAlignment = Alignment.Companion.TopStart
        ) {
                // Item order here is what the paging math in the scroll effect depends on: top
                // item, sticky header, then comments from index 2 on.
                LazyColumn(
                    modifier = Modifier.Companion.fillMaxSize().padding(bottom = 16.dp),
                    state = lazyListState,
                    contentPadding = PaddingValues(vertical = 8.dp)
                ) {
                    // This item is emitted even when isLive is false, where it is an empty Column,
                    // so the comment offset of 2 holds in both modes.
                    item {
                        Column {
                            if(isLive){
                                detail?.let {
                                    PlayerCommentNewsView(
                                        image = detail.image ?: "",
                                        modifier = Modifier.Companion.height(230.dp),
                                        source = detail.source ?: "",
                                        time = detail.modified ?: "",
                                        premiumLabel = detail.premium_label ?: "",
                                        category = detail.video_category ?: "",
                                        view = detail.viewer ?: "",
                                        title = detail.title ?: "",
                                        status = detail.status ?: "",
                                        isLive = detail.is_live ?: 0
                                    )
                                }
                            }
                        }
                    }

                    // Also emitted when totalComment is 0, with empty content, which keeps the
                    // index offset fixed before the first Success arrives.
                    stickyHeader(key = "comment_header") {
                        if (totalComment > 0) {
                            Column(
                                modifier = Modifier.Companion
                                    .fillMaxWidth()
                                    .background(Color.Companion.White)
                                    .padding(horizontal = 4.dp, vertical = 12.dp)
                            ) {
                                Text(
                                    text = "$totalComment Komentar",
                                    style = MaterialTheme.typography.titleMedium,
                                    color = TribunColor.primary
                                )
                            }
                        }
                    }
                    // Loading adds a spinner item, Success adds the comments or the empty view,
                    // Error adds its message, and any other state adds no item after the header.
                    when (val state = listCommentXState.value) {
                        is CommentXListState.Loading -> {
                            item {
                                Column(
                                    modifier = Modifier.Companion.fillMaxSize()
                                        .padding(16.dp),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.Companion.CenterHorizontally
                                ) {
                                    LoadingView()
                                }
                            }
                        }

                        is CommentXListState.Success -> {
                            val commentList = state.list
                            if (commentList.isNotEmpty()) {
                                // Each row's like, reply and reply-like callbacks capture that
                                // row's comment, so the handlers act on the tapped comment, not on
                                // the selected one.
                                items(commentList) { comment ->
                                    Column(
                                        modifier = Modifier.Companion
                                            .fillMaxWidth()
                                            .padding(bottom = 11.dp)
                                    ) {
                                        CommentItemVideo(
                                            comment = comment,
                                            likeAction = {
                                                handleLikeAction(context, appState, commentViewModel, comment)
                                            },
                                            replyAction = {
                                                commentViewModel.setSelectedCommentX(comment)
                                            },
                                            likeReplyAction = { replyPost ->
                                                handleReplyLikeAction(context, appState, commentViewModel, comment, replyPost)
                                            },
                                            model = commentViewModel
                                        )
                                    }
                                }
                            } else {
                                // Shown only when Success returns an empty list; a Loading or
                                // Error state never reaches this branch.
                                item{
                                CommentEmpty()
                                }
                            }
                        }

                        is CommentXListState.Error -> {
                            item{
                            Text(
                                    modifier = Modifier.padding(84.dp),
                                    text = state.message,
                                    textAlign = TextAlign.Companion.Center,
                                    color = Color.Companion.Red,
                                    style = MaterialTheme.typography.labelSmall
                                )
                            }
                        }

                        else -> {}
                    }
                }
            // A centered overlay drawn above the list while a post or a like request is in flight;
            // list loading uses its own item instead.
            if (postCommentXState.value is PostCommentXState.Loading || likeDislikeXState.value is LikeDislikeXState.Loading) {
                CircularProgressIndicator(modifier = Modifier.Companion.align(Alignment.Companion.Center))
            }
            // Aligned to the bottom of the Box, so it sits over the list; the list's bottom
            // padding of 16.dp leaves only that much space under the last item.
            Column(
                Modifier.Companion.align(Alignment.Companion.BottomCenter)
                    .background(Color.Companion.White)
            ) {
                val value = selectedCommentXState.value
                // The "Balas ke" banner appears only while a comment is selected, and the name is
                // ellipsized to one line so "Batalkan" stays visible.
                if (value != null) {
                    Row(modifier = Modifier.Companion.padding(horizontal = 20.dp, vertical = 10.dp)) {
                        Text("Balas ke ", fontSize = 16.sp)
                        Text(
                            "${value.userFullname ?: ""}",
                            modifier = Modifier.Companion.weight(1f, fill = false)
                                .padding(end = 4.dp),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Companion.Bold,
                            overflow = TextOverflow.Companion.Ellipsis,
                            softWrap = false,
                            maxLines = 1
                        )
                        Text(" • ", fontSize = 16.sp)
                        Text(
                            "Batalkan",
                            modifier = Modifier.Companion.clickable {
                                // Clearing the selection returns the input to top-level posting,
                                // since handlePostComment then receives null.
                                commentViewModel.setSelectedCommentX(null)
                            },
                            color = TribunColor.inActive,
                            fontSize = 16.sp
                        )
                    }
                }
                // selectedCommentXState.value is read when the button is clicked, so the current
                // reply target decides whether the text is posted or sent as a reply.
                TextInputComment(
                    onValueChange = { },
                    onButtonClick = { messages ->
                        handlePostComment(
                            context,
                            appState,
                            commentViewModel,
                            messages,
                            detail,
                            analyticsViewModel,
                            selectedCommentXState.value,
                            videoType
                        )
                    }
                )
            }
        }

    }
}

/**
 * Placeholder for a successful load that returned no comments; it takes no parameters and loads
 * the bundled drawable through Coil.
 */
@Composable
fun CommentEmpty() {

    Column(
        modifier = Modifier.Companion.padding(horizontal = 10.dp, vertical = 20.dp).padding(top = 40.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Companion.CenterHorizontally
    ) {
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current).data(R.drawable.no_comment)
                .build(),
            contentDescription = "no_comment",
            Modifier.Companion.width(250.dp).height(127.dp).padding(vertical = 10.dp)
        )
        androidx.compose.material3.Text(
            text = "Belum Ada Komentar",
            modifier = Modifier.Companion.padding(vertical = 10.dp),
            fontSize = 20.sp,
            fontWeight = FontWeight.Companion.W700,
            lineHeight = 30.sp,
            style = MaterialTheme.typography.headlineSmall
        )
        androidx.compose.material3.Text(
            text = "Jadilah yang pertama untuk berbagi pandangan dan memulai diskusi yang menarik",
            fontSize = 14.sp,
            fontWeight = FontWeight.Companion.W400,
            textAlign = TextAlign.Companion.Center,
            lineHeight = 21.sp,
            style = MaterialTheme.typography.headlineSmall
        )
    }
}

// Closes the screen with result code 88 so the caller can start the login flow
private fun navigateToLogin(context: Context) {
    // With a context that is not a CommentVideoActivity the as? cast gives null, both calls are
    // skipped and the screen stays open.
    val intentActivity = context as? CommentVideoActivity
    intentActivity?.setResult(Constans.RESULT_CODE_LOGIN)
    intentActivity?.finish()
}

/**
 * Sends a new comment when selectedCommentXState is null, or a reply to that comment otherwise;
 * the `comment` parameter is the message text. The call is launched in appState's coroutine scope,
 * so the click handler returns at once.
 */
internal fun handlePostComment(
    context: Context,
    appState: TribunCommentState,
    commentViewModel: CommentViewModel,
    comment: String,
    detail: VideoDetailData? = null,
    analyticsViewModel: AnalyticsViewModel,
    selectedCommentXState: CommentX?,
    videoType : String
) {
    appState.coroutineScope.launch {
        when {
            commentViewModel.isLoggedIn() -> {
                // A reply whose commentId is null is not sent, and no error is shown for it.
                if(selectedCommentXState == null){
                    commentViewModel.postCommentVideoX(
                        detail?.keywords ?: "",
                        detail?.xid ?: "",
                        comment,
                        videoType = videoType
                    )
                }else{
                    selectedCommentXState.commentId?.let {
                        commentViewModel.replyCommentVideoXAction(comment, it)
                    }
                }
                // Null detail fields become empty strings. The event is sent on every logged-in
                // path, including when a reply was skipped for a missing commentId.
                val customParams = mapOf(
                    "contentID" to (detail?.xid ?: ""),
                    "title" to (detail?.title ?: ""),
                    "domain" to (detail?.domain ?: ""),
                    "section" to (detail?.section ?: ""),
                    "categories" to (detail?.categories ?: ""),
                    "tag" to (detail?.tagging ?: ""),
                    "keywords" to (detail?.keywords ?: ""),
                    "editor" to (detail?.editor ?: ""),
                    "writer" to (detail?.writer ?: ""),
                    "contentType" to "Video"
                )
                analyticsViewModel.trackEvent("submit_content", params = customParams)

            }

            else -> {
                // The text is dropped rather than kept for after login.
                navigateToLogin(context)
            }
        }
    }
}

/**
 * Like handler for a top-level comment; it only ever sends the value 1 and never sends a removal.
 */
internal fun handleLikeAction(
    context: Context,
    appState: TribunCommentState,
    commentViewModel: CommentViewModel,
    comment: CommentX
) {
    appState.coroutineScope.launch {
        when {
            commentViewModel.isLoggedIn() -> {
                // Sends a like only when the owner has not liked yet (null or 0). With isOwnerLike
                // = 1 the tap does nothing, and a null commentId also sends nothing.
                if ((comment.isOwnerLike.isNull() || comment.isOwnerLike == 0)) {
                    comment.commentId?.let {
                        commentViewModel.likeAndDislikeCommentVideoXAction(
                            it,
                            1
                        )
                    }
                }
            }

            else -> {
                navigateToLogin(context)
            }
        }
    }
}

/**
 * Like handler for a reply; unlike handleLikeAction it does not check whether the reply is already
 * liked before sending 1.
 */
internal fun handleReplyLikeAction(
    context: Context,
    appState: TribunCommentState,
    commentViewModel: CommentViewModel,
    comment: CommentX,
    reply: ReplyX
) {
    appState.coroutineScope.launch {
        when {
            commentViewModel.isLoggedIn() -> {
                // Both ids must be non-null; the !! operators throw NullPointerException inside
                // the launched coroutine if either is missing.
                commentViewModel.likeDislikeReplyVideoXAction(
                    comment.commentId!!,
                    reply.replyCommentId!!,1
                )
            }
            else -> {
                // Same login path as the other handlers: the activity is finished with the login
                // result code and the like is not sent.
                navigateToLogin(context)
            }
        }
    }
}
