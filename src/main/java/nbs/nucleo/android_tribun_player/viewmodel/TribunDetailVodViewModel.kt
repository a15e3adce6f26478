/*
 * A ViewModel that loads a VOD or live video's detail and then, from that detail, a short list of
 * related videos. It also fetches the user profile and caches the subscription and ban flag in
 * preferences, tracks a live viewer count over a socket, and pages through a playlist. Each result
 * is exposed as a StateFlow. In both detail loaders the related request is built from the detail
 * response, so it runs only after a detail arrives. Playlist paging needs setInitialPlaylistVideos
 * to move the pagination state to idle before getPlaylistVideos will fetch anything, and each page
 * is appended under a mutex.
 */
package nbs.nucleo.android_tribun_player.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import id.dorvano.videoplayer.data.tribun_detail.TribunStatusEnum.DetailStatusEnum
import id.dorvano.videoplayer.data.tribun_detail.response.FiltersVideoLiveOthers
import id.dorvano.videoplayer.data.tribun_detail.response.FlitersVideoOthers
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodLiveOtherParam
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodLiveResponse
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodOthersParam
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodOthersResponse
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodResponse
import id.dorvano.videoplayer.data.tribun_detail.response.TribunRelatedVodLiveResponse
import id.dorvano.videoplayer.domain.socket.SocketUseCase
import id.dorvano.videoplayer.domain.socket.model.ViewCountParam
import id.dorvano.videoplayer.domain.tribun_detail.TribunDetailUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import mobile.android.tribun.tribun_me.data.pref.NbsXTribunPreference
import mobile.android.tribun.tribun_me.data.response.profile.UserSubscription
import nbs.nucleo.android_tribun_player.data.playlist.TribunDetailPlaylistRepository
import nbs.nucleo.android_tribun_player.data.playlist.model.VideoItem
import nbs.nucleo.android_tribun_player.data.userme.UserMeRepository
import nbs.nucleo.android_tribun_player.data.userme.state.UserMeState
import nbs.nucleo.android_tribun_player.utils.PaginationState
import nbs.nucleo.android_tribun_player.utils.TribunUiState
import nbs.nucleo.android_tribun_player.utils.orFalse
import nbs.nucleo.android_tribun_player.utils.proceedFlow

