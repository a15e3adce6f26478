package mobile.android.tribun.tribun_me.screen.feeds

import kotlinx.coroutines.flow.update
import mobile.android.tribun.tribun_me.data.response.feeds.FeedResponse
import mobile.android.tribun.tribun_me.utils.pagination.PaginationState

private class FeedResponseHandler(private val viewModel: FeedsViewModel) {

    /**
     * Both checks compare against the previous cursor, so it is overwritten only at the end.
     */
    suspend fun handle(response: FeedResponse) {
        val items = response.items.orEmpty()
        // Null for an empty page, and a null cursor never ends pagination here.
        val newCursorId = items.lastOrNull()?.id

        // Check if the cursor ID is the same as the last one, indicating the end of data
        if (!newCursorId.isNullOrEmpty() && newCursorId == viewModel.lastCursorId) {
            viewModel._paginationState.update { PaginationState.end() }
        }

        // Avoid appending items if they are duplicates
        if (newCursorId != viewModel.lastCursorId) {
            viewModel.handleData(items)
        }

        // Update cursor state
        viewModel.lastCursorId = newCursorId
    }
}
