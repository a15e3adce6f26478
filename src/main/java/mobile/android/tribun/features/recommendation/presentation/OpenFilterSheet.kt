/*
 * Callable that shows the filter sheet by writing true into the shared visibility state holder.
 */
package mobile.android.tribun.features.recommendation.presentation

import androidx.compose.runtime.MutableState

internal class OpenFilterSheet(@JvmField val showFilterSheet: MutableState<Boolean>) : Function0<Unit> {
    override operator fun invoke() {
        showFilterSheet.value = true
    }
}
