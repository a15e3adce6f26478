package nbs.nucleo.android_tribun_player

import android.content.Context

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.flow.collectLatest

/** Collects share events from the VOD content view model, handling only the latest one. */
internal suspend fun TribunNucleoDetailVerticalActivity.collectShareFlow(
    isLoadingShare: MutableState<Boolean>,
    context: Context,
) {
    // collectLatest cancels a still-running handleShareState when a newer state arrives, so
    // only the last share completes.
    vodContentViewModel.shareFlow.collectLatest { state ->
        handleShareState(state, isLoadingShare, context)
    }
}