class TribunDetailVodViewModel(
    private val tribunDetailUseCase: TribunDetailUseCase,
    private val socketUseCase: SocketUseCase,
    private val playlistRepository: TribunDetailPlaylistRepository,
    private val userMeRepository: UserMeRepository,
    private val nbsXTribunPreference: NbsXTribunPreference

) : ViewModel() {


    private val _userMeResponse = MutableStateFlow(UserMeState())
    val userMeResponse = _userMeResponse.asStateFlow()

    private val _detailVodResponse = MutableStateFlow<TribunUiState<TribunDetailVodResponse>>(TribunUiState.Empty)
    val detailVodResponse = _detailVodResponse.asStateFlow()

    private val _detailVodOthersResponse = MutableStateFlow<TribunUiState<TribunDetailVodOthersResponse>>(TribunUiState.Empty)
    val detailVodOthers = _detailVodOthersResponse.asStateFlow()

    private val _detailVodLiveResponse = MutableStateFlow<TribunUiState<TribunDetailVodLiveResponse>>(TribunUiState.Empty)
    val detailVodLiveResponse = _detailVodLiveResponse.asStateFlow()

    private val _detailVodLiveRelatedResponse = MutableStateFlow<TribunUiState<TribunRelatedVodLiveResponse>>(TribunUiState.Empty)
    val detailVodLiveRelatedResponse = _detailVodLiveRelatedResponse.asStateFlow()

    /**
     * Starts at 1 before the socket emits, and is set to 0 if the socket stream fails.
     */
    private val _liveViewCount = MutableStateFlow(1)
    val liveViewCount: StateFlow<Int> = _liveViewCount

    private val _isPlaylistBottomSheetVisible = MutableStateFlow(false)
    val isPlaylistBottomSheetVisible = _isPlaylistBottomSheetVisible.asStateFlow()

    /**
     * Serializes playlist page loads, because each page's skip offset is read from the current
     * list size and the result is appended to that list.
     */
    private val mutex = Mutex()

    /**
     * Starts at end, so getPlaylistVideos returns at once until setInitialPlaylistVideos switches
     * the state to idle.
     */
    private val _paginationState = MutableStateFlow<PaginationState>(PaginationState.end())
    internal val paginationState = _paginationState.asStateFlow()

    private val _playlistVideos = MutableStateFlow(emptyList<VideoItem>())
    val playlistVideos = _playlistVideos.asStateFlow()

    /**
     * Holds the watched playlist index paired with that video's URL, starting at index 0.
     */
    private val _currentPlayingPlaylistVideoIndex = MutableStateFlow(0 to "")
    val selectedPlaylistVideoIndex = _currentPlayingPlaylistVideoIndex.asStateFlow()


    /**
     * Passing isLoading = false leaves the current states in place, so existing content stays
     * visible during a refresh until the new result or failure replaces it.
     */
    fun getDetailVod(xid: String, isLoading: Boolean = true) = viewModelScope.launch {
        if(isLoading){
            _detailVodResponse.value = TribunUiState.Loading
            _detailVodOthersResponse.value = TribunUiState.Loading
        }

        tribunDetailUseCase
            .getDetailVod(xid)
            .catch { error ->
                _detailVodResponse.value = TribunUiState.Fail(error, error.message)
                _detailVodOthersResponse.value = TribunUiState.Fail(error, error.message)
            }
            .collect { response ->
                _detailVodResponse.value = TribunUiState.Success(response)

                // Related videos share the detail's orientation and tags and exclude the current
                // video; tags whose xid is null are dropped, and a null tag list stays null.
                val filters = FlitersVideoOthers(
                    orientationId = response.category?.videoOrientation?.id,
                    tagXids = response.tags?.mapNotNull { it.xid },
                    omitXid = response.xid
                )

                // Asks for the first page of five videos, sorted by latest.
                val params = TribunDetailVodOthersParam(
                    skip = 0, limit = 5, sortBy = "latest", filters = filters
                )

                // The related request is started inside collect, so each detail emission triggers
                // another related request.
                proceedFlow(_detailVodOthersResponse) {
                    tribunDetailUseCase.getDetailVodOther(params)
                }


            }
    }


    /**
     * isRewatch picks the PUBLIC status filter for related videos instead of LIVE, so a replayed
     * stream lists finished streams rather than ongoing ones.
     */
    fun getDetailVodLive(xid: String, isRewatch: Boolean = false) = viewModelScope.launch {
        _detailVodLiveResponse.value = TribunUiState.Loading
        _detailVodLiveRelatedResponse.value = TribunUiState.Loading

        tribunDetailUseCase
            .getDetailVodLive(xid)
            .catch { error ->
                _detailVodLiveResponse.value = TribunUiState.Fail(error, error.message)
                _detailVodLiveRelatedResponse.value = TribunUiState.Fail(error, error.message)
            }
            .collect { response ->

                _detailVodLiveResponse.value = TribunUiState.Success(response)

                val filters = FiltersVideoLiveOthers(
                    statusId = if(isRewatch) DetailStatusEnum.PUBLIC.value.toString() else DetailStatusEnum.LIVE.value.toString(),
                    orientationId = response.category?.videoOrientation?.id,
                    omitXid = response.xid,
                    tagXids = response.tags?.mapNotNull { it.xid }
                )

                val params = TribunDetailVodLiveOtherParam(
                    skip = 0, limit = 5, sortBy = "latest", filters = filters
                )

                proceedFlow(_detailVodLiveRelatedResponse) {
                    tribunDetailUseCase.getDetailVodLiveOther(params)
                }

            }

    }

    fun getUserMe() = viewModelScope.launch {
        try {
            Log.d("UserMeViewModel", "getUserMe() called")
            _userMeResponse.update { state ->
                state.copy(isLoading = true)
            }
            val response = userMeRepository.getUserMe()
            // The subscription and ban flag are cached in preferences here; getIsBanned and
            // getUserSubscription read them back later without a network call.
            nbsXTribunPreference.userSubscription = response.subscription
            nbsXTribunPreference.isBanned = response.isBanned.orFalse()
            Log.d("UserMeViewModel", "UserMe response: $response")
            _userMeResponse.update { state ->
                state.copy(isLoading = false, userMe = response)
            }
        } catch (e: Exception) {
            // A null exception message is stored as the text "null", because Kotlin's toString on
            // a null String? returns that string.
            Log.e("UserMeViewModel", "Error: ${e.message}", e)
            _userMeResponse.update { state ->
                state.copy(isLoading = false, error = e.message.toString())
            }
        }
    }

    /**
     * Every socket emission overwrites the count with the latest viewer number, and collection
     * continues as long as the stream and viewModelScope stay active.
     */
    fun liveViewCount(deviceId: String, xid: String) {
        viewModelScope.launch {
            val param = ViewCountParam(deviceId = deviceId, liveStreamId = xid)
            socketUseCase.getLiveViewCount(param)
                .catch {
                    _liveViewCount.value = 0
                }
                .collect { response ->
                    _liveViewCount.value = response.viewerCount
                }
        }
    }

    fun closeLiveViewCount() {
        // Uses a new IO scope instead of viewModelScope, so the close request is not cancelled
        // when the ViewModel is cleared.
        CoroutineScope(Dispatchers.IO).launch {
            socketUseCase.closeLiveViewCount()
                .catch { err ->
                    Log.d("Socket Error", err.message.toString())
                }
                .collect { response ->
                    Log.d("Socket Close", response.toString())
                }
        }
    }

    fun setInitialPlaylistVideos(
        encodedJson: String,
        totalVideosCount: Int,
        playlistXid: String
    ) {
        // Seeding happens only once. After the list holds items, later calls such as those after a
        // configuration change are ignored.
        if (playlistVideos.value.isNotEmpty()) return

        // When the playlist has videos on the server, the first page is fetched remotely. The
        // bottom sheet opens only if that page is non-empty, because with an empty list an empty
        // page ends in the empty state before the callback.
        if (totalVideosCount != 0) {
            _paginationState.update { PaginationState.idle() }
            getPlaylistVideos(playlistXid) {
                setPlaylistBottomSheetVisibilityTo(true)
            }
            return
        }

        // Parses the passed JSON off the main thread. invokeOnCompletion runs after the job
        // finishes, including when it fails or is cancelled.
        viewModelScope.launch(Dispatchers.Default) {
            _playlistVideos.value = VideoItem.fromJson(encodedJson)
        }.invokeOnCompletion {
            // Empty JSON marks the list as ended, so no paging happens. Otherwise the sheet is
            // shown and the idle state permits loading further pages.
            if (encodedJson.isEmpty()) {
                _paginationState.update { PaginationState.end() }
            } else {
                setPlaylistBottomSheetVisibilityTo(true)
                _paginationState.update { PaginationState.idle() }
            }
        }
    }

    fun setPlaylistVideoItem(watchIndex: Int, urlVideo: String) {
        // Replaces both halves of the pair with the new index and URL.
        _currentPlayingPlaylistVideoIndex.update {
            it.copy(watchIndex, urlVideo)
        }
    }

    fun getPlaylistVideos(
        playlistXid: String,
        limit: Int = PLAYLIST_VIDEOS_LIMIT,
        onNonEmptyVideosResult: (() -> Unit)? = null
    ) {
        // Only the idle state proceeds, so a load already in flight, an ended or empty list, or a
        // failed state all block new requests. The check runs before the mutex, so two quick calls
        // can both pass it and then run one after the other.
        if (paginationState.value !is PaginationState.Idle) return

        viewModelScope.launch {
            mutex.withLock {
                // Loading marks the first page and paginating marks later pages, so the UI can
                // tell a full-screen load from an append.
                if (playlistVideos.value.isEmpty()) {
                    _paginationState.update { PaginationState.loading() }
                } else {
                    _paginationState.update { PaginationState.paginating() }
                }

                try {
                    // Skip equals the number of videos already held. For example, with 40 loaded
                    // and a limit of 20 the request asks for items 40 to 59.
                    val response = playlistRepository.getDetailListVideoPlaylist(
                        skip = playlistVideos.value.size,
                        limit = limit,
                        playlistXid = playlistXid
                    )

                    // A missing data wrapper or list is treated as a page with no videos.
                    val videos = response.data?.data.orEmpty()

                    // An empty page with an empty list gives the empty state. An empty page after
                    // earlier pages instead falls through: its size 0 is below the limit, so the
                    // list is marked as ended.
                    if (playlistVideos.value.isEmpty() && videos.isEmpty()) {
                        _paginationState.update { PaginationState.empty() }
                        return@withLock
                    }

                    // A page shorter than the limit is the last one
                    if (videos.size < limit) {
                        // For example, with a limit of 20 and 13 videos returned, the 13 are
                        // appended and paging stops.
                        _playlistVideos.update { it + videos }
                        _paginationState.update { PaginationState.end() }
                        onNonEmptyVideosResult?.invoke()
                    } else {
                        // A full page of 20 returns the state to idle, so the next call fetches
                        // from offset size + 20.
                        _playlistVideos.update { it + videos }
                        _paginationState.update { PaginationState.idle() }
                        onNonEmptyVideosResult?.invoke()
                    }
                } catch (e: Exception) {
                    // A first-page failure shows a full failure. A later-page failure keeps the
                    // already loaded videos and reports only the pagination error.
                    if (playlistVideos.value.isEmpty()) {
                        _paginationState.update { PaginationState.fail(e, e.message) }
                    } else {
                        _paginationState.update { PaginationState.failOnPaginating(e.message) }
                    }
                }
            }
        }
    }

    fun setPlaylistBottomSheetVisibilityTo(visible: Boolean) {
        _isPlaylistBottomSheetVisible.value = visible
    }

    /**
     * Returns the flag last stored by getUserMe. Before that succeeds, it returns whatever the
     * preference held previously.
     */
    fun getIsBanned(): Boolean {
        return nbsXTribunPreference.isBanned
    }

    fun getUserSubscription(): UserSubscription? {
        return nbsXTribunPreference.userSubscription
    }

    companion object {
        /**
         * Default page size for playlist requests. A returned page smaller than this ends the
         * pagination.
         */
        private const val PLAYLIST_VIDEOS_LIMIT = 20
    }


}
