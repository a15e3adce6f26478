/*
 * Shows an article's comment thread: it loads the article detail from the route arguments, then
 * loads its comments page by page into a scrolling list, and lets the user like comments and
 * replies, pick a comment to reply to, or post a new comment. Data flows from the route arguments
 * into DetailNewsViewModel; its loaded detail supplies the site and id that CommentViewModel needs
 * for every list, post and reply call. Results come back as state flows. Effects keyed on those
 * states turn them into snackbars. The post success message is held until LoyaltyViewModel emits a
 * reward event, so both can appear in one toast. The top-level helpers run in
 * appState.coroutineScope, act only when the user is logged in, and otherwise open the login route
 * tagged "COMMENT".
 */
package mobile.android.tribun.ui.screens.comment

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import id.dorvano.videoplayer.utils.mapper.isNull
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import mobile.android.tribun.R
import mobile.android.tribun.core.data.commentx.CommentX
import mobile.android.tribun.core.data.commentx.ReplyX
import mobile.android.tribun.core.states.comment.CommentXListState
import mobile.android.tribun.core.states.comment.LikeDislikeXState
import mobile.android.tribun.core.states.comment.PostCommentXState
import mobile.android.tribun.core.viewmodels.comment.CommentViewModel
import mobile.android.tribun.features.auth.presentation.navigation.AuthRoute
import mobile.android.tribun.features.loyalty.presentation.LoyaltyViewModel
import mobile.android.tribun.rememberAppState
import mobile.android.tribun.shared.ui.graphics.rememberSafeAsyncImagePainter
import mobile.android.tribun.shared.ui.theme.TribunColor
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.tribunkit.components.comment.TextInputComment
import mobile.android.tribun.tribun_me.screen.detail.component.FeedsDetailCommentShimmer
import mobile.android.tribun.ui.screens.detail.DetailNewsViewModel
import mobile.android.tribun.viewmodels.AnalyticsViewModel

