/*
 * The body of a launched effect that passes the activity's current intent to deep-link handling
 * first and then to push-notification handling, against the given app state.
 */
package mobile.android.tribun

import kotlinx.coroutines.CoroutineScope

internal class HandleIntentEffect(
    private val activity: MainActivity,
    private val appState: DorvanoAppState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.handleIntentDeeplink(activity.intent, appState)
        activity.handlePushNotification(activity.intent, appState)
    }
}
