/*
 * A cold Flow that turns paged home entities into paged News: each collect call subscribes to the
 * upstream again, passing it a new PagingNewsCollector.
 */
package mobile.android.tribun.viewmodels

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import mobile.android.tribun.model.News
import mobile.android.tribun.model.local.HomeEntity

class PagingNewsFlow(private val upstream: Flow<PagingData<HomeEntity>>) :
    Flow<PagingData<News>> {
    override suspend fun collect(collector: FlowCollector<PagingData<News>>) {
        upstream.collect(PagingNewsCollector(collector))
    }
}
