/*
 * Triggers loading of the next page for a Compose lazy grid or list once scrolling nears the end
 * and pagination is idle. Each composable derives a reached-bottom flag from the scroll state's
 * layout info and combines it with the current PaginationState. A LaunchedEffect keyed on that
 * combined flag then calls loadData.
 */
package mobile.android.tribun.tribun_me.utils.pagination

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

@Composable
fun PaginationLazyGrid(
    paginationState: () -> PaginationState,
    lazyState: LazyGridState,
    threshold: Int,
    additionalItemCount: Int? = null,
    loadData: () -> Unit,
) {
    // rememberUpdatedState lets the remembered derivedStateOf read the latest argument without
    // being rebuilt.
    val updatedAdditionalItemCount by rememberUpdatedState(additionalItemCount)
    val reachedBottom: Boolean by remember {
        derivedStateOf {
            lazyState.reachedBottom(threshold, updatedAdditionalItemCount)
        }
    }

    val updatedResultType by rememberUpdatedState(paginationState())

    val allowPagination by remember {
        derivedStateOf {
            reachedBottom && updatedResultType == PaginationState.Idle
        }
    }

    // The effect restarts only when the flag changes, so staying at the bottom loads once; a
    // Loading-then-Idle cycle flips it false and true, loading again.
    LaunchedEffect(allowPagination) {
        if (allowPagination) {
            loadData()
        }
    }
}

@Composable
fun PaginationLazyList(
    resultType: PaginationState,
    lazyState: LazyListState,
    threshold: Int,
    loadData: () -> Unit,
) {
    val reachedBottom: Boolean by remember {
        derivedStateOf {
            lazyState.reachedBottom(threshold)
        }
    }

    val updatedResultType by rememberUpdatedState(resultType)

    val allowPagination by remember {
        derivedStateOf {
            reachedBottom && updatedResultType == PaginationState.Idle
        }
    }

    LaunchedEffect(allowPagination) {
        if (allowPagination) {
            loadData.invoke()
        }
    }
}



fun LazyListState.reachedBottom(threshold: Int): Boolean {
    val itemCount = layoutInfo.totalItemsCount
    val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()
    val lastItemIndex = lastVisibleItem?.index ?: 0

    // With 20 items and threshold 5, this holds once the last visible index reaches 15; an empty
    // list never triggers.
    return itemCount != 0 && lastItemIndex >= (itemCount - threshold)
}

fun LazyGridState.reachedBottom(
    threshold: Int,
    additionalItemCount: Int?,
): Boolean {
    // Extra grid items (e.g. headers) are left out of both the count and the index
    val actualExtraItemsCount = additionalItemCount ?: 0

    val itemCount = (layoutInfo.totalItemsCount - actualExtraItemsCount).coerceAtLeast(0)

    val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()
    var lastItemIndex = lastVisibleItem?.index ?: 0

    // With 2 extra items and 22 in total, index 16 becomes 14, below the 20 - 5 = 15 bound, so the
    // result is false.
    lastItemIndex -= actualExtraItemsCount
    lastItemIndex = lastItemIndex.coerceAtLeast(0)

    return itemCount != 0 && lastItemIndex >= (itemCount - threshold)
}
