/*
 * Forwards analytics events and screen views to the injected AnalyticsTracker, running each call
 * in its own coroutine on viewModelScope, so calls are cancelled when the ViewModel is cleared.
 */
package nbs.nucleo.android_tribun_player.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import mobile.android.tribun.tribunkit.analytics.AnalyticsTracker

class AnalyticsViewModel @Inject constructor(
    private val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    /** Analytic */
    fun trackEvent(eventName: String, params: Map<String, String> = emptyMap()) {
        viewModelScope.launch {
            analyticsTracker.trackEvent(eventName, params)
        }
    }

    fun trackScreen(screenName: String, screenClass: String) {
        viewModelScope.launch { analyticsTracker.trackScreen(screenName, screenClass) }
    }
}
