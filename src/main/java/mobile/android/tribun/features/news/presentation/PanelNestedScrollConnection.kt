/*
 * Ties the article body panel's anchored drag state to nested scrolling of its content. Each
 * callback does nothing while readyState is false. Scroll deltas are fed to the panel as raw
 * drags, and only the part it took is reported as consumed. Flings settle the panel on an anchor,
 * and no velocity is ever reported as consumed.
 */
package mobile.android.tribun.features.news.presentation

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

import mobile.android.tribun.features.news.presentation.constant.PanelArticleBody

// Upward scrolls drag the panel before the content; leftover downward scrolls drag it back.
@OptIn(ExperimentalFoundationApi::class)
class PanelNestedScrollConnection(
    private val readyState: State<Boolean>,
    private val panelState: AnchoredDraggableState<PanelArticleBody>
) : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        if (!readyState.value) return Offset.Zero
        val diff = available.y
        return if (diff < 0f) {
            // The panel takes only what fits before its anchor bound. With 15 px left, a -40 delta
            // consumes -15, and the remaining -25 reaches the content.
            val consumed = panelState.dispatchRawDelta(diff)
            Offset(x = 0f, y = consumed)
        } else Offset.Zero
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        if (!readyState.value) return Offset.Zero
        val diff = available.y
        return if (diff > 0f) {
            val used = panelState.dispatchRawDelta(diff)
            Offset(x = 0f, y = used)
        } else Offset.Zero
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        if (readyState.value && available.y < 0f) panelState.settle(available.y)
        return Velocity.Zero
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        // Settle runs even with zero leftover velocity, so a slow release still settles the panel
        // on an anchor.
        if (readyState.value) panelState.settle(available.y)
        return Velocity.Zero
    }
}
