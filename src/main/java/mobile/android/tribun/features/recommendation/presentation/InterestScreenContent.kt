/*
 * Shows the interest picker while its state lives outside. The caller owns the exit-sheet flag,
 * the saving flag and the selection; this function only reads them and reports changes back. The
 * save action and the exit button are long-lived, so they receive State holders made with
 * rememberUpdatedState and read the latest values when tapped, not the values from when they were
 * created. The topic area switches on interestState between a three-column grid, an error message
 * and a loading shimmer.
 */
package mobile.android.tribun.features.recommendation.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mobile.android.tribun.features.recommendation.domain.model.InterestTopic
import mobile.android.tribun.features.recommendation.presentation.components.InterestPickShimmer
import mobile.android.tribun.features.recommendation.presentation.state.RecommendationState
import mobile.android.tribun.shared.analytics.InterestMode
import mobile.android.tribun.viewmodels.AnalyticsViewModel

/**
 * The interest picker: a grid of topics to toggle, "Simpan" to save the picks (enabled only when
 * the view model allows a submit, and not while saving), and a sheet that asks before leaving
 * with unsaved picks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun InterestScreenContent(
    showExitSheet: Boolean,
    onShowExitSheetChange: (Boolean) -> Unit,
    sheetState: SheetState,
    scrollBehavior: TopAppBarScrollBehavior,
    modifier: Modifier,
    saving: Boolean,
    hasUnsavedChanges: Boolean,
    onExitWithoutSave: () -> Unit,
    interestState: RecommendationState<List<InterestTopic>, Unit>,
    selectedAliases: Set<String>,
    viewModel: RecommendationViewModel,
    canSubmit: Boolean,
    analyticsViewModel: AnalyticsViewModel,
    interestMode: InterestMode,
) {
    // Each holder is refreshed on every recomposition, so a reader built once still sees the
    // current value at the moment of the tap.
    val savingState = rememberUpdatedState(saving)
    val unsavedState = rememberUpdatedState(hasUnsavedChanges)
    val selectedState = rememberUpdatedState(selectedAliases)
    // The exit button opens the sheet through this holder; the screen keeps the real flag.
    val exitSheet = remember { mutableStateOf(showExitSheet) }
    LaunchedEffect(showExitSheet) { exitSheet.value = showExitSheet }
    // Reports a local change to the caller only when the two flags differ, which stops echoes.
    // When the exit button sets true while the caller holds false, onShowExitSheetChange(true)
    // runs; the caller then passes true, the first effect copies it, and this effect sees equal
    // values and stays quiet.
    LaunchedEffect(exitSheet.value) {
        if (exitSheet.value != showExitSheet) onShowExitSheetChange(exitSheet.value)
    }
    // Keyed without the selection, so the action is built once per view model and mode and reads
    // the picks through selectedState; passing selectedAliases directly would save the set from
    // when the action was built.
    val onSave = remember(analyticsViewModel, interestMode, viewModel) {
        SaveInterestsAction(analyticsViewModel, interestMode, viewModel, selectedState)
    }

    // The save button is disabled whenever saving is true, whatever the value of canSubmit.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { Text("Pilih Topik Favoritmu", fontWeight = FontWeight.Bold, fontSize = 16.sp) },
                navigationIcon = { InterestExitButton(savingState, unsavedState, exitSheet, onExitWithoutSave) },
                scrollBehavior = scrollBehavior
            )
        },
        bottomBar = {
            Button(
                onClick = onSave,
                enabled = canSubmit && !saving,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                shape = RoundedCornerShape(40.dp)
            ) {
                // The spinner replaces the label while saving; its description comes from
                // SaveContentDescription.
                if (saving) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(20.dp)
                            .semantics(properties = SaveContentDescription),
                        color = Color.White,
                        strokeWidth = 2.dp
                    )
                } else {
                    Text("Simpan")
                }
            }
        }
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            contentAlignment = Alignment.TopCenter
        ) {
            // Any state other than Success or Error shows the shimmer.
            when (interestState) {
                is RecommendationState.Success -> LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    contentPadding = PaddingValues(12.dp)
                ) {
                    // interestItems fills the grid from the success data and reads the selection
                    // through selectedState.
                    interestItems(interestState, selectedState, viewModel)
                }

                is RecommendationState.Error -> Text(
                    text = "Gagal memuat topik.",
                    modifier = Modifier.padding(16.dp),
                    textAlign = TextAlign.Center
                )

                else -> InterestPickShimmer()
            }
        }
    }

    // The sheet follows the caller's flag, not the local copy, so it appears only after the caller
    // takes in the change reported above.
    if (showExitSheet) {
        // Swiping down or tapping outside only asks the caller to close the sheet; the local copy
        // then follows through the first effect.
        ModalBottomSheet(
            onDismissRequest = { onShowExitSheetChange(false) },
            sheetState = sheetState
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text("Keluar tanpa menyimpan?", fontWeight = FontWeight.Bold, fontSize = 16.sp)
                Text("Topik yang kamu pilih belum disimpan.", fontSize = 14.sp)
                Spacer(Modifier.height(8.dp))
                // The sheet is closed before leaving, so the flag is already false when
                // onExitWithoutSave runs.
                Button(
                    onClick = {
                        onShowExitSheetChange(false)
                        onExitWithoutSave()
                    },
                    modifier = Modifier.fillMaxWidth()
                ) { Text("Keluar") }
                // This button only closes the sheet; the picks and their unsaved state stay as
                // they were.
                OutlinedButton(
                    onClick = { onShowExitSheetChange(false) },
                    modifier = Modifier.fillMaxWidth()
                ) { Text("Lanjut Memilih") }
                Spacer(Modifier.height(16.dp))
            }
        }
    }
}
