/*
 * Fetches one playlist page by calling the playlist API service inside the apiRequest helper
 * inherited from SafeApiRequest.
 */
package nbs.nucleo.android_tribun_player.data.playlist

import mobile.android.tribun.core.utils.ApiException
import mobile.android.tribun.services.SafeApiRequest
import nbs.nucleo.android_tribun_player.data.playlist.model.PlaylistVideosResponse
import nbs.nucleo.android_tribun_player.services.TribunDetailPlaylistApi

class TribunDetailPlaylistRepositoryImpl(
    private val service: TribunDetailPlaylistApi
) : SafeApiRequest(), TribunDetailPlaylistRepository {

    /**
     * A null playlistXid makes requireNotNull throw IllegalArgumentException before any request is
     * made. The service takes the id first and then skip and limit, which is not this method's
     * order.
     */
    @Throws(ApiException::class)
    override suspend fun getDetailListVideoPlaylist(
        skip: Int, limit: Int, playlistXid: String?
    ): PlaylistVideosResponse = apiRequest { service.getDetailListVideoPlaylist(requireNotNull(playlistXid), skip, limit) }
}
