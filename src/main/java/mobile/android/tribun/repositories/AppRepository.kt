package mobile.android.tribun.repositories

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import mobile.android.tribun.data.ApiResponse
import mobile.android.tribun.core.data.vod.model.response.URLShareContent
import mobile.android.tribun.model.ConfigVideoSection
import mobile.android.tribun.model.ItemVideo
import mobile.android.tribun.model.News
import mobile.android.tribun.model.NewsItem
import mobile.android.tribun.model.NewsModel
import mobile.android.tribun.model.SeasonalArticleResponse
import mobile.android.tribun.model.SeasonalEventResponse
import mobile.android.tribun.model.VideoDetailData
import mobile.android.tribun.model.local.BookmarkEntity
import mobile.android.tribun.model.local.HistoryEntity
import mobile.android.tribun.model.local.NotificationEntity
import mobile.android.tribun.model.local.SearchEntity
import mobile.android.tribun.model.nbsxtribunx.live.LiveResponse
import mobile.android.tribun.model.nbsxtribunx.playlist.list.PlaylistItem
import mobile.android.tribun.model.nbsxtribunx.program.CategoriesResponse
import mobile.android.tribun.model.nbsxtribunx.vod.Item
import mobile.android.tribun.model.nbsxtribunx.vod.VodResponse

interface AppRepository {
    suspend fun getArticles(): NewsModel?

    suspend fun getListVideoViral(page: Int, limit: Int): ApiResponse<List<ItemVideo>>?

    suspend fun getListNewsViral(page: Int, limit: Int): ApiResponse<List<NewsItem>>?

    suspend fun getArticle(guid: String, type: String, site: String, section: String): NewsModel?

    suspend fun getPopular(typePopuler: String): NewsModel?

    fun getVidPaging(section: String): Flow<PagingData<News>>

    fun getVideoPaging(categoryXId: String?, orientationId: String?): Flow<PagingData<Item>>

    fun getNewsPaging(section: String, network: String? = null): Flow<PagingData<News>>

    suspend fun listBookmark(): List<BookmarkEntity?>?

    fun getSearchPaging(site: String, keyword: String): Flow<PagingData<News>>

    val lsNews: Flow<List<News>>

    val news: Flow<News>

    suspend fun addBookmark(news: BookmarkEntity)

    suspend fun deleteBookmark(id: Int)

    // get History and delete History
    suspend fun addHistory(historyEntity: HistoryEntity)

    suspend fun deleteHistory(id: Int)

    fun getHistoryPaging(): Flow<PagingData<HistoryEntity>?>

    suspend fun deleteAllHistory()

    // get Search and delete Search
    suspend fun addSearchText(searchEntity: SearchEntity)

    suspend fun removeSearchTxt(id: Int)

    suspend fun getSearch(): List<SearchEntity?>

    suspend fun removeSearchAll()

    suspend fun getSearchByLimit(limit: Int): List<SearchEntity?>

    suspend fun getVideoDetailByUrl(url: String): ApiResponse<VideoDetailData>

    suspend fun getVideoDetail(id: String): ApiResponse<VideoDetailData>

    suspend fun getVideoLiveDetail(id: String): ApiResponse<VideoDetailData>

    suspend fun getListCategories(skip: Int, limit: Int, sortBy: String = "latest"): CategoriesResponse

    suspend fun getListLiveStream(limit: Int, sortBy: String = "latest", categoryXid: String?): LiveResponse

    suspend fun getVideoList(page: Int, limit: Int): ApiResponse<List<ItemVideo>>?

    suspend fun getVideoLiveList(page: Int, limit: Int): ApiResponse<List<ItemVideo>>?

    suspend fun getListVOD(skip: Int, limit: Int, sortBy: String? = "latest", nameFilter: String?= null, orientationId: Int?= null, categoryXid: String?= null, omitXid: String?= null): VodResponse

    fun getVideoLivePaging(categoryXId: String?): Flow<PagingData<mobile.android.tribun.model.nbsxtribunx.live.Item>>

    fun getVideoRewatch(categoryXId: String?): Flow<PagingData<mobile.android.tribun.model.nbsxtribunx.live.Item>>

    suspend fun getListSectionVideo(): ApiResponse<List<ConfigVideoSection>>

    suspend fun getSeasonalCategory(): SeasonalEventResponse

    suspend fun getSeasonalArticle(xid: String): SeasonalArticleResponse

    suspend fun generateShareURL(articleId: String, articleSite: String): ApiResponse<URLShareContent>

    fun getSearchTagNewsPaging(tag: String): Flow<PagingData<NewsItem>>

    fun getSearchTagPlaylistPaging(keyword: String): Flow<PagingData<PlaylistItem>?>

    fun getSearchTagVideoPaging(tag: String, orientationId: Int): Flow<PagingData<Item>>

    suspend fun insertNotification(notification: NotificationEntity)

    suspend fun getAllNotifications(): Flow<PagingData<NotificationEntity>>

    suspend fun getVideoNotifications(): Flow<PagingData<NotificationEntity>>

    suspend fun getNewsNotifications(): Flow<PagingData<NotificationEntity>>

    suspend fun getPromotionsNotifications(): Flow<PagingData<NotificationEntity>>

    val numberOfNotification: Flow<Int>

    suspend fun markNotificationAsRead(notificationId: String)
}
