/*
 * Loads the next page when a lazy list nears its end, calling loadData whenever "at bottom and
 * state is Idle" turns true.
 */
package nbs.nucleo.android_tribun_player.utils

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

@Composable
fun PaginationLazyList(
    resultType: PaginationState,
    lazyScrollState: LazyListState,
    threshold: Int,
    loadData: () -> Unit
) {
    val isAtBottom by remember {
        derivedStateOf {
            lazyScrollState.reachedBottom(threshold)
        }
    }

    // Lets the remembered derived state below read the newest resultType, since remember would
    // otherwise keep the value from the first composition.
    val updatedResultType by rememberUpdatedState(resultType)

    val allowPagination by remember {
        derivedStateOf {
            isAtBottom && updatedResultType == PaginationState.Idle
        }
    }

    LaunchedEffect(key1 = allowPagination) {
        if (allowPagination) {
            loadData()
        }
    }
}

fun LazyListState.reachedBottom(
    threshold: Int
): Boolean {
    val totalItemsCount = layoutInfo.totalItemsCount

    val lastVisibleItemIndex =
        layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0

    // With 20 items and threshold 3, a last visible index of 17 gives 17 >= 17, so this returns
    // true. An empty list always returns false.
    return totalItemsCount != 0 && lastVisibleItemIndex >= totalItemsCount - threshold
}
