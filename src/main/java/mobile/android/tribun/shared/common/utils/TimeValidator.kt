package mobile.android.tribun.shared.common.utils

import android.content.Context
import com.instacart.library.truetime.TrueTime
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Singleton so every caller shares one view of the TrueTime state.
 */
@Singleton
class TimeValidator @Inject constructor(
    private val context: Context,
) {
    // Initialize TrueTime to get accurate real-world time
    suspend fun initTrueTime() = withContext(Dispatchers.IO) {
        // Exceptions are printed and swallowed, so callers must rely on the null and false results
        // below.
        try {
            // Later calls skip the network query once initialized.
            if (!TrueTime.isInitialized()) {
                TrueTime.build()
                    .withNtpHost("time.google.com") // Using Google's NTP server
                    .withConnectionTimeout(3500) // 3.5 seconds timeout
                    .withSharedPreferencesCache(context) // Cache successful queries locally
                    .withLoggingEnabled(true)
                    .initialize()
            }
        } catch (e: Exception) {
            // Initialization failures are only printed
            e.printStackTrace()
        }
    }

    // Returns current trusted time from NTP or null if not initialized
    val nowTrueTime: Date?
        get() = if (TrueTime.isInitialized()) TrueTime.now() else null

    // Validates if a given timestamp (in seconds) is in the future
    fun isTimestampValid(timestamp: Long): Boolean {
        // Before initialization every timestamp counts as invalid.
        val now = nowTrueTime ?: return false
        // Seconds to milliseconds: 1700 becomes 1,700,000.
        val targetTime = Date(timestamp * 1000)
        return targetTime.after(now)
    }

    // Returns the difference between system clock and trusted time in milliseconds
    val timeDifference: Long?
        get() {
        if (!TrueTime.isInitialized()) return null
        val systemTime = System.currentTimeMillis()
        val trueTime = TrueTime.now().time
        // Positive means the system clock is behind. Trusted 1,000 and system 400 gives 600.
        return trueTime - systemTime
    }
}
