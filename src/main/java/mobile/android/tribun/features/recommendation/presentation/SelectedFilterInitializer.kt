/*
 * Supplies a new selection state holder starting at null, meaning no time filter. The reset action
 * writes null back to return to this state.
 */
package mobile.android.tribun.features.recommendation.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import mobile.android.tribun.features.recommendation.presentation.constant.TimeFilter

internal object SelectedFilterInitializer : Function0<MutableState<TimeFilter?>> {
    override operator fun invoke(): MutableState<TimeFilter?> {
        return mutableStateOf<TimeFilter?>(null)
    }
}
