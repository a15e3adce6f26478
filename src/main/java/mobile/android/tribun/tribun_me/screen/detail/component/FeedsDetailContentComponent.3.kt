package mobile.android.tribun.tribun_me.screen.detail.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import mobile.android.tribun.tribun_me.data.response.comment.CommentItem
import mobile.android.tribun.tribun_me.data.response.feeds.Post
import mobile.android.tribun.tribun_me.data.state.FeedsDetailEvent
import mobile.android.tribun.tribun_me.screen.feeds.component.FeedsPostItemWithSpacerShimmer
import mobile.android.tribun.tribun_me.utils.pagination.PaginationState

// Holds the detail screen's comment list with its header and pagination states,
// and the shimmer placeholder shown while the feed detail loads.

@Composable
internal fun FeedsDetailWithComments(modifier: Modifier,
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
    // One controller is read here and shared with the header and all comment items.
    val controller = LocalSoftwareKeyboardController.current
    LazyColumn(
        modifier = modifier,
        state = state,
        contentPadding = PaddingValues(bottom = 8.dp)
    ) {

        // The header is always the first item in every state, so it scrolls away with the
        // comments.
        item {
            FeedsDetailHeader(uiEvent = uiEvent,
                isFollowUpdating = isFollowUpdating,
                isShareLoading = isShareLoading,
                isLikeUpdating = isLikeUpdating,
                isRepostUpdating = isRepostUpdating,
                post = post,
                controller = controller,
                requester = requester,
                totalComment = totalComment)
        }

        // Loading and Empty each show a single placeholder instead of the comments. Every other
        // state renders the list.
        when(paginationState) {
            PaginationState.Loading -> {
                item {
                    LoadingItem()
                }
            }
            PaginationState.Empty -> {
                item {
                    EmptyItem()
                }
            }
            else -> {

                // Keys are list positions, so remembered item state follows the index, not the
                // comment. Inserting or removing a comment shifts that state onto its neighbour.
                // Each item gets the whole list plus its index instead of the single comment.
                itemsIndexed(
                    items = comments,
                    key = { index, _ -> index }
                ) { index, comment ->
                    FeedsDetailWithCommentsItem(comments = comments,
                        index = index,
                        uiEvent = uiEvent,
                        onChangeXidAndTagReply = onChangeXidAndTagReply,
                        controller = controller,
                        requester = requester
                    )
                }

                // The footer goes after the loaded comments, so they stay visible while the next
                // page loads.
                if (paginationState == PaginationState.Paginating) {
                    item {
                        PaginatingItem()
                    }
                }
            }
        }

    }
}

@Composable
internal fun FeedsDetailShimmers(modifier: Modifier) {
    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        FeedsPostItemWithSpacerShimmer()
        FeedsDetailCommentShimmer()
    }
}
