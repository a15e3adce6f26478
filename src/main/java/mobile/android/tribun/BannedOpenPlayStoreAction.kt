/*
 * The banned sheet's main-button callback opens Play Store subscription management, then hides the
 * sheet.
 */
package mobile.android.tribun

import androidx.compose.runtime.MutableState
import mobile.android.tribun.ui.screens.subscription.openPlayStoreSubscriptions

internal class BannedOpenPlayStoreAction(
    private val activity: MainActivity,
    private val bannedVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The Play Store screen is launched with the application context rather than the activity
        // itself.
        val context = activity.applicationContext
        openPlayStoreSubscriptions(context)
        bannedVisible.value = false
    }
}
