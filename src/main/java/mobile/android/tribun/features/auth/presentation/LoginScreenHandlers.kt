/*
 * Turns each LoginScreen callback into a call on a handler object built from the arguments.
 * loginEffect keeps one handler for every effect it receives, while each other call here builds a
 * fresh handler and runs it at once, so nothing carries over between those calls.
 */
package mobile.android.tribun.features.auth.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import com.facebook.FacebookException
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.auth.domain.model.ProviderTag
import mobile.android.tribun.features.auth.presentation.state.LoginEffect
import mobile.android.tribun.viewmodels.AnalyticsViewModel

/**
 * The calls LoginScreen makes, each handing over to its handler class in this package.
 */
internal fun loginEffect(
    appState: DorvanoAppState,
    analyticsViewModel: AnalyticsViewModel,
    lastProvider: MutableState<ProviderTag?>,
): suspend (LoginEffect) -> Unit {
    // This handler is built once per loginEffect call, so a caller that calls loginEffect again
    // gets a new handler.
    val handler = LoginEffectHandler(appState, analyticsViewModel, lastProvider)
    return { effect -> handler(effect) }
}

/**
 * The handler object itself is returned as the tap callback, so the same object runs on every tap
 * offset.
 */
internal fun privacyTapHandler(
    annotatedPrivacyString: AnnotatedString,
    textLayout: MutableState<TextLayoutResult?>,
    appState: DorvanoAppState,
): (Offset) -> Unit = PrivacyTextClickHandler(annotatedPrivacyString, textLayout, appState)

internal suspend fun onGoogleNoAccount(appState: DorvanoAppState) = GoogleSignInFailedHandler(appState)()

/**
 * This is the only entry here that does not suspend, so it can be called outside a coroutine.
 */
internal fun onGoogleSignedIn(viewModel: AuthViewModel, account: GoogleSignInAccount) =
    GoogleLoginPerformer(viewModel, account)()

internal suspend fun onGoogleSignInError(appState: DorvanoAppState, e: ApiException) =
    GoogleSignInErrorHandler(appState, e)()

internal suspend fun onFacebookCancel(appState: DorvanoAppState) = FacebookCancelHandler(appState)()

internal suspend fun onFacebookError(appState: DorvanoAppState, error: FacebookException) =
    FacebookErrorHandler(appState, error)()
