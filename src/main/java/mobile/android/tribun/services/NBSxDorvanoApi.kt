/*
 * Declares the Retrofit HTTP endpoints for live streams, video-on-demand content, categories,
 * playlists, playlist sections and seasonal widgets, plus two PUT calls that return share data.
 * Each method is a suspend function that returns a Retrofit Response, so a non-2xx status does not
 * throw and callers must check isSuccessful themselves. List endpoints page through skip and
 * limit. Filters go out as bracketed filters[...] query keys, and Retrofit leaves out any query
 * parameter whose argument is null.
 */
package mobile.android.tribun.services

import mobile.android.tribun.data.ApiResponse
import mobile.android.tribun.core.data.vod.model.response.URLShareContent
import mobile.android.tribun.model.SeasonalArticleResponse
import mobile.android.tribun.model.SeasonalEventResponse
import mobile.android.tribun.model.nbsxtribunx.live.LiveResponse
import mobile.android.tribun.model.nbsxtribunx.playlist.detail.DetailPlaylistResponse
import mobile.android.tribun.model.nbsxtribunx.playlist.detail.ListVideoDetailPlaylistResponse
import mobile.android.tribun.model.nbsxtribunx.playlist.detail.SharePlaylistResponse
import mobile.android.tribun.model.nbsxtribunx.playlist.list.DetailPlaylistSectionResponse
import mobile.android.tribun.model.nbsxtribunx.playlist.list.PlaylistListResponse
import mobile.android.tribun.model.nbsxtribunx.program.CategoriesResponse
import mobile.android.tribun.model.nbsxtribunx.vod.VodResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface NBSxDorvanoApi {

    /**
     * A PUT with no request body: the playlist xid goes into the path, and the share data comes
     * back in the response.
     */
    @PUT("v1/users/playlists/{xid}/share")
    suspend fun sharePlaylist(
        @Path("xid") xid: String
    ): Response<SharePlaylistResponse>

    /**
     * Because of the leading slash, Retrofit resolves this path from the host root and not below
     * any path segment of the base URL.
     */
    @PUT("/v1/vod-contents/{contentId}/share")
    suspend fun shareVodContent(
        @Path("contentId") contentId: String
    ): Response<ApiResponse<URLShareContent>>

    /**
     * Only limit must be given. skip defaults to 0 and sortBy to latest, and a null categoryXid
     * leaves the category filter out.
     */
    @GET("v1/livestreams")
    suspend fun getListLiveStream(
        @Query("skip") skip: Int = 0,
        @Query("limit") limit: Int,
        @Query("sortBy") sortBy: String = "latest",
        @Query("filters[categoryXid]") categoryXid: String? = null
    ): Response<LiveResponse>

    /**
     * hasAds defaults to true, so the ads filter is sent unless a caller passes null explicitly.
     * Passing null for sortBy drops the sort parameter.
     */
    @GET("/v1/vod-contents")
    suspend fun getListVOD(
        @Query("skip") skip: Int,
        @Query("limit") limit: Int,
        @Query("sortBy") sortBy: String? = "latest",
        @Query("filters[name]") nameFilter: String? = null,
        @Query("filters[orientationId]") orientationId: Int? = null,
        @Query("filters[categoryXid]") categoryXid: String? = null,
        @Query("filters[omitXid]") omitXid: String? = null,
        @Query("filters[tagXids]") tagXids: String? = null,
        @Query("filters[slug]") slug: String? = null,
        @Query("filters[hasAds]") hasAds: Boolean? = true
    ): Response<VodResponse>

    @GET("/v1/categories")
    suspend fun getListProgram(
        @Query("skip") skip: Int,
        @Query("limit") limit: Int,
        @Query("sortBy") sortBy: String = "latest",
    ): Response<CategoriesResponse>

    @GET("v1/users/playlists/{xid}/videos")
    suspend fun getDetailListVideoPlaylist(
        @Path("xid") xid: String,
        @Query("skip") skip: Int,
        @Query("limit") limit: Int
    ): Response<ListVideoDetailPlaylistResponse>

    @GET("v1/users/playlists/{xid}")
    suspend fun getDetailPlayList(
        @Path("xid") xid: String
    ): Response<DetailPlaylistResponse>

    /**
     * keyword has no default, so every caller must pass it; null sends the request without a
     * keyword filter.
     */
    @GET("v1/users/playlists")
    suspend fun getPlaylistList(
        @Query("skip") skip: Int,
        @Query("limit") limit: Int,
        @Query("filters[playlistSectionXid]") playlistSectionXid: String,
        @Query("filters[keyword]") keyword: String?
    ): Response<PlaylistListResponse>

    @GET("v1/users/{categoryXid}/playlist-sections")
    suspend fun getDetailPlaylistSection(
        @Path("categoryXid") categoryXid: String
    ): Response<DetailPlaylistSectionResponse>

    @GET("v1/users/seasonal-widget-categories/{xid}")
    suspend fun getSeasonalArticle(
        @Path("xid") xid: String
    ): Response<SeasonalArticleResponse>

    @GET("v1/users/seasonal-widgets")
    suspend fun getSeasonalCategory(
    ): Response<SeasonalEventResponse>
}
