/*
 * The banned sheet's text-button callback asks the activity to open email, then hides the sheet.
 */
package mobile.android.tribun

import androidx.compose.runtime.MutableState

internal class BannedOpenEmailAction(
    private val activity: MainActivity,
    private val bannedVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        activity.openEmail()
        bannedVisible.value = false
    }
}
