/*
 * Builds the activity's root Compose content. It styles the system bars, creates and publishes the
 * app state, and then shows either the security-detect screen or the main app. The four visibility
 * states passed in are owned by the caller, and each handler built here writes into one of them
 * and into the activity's shared sheet-shown flag. A launched effect handles the start intent, and
 * the loading screen is composed last, after whichever screen was chosen.
 */
package mobile.android.tribun

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import mobile.android.tribun.ui.widgets.SecurityDetectScreen
import nbs.nucleo.android_tribun_player.presentation.navigation.NavigationProvider

private class MainScreenContent(
    private val activity: MainActivity,
    private val gso: GoogleSignInClient,
    private val confirmationVisible: MutableState<Boolean>,
    private val holdPaymentVisible: MutableState<Boolean>,
    private val revokePaymentVisible: MutableState<Boolean>,
    private val bannedVisible: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // SideEffect runs after every successful recomposition, so the white, light-icon bar
        // styling is reapplied each time.
        SideEffect(SetStatusBarsLightAction(activity))

        with(activity) {
            val appState = rememberAppState()
            // Stores the app state on the activity so code outside this composition can reach it;
            // the assignment repeats on every recomposition.
            appStateHolder = appState

            // The activity's navigator is registered with the global provider again on each
            // recomposition.
            NavigationProvider.setAppNavigator(appNavigatorImpl)

            if (isSecurityDetect.value) {
                SecurityDetectScreen()
            } else {
                DorvaNoApp(
                    appState = appState,
                    googleSignInClient = gso,
                    callbackManager = callbackManager,
                    intent = intent,
                    onConfirmationBottomSheetVisibleChange = ConfirmationVisibleChangeHandler(
                        activity = activity,
                        confirmationVisible = confirmationVisible,
                    ),
                    onHoldPaymentBottomSheetVisibleChange = HoldPaymentChangeHandler(
                        activity = activity,
                        holdPaymentVisible = holdPaymentVisible,
                    ),
                    onRevokePaymentBottomSheetVisibleChange = RevokePaymentChangeHandler(
                        activity = activity,
                        revokePaymentVisible = revokePaymentVisible,
                    ),
                    onBannedBottomSheetVisibleChange = BannedChangeHandler(
                        activity = activity,
                        bannedVisible = bannedVisible,
                    ),
                )
            }

            // This effect is keyed on appState, so the intent is handled when the effect first
            // starts and again only if a different appState arrives. A new HandleIntentEffect
            // instance by itself does not restart it.
            LaunchedEffect(appState, HandleIntentEffect(activity, appState))
            // The loading screen is composed in addition to the screen chosen above, not instead
            // of it.
            if (isLoading.value) {
                LoadingMainScreen()
            }
        }
    }
}
