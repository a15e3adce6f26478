/*
 * Backs a news detail screen with observable state: the article detail, two five-item video lists,
 * a bottom-sheet visibility flag, the reading font size with its slider indicator, and a stream of
 * share events. Each loader runs on the IO dispatcher, sets isLoading and clears errorMessage
 * first, then resets isLoading in a finally block, so the flag drops even after a failure. Font
 * size is kept as an offset added to a 16sp base and persisted through UserPreference. Sharing
 * resolves a URL from the detail, a generated link or the content URL, then emits loading-on,
 * loading-off and the result in that order.
 */
package mobile.android.tribun.ui.screens.detail

import android.util.Log
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mobile.android.tribun.core.data.vod.model.response.URLShareContent
import mobile.android.tribun.data.UserPreference
import mobile.android.tribun.model.detail_news.Detail
import mobile.android.tribun.repositories.AppRepository
import mobile.android.tribun.repositories.DetailNewsRepository
import mobile.android.tribun.repositories.HomeRepository
import mobile.android.tribun.ui.screens.detail.state.DetailNewsState
import mobile.android.tribun.ui.screens.home.state.VideoLocalExperienceListState
import mobile.android.tribun.ui.screens.home.state.VideoViralListState
import nbs.nucleo.android_tribun_player.presentation.detail_video.state.ShareState
import nbs.nucleo.android_tribun_player.utils.getValueOrEmpty

