/*
 * Turns one-shot login effects into UI actions: showing a snackbar message, or logging a sign-in
 * event and then moving to the start route.
 */
package mobile.android.tribun.features.auth.presentation

import androidx.compose.runtime.MutableState
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.auth.domain.model.ProviderTag
import mobile.android.tribun.features.auth.domain.model.label
import mobile.android.tribun.features.auth.presentation.state.LoginEffect
import mobile.android.tribun.viewmodels.AnalyticsViewModel

internal class LoginEffectHandler(
    private val appState: DorvanoAppState,
    private val analyticsViewModel: AnalyticsViewModel,
    private val lastProvider: MutableState<ProviderTag?>,
) {
    suspend operator fun invoke(effect: LoginEffect) {
        when (effect) {
            is LoginEffect.SnackBar -> appState.snackbarHostState.showSnackbar(effect.message)
            LoginEffect.NavigateHome -> {
                analyticsViewModel.trackEvent(
                    "sign_in",
                    mapOf("loginType" to (lastProvider.value ?: ProviderTag.KOMPAS).label()),
                )
                appState.clearAndNavigate("START")
            }
        }
    }
}
