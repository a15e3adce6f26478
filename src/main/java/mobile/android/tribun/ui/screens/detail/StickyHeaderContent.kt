package mobile.android.tribun.ui.screens.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.ui.screens.home.HomeViewModel
import mobile.android.tribun.ui.screens.home.components.TrendingTagList

/**
 * Sticky header of the detail list: the trending tags the home view model loaded.
 * dirty is the Compose change mask the list builder passes along; the header does not read it.
 */
class StickyHeaderContent(
    private val homeViewModel: HomeViewModel,
    private val appState: DorvanoAppState,
    private val dirty: Int
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        TrendingTagList(homeViewModel, appState)
    }
}
