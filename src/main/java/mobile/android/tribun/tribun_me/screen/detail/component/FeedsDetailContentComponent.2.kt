package mobile.android.tribun.tribun_me.screen.detail.component

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import mobile.android.tribun.tribun_me.base.Result
import mobile.android.tribun.tribun_me.common_screen.TribunMeNetworkErrorView
import mobile.android.tribun.tribun_me.common_screen.TribunMeNotFoundErrorView
import mobile.android.tribun.tribun_me.common_screen.TribunMeUnexpectedErrorView
import mobile.android.tribun.tribun_me.data.response.comment.CommentItem
import mobile.android.tribun.tribun_me.data.response.feeds.Post
import mobile.android.tribun.tribun_me.data.service.ApiException
import mobile.android.tribun.tribun_me.data.state.FeedsDetailEvent
import mobile.android.tribun.tribun_me.utils.isNetworkError
import mobile.android.tribun.tribun_me.utils.pagination.PaginationLazyList
import mobile.android.tribun.tribun_me.utils.pagination.PaginationState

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
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // This requester is handed to the comments list and also attached to the text field, so focus
    // requests made from the list land on the field.
    val focusRequester = remember { FocusRequester() }

    when (detailResult) {
        is Result.Loading -> {
            FeedsDetailShimmers(modifier = Modifier.padding(horizontal = 16.dp))
        }
        is Result.Failure -> {
            // The "404" message check runs before the throwable is inspected, so a not-found
            // failure always offers a way back home rather than a retry, whatever its throwable
            // is.
            if(detailResult.message == "404"){
                TribunMeNotFoundErrorView(
                    Modifier.fillMaxSize(),
                    uiEvent.onBackHome
                )
            }else{
                val throwable = detailResult.throwable
                // Any failure that isn't an ApiException gets the generic error view with retry.
                if (throwable !is ApiException) {
                    TribunMeUnexpectedErrorView(
                        Modifier.fillMaxSize(),
                        uiEvent.onRetryLoadInitialData
                    )
                } else {
                    val cause = throwable.throwable
                    // The network view is shown only when the ApiException carries a cause and
                    // that cause is a network error; a missing cause falls through to the generic
                    // view.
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
            // This state is remembered inside the Success branch, so leaving that branch, for
            // example on a retry that passes through Loading, drops the scroll position.
            val detailState = rememberLazyListState()
            // The paginator watches the same list state that the comments list scrolls, and calls
            // onLoadMoreComments when the threshold is reached.
            PaginationLazyList(
                pagingState = paginationState,
                listState = detailState,
                thresholdCount = 10,
                onGetMoreContent = uiEvent.onLoadMoreComments,
            )
            Column(
                modifier = modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // weight(1f) gives the list all the height the text field leaves, keeping the
                // field pinned at the bottom.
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
                    data = detailResult.data,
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
                FeedsDetailTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester),
                    getTextComment = { textComment },
                    tagReply = tagReply,
                    onTextComment = { uiEvent.onTextComment(it) },
                    onClearComment = {
                        uiEvent.onChangeXidAndTagReply("", "")
                        keyboardController?.hide()
                        focusManager.clearFocus()
                    },
                    onAddComment = {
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
