package mobile.android.tribun.core.states.comment

import mobile.android.tribun.core.data.commentx.CommentX

sealed class CommentXListState {
    /**
     * Defaults give an empty list and zero, yet Empty is its own state.
     */
    data class Success(
        val list: List<CommentX> = emptyList(),
        val totalComment: Int = 0
    ) : CommentXListState()

    data class Error(val message: String) : CommentXListState()

    /** Nothing requested yet; screens draw it as they draw Loading. */
    data object Idle : CommentXListState()

    data object Loading : CommentXListState()

    data object Empty: CommentXListState()
}
