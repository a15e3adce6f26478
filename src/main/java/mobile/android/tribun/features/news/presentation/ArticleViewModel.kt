/*
 * Drives an article detail screen: UI events enter through onEvent, which dispatches to the
 * loaders, font saving and sharing. Every outcome is written into one state flow, while one-off
 * share results and toasts go out on a separate effect flow. Both loaders record the request they
 * ran in lastRequest so that Refresh can replay it. The font setting moves one way: setFont only
 * persists a clamped value, and the collector started in init reads it back from UserPreference
 * into the state.
 */
package mobile.android.tribun.features.news.presentation

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mobile.android.tribun.data.UserPreference
import mobile.android.tribun.features.news.presentation.event.ArticleDetailEffect
import mobile.android.tribun.features.news.presentation.event.ArticleDetailEvent
import mobile.android.tribun.features.news.presentation.state.ArticleDetailLoadState
import mobile.android.tribun.features.news.presentation.state.ArticleDetailState
import mobile.android.tribun.model.detail_news.Detail
import mobile.android.tribun.model.detail_news.DetailNews
import mobile.android.tribun.repositories.AppRepository
import mobile.android.tribun.repositories.DetailNewsRepository

/**
 * Replaces a null related list with an empty one and leaves every other field as it is.
 */
internal fun DetailNews.sanitize(): DetailNews =
    copy(related = related ?: emptyList())

/**
 * Uses the throwable's own message unless it is null or blank. A message of "  " therefore falls
 * back to the fixed default text.
 */
internal fun Throwable.userFacing(): String =
    message?.takeIf { it.isNotBlank() } ?: "Terjadi kesalahan. Coba lagi."

