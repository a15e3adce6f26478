package mobile.android.tribun.ui.general.seach

import androidx.compose.runtime.Composable
import mobile.android.tribun.shared.ui.components.LoadMoreRow

/** Footer spinner while the next page of search results loads. */
@Composable
fun LoadingItem() {
    LoadMoreRow()
}
