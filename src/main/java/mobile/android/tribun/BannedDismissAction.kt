/*
 * A dismiss callback that hides the banned sheet by clearing its visibility state, leaving the
 * activity-wide shown flag set.
 */
package mobile.android.tribun

import androidx.compose.runtime.MutableState

private class BannedDismissAction(
    private val bannedVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        bannedVisible.value = false
    }
}
