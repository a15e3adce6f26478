/*
 * Opens the system notification settings screen for this app, or for one of its channels, and
 * reports whether notifications are enabled.
 */
package mobile.android.tribun.shared.common.utils

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

object NotificationUtils {

    fun showNotificationSettings(context: Context, channelId: String? = null) {
        // Below API 26 no intent is built and the call does nothing; with a channelId the channel
        // screen opens, otherwise the app-wide one.
        val intent = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                Intent().apply {
                    action = when (channelId) {
                        null -> Settings.ACTION_APP_NOTIFICATION_SETTINGS
                        else -> Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS
                    }
                    channelId?.let { putExtra(Settings.EXTRA_CHANNEL_ID, channelId) }
                    putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        // The flag is added only from API 28; flags starts at zero on a fresh
                        // Intent, so the sum sets just this one bit.
                        flags = flags + Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                }
            }
            else -> null
        }

        intent?.let { context.startActivity(it) }
    }

    fun isNotificationPermissionGranted(context: Context): Boolean {
        return try {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        } catch (_: Exception) {
            // Any exception from the lookup is reported as notifications disabled.
            false
        }
    }
}
