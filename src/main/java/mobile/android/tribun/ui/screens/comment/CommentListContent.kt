/*
 * Fills a lazy list with the comment screen's rows in a fixed order: a header built from the
 * article detail, then rows chosen by the current comment list state, then a bottom spacer. Both
 * states are read through Compose State objects only when the list content is built, so the
 * caller's recomposition decides when the rows change. Like, reply and reply-like taps on each
 * comment are passed to the view model or to helper handlers, together with the app state.
 */
package mobile.android.tribun.ui.screens.comment

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.core.states.comment.CommentXListState
import mobile.android.tribun.core.viewmodels.comment.CommentViewModel
import mobile.android.tribun.shared.common.utils.formatRelativeTime
import mobile.android.tribun.tribunkit.components.comment.CommentHeader
import mobile.android.tribun.tribunkit.components.comment.CommentItem
import mobile.android.tribun.ui.screens.detail.state.DetailNewsState

internal class CommentListContent(
    private val totalComment: Int,
    private val stateDetail: State<DetailNewsState>,
    private val listCommentXState: State<CommentXListState>,
    private val commentViewModel: CommentViewModel,
    private val appState: DorvanoAppState,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            // A missing detail or field falls back to an empty string, so the header still renders
            // before the article has loaded.
            val detailData = stateDetail.value.detail.detail
            CommentHeader(
                urlImage = detailData?.foto ?: "",
                title = detailData?.title ?: "",
                date = detailData?.publishDate?.let { formatRelativeTime(it) } ?: "",
                sectionTitle = detailData?.sectionTitle ?: "",
                totalComment = totalComment,
            )
        }
        // Idle and Loading share one placeholder row, and Empty and Error share one empty view, so
        // an error looks the same as having no comments.
        when (val state = listCommentXState.value) {
            is CommentXListState.Idle,
            is CommentXListState.Loading -> scope.item { CommentPlaceholder() }
            is CommentXListState.Success ->
                scope.items(state.list.size) { index ->
                    val comment = state.list[index]
                    // Replying stores the tapped comment as the view model's selected comment;
                    // ClearSelectedCommentAction sets it back to null.
                    CommentItem(
                        comment = comment,
                        likeAction = { handleLikeAction(appState, commentViewModel, state.list[index]) },
                        replyAction = { commentViewModel.setSelectedCommentX(state.list[index]) },
                        likeReplyAction = { reply -> handleReplyLikeAction(appState, commentViewModel, state.list[index], reply) },
                        commentViewModel = commentViewModel,
                    )
                }
            is CommentXListState.Empty,
            is CommentXListState.Error,
            -> scope.item { CommentEmpty() }
        }
        scope.item { Spacer(modifier = Modifier.height(72.dp)) }
    }
}
