/*
 * Collects the VOD content view model's shareFlow and hands each state to a new
 * ShareFlowCollector, suspending for as long as the flow keeps emitting.
 */
package nbs.nucleo.android_tribun_player

import android.content.Context

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects ShareFlow events from the VOD content view model
 */
class ShareFlowLauncher(
    private val activity: TribunNucleoDetailActivity,
    private val isLoadingShare: MutableState<Boolean>,
    private val context: Context
) {
    suspend fun invokeSuspend(scope: CoroutineScope) {
        // collectLatest cancels a handler that has not finished when a newer state arrives.
        activity.vodContentViewModel.shareFlow.collectLatest { state ->
            ShareFlowCollector(isLoadingShare, activity, context).invokeSuspend(state)
        }
    }
}
