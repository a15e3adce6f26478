/*
 * Invoking this callable writes false into the shared MutableState flag, so readers of it
 * recompose.
 */
package mobile.android.tribun.ui.general.read

import androidx.compose.runtime.MutableState

private class ItemReplyCollapse(
    private val showExpandText: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        with((showExpandText)) {

            value = false
        }
    }
}