class ArticleViewModel @Inject constructor(
    private val detailNewsRepository: DetailNewsRepository,
    private val appRepository: AppRepository,
    private val userPreference: UserPreference
) : ViewModel() {

    private val _state = MutableStateFlow(ArticleDetailState())
    val state: StateFlow<ArticleDetailState> = _state.asStateFlow()

    /**
     * With no replay, effects emitted while nothing collects are lost. The one-slot buffer lets
     * tryEmit in share hand an effect to a slow collector without suspending. tryEmit returns
     * false if that slot is still full.
     */
    private val _effect = MutableSharedFlow<ArticleDetailEffect>(extraBufferCapacity = 1)
    val effect: SharedFlow<ArticleDetailEffect> = _effect.asSharedFlow()

    /** Base font size; the stored font offset is added to this. */
    private val baseFontSp = 16

    init {
        // Mirror the stored font size setting (clamped to 0..8) into the state.
        viewModelScope.launch(Dispatchers.IO) {
            // A null or non-numeric stored value becomes 0, and larger values are capped. For
            // example "12" gives 8, and "3" gives fontSizeSp 16+3=19. distinctUntilChanged skips
            // state writes when the value has not changed.
            userPreference.flowFontSize
                .map { raw -> raw?.toFloatOrNull()?.coerceIn(0f, 8f) ?: 0f }
                .distinctUntilChanged()
                .collect { size ->
                    _state.update { it.copy(fontIndicator = size, fontSizeSp = (baseFontSp + size).roundToInt()) }
                }
        }
    }

    /**
     * This is the only entry point for UI actions. It returns at once, because the loaders,
     * setFont and share launch their own coroutines.
     */
    fun onEvent(event: ArticleDetailEvent) {
        when (event) {
            is ArticleDetailEvent.LoadById -> loadById(event.id, event.section)
            is ArticleDetailEvent.LoadByUrl -> loadByUrl(event.url)
            ArticleDetailEvent.Refresh -> refresh()
            is ArticleDetailEvent.SetSheetVisible -> _state.update { it.copy(isSheetVisible = event.visible) }
            is ArticleDetailEvent.SetFontIndicator -> setFont(event.value)
            ArticleDetailEvent.Share -> share()
            // Only lastError is cleared, so an Error loadState stays in place until the next load.
            ArticleDetailEvent.ClearError -> _state.update { it.copy(lastError = null) }
        }
    }

    private fun loadById(id: Int, section: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Loading and lastRequest are set before the call, so even a failed load can be
            // retried through Refresh.
            _state.update { it.copy(loadState = ArticleDetailLoadState.Loading, lastError = null, lastRequest = LastRequest.ById(id, section)) }
            runCatching { detailNewsRepository.getNewsDetail(id, section) }
                .onSuccess { response ->
                    if (response.status == true) {
                        val data = response.data.sanitize()
                        // The result counts as Empty only when both detail and related are
                        // missing. In that case data is left as it was, so previously loaded
                        // content stays in the state.
                        if (data.detail == null && data.related.isNullOrEmpty()) {
                            _state.update { it.copy(loadState = ArticleDetailLoadState.Empty) }
                        } else {
                            _state.update {
                                it.copy(
                                    loadState = ArticleDetailLoadState.Success(),
                                    data = data
                                )
                            }
                        }
                    } else {
                        // A null server message becomes an empty error string.
                        val msg = response.message.orEmpty()
                        _state.update {
                            it.copy(
                                loadState = ArticleDetailLoadState.Error(msg),
                                lastError = msg
                            )
                        }
                    }
                }
                .onFailure { e ->
                    Log.e("loadById error", e.message.toString())
                    // Exceptions from the repository call end here as an Error state with
                    // displayable text.
                    val msg = e.userFacing()
                    _state.update { it.copy(loadState = ArticleDetailLoadState.Error(msg), lastError = msg) }
                }
        }
    }

    private fun loadByUrl(url: String) {
        // This follows the same steps as loadById but records a ByUrl request. It runs on
        // viewModelScope's default dispatcher instead of IO.
        viewModelScope.launch {
            _state.update { it.copy(loadState = ArticleDetailLoadState.Loading, lastError = null, lastRequest = LastRequest.ByUrl(url)) }
            runCatching { detailNewsRepository.getNewsDetailByUrl(url) }
                .onSuccess { response ->
                    if (response.status == true) {
                        val data = response.data.sanitize()
                        if (data.detail == null && data.related.isNullOrEmpty()) {
                            _state.update { it.copy(loadState = ArticleDetailLoadState.Empty) }
                        } else {
                            _state.update {
                                it.copy(
                                    loadState = ArticleDetailLoadState.Success(),
                                    data = data
                                )
                            }
                        }
                    } else {
                        val msg = response.message.orEmpty()
                        _state.update {
                            it.copy(
                                loadState = ArticleDetailLoadState.Error(msg),
                                lastError = msg
                            )
                        }
                    }
                }
                .onFailure { e ->
                    Log.e("loadByUrl error", e.message.toString())
                    val msg = e.userFacing()
                    _state.update { it.copy(loadState = ArticleDetailLoadState.Error(msg), lastError = msg) }
                }
        }
    }

    private fun refresh() {
        // lastRequest is null until a load has started, so Refresh does nothing before the first
        // load.
        val last = _state.value.lastRequest
        when (last) {
            is LastRequest.ById -> loadById(last.id, last.section)
            is LastRequest.ByUrl -> loadByUrl(last.url)
            null -> Unit
        }
    }

    private fun setFont(indicator: Float) {
        // The value is clamped and then rounded before saving: 3.6 is stored as "4" and 10 as "8".
        // The state changes only when the init collector sees the stored value.
        val clamped = indicator.coerceIn(0f, 8f)
        viewModelScope.launch {
            runCatching { userPreference.saveSettingFontSize(clamped.roundToInt().toString()) }
                .onFailure { Log.w("save font size failed", it) }
        }
    }

    private fun share() {
        // The detail is read once, at call time. Without loaded content, an empty Detail() is
        // used.
        val detail = _state.value.data.detail ?: Detail()
        viewModelScope.launch {
            _state.update { it.copy(isSharing = true) }
            // Prefer the article's own link; otherwise ask the API to generate one,
            // falling back to the article's own link on failure.
            val url = runCatching {
                // The article's own link is tried first. The API is called only when that link is
                // blank, and a null or blank API url becomes "".
                val local = detail.fallbackShareUrl()
                if (local.isNotBlank()) local
                else appRepository.generateShareURL(detail.id.toString(), detail.site)
                    .data.url?.takeIf { it.isNotBlank() }.orEmpty()
            }.getOrElse {
                // Any failure falls back to the local link, which may still be blank and then
                // leads to the toast.
                Log.w("share fallback", it)
                detail.fallbackShareUrl()
            }
            // isSharing is reset on both the success and fallback paths, because getOrElse has
            // already absorbed the exception.
            _state.update { it.copy(isSharing = false) }
            when {
                // The boolean from tryEmit is ignored, so an effect that cannot be buffered is
                // dropped.
                url.isNotBlank() -> _effect.tryEmit(ArticleDetailEffect.ShareResult(url))
                else -> _effect.tryEmit(ArticleDetailEffect.Toast("Link tidak tersedia"))
            }
        }
    }

}
