/*
 * Serves playlist data (details, video pages, sections, filtered lists and share responses) by
 * calling the injected API service. Every method runs the same pattern: create a Firebase
 * Performance trace, start it, pass the service call through the inherited apiRequest wrapper, and
 * stop the trace in a finally block. No state is shared between calls, so the methods can be
 * called in any order.
 */
package mobile.android.tribun.repositories.playlist

import com.google.firebase.perf.metrics.Trace
import javax.inject.Inject
import mobile.android.tribun.model.nbsxtribunx.playlist.detail.DetailPlaylistResponse
import mobile.android.tribun.model.nbsxtribunx.playlist.detail.ListVideoDetailPlaylistResponse
import mobile.android.tribun.model.nbsxtribunx.playlist.detail.SharePlaylistResponse
import mobile.android.tribun.model.nbsxtribunx.playlist.list.DetailPlaylistSectionResponse
import mobile.android.tribun.model.nbsxtribunx.playlist.list.PlaylistListResponse
import mobile.android.tribun.services.NBSxDorvanoApi
import mobile.android.tribun.services.SafeApiRequest

/**
 * Gets the API service through constructor injection and inherits apiRequest from SafeApiRequest.
 */
class PlaylistRepositoryImpl @Inject constructor(
    private val service: NBSxDorvanoApi
) : SafeApiRequest(), PlaylistRepository {

    override suspend fun getDetailPlaylist(xid: String): DetailPlaylistResponse {
        val trace = Trace.create("DETAIL_PLAYLIST")
        trace.start()
        try {
            return apiRequest {
                service.getDetailPlayList(
                    xid = xid
                )
            }
        } finally {
            // Stopping in finally ends the trace whether apiRequest returns or throws, so every
            // started trace is stopped once.
            trace.stop()
        }
    }

    override suspend fun getDetailListVideoPlaylist(
        xid: String,
        skip: Int,
        limit: Int
    ): ListVideoDetailPlaylistResponse {
        // This trace name is an inline literal, whereas the section and list methods take theirs
        // from the companion constants.
        val trace = Trace.create("DETAIL_LIST_VIDEO_PLAYLIST")
        trace.start()
        try {
            return apiRequest {
                service.getDetailListVideoPlaylist(
                    xid = xid,
                    skip = skip,
                    limit = limit,
                )
            }
        } finally {
            trace.stop()
        }
    }

    override suspend fun getDetailPlaylistSection(categoryXid: String): DetailPlaylistSectionResponse {
        val trace = Trace.create(TASK_DETAIL_PLAYLIST_SECTION)
        trace.start()
        try {
            return apiRequest {
                service.getDetailPlaylistSection(
                    categoryXid = categoryXid
                )
            }
        } finally {
            trace.stop()
        }
    }

    /**
     * The keyword is passed through unchanged, null included.
     */
    override suspend fun getPlaylistList(
        skip: Int,
        limit: Int,
        playlistSectionXid: String,
        keyword: String?
    ): PlaylistListResponse {
        val trace = Trace.create(TASK_PLAYLIST_LIST)
        trace.start()
        try {
            return apiRequest {
                service.getPlaylistList(
                    skip = skip,
                    limit = limit,
                    playlistSectionXid = playlistSectionXid,
                    keyword = keyword
                )
            }
        } finally {
            trace.stop()
        }
    }

    override suspend fun sharePlaylist(xid: String): SharePlaylistResponse {
        val trace = Trace.create("SHARE_PLAYLIST")
        trace.start()
        try {
            return apiRequest {
                service.sharePlaylist(
                    xid = xid
                )
            }
        } finally {
            trace.stop()
        }
    }

    /**
     * Only TASK_PLAYLIST_LIST is public, so code outside this class can refer to it;
     * TASK_DETAIL_PLAYLIST_SECTION stays private.
     */
    companion object {
        private const val TASK_DETAIL_PLAYLIST_SECTION = "DETAIL_PLAYLIST_SECTION"
        const val TASK_PLAYLIST_LIST = "PLAYLIST_LIST"
    }
}
