/*
 * Contract for fetching one page of a playlist's videos from an offset, a page size and a playlist
 * id; a failure surfaces as ApiException.
 */
package nbs.nucleo.android_tribun_player.data.playlist

import mobile.android.tribun.core.utils.ApiException
import nbs.nucleo.android_tribun_player.data.playlist.model.PlaylistVideosResponse

interface TribunDetailPlaylistRepository {
    @Throws(ApiException::class)
    suspend fun getDetailListVideoPlaylist(
        skip: Int, limit: Int, playlistXid: String?
    ): PlaylistVideosResponse
}
