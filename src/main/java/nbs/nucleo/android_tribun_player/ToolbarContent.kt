/*
 * Shows the detail toolbar only while the current UI transition allows it. It passes in the
 * bookmark and share-loading states, plus back, bookmark and share callbacks bound to the activity
 * and the given coroutine scope.
 */
package nbs.nucleo.android_tribun_player

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import kotlinx.coroutines.CoroutineScope

import nbs.nucleo.android_tribun_player.essential_screen.ToolbarDetailVod
import nbs.nucleo.android_tribun_player.model.UiStateTransition

/**
 * Renders the detail toolbar when the current UI state makes it visible
 */
class ToolbarContent(
    private val activity: TribunNucleoDetailActivity,
    private val currentUiStateTransition: State<UiStateTransition>,
    private val isBookmarked: State<Boolean>,
    private val scope: CoroutineScope,
    private val isLoadingShare: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // When isToolbarVisible is false nothing is emitted, so the toolbar leaves the layout
        // entirely.
        if (currentUiStateTransition.value.isToolbarVisible) {
            // isLoading reflects isLoadingShare, which ShareFlowCollector updates from Loading
            // states.
            ToolbarDetailVod(
                isBookmarked = isBookmarked.value,
                onClickGoBack = BackNavigationAction(activity),
                onClickBookmark = BookmarkAction(activity, scope),
                onClickShare = ShareAction(activity, scope),
                isLive = activity.isLive,
                isLoading = isLoadingShare.value
            )
        }
    }
}
