/*
 * Callable delete action for a comment. It launches a coroutine that only logs. When that job
 * ends, it deletes the comment for the app's current page URL, reports progress through onPost and
 * closes the bottom sheet.
 */
package mobile.android.tribun.ui

import android.util.Log
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mobile.android.tribun.viewmodels.AppViewModel
import mobile.android.tribun.viewmodels.DetailViewModel

class CommentDeleteAction(private val scope: CoroutineScope,private val detailViewModel: DetailViewModel,private val appViewModel: AppViewModel,private val onPost:(message: String) -> Unit,private val openBottomSheet: MutableState<Boolean>) : () -> Unit {
    override operator fun invoke() {
        scope.launch {
            Log.d("COMMENT","deleteComment")
        }.invokeOnCompletion {
            // The completion handler runs whether the logging job finishes or is cancelled, so the
            // delete request is made in both cases.
            detailViewModel.deleteComment(appViewModel.urlPage.value);
            onPost("Menghapus komentar dalam proses")
            openBottomSheet.value = false;
        }
    }
}
