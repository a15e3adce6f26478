/*
 * Clears the comment view model's selected comment by setting it to null, as a no-argument
 * callback.
 */
package nbs.nucleo.android_tribun_player.presentation.comment

import mobile.android.tribun.core.viewmodels.comment.CommentViewModel

internal class ClearSelectedCommentAction(private val commentViewModel: CommentViewModel) : () -> Unit {

    override fun invoke() {
        commentViewModel.setSelectedCommentX(null)
    }
}
