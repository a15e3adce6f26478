package mobile.android.tribun

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import mobile.android.tribun.ui.widgets.SecurityDetectScreen
import nbs.nucleo.android_tribun_player.presentation.navigation.NavigationProvider

/**
 * MainActivity's root: the app shell (DorvaNoApp) on one DorvanoAppState that the activity keeps
 * for intents arriving later, or the security screen in its place when RASP has detected a threat. Only one subscription sheet opens at a time: a request while one is
 * shown is ignored. The activity's intent (deep link, push notification) is handled once the
 * shell is there; a loading veil covers it while a short video is fetched.
 */
@Composable
fun Dorvano(
    context: MainActivity,
    googleSignInClient: GoogleSignInClient,
    onShowConfirmationBottomSheet: () -> Unit,
    onShowConfirmationHoldPaymentBottomSheet: () -> Unit,
    onShowConfirmationRevokePaymentBottomSheet: () -> Unit,
    onShowConfirmationBannedBottomSheet: () -> Unit,
) {
    val appState = rememberAppState()
    context.appStateHolder = appState
    NavigationProvider.appNavigator = context.appNavigatorImpl

    fun showOnce(shouldShow: Boolean, show: () -> Unit) {
        if (shouldShow && !context.isSubscriptionBottomSheetShown.value) {
            show()
            context.isSubscriptionBottomSheetShown.value = true
        }
    }

    if (context.isSecurityDetect.value) {
        SecurityDetectScreen()
    } else DorvaNoApp(
        appState = appState,
        gso = googleSignInClient,
        callbackManager = context.callbackManager,
        intent = context.intent,
        callbackBottomSheetSubscription = { showOnce(it, onShowConfirmationBottomSheet) },
        callbackBottomSheetHoldPayment = { showOnce(it, onShowConfirmationHoldPaymentBottomSheet) },
        callbackBottomSheetRevoke = { showOnce(it, onShowConfirmationRevokePaymentBottomSheet) },
        callbackBottomSheetBanned = { shouldShow, openSettings ->
            showOnce(shouldShow) {
                context.isOpenSettingsSubscription.value = openSettings
                onShowConfirmationBannedBottomSheet()
            }
        },
    )

    LaunchedEffect(appState) {
        context.handleIntentDeeplink(context.intent, appState)
        context.handlePushNotification(context.intent, appState)
    }
    if (context.isLoading.value) {
        LoadingMainScreen()
    }
}
