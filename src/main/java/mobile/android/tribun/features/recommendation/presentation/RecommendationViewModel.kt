/*
 * Holds the state for the recommendation screen: the interest topics, the user's chosen aliases
 * compared with a saved baseline, the saving of those choices, a short preview list of articles,
 * paged article streams, and article sharing. fetchInterestList loads the topics and, on its first
 * success, seeds both the selection and the baseline. After that, toggleAlias changes the
 * selection, and canSubmit and hasUnsavedChanges recompute from it. saveSelectedInterests sends
 * the selection and makes it the new baseline. One-shot UI actions such as navigation, toasts and
 * share go out through the effect SharedFlow, while lasting values are exposed as StateFlows.
 */
package mobile.android.tribun.features.recommendation.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mobile.android.tribun.data.UserPreference
import mobile.android.tribun.features.auth.domain.usecase.GetLoggedInUseCase
import mobile.android.tribun.features.news.domain.model.ArticleInterest
import mobile.android.tribun.features.news.domain.model.SectionSelected
import mobile.android.tribun.features.news.domain.usecase.GetInterestArticlesPagingUseCase
import mobile.android.tribun.features.news.domain.usecase.GetInterestArticlesUseCase
import mobile.android.tribun.features.recommendation.domain.model.InterestTopic
import mobile.android.tribun.features.recommendation.domain.usecase.GetInterestListUseCase
import mobile.android.tribun.features.recommendation.domain.usecase.UpdateInterestUseCase
import mobile.android.tribun.features.recommendation.presentation.event.RecommendationEffect
import mobile.android.tribun.features.recommendation.presentation.state.RecommendationState
import mobile.android.tribun.repositories.AppRepository
import mobile.android.tribun.shared.common.Resource

