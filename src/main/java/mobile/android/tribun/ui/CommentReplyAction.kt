/*
 * Callable reply action that switches the comment state to reply mode, closes the bottom sheet and
 * then starts a reply in DetailViewModel.
 */
package mobile.android.tribun.ui

import android.util.Log
import androidx.compose.runtime.MutableState
import mobile.android.tribun.viewmodels.DetailViewModel

class CommentReplyAction(private val detailViewModel: DetailViewModel,private val openBottomSheet: MutableState<Boolean>) : () -> Unit {
    override operator fun invoke() {
        onReply();
    }

    private fun onReply(){
        Log.d("COMMENT","reply diklik");
        // Throws if commentState is null. The mode is set before replyComment runs, so the view
        // model sees reply mode.
        detailViewModel.commentState.value = detailViewModel.commentState.value!!.copy(mode = "reply");
        openBottomSheet.value = false;
        detailViewModel.replyComment();
    }
}
