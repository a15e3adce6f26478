/*
 * Reacts to each reply-comment result from the view model by showing one toast. When sending
 * failed, it also writes the unsent text, parent comment id and reply tag back into the given
 * Compose states, so anything reading those states recomposes with the restored input.
 */
package mobile.android.tribun.tribun_me.screen.detail

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.collectLatest
import mobile.android.tribun.tribun_me.R
import mobile.android.tribun.tribun_me.components.toast.TribunMeToasterContent
import mobile.android.tribun.tribun_me.components.toast.TribunMeToasterState

/**
 * Collects reply-comment results and updates UI state accordingly.
 */
internal suspend fun collectReplyComment(
    viewModel: FeedsDetailViewModel,
    context: Context,
    toasterState: TribunMeToasterState,
    textComment: MutableState<String>,
    parentCommentXid: MutableState<String>,
    tagReply: MutableState<String>
) {
    viewModel.replyCommentState.collectLatest { replayState ->
        val isSuccess = replayState.isSuccess
        // The order decides the toast: success comes first, then a throttle warning when
        // timeRemaining is non-null, otherwise a plain failure; e.g. a failed send with
        // timeRemaining 30 formats the throttle message with 30.
        val commentState = if (isSuccess) TribunMeToasterContent.SuccessToaster(
            context.getString(
                R.string.message_add_comment_success
            )
        ) else if (replayState.timeRemaining != null) {
            TribunMeToasterContent.WarningToaster(
                context.getString(
                    R.string.message_add_comment_throttle, replayState.timeRemaining
                )
            )
        } else TribunMeToasterContent.FailedToaster(
            context.getString(
                R.string.message_add_comment_fail
            )
        )
        toasterState.show(commentState)
        // Restore the unsent input so the user can retry
        if (!isSuccess) {
            // These writes replace anything the user typed after sending.
            textComment.value = replayState.textComment
            parentCommentXid.value = replayState.parentCommentXid
            tagReply.value = replayState.tagReply
        }
    }
}
