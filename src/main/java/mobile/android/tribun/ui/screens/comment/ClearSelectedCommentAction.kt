/*
 * Wraps clearing the view model's selected comment as a no-argument function that passes null to
 * setSelectedCommentX.
 */
package mobile.android.tribun.ui.screens.comment

import mobile.android.tribun.core.viewmodels.comment.CommentViewModel

internal class ClearSelectedCommentAction(private val commentViewModel: CommentViewModel) : () -> Unit {
    override fun invoke() {
        commentViewModel.setSelectedCommentX(null)
    }
}
