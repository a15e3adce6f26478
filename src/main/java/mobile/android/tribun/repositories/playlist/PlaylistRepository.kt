/*
 * Declares the suspending contract for reading and sharing playlists, keyed by xid strings, with
 * each call returning its own response model. The listing calls page through results with skip and
 * limit values.
 */
package mobile.android.tribun.repositories.playlist

import mobile.android.tribun.model.nbsxtribunx.playlist.detail.DetailPlaylistResponse
import mobile.android.tribun.model.nbsxtribunx.playlist.detail.ListVideoDetailPlaylistResponse
import mobile.android.tribun.model.nbsxtribunx.playlist.detail.SharePlaylistResponse
import mobile.android.tribun.model.nbsxtribunx.playlist.list.DetailPlaylistSectionResponse
import mobile.android.tribun.model.nbsxtribunx.playlist.list.PlaylistListResponse

interface PlaylistRepository {

    suspend fun getPlaylistList(
        skip: Int,
        limit: Int,
        playlistSectionXid: String,
        keyword: String? = null,
    ): PlaylistListResponse

    suspend fun getDetailPlaylist(xid : String): DetailPlaylistResponse

    suspend fun getDetailPlaylistSection(
        categoryXid: String,
    ) : DetailPlaylistSectionResponse

    suspend fun getDetailListVideoPlaylist(
        xid: String,
        skip: Int,
        limit: Int,
    ): ListVideoDetailPlaylistResponse

    suspend fun sharePlaylist(
        xid: String
    ) : SharePlaylistResponse

}
