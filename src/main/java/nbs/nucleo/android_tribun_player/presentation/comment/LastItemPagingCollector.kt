/*
 * Consumes snapshots of the visible list items and decides whether to load another page of
 * comments. A request needs three things: the final item of the whole list is visible, no fetch is
 * running, and the video has both a detail and an xid. If the list state is not Empty, it first
 * moves the view model's page counter forward and then loads 10 comments for that page.
 */
package nbs.nucleo.android_tribun_player.presentation.comment

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector
import mobile.android.tribun.core.domain.model.VideoDetailData
import mobile.android.tribun.core.states.comment.CommentXListState
import mobile.android.tribun.core.viewmodels.comment.CommentViewModel

// Requests the next comment page once the last list item becomes visible.
internal class LastItemPagingCollector(
    private val lazyListState : LazyListState,
    private val detail : VideoDetailData?,
    private val commentViewModel: CommentViewModel,
    private val videoType : String,
    private val isFetchingState: State<Boolean>,
    private val currentPageState: State<Int>,
    private val listCommentXState:State<CommentXListState>
) : FlowCollector<List<LazyListItemInfo>> {

    override suspend fun emit(value: List<LazyListItemInfo>) {
        if (value.isNotEmpty()) {
            val lastVisibleItem = value.lastOrNull()

            // The last visible index is compared with totalItemsCount - 1. For example, with 15
            // items, index 14 must be on screen. isFetchingState blocks repeat requests while a
            // load is running.
            if (lastVisibleItem != null &&
                lastVisibleItem.index == lazyListState.layoutInfo.totalItemsCount - 1 &&
                !isFetchingState.value
            ) {
                // A missing detail or xid ends the call quietly, with no request made.
                val data = detail ?: return
                val key = data.xid ?: return

                val nextPage = currentPageState.value + 1
                // Paging stops once the list state is Empty. updatePage runs before the load, so
                // for page 2 the counter becomes 3 and page 3 is requested with 10 items.
                if (nextPage > currentPageState.value && listCommentXState.value !is CommentXListState.Empty) {
                    commentViewModel.updatePage(nextPage)
                    commentViewModel.loadListCommentVideoX(videoType, key, nextPage, 10)
                }
            }
        }
    }
}
