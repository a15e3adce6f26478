/*
 * Turns posting a comment into a function object that takes the typed text and hands it, together
 * with the held app state, view models and currently selected CommentX, to handlePostComment.
 */
package mobile.android.tribun.ui.screens.comment

import androidx.compose.runtime.State
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.core.data.commentx.CommentX
import mobile.android.tribun.core.viewmodels.comment.CommentViewModel
import mobile.android.tribun.ui.screens.detail.DetailNewsViewModel
import mobile.android.tribun.viewmodels.AnalyticsViewModel

private class CommentPostAction(
    private val appState: DorvanoAppState,
    private val commentViewModel: CommentViewModel,
    private val detailViewModel: DetailNewsViewModel,
    private val analyticsViewModel: AnalyticsViewModel,
    private val selectedCommentXState: State<CommentX>,
): (String) -> Unit {
    override fun invoke(comment: String) {
        // The selected comment is read from the State when invoked, not at construction, so it
        // forwards whichever CommentX is selected at the moment of posting.
        handlePostComment(
            appState, commentViewModel, detailViewModel, analyticsViewModel, comment,
            selectedCommentXState.value
        )
    }
}
