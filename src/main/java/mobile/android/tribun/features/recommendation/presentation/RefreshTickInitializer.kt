/*
 * Supplies a fresh integer state holder starting at 0, the base value that reset actions
 * increment.
 */
package mobile.android.tribun.features.recommendation.presentation

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

internal object RefreshTickInitializer : Function0<MutableIntState> {
    override operator fun invoke(): MutableIntState {
        return mutableIntStateOf(0)
    }
}