@Composable
fun CommentScreen(
    appState: DorvanoAppState = rememberAppState(),
    detailViewModel: DetailNewsViewModel = hiltViewModel(),
    commentViewModel: CommentViewModel = hiltViewModel(),
    analyticsViewModel: AnalyticsViewModel = hiltViewModel(),
    loyaltyViewModel: LoyaltyViewModel = hiltViewModel(),
    id: Int = 0,
    section: String = "",
    url: String = "",
) {
    val stateDetailNews by detailViewModel.stateDetailNews.collectAsState()
    val stateListCommentX by commentViewModel.stateListCommentX.collectAsState()
    val statePostCommentX by commentViewModel.statePostCommentX.collectAsState()
    val stateLikeDislikeX by commentViewModel.stateLikeDislikeX.collectAsState()
    val commentX by commentViewModel.commentX.collectAsState()

    // Falls back to 0 in every non-Success state, so the header count and the pagination checks
    // below read zero comments until a page has arrived.
    val totalComment = (stateListCommentX as? CommentXListState.Success)?.totalComment ?: 0
    val currentPage by commentViewModel.currentPage.collectAsState()
    val isFetching by commentViewModel.isFetching.collectAsState()
    val listState = rememberLazyListState()
    // Holds the message from a successful post until the matching reward event arrives; it starts
    // as null, so a reward with no prior post gets a null description.
    var pendingRewardSuccessMessage by remember { mutableStateOf<String?>(null) }

    /** ✅ Track screen saat pertama kali masuk screen */
    LaunchedEffect(Unit) {
        // Keyed on Unit, so it runs once each time the screen enters composition, not on
        // recomposition.
        analyticsViewModel.trackScreen("CommentScreen", "CommentScreen")
    }

    /** ✅ Load detail berita kalau url, section atau id berubah */
    LaunchedEffect(url, section, id) {
        // Exactly one of url or section must be set. If both are non-empty, or both are empty,
        // neither branch matches and no detail is requested. For example, url="a%2Fb" with
        // section="" loads by the decoded URL "a/b".
        when {
            url.isNotEmpty() && section.isEmpty() -> {
                detailViewModel.loadDetailNewsByUrl(Uri.decode(url))
            }
            url.isEmpty() && section.isNotEmpty() -> {
                detailViewModel.loadDetailNews(id, section)
            }
        }
    }

    // Used only as the key below, so the first comment load reruns when a different article id
    // arrives, and not on every detail state emission.
    val detailRaw = stateDetailNews.detail.detail

    /** ✅ Load comment pertama */
    LaunchedEffect(detailRaw?.id) {
        // Re-reads the detail inside the effect and stops while it is still null; the effect runs
        // again once the id key changes to a real value.
        val detail = stateDetailNews.detail.detail ?: return@LaunchedEffect
        val listState = stateListCommentX
        // Skips the request when a Success list with items already exists, so returning to the
        // screen keeps the loaded comments. Any other state, or an empty Success list, triggers a
        // load of currentPage with 10 per page.
        if (listState is CommentXListState.Success) {
            if (listState.list.isEmpty()) {
                commentViewModel.loadListCommentX(detail.site, detail.id.toLong(), currentPage, limit = 10)
            }
        } else {
            commentViewModel.loadListCommentX(detail.site, detail.id.toLong(), currentPage, limit = 10)
        }
    }

    /** ✅ Handle hasil post comment */
    LaunchedEffect(statePostCommentX) {
        // Copied into a local so the when branches can smart-cast it; the delegated property
        // itself cannot be smart-cast.
        val state = statePostCommentX
        val detail = stateDetailNews.detail.detail
        when (state) {
            is PostCommentXState.Success -> {
                // A successful post only stores the message here; the toast is shown by the reward
                // collector further down.
                pendingRewardSuccessMessage = state.message
                if (detail != null) {
                    loyaltyViewModel.onArticleCommented(detail.id)
                }
            }

            is PostCommentXState.Error -> {
                // showSnackbar suspends until the snackbar is dismissed; a new post state restarts
                // this effect and cancels the wait.
                appState.snackbarHostState.showSnackbar(
                    state.message,
                    "failed",
                    duration = SnackbarDuration.Short
                )
            }

            else -> {}
        }
    }

    /** ✅ Handle like/dislike comment dan reply */
    LaunchedEffect(stateLikeDislikeX) {
        // Idle and Loading map to a null message, so only Success and Error results raise a
        // snackbar, labelled "success" or "failed".
        val (message, actionLabel) = when (val state = stateLikeDislikeX) {
            is LikeDislikeXState.Success -> state.message to "success"
            is LikeDislikeXState.Error -> state.message to "failed"
            else -> null to null
        }
        if (message != null) {
            appState.snackbarHostState.showSnackbar(
                message,
                actionLabel,
                duration = SnackbarDuration.Short
            )
        }
    }

    /** ✅ Pagination scroll handler */
    LaunchedEffect(listState) {
        // Emits only when the first visible index actually changes, so plain recompositions do not
        // re-run the bottom check.
        snapshotFlow { listState.firstVisibleItemIndex }
            .distinctUntilChanged()
            .collect {
                // Every scroll that changes the first visible item marks the user as having
                // interacted, even when no page is loaded.
                commentViewModel.updateUserInteracted(true)
                val layoutInfo = listState.layoutInfo
                val lastVisibleItemIndex =
                    layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
                val totalItems = layoutInfo.totalItemsCount
                // With an empty list, lastOrNull gives 0 and totalItemsCount is 0, so 0 >= -1
                // holds and the list counts as at the bottom.
                val isAtBottom = lastVisibleItemIndex >= totalItems - 1
                val detail = stateDetailNews.detail.detail

                // isFetching, currentPage and stateListCommentX are read through their State
                // delegates at this point, so each check sees the latest values and not those from
                // the first composition.
                if (
                    isAtBottom &&
                    !isFetching &&
                    detail != null &&
                    stateListCommentX is CommentXListState.Success
                ) {
                    // Uses integer division. For example, 25 comments give 25 / 10 = 2, so pages
                    // are requested while currentPage < 2; the explicit cast is needed because the
                    // delegated property cannot be smart-cast.
                    val totalPages =
                        (stateListCommentX as CommentXListState.Success).totalComment / 10
                    if (currentPage < totalPages) {
                        val nextPage = currentPage + 1
                        commentViewModel.loadListCommentX(
                            detail.site,
                            detail.id.toLong(),
                            nextPage,
                            limit = 10
                        )
                    }
                }
            }
    }

    LaunchedEffect(Unit) {
        // Each reward event shows one toast with the held post message and then clears it, so a
        // later reward does not repeat an old message.
        loyaltyViewModel.rewardEvent.collectLatest { event ->
            appState.showRewardToast(
                earnedPoints = event.points,
                description = pendingRewardSuccessMessage
            )
            pendingRewardSuccessMessage = null
        }
    }

    Surface(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        Box(modifier = Modifier.Companion.fillMaxSize()) {
            LazyColumn(
                state = listState,
                modifier = Modifier.Companion
                    .fillMaxSize()
                    .padding(bottom = 16.dp),
                contentPadding = PaddingValues(vertical = 8.dp)
            ) {
                // A local copy lets the branches below smart-cast to read list and message.
                val listCommentXState = stateListCommentX
                when (listCommentXState) {
                    is CommentXListState.Idle,
                    is CommentXListState.Loading -> item { CommentPlaceholder() }

                    is CommentXListState.Error ->
                        item { Text("${listCommentXState.message}") }

                    is CommentXListState.Empty -> item { CommentEmpty() }

                    is CommentXListState.Success -> {
                        // The title is drawn inside the first item, so it scrolls away with the
                        // list instead of staying pinned.
                        itemsIndexed(listCommentXState.list) { index, data ->
                            if (index == 0) {
                                CommentListTitle(total = totalComment)
                            }

                            // isOwnerLike is passed separately from data, so the row can show
                            // whether the current user has already liked this comment.
                            CommentAndReply(
                                data = data,
                                isOwnerLike = data.isOwnerLike,
                                onLikeClick = {
                                    handleLikeAction(
                                        appState,
                                        commentViewModel,
                                        data
                                    )
                                },
                                onMarkUpLoaded = {
                                    if (index == listCommentXState.list.size - 1 &&
                                        index < totalComment - 1
                                    ) {
                                        // This second paging path fires when the last loaded row
                                        // finishes rendering its markup and more comments exist.
                                        // For example, 10 rows with totalComment 25 gives index 9
                                        // < 24, so a request is made. It sends
                                        // commentViewModel.currentPage.value as it stands, not
                                        // currentPage + 1.
                                        val detail = stateDetailNews.detail.detail
                                        if (detail != null) {
                                            // Reads currentPage from the view model directly, so
                                            // the value is current at the moment the callback
                                            // runs.
                                            commentViewModel.loadListCommentX(
                                                detail.site,
                                                detail.id.toLong(),
                                                commentViewModel.currentPage.value,
                                                limit = 10
                                            )
                                        }
                                    }
                                },
                                onReplyAction = {
                                    stateDetailNews.detail.detail ?: return@CommentAndReply
                                    commentViewModel.setSelectedCommentX(data)
                                },
                                parentSite = stateDetailNews.detail.detail?.site,
                                idParent = stateDetailNews.detail.detail?.id,
                                onReplyClick = { reply ->
                                    appState.navController.navigate(
                                        "${Routes.ReplyCommentScreen}/${data.commentId}?replyId=${reply.replyCommentId}&title=${Uri.encode(stateDetailNews.detail.detail?.title ?: "")}"
                                    )
                                },
                                onReplyLikeClick = { reply ->
                                    handleReplyLikeAction(
                                        appState,
                                        commentViewModel,
                                        data,
                                        reply
                                    )
                                },
                                onTraceClick = { reply, _ ->
                                    appState.navigate(
                                        DorvanoNavRoute.Profile.build(
                                            username = reply.userName.orEmpty()
                                        )
                                    )
                                }
                            )
                        }
                    }
                }

                // A Success state whose total is 0 still renders through the branch above, so the
                // empty-state view is appended here after it.
                when (stateListCommentX) {
                    is CommentXListState.Success -> {
                        if (totalComment == 0) {
                            item { CommentEmpty() }
                        }
                    }

                    else -> {}
                }
            }

            /** ✅ Loading indicator post/like */
            if (statePostCommentX is PostCommentXState.Loading ||
                stateLikeDislikeX is LikeDislikeXState.Loading
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.Companion.align(Alignment.Companion.Center)
                )
            }

            // The input area is aligned to the bottom of the Box, so it sits over the end of the
            // list; the list's 16.dp bottom padding leaves some room for it.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .background(Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The "Balas ke" (reply to) bar appears only while a comment is selected for
                // reply, which is set through onReplyAction.
                commentX?.let { reply ->
                    Row(
                        Modifier
                            .padding(horizontal = 20.dp, vertical = 10.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = "Balas ke ",
                            fontSize = 16.sp,
                        )
                        // weight with fill=false lets a long name shrink and ellipsize without
                        // pushing the separator and cancel link out of the row.
                        Text(
                            text = reply.userFullname ?: "",
                            modifier = Modifier
                                .weight(1f, fill = false)
                                .padding(end = 4.dp),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                        Text(
                            text = " • ",
                            fontSize = 16.sp,
                        )
                        Text(
                            text = "Batalkan",
                            modifier = Modifier.clickable {
                                // Clearing the selection hides this bar and makes the next
                                // submission a top-level comment again.
                                commentViewModel.setSelectedCommentX(null)
                            },
                            color = TribunColor.inActive,
                            fontSize = 16.sp,
                        )
                    }
                }
                // Passes commentX as read in this composition, so the reply target is the comment
                // selected when the button was pressed.
                TextInputComment(
                    onValueChange = {},
                    onButtonClick = { comment ->
                        handlePostComment(
                            appState = appState,
                            commentViewModel = commentViewModel,
                            detailViewModel = detailViewModel,
                            analyticsViewModel = analyticsViewModel,
                            comment = comment,
                            commentX
                        )
                    }
                )
            }
        }
    }
}

