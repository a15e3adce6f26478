/*
 * Renders the feed detail screen. A Result<Post> chooses between a shimmer placeholder, one of
 * three error views, or a paginated list that holds the post header, body, interaction counts and
 * comments, with a comment text field below it. User actions are not handled here: each one goes
 * out through a FeedsDetailEvent callback, and the parent owns the comment text, reply tag and
 * loading flags and passes them back down. One FocusRequester is shared between the list items and
 * the text field, while taps on the list, send and cancel reply clear focus and hide the keyboard.
 * Smaller composables cover hashtag-aware expandable text, tagged-people summaries, debounced
 * interaction buttons and an actions button that depends on follow state.
 */
package mobile.android.tribun.tribun_me.screen.detail.component

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.text.Regex
import mobile.android.tribun.tribun_me.R
import mobile.android.tribun.tribun_me.base.Result
import mobile.android.tribun.tribun_me.common_screen.TribunMeNetworkErrorView
import mobile.android.tribun.tribun_me.common_screen.TribunMeNotFoundErrorView
import mobile.android.tribun.tribun_me.common_screen.TribunMeUnexpectedErrorView
import mobile.android.tribun.tribun_me.components.TribunMeAvatarIcon
import mobile.android.tribun.tribun_me.data.response.comment.CommentItem
import mobile.android.tribun.tribun_me.data.response.feeds.Post
import mobile.android.tribun.tribun_me.data.service.ApiException
import mobile.android.tribun.tribun_me.data.state.FeedsDetailEvent
import mobile.android.tribun.tribun_me.screen.feeds.component.FeedsPostItemWithSpacerShimmer
import mobile.android.tribun.tribun_me.screen.feeds.component.FeedsPostLikeAndRepostText
import mobile.android.tribun.tribun_me.screen.feeds.component.LikeButtonAndCount
import mobile.android.tribun.tribun_me.screen.feeds.component.PostTimeAgoAndLocationText
import mobile.android.tribun.tribun_me.screen.feeds.component.initiateMapIntent
import mobile.android.tribun.tribun_me.utils.constant.FeedsStatsUser
import mobile.android.tribun.tribun_me.utils.formatRelativeTime
import mobile.android.tribun.tribun_me.utils.getValueOrEmpty
import mobile.android.tribun.tribun_me.utils.getValueOrZero
import mobile.android.tribun.tribun_me.utils.isNetworkError
import mobile.android.tribun.tribun_me.utils.orFalse
import mobile.android.tribun.tribun_me.utils.pagination.PaginationLazyList
import mobile.android.tribun.tribun_me.utils.pagination.PaginationState

/**
 * Minimum gap in milliseconds between two accepted taps on an InteractionButton. With a last
 * accepted tap at time 1000, a tap at 1299 is dropped and a tap at 1300 passes.
 */
private const val DEBOUNCE_DURATION = 300L

/**
 * The top-level content composable that picks the loading, error or success view for a
 * feed detail and lays out the comments and the comment text field.
 */
