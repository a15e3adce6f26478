/*
 * Returns the pager's current page index, read fresh on every call.
 */
package mobile.android.tribun.ui.screens.news

import com.google.accompanist.pager.PagerState

internal class CurrentPageProvider(
    private val pagerState: PagerState
) : () -> Int {
    override fun invoke(): Int = pagerState.currentPage
}