class DetailNewsViewModel @Inject constructor(
    private val detailNewsRepository: DetailNewsRepository,
    private val homeRepository: HomeRepository,
    private val appRepository: AppRepository,
    private val userPreference: UserPreference,
) : ViewModel() {

    private val _stateDetailNews = MutableStateFlow(DetailNewsState())
    val stateDetailNews: StateFlow<DetailNewsState> = _stateDetailNews

    private val _stateVideoViral = MutableStateFlow(VideoViralListState())
    val stateVideoViral: StateFlow<VideoViralListState> = _stateVideoViral

    private val _stateVideoLocalExp = MutableStateFlow(VideoLocalExperienceListState())
    val stateVideoLocalExp: StateFlow<VideoLocalExperienceListState> = _stateVideoLocalExp

    private val _isSheetVisible = MutableStateFlow(false)
    val isSheetVisible: StateFlow<Boolean> = _isSheetVisible

    /**
     * Base size is 16sp; the stored preference is only the offset added to it.
     */
    private val _fontSizeState = MutableStateFlow<TextUnit>(16.sp)
    val fontSizeState: StateFlow<TextUnit> = _fontSizeState

    /**
     * Holds the raw offset, not the resulting sp size, e.g. 4f for 20sp.
     */
    private val _fontSizeIndicatorState = MutableStateFlow<Float>(0f)
    val fontSizeIndicatorState: StateFlow<Float> = _fontSizeIndicatorState

    /**
     * Created with no replay or buffer, so a share event emitted while nothing collects is dropped
     * rather than queued.
     */
    private val _shareFlow = MutableSharedFlow<ShareState>()
    val shareFlow: SharedFlow<ShareState> = _shareFlow

    fun setSheetVisible(isVisible: Boolean) {
        _isSheetVisible.value = isVisible
    }

    /**
     * Collects for the whole life of viewModelScope, so every call adds another collector. A null
     * preference is ignored. A numeric string such as "4" sets the indicator to 4f and the font to
     * 20sp.
     */
    fun loadDataFontSize() {
        viewModelScope.launch {
            try {
                userPreference.flowFontSize.collect { value ->
                    value?.let {
                        var fontSize = 16
                        // A non-numeric string keeps the 16sp base and leaves the indicator
                        // unchanged.
                        it.toIntOrNull()?.let { intFromString ->
                            _fontSizeIndicatorState.value = intFromString.toFloat()
                            fontSize = 16 + intFromString
                        }
                        _fontSizeState.value = fontSize.sp
                    }
                }
            } catch (e: Exception) {
                // Any exception from the preference flow ends collection and falls back to the
                // base size.
                _fontSizeState.value = 16.sp
                Log.d("DetailNewsViewModel", "error $e")
            }
        }
    }

    /**
     * The saved value is truncated by toInt while the displayed size is rounded from the full
     * float. For example, 3.6f saves "3" but shows 16 + 3.6 = 19.6, which rounds to 20sp.
     */
    fun setDataFontSize(value: Float) {
        viewModelScope.launch {
            try {
                // Saving runs before the state updates. If it throws, the font resets to 16sp and
                // the indicator keeps its old value.
                userPreference.saveSettingFontSize(value.toInt().toString())
                val result = 16 + value
                _fontSizeState.value = result.roundToInt().sp
                _fontSizeIndicatorState.value = value
            } catch (e: Exception) {
                _fontSizeState.value = 16.sp
                Log.d("DetailNewsViewModel", "error $e")
            }
        }
    }

    /**
     * When status is not true, the previous detail stays and no error message is set. Only
     * exceptions produce an error.
     */
    fun loadDetailNews(id: Int, section: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _stateDetailNews.value = _stateDetailNews.value.copy(isLoading = true, errorMessage = null)
            try {
                val response = detailNewsRepository.getNewsDetail(id, section)
                if (response.status == true) {
                    _stateDetailNews.value = _stateDetailNews.value.copy(detail = response.data)
                }
            } catch (e: Exception) {
                _stateDetailNews.value = _stateDetailNews.value.copy(errorMessage = "An error occurred: ${e.message}")
            } finally {
                _stateDetailNews.value = _stateDetailNews.value.copy(isLoading = false)
            }
        }
    }

    /**
     * Same state sequence as loadDetailNews, but the article is looked up by its URL.
     */
    fun loadDetailNewsByUrl(url: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _stateDetailNews.value = _stateDetailNews.value.copy(isLoading = true, errorMessage = null)
            try {
                val response = detailNewsRepository.getNewsDetailByUrl(url)
                if (response.status == true) {
                    _stateDetailNews.value = _stateDetailNews.value.copy(detail = response.data)
                }
            } catch (e: Exception) {
                _stateDetailNews.value = _stateDetailNews.value.copy(errorMessage = "An error occurred: ${e.message}")
            } finally {
                _stateDetailNews.value = _stateDetailNews.value.copy(isLoading = false)
            }
        }
    }

    /**
     * Requests the first five VOD items with category "VIRAL" and orientationId 2.
     */
    fun loadVideoViral() {
        viewModelScope.launch(Dispatchers.IO) {
            _stateVideoViral.value = _stateVideoViral.value.copy(isLoading = true, errorMessage = null)
            try {
                val response = appRepository.getListVOD(
                    skip = 0,
                    limit = 5,
                    orientationId = 2,
                    categoryXid = "VIRAL",
                )
                Log.d("HomeViewModel", "loadVideoViral $response")
                if (response.success == true) {
                    // If data or items is null, the !! throws NullPointerException, which the
                    // catch below turns into an error message.
                    _stateVideoViral.value = response.data?.items?.let { items ->
                        _stateVideoViral.value.copy(list = items)
                    }!!
                } else {
                    // On an unsuccessful response the current list is kept and the server message
                    // is shown.
                    _stateVideoViral.value = _stateVideoViral.value.copy(errorMessage = response.message)
                }
            } catch (e: Exception) {
                _stateVideoViral.value = _stateVideoViral.value.copy(errorMessage = "An error occurred: ${e.message}")
            } finally {
                _stateVideoViral.value = _stateVideoViral.value.copy(isLoading = false)
            }
        }
    }

    /**
     * Same flow as loadVideoViral, with category "LOCAL_EXP" and orientationId 1.
     */
    fun loadVideoLocalExp() {
        viewModelScope.launch(Dispatchers.IO) {
            _stateVideoLocalExp.value = _stateVideoLocalExp.value.copy(isLoading = true, errorMessage = null)
            try {
                val response = appRepository.getListVOD(
                    skip = 0,
                    limit = 5,
                    orientationId = 1,
                    categoryXid = "LOCAL_EXP",
                )
                Log.d("HomeViewModel", "localVideoLocalExp $response")
                if (response.success == true) {
                    _stateVideoLocalExp.value = response.data?.items?.let { items ->
                        _stateVideoLocalExp.value.copy(list = items)
                    }!!
                } else {
                    _stateVideoLocalExp.value = _stateVideoLocalExp.value.copy(errorMessage = response.message)
                }
            } catch (e: Exception) {
                _stateVideoLocalExp.value = _stateVideoLocalExp.value.copy(errorMessage = "An error occurred: ${e.message}")
            } finally {
                _stateVideoLocalExp.value = _stateVideoLocalExp.value.copy(isLoading = false)
            }
        }
    }

    fun shareVideoURL(data: Detail?) {
        viewModelScope.launch {
            _shareFlow.emit(ShareState.Loading(isLoading = true))
            // The content URL is the last fallback when neither shareUrl nor a generated link is
            // usable.
            val contentShare = data?.url.getValueOrEmpty()
            val shareUrl = data?.shareUrl
            var finalShareUrl = contentShare
            // A non-blank shareUrl on the detail skips the network call entirely.
            if (!shareUrl.isNullOrBlank()) {
                finalShareUrl = shareUrl
            } else {
                try {
                    // A null detail, id or site is passed as the string "null", because toString
                    // on a nullable receiver returns that text.
                    val response = appRepository.generateShareURL(
                        articleId = data?.id.toString(),
                        articleSite = data?.site.toString(),
                    )
                    // If data is not a URLShareContent, the cast throws and the catch keeps the
                    // content URL.
                    val finalUrl = (response.data as URLShareContent).url
                    if (!finalUrl.isNullOrBlank()) {
                        finalShareUrl = finalUrl
                    }
                } catch (e: Exception) {
                    // Falls back to the content URL
                }
            }
            // Loading is switched off before the result is emitted, whichever path chose the URL.
            _shareFlow.emit(ShareState.Loading(isLoading = false))
            _shareFlow.emit(ShareState.ShareResult(finalShareUrl))
        }
    }
}
