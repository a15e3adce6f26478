/*
 * Turns reads of the UI state's result type into a flow, skips repeated values and reacts only to
 * FAIL or SUCCESS. For either outcome it works out whether this was an edit and reports the
 * outcome through onPostClick; on SUCCESS it first calls the view model's tracking. The function
 * suspends while it collects, so it must run in a coroutine.
 */
package mobile.android.tribun.tribun_me.screen.post

import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import mobile.android.tribun.tribun_me.data.response.feeds.Post
import mobile.android.tribun.tribun_me.screen.post.model.PostUiState
import mobile.android.tribun.tribun_me.screen.post.utils.ResultType

internal suspend fun observePostResult(
    uiState: State<PostUiState>,
    initialPost: Post?,
    postViewModel: PostViewModel,
    appContext: Context,
    onPostClick: (ResultType, Boolean) -> Unit
) {
    // A repeated SUCCESS does not fire again, and collectLatest cancels an unfinished handler when
    // a new value arrives.
    snapshotFlow { uiState.value.resultType }
        .distinctUntilChanged()
        .collectLatest { resultType ->
            when (resultType) {
                ResultType.FAIL, ResultType.SUCCESS -> {
                    // A post counts as an edit only if one was passed in and its xid is non-empty;
                    // a null or empty xid counts as a new post.
                    val isEditedPost = initialPost != null &&
                        initialPost.xid?.isNotEmpty() == true

                    if (resultType == ResultType.SUCCESS) {
                        postViewModel.trackOnCreatedOrEditedPost(
                            isEdited = isEditedPost,
                            postId = initialPost?.xid ?: "",
                            appContext = appContext
                        )
                    }

                    // Reads the state again here rather than passing the collected resultType.
                    onPostClick(uiState.value.resultType, isEditedPost)
                }
                else -> {}
            }
        }
}
