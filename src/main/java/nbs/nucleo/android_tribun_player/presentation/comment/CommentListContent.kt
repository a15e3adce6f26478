/*
 * Fills a lazy column with a comment list for a video. It adds a header built from the video
 * detail, then rows chosen by the current list state, then a closing spacer. Like and reply-like
 * taps go to the shared handle functions along with the context, the comment state and the view
 * model. A reply tap stores the tapped comment as the selected comment in the view model.
 */
package nbs.nucleo.android_tribun_player.presentation.comment

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import mobile.android.tribun.core.domain.model.VideoDetailData
import mobile.android.tribun.core.states.comment.CommentXListState
import mobile.android.tribun.core.viewmodels.comment.CommentViewModel
import mobile.android.tribun.tribunkit.components.comment.CommentHeader
import mobile.android.tribun.tribunkit.components.comment.CommentItemVideo
import mobile.android.tribun.shared.common.utils.formatRelativeTime
import nbs.nucleo.android_tribun_player.utils.getValueOrEmpty

internal class CommentListContent(
    private val detail: VideoDetailData?,
    private val totalComment: Int,
    private val isLive: Boolean,
    private val listCommentXState: State<CommentXListState>,
    private val commentViewModel: CommentViewModel,
    private val context: Context,
    private val appState: TribunCommentState,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {
            // A null detail or null fields fall back through getValueOrEmpty. publishedAt is
            // passed to formatRelativeTime as is, so it may be null there.
            CommentHeader(
                detail?.cover.getValueOrEmpty(),
                detail?.title.getValueOrEmpty(),
                formatRelativeTime(detail?.publishedAt),
                detail?.section.getValueOrEmpty(),
                totalComment,
                isLive
            )
        }

        // The list state is read once for each invocation, and every row lambda captures
        // state.list[index] from that snapshot. Error and Empty share the empty view. Any other
        // state adds no rows, which leaves only the header and the spacer.
        when (val state = listCommentXState.value) {
            is CommentXListState.Loading -> lazyColumn.item { LoadingView() }
            is CommentXListState.Success -> lazyColumn.items(state.list.size) { index ->
                CommentItemVideo(
                    comment = state.list[index],
                    likeAction = {
                        handleLikeAction(context, appState, commentViewModel, state.list[index])
                    },
                    replyAction = {
                        commentViewModel.setSelectedCommentX(state.list[index])
                    },
                    likeReplyAction = { reply ->
                        handleReplyLikeAction(
                            context,
                            appState,
                            commentViewModel,
                            state.list[index],
                            reply
                        )
                    },
                    model = commentViewModel
                )
            }

            is CommentXListState.Error,
            is CommentXListState.Empty -> lazyColumn.item { EmptyCommentView() }

            else -> Unit
        }
        // Added in every branch, so 32 dp of blank space always follows the last row.
        lazyColumn.item {
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}
