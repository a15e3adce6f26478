/*
 * Wraps the shared LoadMoreRow as an internal LazyItemScope extension, so it can only be called
 * inside a lazy list item.
 */
package mobile.android.tribun.ui.screens.video.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import mobile.android.tribun.shared.ui.components.LoadMoreRow

@Composable
internal fun LazyItemScope.PagingLiveListLoadMore() {
    LoadMoreRow()
}
