/*
 * Keeps a read-only StateFlow in step with the ads-benefit flag stored in UserPreference,
 * collecting from construction until the ViewModel is cleared.
 */
package mobile.android.tribun.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import mobile.android.tribun.data.UserPreference

/**
 * User Me ViewModel
 * Exposes whether the user has the ads-free benefit
 */
class UserMeViewModel @Inject constructor(
    private val userPreference: UserPreference
) : ViewModel() {

    /**
     * Starts false, so observers treat the user as without the benefit until the preference flow
     * first emits.
     */
    private val _hasAdsFreeBenefit = MutableStateFlow(false)
    val hasAdsFreeBenefit: StateFlow<Boolean> = _hasAdsFreeBenefit.asStateFlow()

    init {
        observeAdsFreeBenefit()
    }

    private fun observeAdsFreeBenefit() {
        viewModelScope.launch {
            // Each emission overwrites the state, and a value equal to the current one reaches no
            // collector.
            userPreference.hasAdsBenefitFlow.collect { hasAdsFree ->
                _hasAdsFreeBenefit.value = hasAdsFree
            }
        }
    }
}