@Composable
fun FeedsDetailContentComponent(
    modifier: Modifier = Modifier,
    detailResult: Result<Post>,
    isShareLoading: Boolean,
    isFollowUpdating: Boolean,
    isLikeUpdating: Boolean,
    isRepostUpdating: Boolean,
    paginationState: PaginationState,
    totalComment: Int,
    comments: List<CommentItem>,
    uiEvent: FeedsDetailEvent,
    textComment: String,
    tagReply: String,
) {
    // Focus manager and keyboard controller come from composition locals, and the tap detector,
    // cancel and send below all use them to dismiss input.
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Remembered so the same requester survives recomposition, because the list items and the text
    // field's focusRequester modifier must refer to one instance.
    val focusRequester = remember { FocusRequester() }

    // Only Loading, Failure and Success draw anything; any other Result subtype falls to the empty
    // else branch.
    when (detailResult) {
        is Result.Loading -> {
            FeedsDetailShimmers(modifier = Modifier.padding(horizontal = 16.dp))
        }
        is Result.Failure -> {
            // The message check runs before the throwable is inspected, so a failure whose message
            // is exactly "404" always gets the not-found view with a back-home action instead of a
            // retry.
            if(detailResult.message == "404"){
                TribunMeNotFoundErrorView(
                    Modifier.fillMaxSize(),
                    uiEvent.onBackHome
                )
            }else{
                val throwable = detailResult.throwable
                // Any throwable that is not an ApiException, null included, goes to the
                // unexpected-error view with the retry action.
                if (throwable !is ApiException) {
                    TribunMeUnexpectedErrorView(
                        Modifier.fillMaxSize(),
                        uiEvent.onRetryLoadInitialData
                    )
                } else {
                    // An ApiException carries a nested throwable. The network view is shown only
                    // when that cause exists and isNetworkError reports true; a null cause falls
                    // through to the unexpected view.
                    val cause = throwable.throwable
                    if (cause != null && cause.isNetworkError()) {
                        TribunMeNetworkErrorView(
                            Modifier.fillMaxSize(),
                            uiEvent.onRetryLoadInitialData
                        )
                    } else {
                        TribunMeUnexpectedErrorView(
                            Modifier.fillMaxSize(),
                            uiEvent.onRetryLoadInitialData
                        )
                    }
                }
            }
        }
        is Result.Success -> {
            // Created inside the Success branch, so the scroll position exists only while data is
            // shown. The same state is given to both PaginationLazyList and the LazyColumn, so any
            // load-more decision is based on the list the user actually scrolls.
            val detailState = rememberLazyListState()
            // Receives the pagination state, the shared list state, a threshold of 10 and the
            // load-more-comments callback.
            PaginationLazyList(
                resultType = paginationState,
                lazyState = detailState,
                threshold = 10,
                loadData = uiEvent.onLoadMoreComments,
            )
            Column(
                modifier = modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // weight(1f) gives the list all the height left in the Column, so the text field
                // below stays at the bottom. The pointerInput key is Unit, so the tap detector is
                // not restarted on recomposition.
                FeedsDetailWithComments(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 16.dp)
                        .pointerInput(Unit) {
                            // Tapping outside the text field dismisses the keyboard
                            detectTapGestures(
                                onTap = {
                                    focusManager.clearFocus()
                                    keyboardController?.hide()
                                }
                            )
                        },
                    requester = focusRequester,
                    state = detailState,
                    post = detailResult.data,
                    paginationState = paginationState,
                    totalComment = totalComment,
                    comments = comments,
                    onChangeXidAndTagReply = { xid, tag ->
                        uiEvent.onChangeXidAndTagReply(xid, tag)
                    },
                    isShareLoading = isShareLoading,
                    isFollowUpdating = isFollowUpdating,
                    isLikeUpdating = isLikeUpdating,
                    isRepostUpdating = isRepostUpdating,
                    uiEvent = uiEvent
                )
                // The query is passed as a provider lambda, so the field reads the current text
                // when it needs it. Cancel clears the reply target by passing two empty strings,
                // and send submits the textComment of this composition before dismissing the
                // keyboard.
                FeedsDetailTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester),
                    commentQueryProvider = { textComment },
                    tagReply = tagReply,
                    onQueryChange = { uiEvent.onTextComment(it) },
                    onCancelReply = {
                        uiEvent.onChangeXidAndTagReply("", "")
                        keyboardController?.hide()
                        focusManager.clearFocus()
                    },
                    onSend = {
                        uiEvent.onAddComment(textComment)
                        keyboardController?.hide()
                        focusManager.clearFocus()
                    }
                )
            }
        }
        else -> {
            // No Content
        }
    }
}

// Holds the detail screen's comment list with its header and pagination states,
// and the shimmer placeholder shown while the feed detail loads.

