/*
 * Retrofit API that fetches a playlist's videos one page at a time.
 */
package nbs.nucleo.android_tribun_player.services

import nbs.nucleo.android_tribun_player.data.playlist.model.PlaylistVideosResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface TribunDetailPlaylistApi  {

    /**
     * skip and limit page through the results. The Use-Basic-Auth marker makes the client's
     * interceptor send Basic credentials instead of a bearer token.
     */
    @GET("v1/users/playlists/{xid}/videos")
    @Headers("Use-Basic-Auth: true")
    suspend fun getDetailListVideoPlaylist(
        @Path("xid") playlistXid: String,
        @Query("skip") skip: Int,
        @Query("limit") limit: Int
    ): Response<PlaylistVideosResponse>

}
