/*
 * Watches snapshots of the visible list items and turns reaching the end of the list into a page
 * request to the comment view model. The page counter is updated with updatePage before
 * loadListCommentX asks for ten comments on that page, for the article's site and id.
 */
package mobile.android.tribun.ui.screens.comment

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector
import mobile.android.tribun.core.states.comment.CommentXListState
import mobile.android.tribun.core.viewmodels.comment.CommentViewModel
import mobile.android.tribun.ui.screens.detail.state.DetailNewsState

// Requests the next comment page once the last list item becomes visible.
internal class LoadMoreCollector(
    private val lazyListState: LazyListState,
    private val commentViewModel: CommentViewModel,
    private val isFetching: State<Boolean>,
    private val stateDetail: State<DetailNewsState>,
    private val currentPage: State<Int>,
    private val listCommentXState: State<CommentXListState>,
) : FlowCollector<List<LazyListItemInfo>> {
    override suspend fun emit(value: List<LazyListItemInfo>) {
        if (value.isEmpty()) return
        // Stops unless the last visible row is the list's final item and no fetch is in progress,
        // so repeated emissions at the bottom do not request the same page twice.
        if (value.lastOrNull()?.index != lazyListState.layoutInfo.totalItemsCount - 1) return
        if (isFetching.value) return

        val site = stateDetail.value.detail.detail?.site ?: ""
        // Without an article id there is nothing to load, so the emission is dropped; a missing
        // site becomes an empty string.
        val contentId = stateDetail.value.detail.detail?.id ?: return
        val nextPage = currentPage.value + 1
        if (nextPage > currentPage.value &&
            listCommentXState.value !is CommentXListState.Empty
        ) {
            commentViewModel.updatePage(nextPage)
            commentViewModel.loadListCommentX(site, contentId.toLong(), nextPage, 10)
        }
    }
}
