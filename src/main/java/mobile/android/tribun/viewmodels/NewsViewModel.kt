/*
 * Pages news for a selected section alias and loads the section list from configuration.
 * updateSection writes the alias into a state flow. newsPagingFlow maps each new alias to a
 * repository paging stream, dropping the previous one, and caches pages in viewModelScope so
 * collectors share them. loadSections reports loading, list and error through one TopicListState
 * flow.
 */
package mobile.android.tribun.viewmodels

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import mobile.android.tribun.model.News
import mobile.android.tribun.model.SitesItem
import mobile.android.tribun.repositories.AppRepository
import mobile.android.tribun.repositories.ConfigurationRepository
import mobile.android.tribun.ui.screens.home.state.TopicListState

@HiltViewModel
class NewsViewModel @Inject constructor(
    internal val repository: AppRepository,
    private val configRepository: ConfigurationRepository
) : BaseViewModel() {

    // State that tracks the list of sections and any loading or error information
    private val _sectionsState = MutableStateFlow(TopicListState())
    val sections: StateFlow<TopicListState> = _sectionsState

    // State to track the currently selected section
    private val _selectedSection = MutableStateFlow("viral")
    private var lsSite: List<SitesItem>?=null
    /**
     * lsSite is null when this runs, so lsSites starts null and selectedSite falls back to
     * "wartakota".
     */
    val lsSites: MutableState<List<String>?> =  mutableStateOf(lsSite?.map { s-> s.site })
    var selectedSite: MutableState<String> = mutableStateOf(lsSites.value?.get(0) ?: "wartakota")

    /**
     * Exposes a flow that has no other reference here, so its value stays "wartakota".
     */
    internal val networkSelected: StateFlow<String> =  MutableStateFlow("wartakota").asStateFlow()


    // Paging flow for news based on the selected section
    val newsPagingFlow: Flow<PagingData<News>> = getSelectedSection()
        .flatMapLatest { section->
            Log.i("DEBUGX section", section.toString())
            // Only the "all" alias is paged with the network value; every other alias uses the
            // one-argument call.
            if(section=="all")
            {
                repository.getNewsPaging(section, networkSelected.value)
            }
            else
            {
                repository.getNewsPaging(section)
            }

        }
        .cachedIn(viewModelScope)


    fun loadSections() {
        viewModelScope.launch(Dispatchers.IO) {
            // Set loading and clear any old error before fetching.
            _sectionsState.value = _sectionsState.value.copy(isLoading = true, errorMessage = null)
            try {
                val response = configRepository.fetchConfigSectonList()
                _sectionsState.value = _sectionsState.value.copy(
                   list = response.data)
            } catch (e: Exception) {
                // On failure the previous list is kept and only the message changes.
                _sectionsState.value = _sectionsState.value.copy(
                    errorMessage = "An error occurred: ${e.message}"
                )
            } finally {
                // Runs on both paths, so isLoading does not stay true after the fetch ends.
                _sectionsState.value = _sectionsState.value.copy(isLoading = false)
            }
        }
    }

    fun updateSite() {
    }

    /** The selected section alias as a flow; newsPagingFlow pages whatever it holds. */
    private fun getSelectedSection(): Flow<String> = _selectedSection

    fun updateSection(alias: String) {
        viewModelScope.launch {
            // StateFlow drops equal values, so selecting the current alias again does not restart
            // paging.
            _selectedSection.value = alias
        }
    }

}
