/*
 * Holds the state of a playlist detail screen: the playlist detail with its loaded videos, a
 * pagination state, a pull-to-refresh indicator and a share result, each exposed as a read-only
 * StateFlow over a private MutableStateFlow. Every repository call reads xid.value when it runs,
 * so xid must be set before loading. The first load fetches the detail and the first page of
 * videos in parallel. getPlaylistVideos then appends further pages, using the current list size as
 * the offset. refresh reloads the first page, retry clears everything and reruns the first load,
 * and the mutex keeps page appends and refreshes from interleaving.
 */
package mobile.android.tribun.ui.playlist.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import mobile.android.tribun.repositories.playlist.PlaylistRepository
import mobile.android.tribun.tribun_me.utils.getValueOrEmpty
import mobile.android.tribun.tribun_me.utils.validateErrorCode
import mobile.android.tribun.tribun_me.utils.pagination.PaginationState
import mobile.android.tribun.ui.playlist.detail.state.PlaylistDetailAndVideos
import mobile.android.tribun.ui.playlist.detail.state.SharePlaylistState
import mobile.android.tribun.ui.playlist.list.model.RefreshIndicatorState

@HiltViewModel
class PlaylistDetailViewModel @Inject constructor(
    private val repository: PlaylistRepository,
) : ViewModel() {

    companion object {
        /**
         * Page size for every videos request, and also the end test: a page shorter than this
         * marks the list as ended.
         */
        private const val PAGINATION_LIMIT = 15
    }

    /**
     * Public and mutable so the screen can set the playlist id; each request reads its value at
     * call time, not at construction.
     */
    val xid = MutableStateFlow<String>("")
    /**
     * Taken from the first page's metadata count; it becomes 0 when the count is missing or not
     * numeric, e.g. "abc".
     */
    var totalVideosCount = 0
        private set

    private val _refreshIndicatorState: MutableStateFlow<RefreshIndicatorState> =
        MutableStateFlow(RefreshIndicatorState.DEFAULT)
    val refreshIndicatorState:StateFlow<RefreshIndicatorState> = _refreshIndicatorState.asStateFlow()


    private val _sharePlaylist: MutableStateFlow<SharePlaylistState> =
        MutableStateFlow(value = mobile.android.tribun.ui.playlist.detail.state.SharePlaylistState())
    val sharePlaylist: StateFlow<SharePlaylistState> = _sharePlaylist.asStateFlow()


    private val _playlistDetailWithVideos: MutableStateFlow<PlaylistDetailAndVideos> =
        MutableStateFlow(PlaylistDetailAndVideos())
    val playlistDetailAndVideos: StateFlow<PlaylistDetailAndVideos> =
        _playlistDetailWithVideos.asStateFlow()

    private val _paginationState: MutableStateFlow<PaginationState> =
        MutableStateFlow(PaginationState.Loading)
    val paginationState: StateFlow<PaginationState> =
        _paginationState.asStateFlow()

    /**
     * Held by getPlaylistVideos and refresh so a refresh cannot replace the list while a page
     * append is in progress. The first load does not take it.
     */
    private val mutex = Mutex()
    /**
     * Cleared once the first load starts; only retry sets it back, so repeated calls do not
     * refetch.
     */
    private var isFirstTime = true

    /**
     * Runs on IO. It clears the previous error and marks loading; on success it stores the data,
     * on failure it stores a message. The finally block clears loading either way, and data from
     * an earlier share is kept because copy leaves it untouched.
     */
    fun sharePlaylist() = viewModelScope.launch(Dispatchers.IO) {
        _sharePlaylist.update { it.copy(isLoading = true, error = "") }

        try {
            val response = repository.sharePlaylist(xid.value)
            _sharePlaylist.update { it.copy(data = response.data) }

        } catch (e: Exception) {
            _sharePlaylist.update { it.copy(error = "An error occurred: ${e.message}") }
        } finally {
            _sharePlaylist.update { it.copy(isLoading = false) }
        }

    }

    /**
     * Replaces the whole share state with defaults, dropping data, error and loading.
     */
    fun resetSharePlaylist() {
        _sharePlaylist.value = SharePlaylistState()
    }

    fun getPlaylistDetailAndVideosForFirstTime() {
        if (!isFirstTime) {
            return
        }

        viewModelScope.launch {
            isFirstTime = false

            try {
                // supervisorScope keeps one failed request from cancelling its sibling through the
                // scope. The failure still surfaces from await and is caught below.
                supervisorScope {

                    val playlistDetail = async {
                        repository.getDetailPlaylist(xid.value)
                    }

                    val videos = async {
                        repository.getDetailListVideoPlaylist(xid.value, 0, PAGINATION_LIMIT)
                    }

                    val playlistDetailResponse = playlistDetail.await()
                    val videosResponse = videos.await()

                    val playlistData = playlistDetailResponse.data

                    val videosData = videosResponse.data

                    val playlistVideos = videosData?.data.getValueOrEmpty()
                    totalVideosCount = videosData?.metadata?.count?.toIntOrNull() ?: 0


                    // With no videos the state becomes Empty and the fetched detail is not stored,
                    // even if it arrived.
                    if (playlistVideos.isEmpty()) {
                        _paginationState.update { PaginationState.empty() }
                    } else {
                        _playlistDetailWithVideos.update {
                            it.copy(
                                detail = playlistData,
                                videos = playlistVideos
                            )
                        }

                        _paginationState.update { PaginationState.idle() }
                    }
                }
            } catch (e: Exception) {
                // When validateErrorCode matches "404" or "E_COMM_1" in the message, the failure
                // carries "404"; otherwise it carries the raw message.
                if (e.message.validateErrorCode(
                        "404",
                        "E_COMM_1"
                    )
                ) {
                    _paginationState.update { PaginationState.fail(e, "404") }
                } else {
                    _paginationState.update { PaginationState.fail(e, e.message) }
                }
            }

        }
    }

    fun getPlaylistVideos() {
        val currentPlaylistState = paginationState.value

        // Only Idle continues. The initial Loading state therefore blocks paging until the first
        // load sets Idle, and End, Empty and failed states block it too.
        if (currentPlaylistState != PaginationState.Idle) {
            return
        }


        viewModelScope.launch {
            mutex.withLock {

                // Read inside the lock, so a refresh that finished first is reflected in both the
                // offset and the append.
                val currentVideosList = playlistDetailAndVideos.value.videos

                if (currentVideosList.isEmpty()) {
                    _paginationState.update { PaginationState.loading() }
                } else {
                    _paginationState.update { PaginationState.paginating() }
                }

                try {
                    // The offset is the count already loaded, e.g. 15 videos loaded gives offset
                    // 15 and limit 15.
                    val detail =
                        repository.getDetailListVideoPlaylist(
                            xid.value,
                            currentVideosList.size,
                            PAGINATION_LIMIT
                        )
                    val videoData = detail.data?.data ?: emptyList()
                    if (currentVideosList.isEmpty() && videoData.isEmpty()) {
                        _paginationState.update { PaginationState.empty() }
                    } else {
                        // E.g. 7 videos returned (less than 15) are appended and the state becomes
                        // End. A full 15 leaves it Idle for the next call at offset 30. If exactly
                        // 15 remain, one more call returns 0 and then ends.
                        if (videoData.size < PAGINATION_LIMIT) {
                            _playlistDetailWithVideos.update { it.copy(videos = currentVideosList + videoData) }

                            _paginationState.update {
                                PaginationState.end()
                            }
                        } else {

                            _playlistDetailWithVideos.update { it.copy(videos = currentVideosList + videoData) }

                            _paginationState.update {
                                PaginationState.idle()
                            }
                        }
                    }

                } catch (e: Exception) {
                    // A failure with nothing loaded is a full failure; otherwise failOnPaginating
                    // keeps the existing list visible.
                    if (currentVideosList.isEmpty()) {
                        _paginationState.update { PaginationState.fail(e, e.message) }
                    } else {
                        _paginationState.update { PaginationState.failOnPaginating(e.message) }
                    }
                }

            }
        }
    }

    fun onUpdateRefreshIndicatorState(state: RefreshIndicatorState) {
        _refreshIndicatorState.update { state }
    }

    fun refresh() {
        // Set before the lock is awaited, so the indicator shows even while a page append
        // finishes.
        _refreshIndicatorState.update { RefreshIndicatorState.REFRESHING }

        viewModelScope.launch { mutex.withLock {
            try {
                supervisorScope {

                    val playlistDetail = async {
                        repository.getDetailPlaylist(xid.value)
                    }

                    val videos = async {
                        repository.getDetailListVideoPlaylist(xid.value, 0, PAGINATION_LIMIT)
                    }

                    val playlistDetailResponse = playlistDetail.await()
                    val videosResponse = videos.await()

                    val playlistData = playlistDetailResponse.data
                    val videosData = videosResponse.data
                    val playlistVideos = videosData?.data.getValueOrEmpty()
                    totalVideosCount = videosData?.metadata?.count?.toIntOrNull() ?: 0


                    // Unlike the first load, an empty result here leaves the previously loaded
                    // list and detail in place while the state becomes Empty.
                    if (playlistVideos.isEmpty()) {
                        _paginationState.update { PaginationState.empty() }
                    } else {
                        _playlistDetailWithVideos.update {
                            it.copy(
                                detail = playlistData,
                                videos = playlistVideos
                            )
                        }

                        _paginationState.update { PaginationState.idle() }
                    }
                }
            } catch (e: Exception) {
                // A failed refresh sets Idle without an error and keeps the old list. The finally
                // block always returns the indicator to DEFAULT.
                _paginationState.update { PaginationState.idle() }
            } finally {
                _refreshIndicatorState.update { RefreshIndicatorState.DEFAULT }
            }

        } }
    }

    fun retry() {
        // The list is cleared and the state set to Loading before the flag is reset, so the screen
        // shows loading rather than stale videos during the reload.
        _playlistDetailWithVideos.update { PlaylistDetailAndVideos() }
        _paginationState.update { PaginationState.loading() }
        isFirstTime = true
        getPlaylistDetailAndVideosForFirstTime()
    }

    /**
     * Returns fixed values that do not depend on any state in this class.
     */
    fun populateDataForNavigation(): NavigationPlaylistData {
        return NavigationPlaylistData(
            typeVideo = "LANDSCAPE",
            isFromVideo = true,
        )
    }
}
