/*
 * Forwards analytics events, screen views and user properties to the injected AnalyticsTracker,
 * launching each call as its own coroutine in viewModelScope so callers never wait on the tracker.
 */
package mobile.android.tribun.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import mobile.android.tribun.tribunkit.analytics.AnalyticsTracker

@HiltViewModel
class AnalyticsViewModel @Inject constructor(
    private val analyticsTracker: AnalyticsTracker
) : ViewModel() {
    fun trackEvent(eventName: String, params: Map<String, String> = emptyMap()) {
        viewModelScope.launch {
            analyticsTracker.trackEvent(eventName, params)
        }
    }

    fun trackScreen(screenName: String, screenClass: String) {
        viewModelScope.launch {
            analyticsTracker.trackScreen(screenName, screenClass)
        }
    }

    /**
     * A null value is passed straight through to setUserProperty; what null means there is up to
     * the tracker.
     */
    fun trackUserProperty(key: String, value: String?) {
        viewModelScope.launch {
            analyticsTracker.setUserProperty(key, value)
        }
    }
}