class RecommendationViewModel @Inject constructor(
    private val articleInterestUseCase: GetInterestArticlesUseCase,
    private val getInterestArticlesPaging: GetInterestArticlesPagingUseCase,
    private val appRepository: AppRepository,
    private val isLoggedInUseCase: GetLoggedInUseCase,
    private val getInterestListUseCase: GetInterestListUseCase,
    private val updateInterestUseCase: UpdateInterestUseCase,
    private val userPreference: UserPreference
) : ViewModel() {

    /**
     * Becomes true after the first successful topic load, even when that list is empty. Later
     * reloads then keep the user's current picks instead of resetting them to the server's
     * isSelected flags.
     */
    private var seeded = false
    suspend fun isLoggedIn(): Boolean = isLoggedInUseCase.invoke()

    private val _interestState =
        MutableStateFlow<RecommendationState<List<InterestTopic>, Unit>>(RecommendationState.Loading)
    val interestState: StateFlow<RecommendationState<List<InterestTopic>, Unit>> = _interestState

    private val _selectedAliases = MutableStateFlow<Set<String>>(emptySet())
    val selectedAliases: StateFlow<Set<String>> = _selectedAliases
    private var initialAliases: Set<String> = emptySet()
    private val initialAliasesVersion = MutableStateFlow(0)
    /**
     * Needs at least three selected aliases. For example, two picks give false and a third gives
     * true. Eager sharing makes the value current even before any collector subscribes.
     */
    val canSubmit: StateFlow<Boolean> = _selectedAliases
        .map { it.size >= 3 }
        .stateIn(viewModelScope, SharingStarted.Eagerly, initialValue = false)
    /**
     * False until the first seed and while the list isn't Success. initialAliases is a plain var,
     * so assigning it alone emits nothing; the value is recomputed when selections, interest
     * state or initialAliasesVersion change.
     */
    val hasUnsavedChanges: StateFlow<Boolean> = combine(
        _selectedAliases, _interestState, initialAliasesVersion
    ) { aliases, state, _ ->
        seeded && state is RecommendationState.Success && aliases != initialAliases
    }.stateIn(viewModelScope, SharingStarted.Eagerly, initialValue = false)

    fun fetchInterestList() {
        viewModelScope.launch {
            // The Loading state is set before the call, so a reload replaces an earlier Error or
            // Success state while it runs.
            _interestState.value = RecommendationState.Loading
            when (val result = getInterestListUseCase.invoke()) {
                is Resource.Success -> {
                    val list = result.data
                    _interestState.value =
                        if (list.isEmpty()) RecommendationState.Empty else RecommendationState.Success(
                            list
                        )
                    if (!seeded) {
                        val seeded = list.filter { it.isSelected }.map { it.alias }.toSet()
                        initialAliases = seeded
                        // The selection starts equal to the baseline, so hasUnsavedChanges stays
                        // false until the user toggles something.
                        _selectedAliases.value = seeded
                        this@RecommendationViewModel.seeded = true
                    }
                }

                is Resource.Error -> _interestState.value =
                    RecommendationState.Error(result.message)

                is Resource.Loading -> _interestState.value = RecommendationState.Loading

            }
        }
    }

    private val _articleState =
        MutableStateFlow<RecommendationState<List<ArticleInterest>, List<SectionSelected>>>(
            RecommendationState.Loading
        )
    val articleState: StateFlow<RecommendationState<List<ArticleInterest>, List<SectionSelected>>> =
        _articleState.asStateFlow()

    private val selectedAlias = MutableStateFlow<String?>("all")
    private val selectedFilter = MutableStateFlow<String?>(null)
    /**
     * As a data class it compares by value. Two calls with the same alias and filter, including
     * nulls, therefore find the same cache entry.
     */
    private data class PageKey(
        val alias: String?,
        val filter: String?
    )

    private val _sections = MutableStateFlow<List<SectionSelected>>(emptyList())
    val sections: StateFlow<List<SectionSelected>> = _sections

    /**
     * The extra buffer lets tryEmit hand over one effect without suspending. With replay at zero,
     * effects emitted while nothing collects are lost. A second effect emitted while the buffer is
     * still full is dropped.
     */
    private val _effect = MutableSharedFlow<RecommendationEffect>(extraBufferCapacity = 1)

    val effect: SharedFlow<RecommendationEffect> = _effect

    /**
     * Holds the ids of articles whose share request is still running, so the UI can mark them as
     * busy.
     */
    private val _sharingIds = MutableStateFlow<Set<Int>>(emptySet())
    val sharingIds: StateFlow<Set<Int>> = _sharingIds

    private val _saveState = MutableStateFlow<RecommendationState<Unit, Unit>?>(null)
    val saveState: StateFlow<RecommendationState<Unit, Unit>?> = _saveState

    /**
     * True only while the save state is Loading, which is what the double-submit guard checks.
     */
    val saveInProgress: StateFlow<Boolean> =
        saveState.map { it is RecommendationState.Loading }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)


    // supaya tidak bikin pager baru untuk alias/filter yang sama
    private val pagerCache =
        mutableMapOf<PageKey, kotlinx.coroutines.flow.Flow<androidx.paging.PagingData<ArticleInterest>>>()
    fun saveSelectedInterests() {
        // cegah double-submit
        if (_saveState.value is RecommendationState.Loading) return
        viewModelScope.launch {
            _saveState.value = RecommendationState.Loading

            val aliases = selectedAliases.value
            when (val res = updateInterestUseCase(aliases)) {
                is Resource.Success -> {
                    initialAliases = selectedAliases.value
                    // Bumping the counter makes hasUnsavedChanges recompute against the new
                    // baseline. It then turns false because the selection now equals the baseline.
                    initialAliasesVersion.update { it + 1 }
                    _saveState.value = RecommendationState.Success(Unit)
                    _effect.tryEmit(RecommendationEffect.Navigate(selectedAliases.value))
                    // agar UI tidak “terkunci” di success
                    _saveState.value = null
                    userPreference.showInterestBanner(false) // anggap sudah diselesaikan
                }

                is Resource.Error -> {
                    _saveState.value = RecommendationState.Error(res.message)
                    _effect.tryEmit(RecommendationEffect.Toast(res.message, isError = true))
                    // agar UI tidak “terkunci” di error
                    _saveState.value = null
                }

                is Resource.Loading -> Unit
            }
        }
    }


    fun fetchInterestArticles() {
        // Setting Loading before launch means the UI shows loading at once, before the coroutine
        // starts.
        _articleState.value = RecommendationState.Loading

        viewModelScope.launch {
            // The arguments 1 and 4 are fixed, so this call always requests the same slice of
            // interest articles.
            when (val result = articleInterestUseCase.invoke(1, 4)) {

                is Resource.Error -> {
                    _articleState.value = RecommendationState.Error(result.message)
                }

                is Resource.Loading -> _articleState.value = RecommendationState.Loading
                is Resource.Success -> {
                    val data = result.data

                    val articles: List<ArticleInterest>? = data.articles
                    // Missing sections become an empty list, so the Success meta is never null.
                    val sections: List<SectionSelected> = data.sections ?: emptyList()

                    // Both null and empty article lists lead to Empty and turn the interest banner
                    // on. Any articles turn it off.
                    if (articles.isNullOrEmpty()) {
                        _articleState.value = RecommendationState.Empty
                        // aktifkan banner
                        userPreference.showInterestBanner(true)

                    } else {
                        _articleState.value = RecommendationState.Success(
                            data = articles,
                            meta = sections
                        )
                        userPreference.showInterestBanner(false)

                    }
                }

            }
        }
    }


    fun pagedArticles(
        alias: String?,
        filter: String?
    ): Flow<PagingData<ArticleInterest>> {

        val key = PageKey(
            alias,
            filter
        )

        // getOrPut returns the stored flow for a repeated key, so switching back to an earlier
        // alias and filter reuses that pager and its loaded pages instead of building a new one.
        return pagerCache.getOrPut(key) {

            getInterestArticlesPaging(
                alias,
                filter
            ) { sections ->

                if (sections.isNotEmpty()) {
                    _sections.value = sections
                }
            }
                .cachedIn(viewModelScope)
        }
    }
    /**
     * Only forgets the stored flows. Later calls build fresh pagers, while collectors already
     * running keep the flow they hold.
     */
    fun clearPagerCache() {
        pagerCache.clear()
    }

    override fun onCleared() {
        super.onCleared()
        clearPagerCache()
    }


    /**
     * Share artikel dari layar ini.
     * - Tandai item sebagai sedang diproses share selama proses berjalan.
     * - Ambil share URL lewat repository.
     * - Fallback ke item.url kalau API gagal.
     * - Emit effect Share/Toast ke UI.
     */
    fun share(item: ArticleInterest) {
        val id = item.id

        // Tandai item sedang diproses share
        viewModelScope.launch {
            // The id is added inside the coroutine and removed in finally, so it is cleared
            // whether sharing succeeds, throws or is cancelled.
            _sharingIds.update { it + id }
            try {
                // Ambil URL share lewat repository (fallback kalau error)
                val shareUrl = runCatching {
                    val resp = appRepository.generateShareURL(item.id.toString(),item.site)
                    resp.data.url.takeIf { !it.isNullOrBlank() }.orEmpty()
                }.getOrElse { item.url }

                if (shareUrl.isNotBlank()) {
                    _effect.tryEmit(RecommendationEffect.Share(shareUrl))
                } else {
                    _effect.tryEmit(RecommendationEffect.Toast("Link tidak tersedia", true))
                }
            } finally {
                _sharingIds.update { it - id }
            }
        }
    }


    fun setAlias(alias: String?) {
        if (selectedAlias.value != alias) selectedAlias.value = alias

    }

    fun setFilter(filter: String?) {
        if (selectedFilter.value != filter) selectedFilter.value = filter
    }

    fun toggleAlias(alias: String) {
        // Works as a toggle. For example, with {a, b} selected, toggling b gives {a}, and toggling
        // c instead gives {a, b, c}, which makes canSubmit true.
        _selectedAliases.update { current ->
            if (current.contains(alias)) current - alias else current + alias
        }
    }
}
