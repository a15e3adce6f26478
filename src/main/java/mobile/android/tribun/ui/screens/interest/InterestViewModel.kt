/*
 * Fetches configuration sections from a repository on a background coroutine and publishes them
 * through a state flow, keeping only entries whose isOnboard equals 1. Each load marks loading and
 * clears the old error, then sets either the filtered list or an error message, and the finally
 * block clears the loading flag on both paths.
 */
package mobile.android.tribun.ui.screens.interest

import android.util.Log
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mobile.android.tribun.repositories.ConfigurationRepository
import mobile.android.tribun.ui.screens.interest.state.ListInteresetSectionState
import mobile.android.tribun.viewmodels.BaseViewModel

@HiltViewModel
class InterestViewModel @Inject constructor(
    private val configurationRepository: ConfigurationRepository,
): BaseViewModel() {

    /**
     * Mutable backing state; callers observe it only through the read-only StateFlow below.
     */
    private val _stateListInteresetSection = MutableStateFlow(ListInteresetSectionState())
    val stateListInterestSection: StateFlow<ListInteresetSectionState> = _stateListInteresetSection

    fun loadInterestSectionList() {

        viewModelScope.launch(Dispatchers.IO) {
            // Each update copies the current value, so fields it doesn't name, such as the
            // previous list, carry over.
            _stateListInteresetSection.value = _stateListInteresetSection.value.copy(isLoading = true, errorMessage = null)
            try {
                val response = configurationRepository.fetchConfigSectonList()

                Log.d("INTEREST", "response: ${response.data}")
                _stateListInteresetSection.value = _stateListInteresetSection.value.copy(
                    list = response.data.filter { it.isOnboard == 1 }
                )

            } catch (e: Exception) {
                // On failure the earlier list is left as it was and only the message changes.
                _stateListInteresetSection.value = _stateListInteresetSection.value.copy(errorMessage = "An error occurred: ${e.message}")
            } finally {
                _stateListInteresetSection.value = _stateListInteresetSection.value.copy(isLoading = false)
            }
        }
    }
}
