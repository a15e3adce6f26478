/*
 * Turns the shared handlePostComment function into a callback that takes only the comment text.
 * The context, comment state, view models, video detail and video type are fixed when the handler
 * is built. The comment text arrives with each call.
 */
package nbs.nucleo.android_tribun_player.presentation.comment

import android.content.Context
import androidx.compose.runtime.State
import mobile.android.tribun.core.data.commentx.CommentX
import mobile.android.tribun.core.domain.model.VideoDetailData
import mobile.android.tribun.core.viewmodels.comment.CommentViewModel
import nbs.nucleo.android_tribun_player.viewmodel.AnalyticsViewModel

internal class PostCommentHandler(
    private val context: Context,
    private val appState: TribunCommentState,
    private val commentViewModel: CommentViewModel,
    private val detail: VideoDetailData?,
    private val analyticsViewModel: AnalyticsViewModel,
    private val videoType: String,
    private val selectedCommentXState: State<CommentX?>,
) : (String) -> Unit {

    /**
     * selectedCommentXState is read at call time, not at construction. Each post therefore gets
     * the comment selected at that moment, or null if none is selected.
     */
    override fun invoke(comment: String) {
        handlePostComment(
            context,
            appState,
            commentViewModel,
            comment,
            detail,
            analyticsViewModel,
            selectedCommentXState.value,
            videoType
        )
    }
}
