/*
 * Supplies a new sheet visibility state holder starting at false, so the filter sheet begins
 * hidden.
 */
package mobile.android.tribun.features.recommendation.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ShowFilterSheetInitializer : Function0<MutableState<Boolean>> {
    override operator fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
