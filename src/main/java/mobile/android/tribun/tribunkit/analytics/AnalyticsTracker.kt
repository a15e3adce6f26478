/*
 * Declares a suspending contract for sending analytics events, screen views and user properties;
 * each event call carries one switch per backend, with AppsFlyer off by default and the others on.
 */
package mobile.android.tribun.tribunkit.analytics

interface AnalyticsTracker {

    suspend fun trackEvent(
        eventName: String,
        params: Map<String, String> = emptyMap(),
        trackFirebase: Boolean = true,
        trackAppsFlyer: Boolean = false,
        trackJixie: Boolean = true,
        trackMixpanel: Boolean = true,
        trackOval: Boolean = true
    )
    
    suspend fun trackScreen(
        screenName: String,
        screenClass: String
    )

    suspend fun setUserProperty(key: String, value: String?)
}
