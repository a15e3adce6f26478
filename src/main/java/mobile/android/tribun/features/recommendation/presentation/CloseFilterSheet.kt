/*
 * Callable that hides the filter sheet by writing false into the shared visibility state holder.
 */
package mobile.android.tribun.features.recommendation.presentation

import androidx.compose.runtime.MutableState

internal class CloseFilterSheet(@JvmField val showFilterSheet: MutableState<Boolean>) : Function0<Unit> {
    override operator fun invoke() {
        showFilterSheet.value = false
    }
}
