/*
 * Serves the app's news, video, notification, bookmark, history and search data from three
 * injected remote services and the local NewsDatabase. Every one-shot remote call has the same
 * shape: it creates a Firebase Performance trace named by a companion constant, starts it, runs
 * the service call through the inherited apiRequest, and stops the trace in a finally block. List
 * screens get Paging 3 flows from a new Pager per call, over either remote paging sources or DAO
 * paging sources; history is the exception and shares one lazy Pager. Local writes go straight to
 * the DAOs, and notification inserts first trim the oldest row once the table is large.
 */
package mobile.android.tribun.repositories

import android.app.Application
import android.util.Log
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.google.firebase.perf.metrics.Trace
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import mobile.android.tribun.data.ApiResponse
import mobile.android.tribun.core.data.vod.model.response.URLShareContent
import mobile.android.tribun.domain.notification.model.NotificationContentType
import mobile.android.tribun.model.ConfigVideoSection
import mobile.android.tribun.model.ItemVideo
import mobile.android.tribun.model.News
import mobile.android.tribun.model.NewsItem
import mobile.android.tribun.model.NewsModel
import mobile.android.tribun.model.SeasonalArticleResponse
import mobile.android.tribun.model.SeasonalEventResponse
import mobile.android.tribun.model.VideoDetailData
import mobile.android.tribun.model.local.HistoryEntity
import mobile.android.tribun.model.local.NewsDatabase
import mobile.android.tribun.model.local.NotificationEntity
import mobile.android.tribun.model.local.BookmarkEntity
import mobile.android.tribun.model.local.SearchEntity
import mobile.android.tribun.model.nbsxtribunx.live.LiveResponse
import mobile.android.tribun.model.nbsxtribunx.playlist.list.PlaylistItem
import mobile.android.tribun.model.nbsxtribunx.program.CategoriesResponse
import mobile.android.tribun.model.nbsxtribunx.vod.Item
import mobile.android.tribun.model.nbsxtribunx.vod.VodResponse
import mobile.android.tribun.model.remote.NewsPagingSource
import mobile.android.tribun.model.remote.PlaylistPagingSource
import mobile.android.tribun.model.remote.TagNewsPagingSource
import mobile.android.tribun.model.remote.TagVideoPagingSource
import mobile.android.tribun.model.remote.VidPagingSource
import mobile.android.tribun.model.remote.VideoLivePageSource
import mobile.android.tribun.model.remote.VideoPagingSource
import mobile.android.tribun.services.NBSxDorvanoApi
import mobile.android.tribun.services.NewDorvaNoApi
import mobile.android.tribun.services.SafeApiRequest
import mobile.android.tribun.services.DorvaNoApi

/**
 * Extends SafeApiRequest to get apiRequest, which wraps each remote call below; the database and
 * the services come from constructor injection.
 */
