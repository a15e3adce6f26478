/*
 * Reads the pager's settled page on each call rather than once at construction.
 */
package mobile.android.tribun.features.recommendation.presentation

import androidx.compose.foundation.pager.PagerState

class SettledPageProvider(
    private val pagerState: PagerState
) : () -> Int {
    override fun invoke(): Int = pagerState.settledPage
}