@Composable
private fun FeedsDetailWithComments(modifier: Modifier,
                            requester: FocusRequester,
                            state: LazyListState,
                            paginationState: PaginationState,
                            totalComment: Int,
                            comments: List<CommentItem>,
                            post : Post,
                            onChangeXidAndTagReply : (String, String) -> Unit,
                            isShareLoading: Boolean,
                            isFollowUpdating: Boolean,
                            isLikeUpdating: Boolean,
                            isRepostUpdating: Boolean,
                            uiEvent: FeedsDetailEvent) {
    // This controller and the focus requester are passed to both the main item and every comment
    // item.
    val controller = LocalSoftwareKeyboardController.current
    LazyColumn(
        modifier = modifier,
        state = state,
        contentPadding = PaddingValues(bottom = 8.dp)
    ) {

        // The post itself is always the first list item, whatever state pagination is in.
        item {
            // FeedsDetailMainItem returns a function that takes the item scope, and it is invoked
            // right away with this item's scope.
            FeedsDetailMainItem(uiEvent = uiEvent,
                isFollowUpdating = isFollowUpdating,
                isShareLoading = isShareLoading,
                isLikeUpdating = isLikeUpdating,
                isRepostUpdating = isRepostUpdating,
                postDetail = post,
                keyboardController = controller,
                textFieldFocusRequester = requester,
                totalComment = totalComment)(this)
        }

        // Loading shows only a spinner item and Empty shows only the empty placeholder. Every
        // other state shows the loaded comments, and Paginating also adds a trailing indicator.
        when(paginationState) {
            PaginationState.Loading -> {
                item {
                    LoadingItem()
                }
            }
            PaginationState.Empty -> {
                item {
                    FeedsDetailEmptyComment()
                }
            }
            else -> {

                // Items are keyed by position, so the item at index 3 keeps key 3 whichever
                // comment sits there.
                itemsIndexed(
                    items = comments,
                    key = { index, _ -> index }
                ) { index, comment ->
                    IndexedCommentItem(items = comments,
                        uiEvent = uiEvent,
                        onChangeXidAndTagReply = onChangeXidAndTagReply,
                        keyboardController = controller,
                        textFieldFocusRequester = requester
                    )(this, index)
                }

                // While a further page loads, the comments loaded so far stay visible and the
                // indicator is appended after them.
                if (paginationState == PaginationState.Paginating) {
                    item {
                        PaginatingItem()
                    }
                }
            }
        }

    }
}

/**
 * Loading placeholder: a post-shaped shimmer above a comment shimmer, 8 dp apart.
 */
@Composable
private fun FeedsDetailShimmers(modifier: Modifier) {
    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        FeedsPostItemWithSpacerShimmer()
        FeedsDetailCommentShimmer()
    }
}

/**
 * Header row of a post: avatar, then the name with an optional badge over the relative time and
 * location, then the actions button at the end. Avatar and name both call onProfileClick with the
 * owner's xid, or with an empty string when the owner is null. The actions button's follow and
 * more-action callbacks are wrapped here so that the button needs no owner data of its own.
 */
@Composable
internal fun FeedsDetailHeader(
    modifier: Modifier = Modifier,
    postDetail: Post,
    isFollowUpdating: Boolean,
    onFollowClick: (String) -> Unit,
    onProfileClick: (xid: String) -> Unit,
    onClickAction: (String, FeedsStatsUser) -> Unit,
) {
    // ---------------------------- Post Header Section Start -------------------------
    val context = LocalContext.current

    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Avatar
        val postOwner = postDetail.owner
        // A null owner, name or avatar gives empty strings, so the avatar composable always
        // receives non-null values.
        val userName: String = postOwner?.fullName.orEmpty()
        val avatar: String = postDetail.owner?.avatar?.url.orEmpty()
        TribunMeAvatarIcon(
            userName = userName,
            avatarUrl = avatar,
            onClick = { onProfileClick(postDetail.owner?.xid.orEmpty()) })

        Spacer(modifier = Modifier.width(12.dp))

        // Name + Time
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Sized to its children's maximum intrinsic width, so the badge sits right after a
            // short name instead of at the far edge; the name's weight lets it shrink and end in
            // an ellipsis after two lines when space runs out.
            Row(
                modifier = Modifier.width(IntrinsicSize.Max),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    postDetail.owner?.fullName ?: "",
                    modifier = Modifier
                        .clickable { onProfileClick(postDetail.owner?.xid.orEmpty()) }
                        .weight(1f),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                Spacer(modifier = Modifier.width(4.dp))

                // Verified Icon
                if (postDetail.owner?.isKOL.orFalse()) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_verified),
                        contentDescription = "Verified",
                        modifier = Modifier
                            .size(16.dp)
                            .padding(
                                end = 4.dp
                            ),
                        tint = Color(0xFF1DA1F2)
                    )
                }
            }

            PostTimeAgoAndLocationText(
                timeAgo = remember {
                    postDetail.createdAt?.formatRelativeTime().getValueOrEmpty()
                },
                location = postDetail.location?.name.orEmpty(),
                onClick = {
                    initiateMapIntent(
                        latitude = postDetail.location?.latitude ?: 0.0,
                        longitude = postDetail.location?.longitude ?: 0.0,
                        context = context
                    )
                }
            )

        }

        // Keyed on onClickAction, so the wrapper lambda is rebuilt only when a different callback
        // instance arrives.
        val onMoreAction = remember(onClickAction) {
            { feedsXid: String, feedsType: FeedsStatsUser ->
                onClickAction(
                    feedsXid,
                    feedsType
                )
            }
        }
        // The follow lambda reads the owner's xid at click time and passes it to onFollowClick.
        FeedsMoreActionsButton(
            postDetail,
            isFollowUpdating,
            { onFollowClick(postDetail.owner?.xid.getValueOrEmpty()) },
            onMoreAction
        )
    }
}

