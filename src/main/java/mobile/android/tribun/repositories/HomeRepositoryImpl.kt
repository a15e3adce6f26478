package mobile.android.tribun.repositories

import com.google.firebase.perf.metrics.Trace

import javax.inject.Inject

import mobile.android.tribun.data.ApiResponse
import mobile.android.tribun.model.Advertisement
import mobile.android.tribun.model.ItemVideo
import mobile.android.tribun.model.NewsItem
import mobile.android.tribun.model.Topic
import mobile.android.tribun.model.TrendingTag
import mobile.android.tribun.services.NewDorvaNoApi
import mobile.android.tribun.services.SafeApiRequest
import mobile.android.tribun.services.TribunJualBeliApi
import mobile.android.tribun.services.DorvaNoApi

// SafeApiRequest() di-extend agar apiRequest tersedia untuk semua request API.
// Method-method ini mengambil data home screen
// (iklan, topik, trending tag, berita terbaru, berita populer, video).
class HomeRepositoryImpl @Inject constructor (
    private val dorvaNoApi: DorvaNoApi,
    private val newDorvaNoApi: NewDorvaNoApi,
    private val tjbApi: TribunJualBeliApi // Untuk mengambil data iklan
) : SafeApiRequest(), HomeRepository {

    // Konstanta nama task Firebase Performance supaya tidak typo.
    companion object {
        /**
         * Live-video traces are recorded under the name "task_list_event", so dashboard queries
         * for live video must use that string.
         */
        const val TASK_LIST_TOPIC = "task_list_topic"
        const val TASK_LIST_VIDEO_LIVE = "task_list_event"
        const val TASK_LIST_VIDEO_VIRAL = "task_list_video_viral"
        const val TASK_LIST_TRENDING_TAG = "task_list_trending_tag"
        const val TASK_LIST_NEWS_LATEST = "task_list_news_latest"
        const val TASK_LIST_NEWS_POPULAR = "task_list_news_popular"
        const val TASK_DETAIL_NEWS = "task_detail_news"
        const val TASK_LIST_ADVERTISEMENT = "task_list_advertisement"
    }

    // Ambil daftar tag populer dari newDorvaNoApi.
    override suspend fun getTagList(): ApiResponse<List<TrendingTag>> {
        val trace = Trace.create(TASK_LIST_TRENDING_TAG)
        // start() runs before the try, so stop() in finally pairs with it on every path: normal
        // return, thrown error, or coroutine cancellation.
        trace.start()
        try {
            // The return waits for apiRequest to finish before finally runs, so the trace covers
            // the whole request, including time spent suspended.
            return apiRequest{
                newDorvaNoApi.getListTagPopular()
            }
        } finally {
            // trace.stop() wajib dipanggil agar data tercatat di Firebase Performance dashboard.
            // Kalau lupa stop, data performance tidak akan muncul.
            trace.stop()
        }
    }

    // Ambil daftar topik dari dorvaNoApi.
    override suspend fun getTopicList(apiKey: String): ApiResponse<List<Topic>> {
        val trace = Trace.create(TASK_LIST_TOPIC)
        trace.start()
        try {
            return apiRequest {
                // apiKey may be null; it is passed through unchanged.
                dorvaNoApi.getTopics(apiKey)
            }
        } finally {
            // trace.stop() wajib dipanggil agar data tercatat di Firebase Performance dashboard.
            // Kalau lupa stop, data performance tidak akan muncul.
            trace.stop()
        }
    }

    // Ambil daftar video untuk section tertentu.
    override suspend fun getVideoList(
        page: Int,
        limit: Int,
        section: String
    ): ApiResponse<List<ItemVideo>> {
        // Every section shares the viral trace name, so timings for different sections are mixed
        // in one metric.
        val trace = Trace.create(TASK_LIST_VIDEO_VIRAL)
        trace.start()
        try {
            return apiRequest {
                // section may be null; it is passed through unchanged.
                newDorvaNoApi.getVideoBySection(page, limit, section)
            }
        } finally {
            // trace.stop() wajib dipanggil agar data tercatat di Firebase Performance dashboard.
            // Kalau lupa stop, data performance tidak akan muncul.
            trace.stop()
        }
    }

    // Ambil berita terbaru (halaman 1, 10 item).
    override suspend fun getNewsLatest(): ApiResponse<List<NewsItem>> {
        val trace = Trace.create(TASK_LIST_NEWS_LATEST)
        trace.start()
        try {
            return apiRequest {
                // Page and size are fixed, so this always asks for the first 10 items and cannot
                // page further.
                newDorvaNoApi.getListNews(1, 10)
            }

        } finally {
            // trace.stop() wajib dipanggil agar data tercatat di Firebase Performance dashboard.
            // Kalau lupa stop, data performance tidak akan muncul.
            trace.stop()
        }
    }

    // Ambil live event (1 event per request).
    override suspend fun getListVideoLive(): ApiResponse<List<ItemVideo>> {
        val trace = Trace.create(TASK_LIST_VIDEO_LIVE)
        trace.start()
        try {
            return apiRequest {
                // Page 1 with limit 1 asks for at most one live video.
                newDorvaNoApi.getListVideoLive(1, 1)
            }
        } finally {
            // trace.stop() wajib dipanggil agar data tercatat di Firebase Performance dashboard.
            // Kalau lupa stop, data performance tidak akan muncul.
            trace.stop()
        }
    }

    // Ambil berita populer.
    // page: halaman ke-berapa, limit: jumlah item per halaman.
    override suspend fun getNewsPopuler(
        page: Int,
        limit: Int
    ): ApiResponse<List<NewsItem>> {
        val trace = Trace.create(TASK_LIST_NEWS_POPULAR)
        trace.start()
        try {
            return apiRequest {
                // page and limit are passed through unchecked; any range rules are left to the
                // API.
                newDorvaNoApi.getListNewsPopuler(page, limit)
            }
        } finally {
            // trace.stop() wajib dipanggil agar data tercatat di Firebase Performance dashboard.
            // Kalau lupa stop, data performance tidak akan muncul.
            trace.stop()
        }
    }

    // Ambil daftar iklan dari TribunJualBeli (tjbApi).
    override suspend fun getListAdvertisement(
        page: Int,
        limit: Int
    ): ApiResponse<List<Advertisement>> {
        val trace = Trace.create(TASK_LIST_ADVERTISEMENT)
        trace.start()
        try {
            return apiRequest {
                tjbApi.getListAdvertisement(page, limit)
            }
        } finally {
            // trace.stop() wajib dipanggil agar data tercatat di Firebase Performance dashboard.
            // Kalau lupa stop, data performance tidak akan muncul.
            trace.stop()
        }
    }


}