/**
 * Sends a like only when isOwnerLike.isNull() holds or isOwnerLike is 0. When the comment is
 * already liked, the click does nothing, and a null commentId also sends nothing.
 */
internal fun handleLikeAction(
    appState: DorvanoAppState,
    commentViewModel: CommentViewModel,
    data: CommentX
) {
    appState.coroutineScope.launch {
        if (commentViewModel.isLoggedIn()) {
            // Reads isOwnerLike from the CommentX captured when the row was composed, so the check
            // depends on how recently the list state was refreshed.
            if (data.isOwnerLike.isNull() || data.isOwnerLike == 0) {
                data.commentId?.let {
                    commentViewModel.likeAndDislikeXAction(it, 1)
                }
            }
        } else {
            // A logged-out user is sent to login with the "COMMENT" tag instead of having the like
            // queued.
            appState.navigateWithStack(
                AuthRoute.Login.build("COMMENT")
            )
        }
    }
}

/**
 * Unlike handleLikeAction, this does not check whether the reply is already liked, and it sends 1
 * each time.
 */
internal fun handleReplyLikeAction(
    appState: DorvanoAppState,
    commentViewModel: CommentViewModel,
    data: CommentX,
    reply: ReplyX
) {
    appState.coroutineScope.launch {
        if (commentViewModel.isLoggedIn()) {
            // Both commentId and replyCommentId must be non-null here; the !! operators throw
            // inside the launched coroutine if either is null.
            commentViewModel.likeDislikeReplyXAction(
                data.commentId!!,
                reply.replyCommentId!!,
                1
            )
        } else {
            appState.navigateWithStack(
                AuthRoute.Login.build("COMMENT")
            )
        }
    }
}