// ---------------------------- Post Header Section End -------------------------

// The more-actions button of the feed detail: an edit icon for the user's own post,
// a spinner or a menu for a followed owner, and a spinner or a follow button otherwise.
@Composable
private fun FeedsMoreActionsButton(
    post: Post?,
    isFollowUpdating: Boolean,
    onFollowClick: () -> Unit,
    onClickAction: (String, FeedsStatsUser) -> Unit
) {
    // A null post, or null flags, count as neither own post nor followed, which leads to the
    // follow-button branch.
    val isMyPost = post?.isMyPost == true
    val isFollowed = post?.owner?.isFollowed ?: false

    // Own post is checked first, so it wins even when the owner is also marked as followed. It
    // shows an edit icon that reports the post xid with MyPost.
    if (isMyPost) {
        Icon(
            painter = painterResource(id = R.drawable.ic_edit_tribunme),
            contentDescription = "Edit post",
            modifier = Modifier
                .padding(start = 12.dp)
                .size(24.dp)
                .clickable { onClickAction(getValueOrEmpty(post?.xid), FeedsStatsUser.MyPost) }
        )
    } else if (isFollowed) {
        Box {
            // Menu visibility is remembered inside the followed branch only, so it resets to
            // closed whenever this branch leaves composition.
            var isDropdownShown by remember { mutableStateOf(false) }

            // While a follow update runs, the spinner replaces both the icon and the menu, so the
            // menu cannot be opened.
            if (isFollowUpdating) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .size(24.dp),
                    color = Color(0xFF0066B3),
                    strokeWidth = 2.dp
                )
            } else {
                Icon(
                    painter = painterResource(id = R.drawable.ic_edit_tribunme),
                    contentDescription = "Menu options",
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .size(24.dp)
                        .clickable { isDropdownShown = true }
                )

                DropdownMenu(
                    expanded = isDropdownShown,
                    onDismissRequest = { isDropdownShown = false },
                    modifier = Modifier
                        .width(223.dp)
                        .background(Color(0xFFF9F9FA)),
                    tonalElevation = 0.dp
                ) {
                    // The single menu item toggles muting. When isMuted is true the label and
                    // action are the unmute ones; false or null gives the mute label and MUTE. The
                    // menu is closed before the callback runs.
                    DropdownMenuItem(
                        text = {
                            Text(
                                text = if (post?.owner?.isMuted == true) {
                                    "Unmute account"
                                } else {
                                    "Mute account"
                                },
                                style = TextStyle(
                                    fontFamily = MontserratFontFamily,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Medium,
                                    color = Color(0xFF070321)
                                )
                            )
                        },
                        onClick = {
                            isDropdownShown = false
                            onClickAction(
                                getValueOrEmpty(post?.xid),
                                if (post?.owner?.isMuted == true) {
                                    FeedsStatsUser.UNMUTE
                                } else {
                                    FeedsStatsUser.MUTE
                                }
                            )
                        },
                        leadingIcon = {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_mute),
                                contentDescription = "Mute user",
                                tint = Color.Black
                            )
                        }
                    )
                }
            }
        }
    } else {
        // The spinner sits in a fixed 64 by 24 dp box.
        if (isFollowUpdating) {
            Box(
                modifier = Modifier
                    .padding(start = 12.dp)
                    .height(24.dp)
                    .width(64.dp),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = Color(0xFF0066B3),
                    strokeWidth = 2.dp
                )
            }
        } else {
            // Tapping it calls onFollowClick, which the header has bound to the owner's xid.
            Button(
                onClick = onFollowClick,
                shape = CircleShape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFF0066B3),
                    contentColor = Color.White
                )
            ) {
                Text(
                    text = "Follow",
                    style = TextStyle(
                        fontFamily = MontserratFontFamily,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        color = Color.White
                    )
                )
            }
        }
    }
}

