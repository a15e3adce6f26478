/*
 * Models the comment list screen as loading, empty, an error with a message, or success with
 * comments and a total count.
 */
package mobile.android.tribun.core.states.comment

import mobile.android.tribun.core.data.comment.model.Komentar

sealed class CommentListState {

    data class Success(
        val list: List<Komentar> = emptyList(),
        val totalComment: Int = 0
    ) : CommentListState()

    data class Error(val message: String) : CommentListState()
    data object Loading : CommentListState()

    data object Empty: CommentListState()

}
