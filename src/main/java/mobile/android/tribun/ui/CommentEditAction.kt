/*
 * Callable edit action that switches the comment state to edit mode, closes the bottom sheet and
 * then starts editing in DetailViewModel.
 */
package mobile.android.tribun.ui

import android.util.Log
import androidx.compose.runtime.MutableState
import mobile.android.tribun.viewmodels.DetailViewModel

class CommentEditAction(private val detailViewModel: DetailViewModel,private val openBottomSheet: MutableState<Boolean>) : () -> Unit {
    override operator fun invoke() {
        onEdit();
    }

    private fun onEdit(){
        Log.d("COMMENT","edit diklik");
        // Throws if commentState is null. The mode is set before editComment runs, so the view
        // model sees edit mode.
        detailViewModel.commentState.value = detailViewModel.commentState.value!!.copy(mode = "edit");
        openBottomSheet.value = false;
        detailViewModel.editComment();
    }

}
