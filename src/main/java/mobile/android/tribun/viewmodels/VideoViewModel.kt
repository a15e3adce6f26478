/*
 * Backs a video screen: the UI picks a section with updateSection, and that choice drives two
 * paging flows through flatMapLatest. Regular categories feed videoPagingFlow and also start a
 * playlist lookup, while "LIVE" and "REWATCH" feed livePagingFlow; each flow is empty for the
 * other kind of section. The three load functions each fill their own StateFlow state with an
 * isLoading flag, a list and an errorMessage, independently of the selected section.
 * fetchAdsConfig reads a remote-config flag into a Compose state that controls whether ads are
 * shown.
 */
package mobile.android.tribun.viewmodels

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import mobile.android.tribun.data.UserPreference
import mobile.android.tribun.repositories.AppRepository
import mobile.android.tribun.repositories.playlist.PlaylistRepository
import mobile.android.tribun.ui.screens.video.data.SelectedPlaylistSection
import mobile.android.tribun.ui.screens.video.data.SelectedSection
import mobile.android.tribun.ui.screens.video.state.VideoLiveListState
import mobile.android.tribun.ui.screens.video.state.VideoSectionListState
import mobile.android.tribun.ui.screens.video.state.VideoVerticalListState

class VideoViewModel @Inject constructor(
    private val repository: AppRepository,
    private val playlistRepository: PlaylistRepository,
    private val userPreference: UserPreference,
    private val remoteConfig: FirebaseRemoteConfig
):BaseViewModel() {
    /**
     * Starts with an empty category; once collected, videoPagingFlow sends "" through its category
     * branch, so a playlist lookup and a paging request for "" run before any section is chosen.
     */
    private val _selectedSectionVid = MutableStateFlow(SelectedSection("", ""))
    val selectedSectionVid: StateFlow<SelectedSection> = _selectedSectionVid.asStateFlow()

    private val _stateVideoVerticalList = MutableStateFlow(VideoVerticalListState())
    val stateVideoVerticalList: StateFlow<VideoVerticalListState> = _stateVideoVerticalList.asStateFlow()

    private val _stateVideoLiveList = MutableStateFlow(VideoLiveListState())
    val stateVideoLiveList: StateFlow<VideoLiveListState> = _stateVideoLiveList.asStateFlow()

    private val _stateVideoSectionList = MutableStateFlow(VideoSectionListState())
    val stateVideoSectionList: StateFlow<VideoSectionListState> = _stateVideoSectionList.asStateFlow()

    /**
     * Stays false until remote config finishes; only this class can assign it.
     */
    var showAdsVideo: MutableState<Boolean> = mutableStateOf(false)
        private set
    fun fetchAdsConfig(){
        viewModelScope.launch {
            try {
                // fetchAndActivate returns a Task, and the listener runs after this coroutine has
                // ended, so the catch only sees exceptions thrown while starting the fetch.
                val remoteConfigFetchAndActive = remoteConfig.fetchAndActivate()
                remoteConfigFetchAndActive.addOnCompleteListener { task ->
                    showAdsVideo.value = if (task.isSuccessful){
                        remoteConfig.getBoolean("is_show_ads_video")
                    }else{
                        false
                    }
                }
            }catch (e:Exception){
                e.printStackTrace()
                showAdsVideo.value = false
            }
        }
    }

    fun updateSection(categoryXid:String, orientationId: String) {
        viewModelScope.launch {
            // Arguments are positional, so they fill the first two constructor properties of
            // SelectedSection in declaration order; a StateFlow ignores an equal value, so
            // reselecting the current section does not restart the paging flows.
            _selectedSectionVid.value=  _selectedSectionVid.value.copy(categoryXid, orientationId)
        }
    }

    fun loadSection() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Clearing errorMessage first means a retry does not keep showing the previous
                // failure.
                _stateVideoSectionList.value =  _stateVideoSectionList.value.copy(isLoading = true, errorMessage = null)
                val response = repository.getListCategories(0, 10, "sorted")
                // A missing list throws here and is reported as an error
                _stateVideoSectionList.value =  response.data?.items?.let {
                    _stateVideoSectionList.value.copy(
                        list = it
                    )
                }!!
            } catch (e: Exception) {
                // The previous list is kept, so the UI can show stale items next to the error.
                _stateVideoSectionList.value =  _stateVideoSectionList.value.copy(errorMessage = "An error occurred: ${e.message}")
            } finally {
                // Runs after both success and failure, so the loading flag never stays set.
                _stateVideoSectionList.value =  _stateVideoSectionList.value.copy(isLoading = false)
            }
        }
    }

    fun loadLiveVideo() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The same pattern as loadSection: reset the error, request, then clear loading in
                // finally.
                _stateVideoLiveList.value =  _stateVideoLiveList.value.copy(isLoading = true, errorMessage = null)
                val response = repository.getListLiveStream(5, "latest", "LIVE")
                // A missing list throws here and is reported as an error
                _stateVideoLiveList.value =  response.data?.items?.let {
                    _stateVideoLiveList.value.copy(
                        list = it.filterNotNull()
                    )
                }!!
            } catch (e: Exception) {
                _stateVideoLiveList.value =  _stateVideoLiveList.value.copy(errorMessage = "An error occurred: ${e.message}")
            } finally {
                _stateVideoLiveList.value =  _stateVideoLiveList.value.copy(isLoading = false)
            }
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    val videoPagingFlow: Flow<PagingData<mobile.android.tribun.model.nbsxtribunx.vod.Item>>
        = selectedSectionVid.flatMapLatest { section ->
            when {
                section.categoryXid ==  "semua" -> {
                    repository.getVideoPaging("","1")
                }
                section.categoryXid != "semua" &&
                    section.categoryXid != "LIVE" &&
                    section.categoryXid != "REWATCH" -> {
                    // Every non-"VIRAL" category also starts a playlist lookup as a side effect,
                    // each time this flow maps a new section.
                    if (section.categoryXid != "VIRAL") {
                        getPlaylist(section.categoryXid)
                    }
                    repository.getVideoPaging(section.categoryXid, section.orientationId)
                }
                else -> emptyFlow()
            }
        }
        .distinctUntilChanged()
        .catch { e -> Log.d("ALEX ERROR", "${e.message}") }

    @OptIn(ExperimentalCoroutinesApi::class)
    val livePagingFlow: Flow<PagingData<mobile.android.tribun.model.nbsxtribunx.live.Item>>
        = selectedSectionVid.flatMapLatest { section ->
            when {
                section.categoryXid ==  "LIVE" -> {
                    repository.getVideoLivePaging(section.categoryXid)
                }
                section.categoryXid ==  "REWATCH" -> {
                    repository.getVideoRewatch(section.categoryXid)
                }
                else -> emptyFlow()
            }
        }
        .distinctUntilChanged()
        .catch { exception ->
            // Handle error
            Log.e("LivePagingFlow", "Error fetching live video paging: ${exception.message}", exception)
        }

    fun loadVideoVerticalList() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _stateVideoVerticalList.value = _stateVideoVerticalList.value.copy(isLoading = true, errorMessage = null)
                // Fixed request of the first 10 latest items; the null fourth argument is passed
                // through unchanged.
                val response = repository.getListVOD(0, 10, "latest", null, 1)
                // A missing list throws here and is reported as an error
                _stateVideoVerticalList.value = response.data?.items?.let {
                    _stateVideoVerticalList.value.copy(list = it)
                }!!
            } catch (e: Exception) {
                // The message is logged and also shown in the state.
                Log.d("ALEX ERROR", "${e.message}")
                _stateVideoVerticalList.value = _stateVideoVerticalList.value.copy(errorMessage = "An error occurred: ${e.message}")
            } finally {
                _stateVideoVerticalList.value = _stateVideoVerticalList.value.copy(isLoading = false)
            }
        }
    }


    /**
     * Only the most recent getPlaylist call keeps a live job, so an older response cannot
     * overwrite a newer section's playlist.
     */
    private var selectedPlaylistSectionJob: Job? = null   // <-- a handle to the previous call

    private val _selectedPlaylistSection = MutableStateFlow<SelectedPlaylistSection?>(null)
    val selectedPlaylistSection: StateFlow<SelectedPlaylistSection?> = _selectedPlaylistSection.asStateFlow()
    private fun getPlaylist(categoryXid: String) {
        // Cleared first so the UI never shows the previous section's playlist while the new one
        // loads.
        _selectedPlaylistSection.value =  null
        selectedPlaylistSectionJob?.cancel()   // cancel the previous call (if any)
        selectedPlaylistSectionJob = null
        // Runs on viewModelScope's default dispatcher, not IO, unlike the load functions.
        selectedPlaylistSectionJob = viewModelScope.launch {   // launch a new call
            try {
                val playlistSectionResponse = playlistRepository.getDetailPlaylistSection(categoryXid)
                // A missing data object or name becomes an empty string.
                val name = if (playlistSectionResponse.data != null && playlistSectionResponse.data.name != null) {
                    playlistSectionResponse.data.name
                } else {
                    ""
                }
                val xid = if (playlistSectionResponse.data != null && playlistSectionResponse.data.xid != null) {
                    playlistSectionResponse.data.xid
                } else {
                    ""
                }
                // The playlist list is requested with the section's xid, which is "" when the
                // detail lookup returned none, and the request is capped at MAX_LIMIT_PLAYLIST.
                val playlistResponse = playlistRepository.getPlaylistList(0, MAX_LIMIT_PLAYLIST, xid)
                // Null data or items yield an empty list, so the section is still published.
                val items = if (playlistResponse.data != null && playlistResponse.data.items != null) {
                    playlistResponse.data.items
                } else {
                    emptyList()
                }
                _selectedPlaylistSection.value =  SelectedPlaylistSection(
                    name,
                    xid,
                    items,
                )
            }catch (e: Exception){
                // Any failure in either request leaves no playlist selected; cancellation from a
                // newer call also lands here and writes null.
                _selectedPlaylistSection.value =  null
            }
        }
    }

    companion object {
        /**
         * Upper limit on the playlist items requested for one section.
         */
        private const val MAX_LIMIT_PLAYLIST = 5
    }

}