/**
 * Shows text cut to maxLinesToShowSeeMoreButton lines, with a see-more toggle once it overflows;
 * words matching #\w+ are styled and clickable. Tapping a hashtag calls onClickHashtag with the
 * tag including '#', and any other tap calls onClickText; either callback may be null, and then
 * that tap does nothing.
 */
@Composable
fun FeedsDetailItemContentText(
    modifier: Modifier = Modifier,
    text: String = "",
    color: Color = MaterialTheme.colorScheme.onSurface,
    maxLinesToShowSeeMoreButton: Int = 3,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    onClickText: (() -> Unit)? = null,
    onClickHashtag: ((String) -> Unit)? = null
) {
    val hashtagRegex = Regex("#\\w+")
    // findAll yields a lazy sequence, so the any() check and the forEach below each run their own
    // search over text.
    val hashtags = hashtagRegex.findAll(text)
    // Expansion is kept by rememberSaveable and survives configuration changes; the layout result
    // is plain state that is refilled on every layout.
    var isExpanded by rememberSaveable { mutableStateOf(false) }
    var textLayoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }
    val textStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.W400,
        lineHeight = 21.sp,
        color = color
    )

    Column(modifier = modifier
        .fillMaxWidth()
        .animateContentSize()) {

        // Read from the previous layout pass. On first composition it is null, so there is no
        // button; once onTextLayout stores a result with overflow, recomposition adds the button.
        // For example, five lines of text with a limit of 3 show the button after the first
        // layout.
        val isOverflowedMaxLines = textLayoutResult?.hasVisualOverflow ?: false
        // When expanded, the limit is lifted and hasVisualOverflow turns false, which is why the
        // button check below also accepts isExpanded.
        val maxLinesToShow = if (isExpanded) {
            Integer.MAX_VALUE
        } else {
            maxLinesToShowSeeMoreButton
        }

        if (hashtags.any()) {
            // Text between hashtags is copied as plain runs and each hashtag is appended with its
            // own annotation and style. Trace for "hi #a b": the match "#a" spans 3..4, so "hi "
            // is appended, then "#a", lastIndex becomes 5, and " b" is appended after the loop.
            val annotatedString = buildAnnotatedString {
                var lastIndex = 0

                hashtags.forEach { matchResult ->
                    val hashtag = matchResult.value
                    val start = matchResult.range.first
                    val end = matchResult.range.last

                    // Skips the plain run when two hashtags touch or the text starts with one.
                    if (start > lastIndex) {
                        append(text.substring(lastIndex, start))
                    }

                    // The annotation is pushed before the style, so the two pops below close the
                    // style first and then the annotation.
                    pushStringAnnotation("hashtag", hashtag)
                    pushStyle(
                        textStyle.toSpanStyle().copy(
                            color = Color(0xFF1C75BC),
                            fontWeight = FontWeight.SemiBold
                        )
                    )
                    append(hashtag)
                    pop()
                    pop()

                    // range.last is inclusive, so the next plain run starts one past it.
                    lastIndex = end + 1
                }

                // Appends whatever follows the last hashtag; nothing is appended when the text
                // ends on a hashtag.
                if (lastIndex < text.length) {
                    append(text.substring(lastIndex))
                }
            }

            // onClick gets a character offset. Asking for annotations from offset to offset
            // returns only hashtag ranges that cover that character, so a tap on plain text finds
            // none.
            ClickableText(
                text = annotatedString,
                modifier = Modifier.fillMaxWidth(),
                style = textStyle,
                overflow = overflow,
                maxLines = maxLinesToShow,
                onTextLayout = {
                    textLayoutResult = it
                },
                onClick = { offset ->
                    val annotations = annotatedString.getStringAnnotations(
                        tag = "hashtag",
                        start = offset,
                        end = offset
                    )
                    if (annotations.isNotEmpty()) {
                        onClickHashtag?.invoke(annotations.first().item)
                    } else {
                        onClickText?.invoke()
                    }
                }
            )
        } else {
            // With no hashtags, the text is clickable only when onClickText is set, so there is no
            // click feedback otherwise.
            Text(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = onClickText != null) {
                        onClickText?.invoke()
                    },
                style = textStyle,
                overflow = overflow,
                maxLines = maxLinesToShow,
                onTextLayout = {
                    textLayoutResult = it
                }
            )
        }

        // Shown while the collapsed text overflows, and kept while expanded so the user can
        // collapse it again.
        if (isOverflowedMaxLines || isExpanded) {
            Spacer(modifier = Modifier.height(4.dp))
            SeeMoreOrLessButton(
                modifier = Modifier
                    .fillMaxWidth(),
                isExpanded = isExpanded,
                onClick = {
                    isExpanded = !isExpanded
                }
            )
        }
    }
}

