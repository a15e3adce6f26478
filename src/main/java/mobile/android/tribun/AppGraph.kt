package mobile.android.tribun

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.facebook.CallbackManager
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import mobile.android.tribun.features.event.presentation.navigation.eventNavGraph
import mobile.android.tribun.features.loyalty.presentation.navigation.loyaltyNavGraph
import mobile.android.tribun.features.notification.presentation.navigation.notificationNavGraph
import mobile.android.tribun.features.profile.presentation.navigation.aboutNavGraph
import mobile.android.tribun.features.profile.presentation.navigation.deleteAccountNavGraph
import mobile.android.tribun.features.profile.presentation.navigation.privacyNavGraph
import mobile.android.tribun.features.profile.presentation.navigation.profileNavGraph
import mobile.android.tribun.features.services.presentation.navigation.servicesNavGraph
import mobile.android.tribun.model.VideoDetail
import mobile.android.tribun.model.detail_news.DetailNews
import mobile.android.tribun.navigation.tribunMeNavGraph
import mobile.android.tribun.tribun_me.components.toast.TribunMeToasterState
import mobile.android.tribun.ui.screens.home.HomeScreen
import mobile.android.tribun.ui.screens.search.SearchViewModel
import mobile.android.tribun.viewmodels.AppViewModel

/**
 * The routes of the app's NavHost: the home screen at START and every feature's graph. The
 * arguments are the shell's shared state (sheets, current news and video item, search, toaster)
 * for the screens registered here.
 */
fun NavGraphBuilder.appGraph(
    appState: DorvanoAppState,
    model: AppViewModel,
    callbackManager: CallbackManager,
    gso: GoogleSignInClient,
    callbackBottomSheetSubscription: (Boolean) -> Unit,
    callbackBottomSheetHoldPayment: (Boolean) -> Unit,
    callbackBottomSheetRevoke: (Boolean) -> Unit,
    callbackBottomSheetBanned: (Boolean, Boolean) -> Unit,
    currentNewsItem: MutableState<DetailNews?>,
    bottomSheetState: ModalBottomSheetState,
    navState: State<NavBackStackEntry?>,
    currentVideoItem: MutableState<VideoDetail?>,
    searchViewModel: SearchViewModel,
    toasterState: TribunMeToasterState,
) {
    composable(Destination.START) {
        HomeScreen(
            appState = appState,
            callbackBottomSheetSubscription = callbackBottomSheetSubscription,
            callbackBottomSheetHoldPayment = callbackBottomSheetHoldPayment,
            callbackBottomSheetRevoke = callbackBottomSheetRevoke,
            callbackBottomSheetBanned = callbackBottomSheetBanned,
        )
    }
    servicesNavGraph(appState)
    notificationNavGraph(appState)
    profileNavGraph(appState, Modifier, gso)
    privacyNavGraph(Modifier)
    aboutNavGraph(Modifier)
    deleteAccountNavGraph(Modifier, model)
    eventNavGraph(appState)
    loyaltyNavGraph(appState)
    tribunMeNavGraph(appState)
}
