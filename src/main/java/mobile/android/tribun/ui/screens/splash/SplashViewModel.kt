/*
 * Drives the splash screen: it picks the next route from a first-install flag and loads
 * configuration sections into an observable state flow. onAppStart resets the error flag and
 * passes a route and "SPLASH" to the caller's navigation callback. loadConfigurationSectionList
 * runs on the IO dispatcher and first marks the state as loading. It then stores either the
 * fetched list or an error message, and clears the loading flag at the end whatever the outcome.
 */
package mobile.android.tribun.ui.screens.splash

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mobile.android.tribun.data.DataPreference
import mobile.android.tribun.repositories.ConfigurationRepository
import mobile.android.tribun.ui.screens.splash.state.ListConfigurationSectionState
import mobile.android.tribun.viewmodels.BaseViewModel

class SplashViewModel @Inject constructor(
    val dataPreference: DataPreference,
    private val configurationRepository: ConfigurationRepository
) : BaseViewModel() {

    //STATE
    private val _stateConfigurationSectionList = MutableStateFlow(ListConfigurationSectionState())
    val stateConfigurationList: StateFlow<ListConfigurationSectionState> =
        _stateConfigurationSectionList

    val showError = mutableStateOf(false)

    init {
        launchCatching {
        }
    }

    fun onAppStart(openAnsPopUp: (String, String) -> Unit) {
        showError.value = false
        if (dataPreference.firstInstall) {
            val interest = "INTEREST"
            // Passes the target route first and the splash route second to the callback.
            openAnsPopUp(interest, "SPLASH")
        } else {
            val start = "START"
            openAnsPopUp(start, "SPLASH")
        }
    }

    fun loadConfigurationSectionList() {
        viewModelScope.launch(Dispatchers.IO) {
            // Clears any earlier error before fetching, so a retry starts with no stale message.
            _stateConfigurationSectionList.value = _stateConfigurationSectionList.value.copy(isLoading = true, errorMessage = null)

            try {
                val response = configurationRepository.fetchConfigSectonList()
                // Any status other than exactly "success" counts as a failure, and the previous
                // list is kept.
                if (response.status == "success") {
                    _stateConfigurationSectionList.value = _stateConfigurationSectionList.value.copy(list = response.data)
                } else {
                    _stateConfigurationSectionList.value = _stateConfigurationSectionList.value.copy(errorMessage = response.message)
                }
            } catch (e: Exception) {
                _stateConfigurationSectionList.value = _stateConfigurationSectionList.value.copy(errorMessage = "An error occurred: ${e.message}")
            } finally {
                // Runs after success, failure or exception, so loading is cleared on every
                // outcome.
                _stateConfigurationSectionList.value = _stateConfigurationSectionList.value.copy(isLoading = false)
            }
        }
    }

}
