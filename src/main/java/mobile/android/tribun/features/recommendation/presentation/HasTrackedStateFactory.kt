/*
 * Builds Compose mutable Boolean state that starts out false.
 */
package mobile.android.tribun.features.recommendation.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object HasTrackedStateFactory {
    /**
     * Each call makes a new state object, so no two callers share one flag.
     */
    operator fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
