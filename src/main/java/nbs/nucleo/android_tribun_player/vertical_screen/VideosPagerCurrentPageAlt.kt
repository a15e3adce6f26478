/*
 * Each call returns the pager state's current page when invoked, as VideosPagerCurrentPage does.
 */
package nbs.nucleo.android_tribun_player.vertical_screen

import androidx.compose.foundation.pager.PagerState

class VideosPagerCurrentPageAlt(private val pagerState: PagerState) : () -> Int {
    override fun invoke(): Int  = pagerState.currentPage
}