/**
 * Reads the detail from the view model at click time rather than from composition, and quietly
 * does nothing when it has not loaded yet.
 */
internal fun handlePostComment(
    appState: DorvanoAppState,
    commentViewModel: CommentViewModel,
    detailViewModel: DetailNewsViewModel,
    analyticsViewModel: AnalyticsViewModel,
    comment: String,
    selectedCommentXState: CommentX?
) {
    appState.coroutineScope.launch {
        if (commentViewModel.isLoggedIn()) {
            val detail = detailViewModel.stateDetailNews.value.detail.detail ?: return@launch
            // A null selection posts a top-level comment with the article's site, id and alias; a
            // non-null selection sends a reply to that comment instead.
            if (selectedCommentXState == null) {
                commentViewModel.postCommentX(
                    detail.site,
                    detail.id.toString(),
                    comment,
                    detail.alias
                )
            } else {
                // If the selected comment has no commentId, no reply is sent, but the selection is
                // still cleared on the next line.
                selectedCommentXState.commentId?.let {
                    commentViewModel.replyCommentXAction(
                        comment,
                        it
                    )
                }
                // Clearing the selection after a reply hides the "Balas ke" bar and returns the
                // input to top-level mode.
                commentViewModel.setSelectedCommentX(null)
            }
            // Joins tag titles with commas, with a null title becoming empty. For example, tags A
            // and B give "A,B"; a null or empty tagging list gives null, which becomes "" below.
            val tags = detail.tagging
                ?.takeIf { it.isNotEmpty() }
                ?.joinToString(",") { it.title.orEmpty() }
            // The analytics event is sent for both top-level comments and replies, once the post
            // or reply call has been made.
            analyticsViewModel.trackEvent(
                "submit_content",
                mapOf(
                    "contentID" to detail.id.toString(),
                    "title" to detail.title,
                    "domain" to detail.site,
                    "section" to detail.sectionTitle,
                    "categories" to detail.categoryTitle,
                    "tag" to (tags ?: ""),
                    "keywords" to detail.subtitle,
                    "editor" to detail.editorBy,
                    "writer" to detail.writtenBy,
                    "contentType" to "Article"
                )
            )
        } else {
            // Logged-out users go to login with the "COMMENT" tag, and the typed comment is not
            // posted.
            appState.navigateWithStack(
                AuthRoute.Login.build("COMMENT")
            )
        }
    }
}


