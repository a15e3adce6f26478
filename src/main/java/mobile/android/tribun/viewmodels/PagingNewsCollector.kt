/*
 * Wraps the downstream collector: each value it receives is cast to PagingData of HomeEntity, and
 * every item is mapped to News before being forwarded.
 */
package mobile.android.tribun.viewmodels

import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.flow.FlowCollector
import mobile.android.tribun.model.News
import mobile.android.tribun.model.local.HomeEntity
import mobile.android.tribun.model.toNews

class PagingNewsCollector<T>(
    private val downstream: FlowCollector<PagingData<News>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Converts every cached entity of the page into a News item.
        downstream.emit(
            (value as PagingData<HomeEntity>).map { it.toNews() }
        )
    }
}
