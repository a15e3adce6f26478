/*
 * Backs the news screen: it loads the section tabs from the configuration repository into
 * `newsSection`, tracks the chosen section in `selected`, and hands out one cached paging flow per
 * section id. `fetchNewsSection` runs on construction. On success it puts a fixed "semua" tab
 * first and selects it. The class also holds a pull-to-refresh flag, the interest banner flag, a
 * login check, a banner tap counter and a one-time loyalty dialog gate backed by `DataPreference`.
 */
package mobile.android.tribun.ui.screens.news

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import mobile.android.tribun.data.DataPreference
import mobile.android.tribun.data.UserPreference
import mobile.android.tribun.features.auth.domain.usecase.GetLoggedInUseCase
import mobile.android.tribun.model.NewsItem
import mobile.android.tribun.repositories.ConfigurationRepository
import mobile.android.tribun.repositories.NewsRepository
import mobile.android.tribun.ui.general.news.TabItem
import mobile.android.tribun.ui.screens.news.state.NewsSectionState

@HiltViewModel
class NewsViewModel @Inject constructor(
    private val repository: NewsRepository,
    private val configRepository: ConfigurationRepository,
    private val isLoggedInUseCase: GetLoggedInUseCase,
    userPreference: UserPreference,
    private val dataPreference: DataPreference
) : ViewModel() {
    /**
     * The initial pathApi is "semua", but `selectSection("semua")` builds ("semua", "", ""), so
     * the first successful fetch emits a new value instead of being dropped as equal.
     */
    private val _selected = MutableStateFlow(
        SectionSelected("semua", "","semua")
    )
    val selected: StateFlow<SectionSelected> = _selected
    /**
     * Compose state, so screens reading it recompose; only `onUserRefreshStart` and
     * `onUserRefreshDone` change it.
     */
    var isUserRefreshing by mutableStateOf(false)
        private set

    private val _newsSection = MutableStateFlow(NewsSectionState())
    val newsSection: StateFlow<NewsSectionState> = _newsSection



    data class SectionSelected(
        val section: String,
        val typePathApi: String,
        val pathApi: String,
    )

    /**
     * Keyed by section id alone: a later call for the same id with other path values gets the flow
     * built first.
     */
    private val sectionFlows = mutableMapOf<String, Flow<PagingData<NewsItem>>>()

    /**
     * Reads true until the preference emits, and stops collecting five seconds after the last
     * subscriber leaves.
     */
    val showInterestBanner = userPreference.flowInterestBanner
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            true
        )

    init {
        fetchNewsSection()
    }

    fun fetchNewsSection() {
        viewModelScope.launch {
            // Each fetch starts from a fresh LOADING state, dropping any earlier list or error
            // message.
            _newsSection.value = NewsSectionState(state = NewsSectionState.NewsSectionStatus.LOADING)
            try {
                val response = configRepository.fetchConfigSectonList()
                // An empty response yields EMPTY and leaves the current selection untouched.
                if (response.data.isNotEmpty()) {
                    val tabItems: MutableList<TabItem> = mutableListOf()
                    // Add default "Semua" tab
                    tabItems.add(TabItem("Semua","semua"))

                    // Server sections follow the fixed tab in response order; the fixed tab has no
                    // path values.
                    response.data.forEach { data ->
                        tabItems.add(TabItem(data.title, data.alias, onBoarding = data.isOnboard, pathApi = data.pathApi, typePathApi = data.typePathApi))
                    }
                    _newsSection.value = NewsSectionState(state = NewsSectionState.NewsSectionStatus.SUCCESS, list = tabItems)
                    selectSection("semua")
                } else {
                    _newsSection.value = NewsSectionState(state = NewsSectionState.NewsSectionStatus.EMPTY, list = emptyList())
                }
            } catch (e: Exception) {
                // `e.message` may be null, which gives the text "Failed to load news: null".
                _newsSection.value = NewsSectionState(state = NewsSectionState.NewsSectionStatus.ERROR, errorMessage = "Failed to load news: ${e.message}")
            }
        }
    }

    fun flowForSection(sectionId: String, typePathApi: String?, pathApi: String?): Flow<PagingData<NewsItem>> {
        // The repository is called once per id, and `cachedIn` keeps loaded pages in
        // `viewModelScope`, so switching tabs reuses them.
        return sectionFlows.getOrPut(sectionId) {
            repository.getNewsPaging(sectionId, typePathApi?: "", pathApi?: "")
                .cachedIn(viewModelScope)
        }
    }

    fun selectSection(section: String, typePathApi: String? = null, pathApi: String? = null) {
        val selected = SectionSelected(section = section, typePathApi = typePathApi?: "", pathApi = pathApi?: "")
        // Data-class equality compares all three fields, so a repeated tap with the same paths
        // emits nothing.
        if (selected == _selected.value) return

        _selected.value = selected
    }

    fun onUserRefreshStart() {
        isUserRefreshing = true
    }

    fun onUserRefreshDone() {
        isUserRefreshing = false
    }

    suspend fun isLoggedIn(): Boolean = isLoggedInUseCase()

    /**
     * Lives only as long as this ViewModel; the first tap returns 1.
     */
    private var interestClickCount = 0

    /** Counts a tap on the interest banner; the running count is sent as the event's click_number. */
    fun newRclickInterest(): Int = ++interestClickCount

    fun showLoyaltyArticle() : Boolean {
        // True only while the stored flag is still false; the flag is then set, so every later
        // call returns false.
        val showDialog = !dataPreference.showLoyaltyArticle
        if (showDialog) dataPreference.showLoyaltyArticle = true
        return showDialog
    }
}
