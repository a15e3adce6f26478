/*
 * Backs a search screen: it holds the typed query, saves search history through the repository,
 * loads viral video and news lists, and exposes paged search results for a tag. State lives in
 * Compose mutable state and in MutableStateFlows the UI collects, and each loader first sets
 * isLoading, then replaces it with data or an error message. One SelectedTagAlias flow drives
 * three paging flows: setKeyQuery and updateTabBarSelected change it, and transformLatest cancels
 * the running paging stream and starts one for the new tag and tab. Repository calls run in
 * viewModelScope, mostly on Dispatchers.IO.
 */
package mobile.android.tribun.ui.screens.search

import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import mobile.android.tribun.UIState
import mobile.android.tribun.model.NewsItem
import mobile.android.tribun.model.SearchViralData
import mobile.android.tribun.model.local.SearchEntity
import mobile.android.tribun.model.nbsxtribunx.playlist.list.PlaylistItem
import mobile.android.tribun.model.nbsxtribunx.vod.Item
import mobile.android.tribun.repositories.AppRepository
import mobile.android.tribun.ui.screens.search.data.SelectedTagAlias
import mobile.android.tribun.ui.screens.search.state.HistorySearchState
import mobile.android.tribun.ui.screens.search.state.SearchState
import mobile.android.tribun.ui.screens.search.state.ViralState
import mobile.android.tribun.viewmodels.BaseViewModel

