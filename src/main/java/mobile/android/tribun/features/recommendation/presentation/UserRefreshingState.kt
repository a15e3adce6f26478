/*
 * Returns a new MutableState set to false on each call, so two callers never share one state.
 */
package mobile.android.tribun.features.recommendation.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object UserRefreshingState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
