/*
 * Answers any throwable from the notifications paging flow by emitting empty paging data, so the
 * collector gets an empty list.
 */
package mobile.android.tribun.repositories

import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector
import mobile.android.tribun.model.local.NotificationEntity

internal suspend fun FlowCollector<PagingData<NotificationEntity>>.allNotificationsError(
    it: Throwable
) {
    emit(PagingData.empty())
}
