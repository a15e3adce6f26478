/*
 * Shows a screen where the user picks interests, driven by RecommendationViewModel. It reads the
 * interest list, the selection, the submit, unsaved-change and saving flags, and passes them all
 * to InterestScreenContent. One-off effects from the view model go to interestEffect, together
 * with analytics, onSaved and the app state. The list loads once when the screen enters
 * composition, and again through the connectivity wrapper's retry.
 */
package mobile.android.tribun.features.recommendation.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.collectLatest
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.services.ConnectivityAwareContainer
import mobile.android.tribun.shared.analytics.InterestMode
import mobile.android.tribun.viewmodels.AnalyticsViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InterestScreen(
    appState: DorvanoAppState,
    modifier: Modifier = Modifier,
    onSaved: (List<String>) -> Unit,
    onExitWithoutSave: () -> Unit = {},
    viewModel: RecommendationViewModel = hiltViewModel(),
    analyticsViewModel: AnalyticsViewModel = hiltViewModel(),
    interestMode: InterestMode
) {
    // Each flow is collected with collectAsStateWithLifecycle, so collection pauses while the
    // lifecycle is below started, and every new value triggers recomposition.
    val interestState by viewModel.interestState.collectAsStateWithLifecycle()
    val selectedAliases by viewModel.selectedAliases.collectAsStateWithLifecycle()
    val canSubmit by viewModel.canSubmit.collectAsStateWithLifecycle()
    val hasUnsavedChanges by viewModel.hasUnsavedChanges.collectAsStateWithLifecycle()

    // With skipPartiallyExpanded, the exit sheet opens straight to full height instead of stopping
    // halfway.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // rememberSaveable keeps the sheet open across configuration changes; InterestScreenContent
    // changes it through onShowExitSheetChange.
    var showExitSheet by rememberSaveable { mutableStateOf(false) }

    // The nestedScrollConnection of this behavior is attached to the Surface below, so the top bar
    // responds to content scrolling.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    val saveInProgress by viewModel.saveInProgress.collectAsStateWithLifecycle()

    // Back is ignored while saving; with unsaved changes the exit sheet is shown instead of leaving
    BackHandler {
        if (saveInProgress) return@BackHandler
        if (hasUnsavedChanges) {
            showExitSheet = true
        } else {
            onExitWithoutSave()
        }
    }

    // Because the key is Unit, this runs once while the screen stays composed; collectLatest
    // cancels handling of an effect if a newer one arrives first.
    LaunchedEffect(Unit) {
        viewModel.effect.collectLatest { effect ->
            interestEffect(analyticsViewModel, onSaved, appState, effect)
        }
    }

    // Screen tracking and the first fetch also run once per entry into composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        analyticsViewModel.trackScreen("TopicInterestScreen", "TopicInterestScreen")
        viewModel.fetchInterestList()
    }

    ConnectivityAwareContainer(
        content = {
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .nestedScroll(scrollBehavior.nestedScrollConnection)
            ) {
                // The caller's modifier is applied to the content, not to the Surface, which
                // always fills the available size.
                InterestScreenContent(
                    showExitSheet = showExitSheet,
                    onShowExitSheetChange = { showExitSheet = it },
                    sheetState = sheetState,
                    scrollBehavior = scrollBehavior,
                    modifier = modifier,
                    saving = saveInProgress,
                    hasUnsavedChanges = hasUnsavedChanges,
                    onExitWithoutSave = onExitWithoutSave,
                    interestState = interestState,
                    selectedAliases = selectedAliases,
                    viewModel = viewModel,
                    canSubmit = canSubmit,
                    analyticsViewModel = analyticsViewModel,
                    interestMode = interestMode
                )
            }
        },
        onRetry = { viewModel.fetchInterestList() }
    )
}
