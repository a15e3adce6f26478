/*
 * Returns the lazy list's visible item info on each call, reading layoutInfo fresh instead of
 * keeping an earlier result.
 */
package mobile.android.tribun.ui.screens.comment

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState

internal class VisibleItemsProvider(private val lazyListState: LazyListState) : () -> List<LazyListItemInfo> {
    override fun invoke(): List<LazyListItemInfo> {
        return lazyListState.layoutInfo.visibleItemsInfo
    }
}
