package mobile.android.tribun.shared.fcm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mobile.android.tribun.di.AnalyticsModule

/**
 * Receiver responsible for tracking when a user dismisses a notification.
 */
class NotificationDismissReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        // Obtain the application context and access the analytics tracker using Hilt's EntryPoint accessor
        val applicationContext = context.applicationContext
        // The tracker comes from the application-level Hilt entry point rather than field
        // injection.
        val appEntryPoint = EntryPointAccessors.fromApplication(
            applicationContext,
            AnalyticsModule.AnalyticsEntryPoint::class.java
        )
        val analyticsTracker = appEntryPoint.analyticsTracker()
        
        // Launch a background coroutine to safely track the analytics event.
        CoroutineScope(Dispatchers.IO).launch {
            // Any failure while reading extras or tracking is only printed and never propagates
            // out of the coroutine.
            try {
                // Extract metadata regarding the payload to be sent via analytics
                val id = intent?.getStringExtra("extra_content_id") ?: ""
                // A missing extra or a null intent becomes an empty string, so all three keys are
                // always sent.
                val type = intent?.getStringExtra("extra_type") ?: ""
                val domain = intent?.getStringExtra("extra_domain") ?: ""

                val params = mutableMapOf<String, String>()
                params["notificationID"] = id
                params["contentType"] = type
                params["domain"] = domain

                // Track the 'notification_closed' event
                analyticsTracker.trackEvent("notification_closed", params)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }
}
