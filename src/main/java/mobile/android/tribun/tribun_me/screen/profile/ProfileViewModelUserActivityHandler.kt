/*
 * Processes one page of user activity on the Default dispatcher. It maps the response items to
 * feed items and passes them to the view model unless the page ends on the stored cursor id, then
 * stores this page's last id as the new cursor.
 */
package mobile.android.tribun.tribun_me.screen.profile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import mobile.android.tribun.tribun_me.data.mapper.toFeedItems
import mobile.android.tribun.tribun_me.data.response.profile.UserActivityResponse
import mobile.android.tribun.tribun_me.utils.getValueOrEmpty
import mobile.android.tribun.tribun_me.utils.pagination.PaginationState

internal class ProfileViewModelUserActivityHandler(
    private val model: ProfileViewModel,
) {

    suspend fun handle(response: UserActivityResponse) {
        withContext(Dispatchers.Default) {
            val newlyLoaded = response.items
                .getValueOrEmpty()
                .toFeedItems()
            val isEnd = newlyLoaded.lastOrNull()?.id
            // A repeated non-empty last id means no new page arrived, so pagination is marked as
            // ended.
            if (!isEnd.isNullOrEmpty() && model.lastItemCursorId == isEnd) {
                model._paginationState.update { PaginationState.end() }
            }
            if (isEnd != model.lastItemCursorId) {
                model.handleData(newlyLoaded)
            }
            model.lastItemCursorId = isEnd
        }
    }
}
