/*
 * Shows the user's profile, picking what to draw from the view model's user state and the
 * subscription loading state. On first composition it logs a screen view and asks the view model
 * to load the user and the subscription status. When the connectivity container retries, it asks
 * for both again. A loaded user gets the profile content, a `None` state sends the app to the
 * login route, and any other state except loading shows the error screen.
 */
package mobile.android.tribun.features.profile.presentation.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.UIState
import mobile.android.tribun.features.auth.presentation.navigation.AuthRoute
import mobile.android.tribun.features.profile.presentation.ProfileViewModel
import mobile.android.tribun.features.profile.presentation.constants.ProfileAction
import mobile.android.tribun.services.ConnectivityAwareContainer
import mobile.android.tribun.ui.general.LoadingScreen
import mobile.android.tribun.ui.general.ErrorScreen
import mobile.android.tribun.viewmodels.AnalyticsViewModel

/**
 * Écran du profil utilisateur.
 *
 * Le contenu est enveloppé dans un ConnectivityAwareContainer qui recharge
 * l'utilisateur et l'abonnement lors d'une nouvelle tentative de connexion.
 */
@Composable
fun ProfileScreen(
    appState: DorvanoAppState,
    modifier: Modifier,
    googleSignInClient: GoogleSignInClient,
    viewModel: ProfileViewModel = hiltViewModel(),
    onBackPressed: () -> Unit,
    onCLick: (ProfileAction) -> Unit,
    analyticsViewModel: AnalyticsViewModel = hiltViewModel()
){
    // ANALYTICS: Tracker d'écran simplifié
    LaunchedEffect(Unit) {
        // `LaunchedEffect(Unit)` has a constant key, so this block runs once when the screen
        // enters composition. Recomposition does not run it again, but a fresh entry into
        // composition does.
        analyticsViewModel.trackScreen(
            screenName = "ProfileScreen",
            screenClass = "ProfileScreen"
        )
        
        // CHARGEMENT UNIQUE: Données déclenchées une seule fois
        viewModel.checkUser()
        // This is the same pair of calls, in the same order, that `onRetry` makes further down, so
        // a retry reloads exactly what the first load fetched.
        viewModel.checkSubscribeStatus()
    }

    // Copying the state into a local `val` lets the `is` checks in the `when` smart-cast it, which
    // is what makes `uiState.user` readable in the `SuccessUser` branch.
    val uiState = viewModel.uiState
    // `collectAsState()` without an initial value only exists for a `StateFlow`. Every new
    // subscription value recomposes this screen, and the code reads both its `data` and its
    // `isLoading` flag.
    val subscription by viewModel.nbsPreference.collectAsState()

    // ConnectivityAwareContainer pour la gestion de la connectivité
    ConnectivityAwareContainer(
        content = {
        Box(modifier = Modifier.fillMaxSize()) {
                // CONTENU PRINCIPAL: Gestion des états
                when (uiState) {
                    is UIState.Loading -> LoadingScreen(modifier)
                    is UIState.SuccessUser -> ProfileContent(
                        user = uiState.user,
                        subscription = subscription.data,
                        viewModel = viewModel,
                        modifier = modifier,
                        onCLick = onCLick,
                        googleSignInClient = googleSignInClient,
                        onClearUser = { appState.clearAndNavigate("START") },
                        appState = appState,
                        analyticsViewModel = analyticsViewModel
                    )
                    is UIState.None -> {
                        // Redirection simple vers login
                        LaunchedEffect(Unit) {
                            // Navigation sits inside a keyed effect so it fires once while the
                            // `None` branch stays composed. Called directly in composition, it
                            // would fire again on every recomposition.
                            appState.navigate(AuthRoute.Login.build("profile"))
                        }
                    }
                    else -> ErrorScreen(modifier)
                }
                
                // LOADING SUBSCRIPTION: Overlay uniquement
                if (subscription.isLoading) {
                    // This Box is declared after the `when` inside the same parent Box, so it
                    // draws on top of it. Its white background hides whatever state content is
                    // underneath while the subscription loads.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.White),
                        contentAlignment = Alignment.Center
                    ) {
                        // The centered 40 dp spinner is the only thing visible during that
                        // overlay.
                        CircularProgressIndicator(
                            modifier = Modifier.size(40.dp)
                        )
                    }
                }
            }
        },
        onRetry = {
            // ACTION DE RELOAD: Rechargement des données
            viewModel.checkUser()
            viewModel.checkSubscribeStatus()
        }
    )

    BackHandler(false){
        onBackPressed()
    }
}
