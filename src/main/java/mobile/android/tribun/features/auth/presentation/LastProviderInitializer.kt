/*
 * Creates a new observable state holding ProviderTag.KOMPAS on each call, so each caller gets its
 * own starting provider state.
 */
package mobile.android.tribun.features.auth.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import mobile.android.tribun.features.auth.domain.model.ProviderTag

private object LastProviderInitializer : () -> MutableState<ProviderTag> {
    override fun invoke(): MutableState<ProviderTag> = mutableStateOf(ProviderTag.KOMPAS)
}