class AppRepositoryImpl @Inject constructor(
    private val appContent: Application,
    internal val tribunApi: DorvaNoApi,
    private val nbsxDorvanoApi: NBSxDorvanoApi,
    internal val newsDb: NewsDatabase,
    private val tribunApix: NewDorvaNoApi,
) : SafeApiRequest(), AppRepository {

    /**
     * Trace names handed to Trace.create. Calls that reuse a name are recorded together:
     * getArticles and the lsNews loop both record under TASK_LATEST, and getVideoDetail and
     * getVideoDetailByUrl both record under TASK_VIDEO_DETAIL.
     */
    companion object {
        const val TASK_LATEST = "task_latest"

        const val TASK_LATEST_VIDEO_TAG = "task_latest_video_tag"
        const val TASK_LATEST_NEWS_TAG = "taask_latest_news_tag"

        const val TASK_LATEST_VIDEO_SEARCH = "task_latest_video_search"
        const val TASK_LATEST_NEWS_SEARCH = "task_latest_news_search"

        const val TASK_LATEST_PLAYLIST_TAG = "task_latest_playlist_tag"
        const val TASK_LATEST_PLAYLIST_SEARCH = "task_latest_playlist_search"

        const val TASK_POPULAR = "task_popular"
        const val TASK_READ = "task_read"

        const val TASK_SEARCH = "task_search"
        const val TASK_LATEST_VIDEO = "task_latest_video"
        const val TASK_VIDEO_DETAIL = "task_video_detail"
        const val TASK_VIDEO_DETAIL_LIVE = "task_video_detail_live"
        const val TASK_VIDEO_LIVE_LIST = "task_video_live_list"
        const val TASK_VIDEO_SECTION_LIST = "task_video_section_list"

        const val TASK_LIST_VIDEO_VIRAL = "task_list_video_viral"
        const val TASK_LIST_NEWS_VIRAL = "task_list_news_viral"
        const val TASK_SET_COOKIE = "task_set_cookie"
        const val TASK_DEL_COOKIE = "task_del_cookie"

        const val TASK_SET_TJB_COOKIE = "task_set_tjb_cookie"
        const val TASK_DEL_TJB_COOKIE = "task_del_tjb_cookie"

        const val TASK_SET_CENDERALOKA_COOKIE = "task_set_cenderaloka_cookie"
        const val TASK_DEL_CENDERALOKA_COOKIE = "task_del_cenderaloka_cookie"

        const val TASK_LIST_VOD = "task_list_vod"
        const val TASK_LIST_LIVE_STREAM = "task_list_live_stream"

        const val TASK_NEWS_SHARE_URL = "task_news_share_url"
        const val TASK_SEASONAL_CATEGORY = "task_seasonal_category"
        const val TASK_SEASONAL_ARTICLE = "task_seasonal_article"
    }

    /**
     * The wait in milliseconds between polls in lsNews; 5000 gives one emission roughly every five
     * seconds plus the request time.
     */
    val refreshIntervalMs = 5000L

    /**
     * Only historyPager uses this config, since every other pager builds its own. With
     * placeholders off, the list grows as pages arrive instead of reserving null slots for items
     * that are not loaded yet.
     */
    val config: PagingConfig = PagingConfig(
        // Main properties
        pageSize = 20, // The number of items to load. Ideally a multiple of the number that fits on the screen.
        // Secondary properties
        enablePlaceholders = false, // Whether to provide null placeholders for items in the list.
    )

    /**
     * Lazy, so the Pager is built on the first getHistoryPaging call and every later caller
     * collects from the same instance. The factory lambda asks the DAO for a fresh paging source
     * whenever Paging needs one, for example after the previous source is invalidated.
     */
    private val historyPager: Pager<Int, HistoryEntity>  by lazy {
        Pager(
            config = config,
            pagingSourceFactory = { newsDb.HistoryDao().pagingSource() })
    }

    // Polls the latest news and emits each result after the refresh interval
    override val lsNews: Flow<List<News>> = flow {
        // The loop has no exit of its own. It ends when the collecting coroutine is cancelled,
        // because delay is a cancellation point, or when apiRequest throws. Nothing here catches
        // that exception, so it ends the flow and reaches the collector.
        while (true) {
            val myTrace = Trace.create(TASK_LATEST)
            myTrace.start()
            val model = try {
                apiRequest {
                    tribunApi.getLatest(
                        "API_KEY_PLACEHOLDER",
                        "tribunnews",
                        "home",
                        1,
                        10
                    )
                }
            } finally {
                myTrace.stop()
            }
            // The wait comes before the emit. If a request takes 300 ms, the first list reaches
            // the collector at about 5.3 s, and each later list follows the same request-then-wait
            // order.
            delay(refreshIntervalMs)
            // Each pass asks for page 1 with limit 10, so the same first ten latest items are
            // fetched again rather than paging forward. Only data.latest is emitted.
            emit(model.data.latest)
        }
    }

    init {
        // Runs once for each construction of the repository and logs the Application instance it
        // received.
        Log.d("TAGGG", "Init appReposImpl $appContent")
    }

    override val news: Flow<News>
        get() = TODO("Not yet implemented")

    override val numberOfNotification: Flow<Int>
        get() = newsDb.NotificationDao().getReadCount()

    override suspend fun getArticle(
        guid: String,
        type: String,
        site: String,
        section: String,
    ): NewsModel {
        // From here on, each remote method starts its trace before the try. The finally block
        // stops the trace whether apiRequest returns or throws, and any exception still propagates
        // to the caller.
        val myTrace = Trace.create(TASK_READ)
        myTrace.start()
        val model = try {
            apiRequest { tribunApi.getReadNews("API_KEY_PLACEHOLDER", site, guid, type, section) }
        } finally {
            myTrace.stop()
        }
        return model
    }

    /**
     * Sends the same request as one lsNews iteration, but only once and with no delay, and returns
     * the whole NewsModel instead of only data.latest.
     */
    override suspend fun getArticles(): NewsModel {
        val myTrace = Trace.create(TASK_LATEST)
        myTrace.start()
        val model = try {
            apiRequest {
                tribunApi.getLatest(
                    "API_KEY_PLACEHOLDER",
                    "tribunnews",
                    "home",
                    1,
                    10
                )
            }
        } finally {
            myTrace.stop()
        }

        return model
    }

    /**
     * Builds a new Pager on each call, so each returned flow starts at the paging source's own
     * first key. The keyword argument is null here, whereas getSearchPaging passes a keyword with
     * section "home".
     */
    override fun getNewsPaging(section: String, network: String?): Flow<PagingData<News>> {
        return Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = { NewsPagingSource(tribunApi,appContent, section, null, network)}
        ).flow
    }


    override fun getVidPaging(section: String): Flow<PagingData<News>> {
        return Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = {  VidPagingSource(tribunApi,appContent, section)}
        ).flow
    }

    /**
     * Turns a null orientationId into an empty string before it reaches VideoPagingSource. Pages
     * hold 10 items, the first load is also 10, and the next page is requested when the list comes
     * within 2 items of its end.
     */
    override fun getVideoPaging(categoryXId: String?, orientationId: String?): Flow<PagingData<Item>> {


        return Pager(
            config = PagingConfig(
                pageSize = 10,
                prefetchDistance = 2,
                enablePlaceholders = false,
                initialLoadSize = 10
            ),
            pagingSourceFactory = {  VideoPagingSource(nbsxDorvanoApi,categoryXId,orientationId ?: "") }
        ).flow
    }


    /**
     * Uses the same paging settings as getVideoPaging; categoryXId is passed on as given,
     * including null.
     */
    override fun getVideoLivePaging(categoryXId: String?): Flow<PagingData<mobile.android.tribun.model.nbsxtribunx.live.Item>> {


        return Pager(
            config = PagingConfig(
                pageSize = 10,
                prefetchDistance = 2,
                enablePlaceholders = false,
                initialLoadSize = 10
            ),
            pagingSourceFactory = {  VideoLivePageSource(nbsxDorvanoApi,categoryXId) }
        ).flow
    }

    /**
     * Builds a pager with the same settings, source and arguments as getVideoLivePaging.
     */
    override fun getVideoRewatch(categoryXId: String?): Flow<PagingData<mobile.android.tribun.model.nbsxtribunx.live.Item>> {


        return Pager(
            config = PagingConfig(
                pageSize = 10,
                prefetchDistance = 2,
                enablePlaceholders = false,
                initialLoadSize = 10
            ),
            pagingSourceFactory = {  VideoLivePageSource(nbsxDorvanoApi,categoryXId) }
        ).flow
    }

    /**
     * Because of coroutineScope, the function returns only after the insert finishes, and a
     * failure from the DAO propagates to the caller.
     */
    override suspend fun addHistory(historyEntity: HistoryEntity) {
        coroutineScope {
            newsDb.HistoryDao().insertHistory(historyEntity)
        }
    }

    /**
     * Returns the flow of the shared lazy pager, so repeated calls never create a second history
     * Pager.
     */
    override fun getHistoryPaging(): Flow<PagingData<HistoryEntity>> {
        return historyPager.flow
    }

    override suspend fun deleteAllHistory() {
        coroutineScope {
            newsDb.HistoryDao().clearAll()
        }
    }

    /**
     * initialKey = 1 is handed to the first load of the paging source. The keyword goes in the
     * slot where getNewsPaging passes null, and the site goes in the network slot.
     */
    override fun getSearchPaging(site: String, keyword: String): Flow<PagingData<News>> {
        return Pager(
            config = PagingConfig(pageSize = 20),
            initialKey = 1,
            pagingSourceFactory = { NewsPagingSource(tribunApi, appContent, "home", keyword, site) }
        ).flow
    }

    /**
     * Both the NBSx service and tribunApix are given to TagVideoPagingSource together with the tag
     * and the orientation.
     */
    override fun getSearchTagVideoPaging(
        tag: String,
        orientationId: Int,
    ): Flow<PagingData<Item>> {
        return Pager(
            config = PagingConfig(
                pageSize = 10,
                prefetchDistance = 2,
                enablePlaceholders = false,
                initialLoadSize = 10

            ),
            pagingSourceFactory = { TagVideoPagingSource(nbsxDorvanoApi,tribunApix,tag,orientationId)  }
        ).flow
    }

    /**
     * The section is fixed to "viral"; page and limit pass through unchanged.
     */
    override suspend fun getListVideoViral(page: Int, limit: Int): ApiResponse<List<ItemVideo>> {
        val myTrace = Trace.create(TASK_LIST_VIDEO_VIRAL)
        myTrace.start()
        val model = try {
            apiRequest { tribunApix.getVideoBySection(page,limit,"viral") }
        } finally {
            myTrace.stop()
        }
        return model
    }

    /**
     * This is the news counterpart of getListVideoViral: it uses the same fixed "viral" section
     * but calls a different endpoint, and it has its own trace name.
     */
    override suspend fun getListNewsViral(page: Int, limit: Int): ApiResponse<List<NewsItem>> {
        val myTrace = Trace.create(TASK_LIST_NEWS_VIRAL)
        myTrace.start()
        val model = try {
            apiRequest { tribunApix.getNewsBySection(page,limit,"viral") }
        } finally {
            myTrace.stop()
        }
        return model
    }

    /**
     * Starts at key 1 and pages in 20s through tribunApix, not through the older tribunApi used by
     * the other news pagers.
     */
    override fun getSearchTagNewsPaging(tag: String): Flow<PagingData<NewsItem>> {
        return Pager(
            config = PagingConfig(pageSize = 20),
            initialKey = 1,
            pagingSourceFactory = { TagNewsPagingSource(tribunApix,tag) }
        ).flow
    }

    /**
     * Only typePopuler varies between calls; the site argument is fixed.
     */
    override suspend fun getPopular(typePopuler: String): NewsModel {
        val myTrace = Trace.create(TASK_POPULAR)
        myTrace.start()

        val model = try {
            apiRequest { tribunApi.getPopuler(
                "API_KEY_PLACEHOLDER",
                typePopuler,
                "tribunnews"
            ) }
        } finally {
            myTrace.stop()
        }
        return  model
    }


    override suspend fun addBookmark(news: BookmarkEntity) {
        coroutineScope {
            val bookmarkDao = newsDb.BookmarkDao()
            bookmarkDao.insertBookmark(news)
        }
    }

    override suspend fun deleteBookmark(id: Int) {
        coroutineScope {
            newsDb.BookmarkDao().deleteBookmark(id)
        }
    }

    override suspend fun deleteHistory(id: Int) {
        coroutineScope {
            newsDb.HistoryDao().deleteHistory(id)
        }
    }

    /**
     * Returns a one-shot list instead of a flow, so bookmarks added later appear only on the next
     * call.
     */
    override suspend fun listBookmark(): List<BookmarkEntity> {
        return newsDb.BookmarkDao().getAllBookmark()
    }

    override suspend fun addSearchText(searchEntity: SearchEntity) {
        coroutineScope {
            val searchDao = newsDb.SearchDao()
            searchDao.insertSearch(searchEntity)
        }
    }

    /**
     * Returns every stored search entry; getSearchByLimit below passes a caller-given limit to the
     * DAO instead.
     */
    override suspend fun getSearch(): List<SearchEntity> {
        return newsDb.SearchDao().getAllSearch()
    }

    override suspend fun getSearchByLimit(limit: Int): List<SearchEntity> {
        return newsDb.SearchDao().getAllSearchByLimit(limit)
    }

    /**
     * Deletes by id. Like the other local writes, it is wrapped in coroutineScope, so the caller
     * resumes only after the DAO call completes.
     */
    override suspend fun removeSearchTxt(id: Int) {
        coroutineScope {
            newsDb.SearchDao().deleteSearch(id)
        }
    }

    override suspend fun removeSearchAll() {
        coroutineScope {
            newsDb.SearchDao().clearAll()
        }
    }

    /**
     * Reuses TASK_LATEST_VIDEO, so its timings are grouped apart from the live and detail video
     * calls below.
     */
    override suspend fun getVideoList(page: Int, limit: Int): ApiResponse<List<ItemVideo>> {
        val myTrace = Trace.create(TASK_LATEST_VIDEO)
        myTrace.start()
        val model = try {
            apiRequest { tribunApix.getListVideo(page,limit) }
        } finally {
            myTrace.stop()
        }
        return model
    }

    override suspend fun getVideoDetail(id: String): ApiResponse<VideoDetailData> {
        val myTrace = Trace.create(TASK_VIDEO_DETAIL)
        myTrace.start()
        val model = try {
            apiRequest { tribunApix.getVideoDetail(id = id) }
        } finally {
            myTrace.stop()
        }
        return model
    }

    /**
     * Records under the same trace name as getVideoDetail, so timings for lookups by id and by URL
     * are grouped together.
     */
    override suspend fun getVideoDetailByUrl(url: String): ApiResponse<VideoDetailData> {
        val myTrace = Trace.create(TASK_VIDEO_DETAIL)
        myTrace.start()
        val model = try {
            apiRequest { tribunApix.getVideoDetailByUrl(url = url) }
        } finally {
            myTrace.stop()
        }
        return model
    }


    /**
     * Has the same shape as getVideoDetail, but calls the live-detail endpoint and records under
     * TASK_VIDEO_DETAIL_LIVE.
     */
    override suspend fun getVideoLiveDetail(id: String): ApiResponse<VideoDetailData> {
        val myTrace = Trace.create(TASK_VIDEO_DETAIL_LIVE)
        myTrace.start()
        val model = try {
            apiRequest { tribunApix.getVideoLiveDetail(id = id) }
        } finally {
            myTrace.stop()
        }
        return model
    }

    /**
     * Takes page and limit like getVideoList but asks the live-video endpoint, and returns the
     * same ItemVideo list type.
     */
    override suspend fun getVideoLiveList(page: Int, limit: Int): ApiResponse<List<ItemVideo>> {
        val myTrace = Trace.create(TASK_VIDEO_LIVE_LIST)
        myTrace.start()
        val model = try {
            apiRequest { tribunApix.getLiveVideo(page,limit) }
        } finally {
            myTrace.stop()
        }
        return model
    }

    /**
     * Takes no arguments and returns the list of configured video sections under its own trace
     * name.
     */
    override suspend fun getListSectionVideo(): ApiResponse<List<ConfigVideoSection>> {
        val myTrace = Trace.create(TASK_VIDEO_SECTION_LIST)
        myTrace.start()
        val model = try {
            apiRequest { tribunApix.getVideoSection() }
        } finally {
            myTrace.stop()
        }
        return model
    }

    /**
     * The factory rebuilds the list of type values each time Paging needs a new source. The catch
     * operator prints the error and then completes the flow, so after an upstream failure the
     * collector gets no more PagingData and sees no exception.
     */
    override suspend fun getAllNotifications(): Flow<PagingData<NotificationEntity>> {
        return Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = {
                val notificationTypes = NotificationContentType.PROMOTIONS.map { it.value }

                newsDb.NotificationDao().getAllNotifications(notificationTypes)
            }
        ).flow.catch {
            it.printStackTrace()
        }
    }

    override suspend fun getPromotionsNotifications(): Flow<PagingData<NotificationEntity>> {
        return Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = {
                val notificationTypes = NotificationContentType.PROMOTIONS.map { it.value }
                newsDb.NotificationDao().getPromotionalNotifications()
            }
        ).flow.catch {
            it.printStackTrace()
        }
    }

    /**
     * Passes no type list to the DAO, unlike the all, promotion and video variants that map
     * NotificationContentType entries to their values.
     */
    override suspend fun getNewsNotifications(): Flow<PagingData<NotificationEntity>> {
        return Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = {
                newsDb.NotificationDao().getNewsNotifications()
            }
        ).flow.catch {
            it.printStackTrace()
        }
    }
    /**
     * Converts each NotificationContentType.VIDEOS entry to its value field and passes that list
     * to the DAO as the filter.
     */
    override suspend fun getVideoNotifications(): Flow<PagingData<NotificationEntity>> {
        return Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = {
                val notificationTypes = NotificationContentType.VIDEOS.map { it.value }
                newsDb.NotificationDao().getVideoNotifications(notificationTypes)
            }
        ).flow.catch {
            it.printStackTrace()
        }
    }

    override suspend fun insertNotification(notification: NotificationEntity) {
        coroutineScope {
            try {
                val notificationDao = newsDb.NotificationDao()
                val numberOfNotif = notificationDao.getNotificationCount()
                // The trim triggers when the count is 50 or more. With 50 rows stored, the oldest
                // row is deleted and then the new one is inserted. With 49 rows stored, nothing is
                // deleted and the table grows to 50.
                if (numberOfNotif > 49){
                    notificationDao.deleteOldestNotification()
                }
                notificationDao.insertNotification(notification)
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * Failures are printed and swallowed here too, so a caller that expects an unread count to
     * drop gets no signal when the update fails.
     */
    override suspend fun markNotificationAsRead(notificationId: String) {
        coroutineScope {
            try {
                newsDb.NotificationDao().markNotificationAsRead(notificationId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Forwards offset-style paging (skip and limit) and the sort key to the program list of the
     * NBSx service.
     */
    override suspend fun getListCategories(
        skip: Int,
        limit: Int,
        sortBy: String,
    ): CategoriesResponse {
        val myTrace = Trace.create(TASK_VIDEO_SECTION_LIST)
        myTrace.start()
        val model = try {
            apiRequest { nbsxDorvanoApi.getListProgram(skip,limit,sortBy) }
        } finally {
            myTrace.stop()
        }
        return  model
    }

    /**
     * Passes all seven arguments in order, with nullable filters left as given, and returns the
     * raw VodResponse rather than an ApiResponse wrapper.
     */
    override suspend fun getListVOD(
        skip: Int,
        limit: Int,
        sortBy: String?,
        nameFilter: String?,
        orientationId: Int?,
        categoryXid: String?,
        omitXid: String?,
    ): VodResponse {
        val myTrace = Trace.create(TASK_LIST_VOD)
        myTrace.start()
        val model = try {
            apiRequest { nbsxDorvanoApi.getListVOD(skip, limit, sortBy, nameFilter, orientationId, categoryXid, omitXid) }
        } finally {
            myTrace.stop()
        }
        return  model

    }

    /**
     * Uses named arguments when calling the service; there is no skip parameter, so only the first
     * limit items can be requested.
     */
    override suspend fun getListLiveStream(
        limit: Int,
        sortBy: String,
        categoryXid: String?
    ): LiveResponse {
        val myTrace = Trace.create(TASK_LIST_LIVE_STREAM)
        myTrace.start()
        val model = try {
            apiRequest { nbsxDorvanoApi.getListLiveStream(limit = limit, sortBy = sortBy, categoryXid = categoryXid) }
        } finally {
            myTrace.stop()
        }

        return model
    }

    /**
     * Posts the article id and site to tribunApix and returns the generated share content wrapped
     * in ApiResponse.
     */
    override suspend fun generateShareURL(
        articleId: String,
        articleSite: String
    ): ApiResponse<URLShareContent> {
        val myTrace = Trace.create(TASK_NEWS_SHARE_URL)
        myTrace.start()
        val model = try {
            apiRequest { tribunApix.postGenerateShareUrl(articleId, articleSite) }
        } finally {
            myTrace.stop()
        }

        return model
    }

    /**
     * Has the same paging settings as the video pagers: pages of 10, a first load of 10 and a
     * prefetch distance of 2.
     */
    override fun getSearchTagPlaylistPaging(keyword: String): Flow<PagingData<PlaylistItem>> {
        return Pager(
            config = PagingConfig(
                pageSize = 10,
                prefetchDistance = 2,
                enablePlaceholders = false,
                initialLoadSize = 10

            ),
            pagingSourceFactory = { PlaylistPagingSource(nbsxDorvanoApi,keyword)  }
        ).flow
    }

    /**
     * Takes no parameters and returns the seasonal event categories from the NBSx service.
     */
    override suspend fun getSeasonalCategory(): SeasonalEventResponse {
        val myTrace = Trace.create(TASK_SEASONAL_CATEGORY)
        myTrace.start()
        val model = try {
            apiRequest { nbsxDorvanoApi.getSeasonalCategory() }
        } finally {
            myTrace.stop()
        }
        return model
    }

    /**
     * The xid picks which seasonal event's articles come back, and the call is timed under its own
     * trace name.
     */
    override suspend fun getSeasonalArticle(xid: String): SeasonalArticleResponse {
        val myTrace = Trace.create(TASK_SEASONAL_ARTICLE)
        myTrace.start()
        val model = try {
            apiRequest { nbsxDorvanoApi.getSeasonalArticle(xid) }
        } finally {
            myTrace.stop()
        }
        return model
    }
}