@HiltViewModel
class SearchViewModel @Inject constructor(
    private val repository: AppRepository
) : BaseViewModel() {
    /**
     * Starts as Loading and is set to Success only by search() with a non-empty keyword; nothing
     * here sets it back.
     */
    var uiState by mutableStateOf<UIState>(UIState.Loading)
        private set
    var defaultSectionTo: String? = null


    // FOR POPULER
    private val _uiStateVideoPopuler = MutableStateFlow(ViralState())
    /**
     * Filled by loadPopuler("video") from a request with limit 3.
     */
    val uiStateVideoPopuler: StateFlow<ViralState> = _uiStateVideoPopuler
    private val _uiStateNewsPopuler = MutableStateFlow(ViralState())
    /**
     * Filled by loadPopuler with any type other than "video".
     */
    val uiStateNewsPopuler: StateFlow<ViralState> = _uiStateNewsPopuler

    /**
     * Read by newSearch; an empty string makes newSearch skip the history write.
     */
    var searchKey by mutableStateOf("")
    private val _searchFilter = MutableStateFlow(SearchState())
    /**
     * newSearch only updates isLoading, source and errorMsg on this state.
     */
    val searchFilterResult: StateFlow<SearchState> = _searchFilter

    private val _searchHistory = MutableStateFlow(HistorySearchState())
    val searchHistory: StateFlow<HistorySearchState> = _searchHistory

    /**
     * Starts at "Semua"; no method in this class changes it.
     */
    private val _selectedSection = MutableStateFlow("Semua")
    val selected = _selectedSection
        .asStateFlow()

    private val _searchKeyword = MutableStateFlow("")
    val keyword: StateFlow<String> = _searchKeyword.asStateFlow()
    /**
     * Set on every search() call, even with an empty keyword, while _searchKeyword changes only
     * for non-empty ones.
     */
    val readKeyword = mutableStateOf("")

    // PAGE/TAB DIPILIH
    fun updateTabBarSelected(newTabBarSelected: String) {
        // Keeps the current tag, so the paging flows restart with the same tag and the new tab.
        _tagAlias.value = _tagAlias.value.copy(
            tabBarSelected = newTabBarSelected
        )
    }

    /**
     * Must stay declared above the paging flows, because their initializers read it while the
     * object is being constructed. Since copy() is used, the value is compared by content, and
     * MutableStateFlow drops an equal value, so setting the same tag and tab restarts nothing.
     */
    private val _tagAlias = MutableStateFlow(SelectedTagAlias())
    val tagAlias: StateFlow<SelectedTagAlias> = _tagAlias

    /**
     * Each new alias cancels the previous inner stream. For example, alias(tag "abc", tab "short")
     * calls getSearchTagVideoPaging("abc", 2).
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val videoTagPaging: Flow<PagingData<Item>> = _tagAlias
        .transformLatest { alias ->
            Log.d("TESS", alias.toString())
            // Only the exact strings "video" and "short" load data; any other tab falls through to
            // else.
            when {
                alias.tabBarSelected == "video" -> {
                    // emitAll keeps forwarding pages until transformLatest cancels it for the next
                    // alias.
                    emitAll(
                        repository.getSearchTagVideoPaging(
                            alias.tag,
                            1
                        )
                    )
                }

                // Same call as "video", but with 2 as the second argument.
                alias.tabBarSelected == "short" -> {
                    emitAll(
                        repository.getSearchTagVideoPaging(
                            alias.tag,
                            2
                        )
                    )
                }

                else -> {
                    // Other tabs emit no paging data
                    emitAll(flowOf<PagingData<Item>>())
                }
            }
        }
        .catch { e ->
            Log.d("DEV ERROR", "Error in videoTagPaging: ${e.message}")
        }

    /**
     * Restarts on tab-only changes too, because it reacts to the whole alias, though it only reads
     * the tag.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val newsTagPaging: Flow<PagingData<NewsItem>> = _tagAlias
        .transformLatest { aliast ->
            emitAll(repository.getSearchTagNewsPaging(aliast.tag))
        }
        .catch { e ->
            Log.d("DEV ERROR", "${e.message}")
        }

    /**
     * catch logs the error and then completes the flow, so after a failure later alias changes are
     * no longer followed.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val playlistTagPaging: Flow<PagingData<PlaylistItem>> = _tagAlias
        .transformLatest { aliast ->
            emitAll(repository.getSearchTagPlaylistPaging(aliast.tag))
        }
        .catch { e ->
            Log.d("DEV ERROR", "${e.message}")
        }

    /**
     * A null argument keeps the current value. For example, setKeyQuery("abc", null) changes only
     * the tag, and the tab stays as it was.
     */
    fun setKeyQuery(tag: String?, tabBarSelected: String?) {
        _tagAlias.value = _tagAlias.value.copy(
            tag = tag ?: _tagAlias.value.tag,
            tabBarSelected = tabBarSelected ?: _tagAlias.value.tabBarSelected
        )
    }

    /**
     * Records the search source on _searchFilter and, for the "search" source, saves searchKey to
     * history.
     */
    fun newSearch(source: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _searchFilter.value = _searchFilter.value.copy(
                isLoading = true, errorMsg = null
            )
            try {
                // An empty key just ends loading and records the source, without touching history.
                if (searchKey == "") {
                    _searchFilter.value = _searchFilter.value.copy(
                        isLoading = false,
                        source = source
                    )
                    return@launch
                }
                // Only the "search" source writes history; other sources only update state.
                if (source == "search") {
                    // Only element 0 of these five entries is compared, so a key equal to an older
                    // entry is still added again.
                    val limit = repository.getSearchByLimit(5)
                    // Only store the key when it differs from the latest history entry
                    if (limit.isNotEmpty()) {
                        val latestText = limit[0].text
                        if (latestText != searchKey) {
                            repository.addSearchText(
                                SearchEntity(
                                    text = searchKey
                                )
                            )
                        }
                    } else {
                        repository.addSearchText(
                            SearchEntity(
                                text = searchKey
                            )
                        )
                    }
                }
                _searchFilter.value = _searchFilter.value.copy(
                    isLoading = false,
                    source = source
                )
            } catch (e: Exception) {
                // Any exception from the history calls ends loading and keeps the source, with the
                // message prefixed.
                _searchFilter.value = _searchFilter.value.copy(
                    isLoading = false,
                    source = source,
                    errorMsg = "Failed to load news: ${e.message}"
                )
            }
        }
    }

    /**
     * Replaces the whole history list and clears any earlier error before loading.
     */
    fun loadHistory() {
        viewModelScope.launch(Dispatchers.IO) {
            _searchHistory.value = _searchHistory.value.copy(
                isLoading = true, errorMsg = null
            )
            try {
                val result = repository.getSearch()
                // Waits one second after the fetch, so isLoading stays true for at least that
                // long.
                delay(1_000)
                _searchHistory.value = _searchHistory.value.copy(
                    data = result,
                    isLoading = false
                )
            } catch (e: Exception) {
                // Falls back to a fixed text when the exception has no localized message.
                _searchHistory.value = _searchHistory.value.copy(
                    isLoading = false,
                    errorMsg = e.localizedMessage ?: "An error occurred"
                )
            }
        }
    }

    /**
     * Unlike newSearch, this saves every non-empty keyword without checking the latest entry. It
     * only checks for the exact empty string, so a keyword of spaces is saved.
     */
    fun search(keyword: String) {
        readKeyword.value = keyword
        if (keyword != "") {
            // Launched without a dispatcher, so it runs on viewModelScope's main dispatcher.
            viewModelScope.launch {
                uiState = UIState.Success()
                _searchKeyword.value = keyword
                repository.addSearchText(
                    SearchEntity(
                        text = keyword
                    )
                )
                Log.d("SEARCH", "_searchKeyword ${_searchKeyword.value}")
            }
        }
    }

    /**
     * Deletes one entry, waits 300 ms, then reloads the full list rather than editing the cached
     * one.
     */
    fun removeKeyword(id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            _searchHistory.value = _searchHistory.value.copy(isLoading = true, errorMsg = null)
            repository.removeSearchTxt(id)
            delay(300)
            val result = repository.getSearch()
            _searchHistory.value = _searchHistory.value.copy(isLoading = false, data = result)
        }
    }

    /**
     * Clears the cached list directly after the delete, without re-reading the repository.
     */
    fun removeAllKeyword() {
        viewModelScope.launch(Dispatchers.IO) {
            _searchHistory.value = _searchHistory.value.copy(isLoading = true, errorMsg = null)
            repository.removeSearchAll()
            _searchHistory.value = _searchHistory.value.copy(isLoading = false, data = emptyList())
        }
    }


    /**
     * "video" drives the video state, and any other type drives the news state. The catch block
     * checks type again, so the error lands on the same state that was set to loading.
     */
    fun loadPopuler(type: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                if (type == "video") {
                    _uiStateVideoPopuler.value = _uiStateVideoPopuler.value.copy(
                        isLoading = true, errorMsg = null
                    )
                    // Asks for the first three items of category "VIRAL", with orientationId 2.
                    val videos = repository.getListVOD(
                        skip = 0,
                        limit = 3,
                        orientationId = 2,
                        categoryXid = "VIRAL"
                    )
                    delay(250)
                    // viralNews is null here; the news branch fills the other field instead.
                    _uiStateVideoPopuler.value = _uiStateVideoPopuler.value.copy(
                        isLoading = false,
                        errorMsg = null,
                        data = SearchViralData(viralNews = null, viralVideo = videos.data?.items)
                    )
                } else {
                    _uiStateNewsPopuler.value = _uiStateNewsPopuler.value.copy(
                        isLoading = true, errorMsg = null
                    )
                    // A null response is tolerated: news?.data gives viralNews = null.
                    val news = repository.getListNewsViral(1, 3)
                    delay(250)
                    _uiStateNewsPopuler.value = _uiStateNewsPopuler.value.copy(
                        isLoading = false,
                        errorMsg = null,
                        data = SearchViralData(viralNews = news?.data, viralVideo = null)
                    )
                }
            } catch (e: Exception) {
                if (type == "video") {
                    _uiStateVideoPopuler.value = _uiStateVideoPopuler.value.copy(
                        data = null,
                        isLoading = false,
                        errorMsg = "Failed to load news: ${e.message}"
                    )
                } else {
                    _uiStateNewsPopuler.value = _uiStateNewsPopuler.value.copy(
                        data = null,
                        isLoading = false,
                        errorMsg = "Failed to load news: ${e.message}"
                    )
                }
            }
        }
    }
}
