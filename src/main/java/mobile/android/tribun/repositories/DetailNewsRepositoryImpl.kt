/*
 * Fetches one news article's detail, either by id and section or by URL, through the injected API
 * wrapped in the inherited apiRequest helper, timing each call with a Firebase Performance trace.
 */
package mobile.android.tribun.repositories

import com.google.firebase.perf.metrics.Trace

import javax.inject.Inject

import mobile.android.tribun.data.ApiResponse
import mobile.android.tribun.model.detail_news.DetailNews
import mobile.android.tribun.services.NewDorvaNoApi
import mobile.android.tribun.services.SafeApiRequest

class DetailNewsRepositoryImpl
@Inject
constructor(private val newDorvaNoApi: NewDorvaNoApi) :
    SafeApiRequest(), DetailNewsRepository {

    override suspend fun getNewsDetail(id: Int, section: String): ApiResponse<DetailNews> {
        val trace = Trace.create("task_detail_news")
        trace.start()
        try {
            return apiRequest { newDorvaNoApi.getDetailNews(id, section) }
        } finally {
            // Runs whether apiRequest returns or throws, so a failed request still closes its
            // trace.
            trace.stop()
        }
    }

    override suspend fun getNewsDetailByUrl(url: String): ApiResponse<DetailNews> {
        // Uses the same trace name as getNewsDetail, so both lookups are recorded under one
        // metric.
        val trace = Trace.create("task_detail_news")
        trace.start()
        try {
            return apiRequest { newDorvaNoApi.getDetailNewsByUrl(url) }
        } finally {
            trace.stop()
        }
    }
}