// Lists the people tagged on a feed item: up to two names, then a count of the rest.
@Composable
internal fun FeedsDetailContentTagPeople(
    people: List<String>,
    modifier: Modifier = Modifier,
    onClickTag: () -> Unit = {}
) {

    // An empty list renders nothing at all, not even the padded row.
    if (people.isEmpty()) return

    val textStyle =
        TextStyle(color = Color(0xFFA0A4A8), fontSize = 12.sp, fontWeight = FontWeight.Normal)

    Row(
        modifier = modifier.padding(top = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // One name is shown alone and two are joined with " dan ". Three or more show the first
        // two plus the count of the rest, so five names give "A, B dan 3 lainnya".
        when (people.size) {
            1 -> {
                Text(modifier = Modifier
                    .clickable(onClick = onClickTag), text = people[0], style = textStyle)
            }

            2 -> {
                Text(
                    modifier = Modifier
                        .clickable { onClickTag() },
                    text = people[0] + " dan " + people[1], style = textStyle
                )
            }

            else -> {
                Text(
                    modifier = Modifier
                        .clickable { onClickTag() },
                    text = people[0] + ", " + people[1] + " dan " + (people.size - 2) + " lainnya",
                    style = textStyle
                )
            }
        }
    }
}

// Draws the interaction section of a feed detail: the like, comment and repost
// counts, followed by the like, comment, repost and share buttons.
@Composable
internal fun FeedDetailContentInteraction(
    modifier: Modifier = Modifier,
    detail: Post,
    isShareLoading: Boolean,
    isLikeUpdating: Boolean,
    isRepostUpdating: Boolean,
    onLikeClick: () -> Unit = {},
    onCommentClick: () -> Unit = {},
    onRepostClick: () -> Unit = {},
    onShareClick: () -> Unit = {},
    onPeopleWhoLikeClick: () -> Unit,
    onPeopleWhoRepostedClick: () -> Unit
) {

    // Null flags count as not liked and not reposted, which selects the grey colours below.
    val isLiked = detail.isLiked ?: false
    val isReposted = detail.isReposted ?: false
    // Counts arrive as strings. A value that is not a plain integer, such as "abc", or a null one,
    // becomes 0, and remember(detail) recomputes only when a different detail value arrives.
    val totalComments = remember(detail) { detail.totalComments?.toIntOrNull().getValueOrZero() }
    val totalReposts = remember(detail) {
        detail.totalReposts?.toIntOrNull().getValueOrZero()
    }
    val totalLikes = remember(detail) {
        detail.totalLikes?.toIntOrNull() ?: 0
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The like summary is hidden when the count is zero, but the weighted spacer still
            // pushes the comment and repost text to the end of the row.
            if (totalLikes != 0){
                LikeButtonAndCount(
                    totalLikes = totalLikes,
                    onPeopleWhoLikeClick = onPeopleWhoLikeClick
                )
            }

            Spacer(Modifier.weight(1f))

            // Tapping the repost count opens the list of reposters through
            // onPeopleWhoRepostedClick, not onRepostClick.
            FeedsPostLikeAndRepostText(
                commentCount = totalComments,
                repostCount = totalReposts,
                onCommentClick = onCommentClick,
                onRepostClick = onPeopleWhoRepostedClick
            )
        }

        HorizontalDivider(
            modifier = Modifier
                .padding(vertical = 10.dp),
            thickness = 1.dp,
            color = Color.LightGray,
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {

            // Like and repost tint and label follow the post's flags, and their update flags
            // disable them and swap in a spinner.
            InteractionButton(
                text = "Suka",
                iconRes = R.drawable.ic_like_feeds,
                iconTint = if (isLiked) Color(0xFF0066B3) else Color(0xFF52575C),
                textColor = if (isLiked) Color(0xFF0066B3) else Color(0xFF52575C),
                isLoading = isLikeUpdating,
                onClick = onLikeClick
            )

            // The comment button passes no isLoading, so it stays enabled.
            InteractionButton(
                text = "Komentar",
                iconRes = R.drawable.ic_comment_feed,
                iconTint = Color.Gray,
                textColor = Color.Gray,
                onClick = onCommentClick
            )

            InteractionButton(
                text = "Repost",
                iconRes = R.drawable.ic_repost_feed,
                iconTint = if(isReposted) Color(0xFF5E9F03) else Color(0xFF52575C),
                textColor = Color(if (isReposted) 0xFF5E9F03 else 0xFF52575C),
                isLoading =  isRepostUpdating,
                onClick = onRepostClick
            )

            InteractionButton(
                text = "Bagikan",
                iconRes = R.drawable.ic_share_feed,
                iconTint = Color.Gray,
                textColor = Color.Gray,
                isLoading =  isShareLoading,
                onClick = onShareClick
            )
        }
    }
}

@Composable
private fun InteractionButton(
    text: String,
    iconRes: Int,
    iconTint: Color,
    textColor: Color,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    onClick: () -> Unit
) {
    // Each button keeps its own last accepted tap time. It starts at 0, so the first tap always
    // passes the debounce check.
    var lastClickTime by remember { mutableLongStateOf(0L) }
    // A button that is disabled or loading ignores taps entirely, before the debounce is even
    // checked.
    val finalEnabled = enabled && !isLoading
    Box {
        Row(
            modifier = Modifier
                .clickable(
                    enabled = finalEnabled,
                    onClick = {
                        // Ignore taps that come within 300 ms of the last accepted one
                        val currentTime = System.currentTimeMillis()
                        if (currentTime - lastClickTime >= DEBOUNCE_DURATION) {
                            lastClickTime = currentTime
                            onClick()
                        }
                    }
                )
                .alpha(if (isLoading) 0f else 1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = text,
                modifier = Modifier.size(24.dp),
                tint = iconTint
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = text,
                color = textColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
        }
        if (isLoading) {
            // matchParentSize sizes the overlay to the Box without taking part in its measurement,
            // so the Row alone decides the button's size.
            Box(modifier = Modifier.matchParentSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(modifier = Modifier.size(24.dp), color = iconTint, strokeWidth = 2.dp)
            }
        }
    }
}

@Composable
private fun SeeMoreOrLessButton(
    modifier: Modifier = Modifier,
    isExpanded: Boolean,
    onClick: () -> Unit,
) {
    // Remembered so the click keeps one interaction source; with indication null, a tap shows no
    // ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Row(
        modifier
            .clickable(
                onClick = onClick,
                indication = null,
                interactionSource = interactionSource,
            ).padding(top = 2.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Label and arrow both flip with isExpanded: down with "Lihat Selengkapnya" when
        // collapsed, up with "Lihat Sedikit" when expanded.
        Text(
            text = if (isExpanded) "Lihat Sedikit" else "Lihat Selengkapnya",
            color = Color(0xFF0066B3),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
        )
        Spacer(Modifier.width(6.dp))
        Icon(
            imageVector = if (isExpanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
            contentDescription = if (isExpanded) "Show less" else "Show more",
            modifier = Modifier.size(24.dp),
            tint = Color(0xFF0066B3),
        )
    }
}