/**
 * Shown when the list state is Empty, and also after a Success list whose totalComment is 0.
 */
@Composable
fun CommentEmpty() {
    // The two vertical paddings add up to 60.dp above the image and 20.dp below the text.
    Column(
        modifier = Modifier.Companion
            .padding(horizontal = 10.dp, vertical = 20.dp)
            .padding(top = 40.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image is sized to 250x127 dp, and its 10.dp vertical padding is taken from inside
        // that height.
        Image(
            painter = rememberSafeAsyncImagePainter(R.drawable.no_comment),
            contentDescription = "no_comment",
            modifier = Modifier.Companion
                .width(250.dp)
                .height(127.dp)
                .padding(vertical = 10.dp)
        )
        Text(
            "Belum Ada Komentar",
            modifier = Modifier.Companion.padding(vertical = 10.dp),
            fontSize = 20.sp,
            fontWeight = FontWeight.W700,
            lineHeight = 30.sp,
            style = MaterialTheme.typography.headlineSmall
        )
        // The text is centred, since the body line wraps across several lines while the title
        // above does not.
        Text(
            "Jadilah yang pertama untuk berbagi pandangan dan memulai diskusi yang menarik",
            fontSize = 14.sp,
            fontWeight = FontWeight.W400,
            textAlign = TextAlign.Center,
            lineHeight = 21.sp,
            style = MaterialTheme.typography.headlineSmall
        )
    }
}

/** Rows drawn while the first page of comments loads. */
@Composable
fun CommentPlaceholder() {
    FeedsDetailCommentShimmer(modifier = Modifier.padding(horizontal = 10.dp, vertical = 16.dp))
}
