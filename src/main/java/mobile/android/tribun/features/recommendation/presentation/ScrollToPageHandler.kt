/*
 * Jumps the pager to a given page without animation, launching the scroll in the app state's
 * coroutine scope so callers need not suspend.
 */
package mobile.android.tribun.features.recommendation.presentation

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.launch
import mobile.android.tribun.DorvanoAppState

class ScrollToPageHandler(
  private val appState: DorvanoAppState,
  private val pagerState: PagerState,
) : (Int) -> Unit {
  override fun invoke(page: Int) {
    appState.coroutineScope.launch { pagerState.scrollToPage(page) }
  }
}
