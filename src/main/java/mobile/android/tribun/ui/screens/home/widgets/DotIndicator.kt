/*
 * Draws a row of page indicators for an Accompanist pager, one per index up to pageCount, and
 * highlights the pager's current page. pageCount is passed separately from the pager, so a page is
 * highlighted only when currentPage falls in 0 until pageCount.
 */
package mobile.android.tribun.ui.screens.home.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.google.accompanist.pager.PagerState

/**
 * Every indicator is inactiveIndicatorSize tall, so activeIndicatorWidth changes only the width:
 * with 16.dp and 8.dp, the current page is a 16x8 bar beside 8x8 circles.
 */
@Composable
fun DotIndicator(
    pagerState: PagerState,
    pageCount: Int,
    activeColor: Color,
    inactiveColor: Color,
    activeIndicatorWidth: Dp,
    inactiveIndicatorSize: Dp,
    indicatorSpacing: Dp
) {
    // spacedBy puts indicatorSpacing only between indicators, while the fixed 16.dp padding
    // surrounds the whole row.
    Row(
        modifier = Modifier
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(indicatorSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A pageCount of zero or less draws no indicators.
        repeat(pageCount) { index ->
            val isActive = index == pagerState.currentPage

            // The current page is shown as a wider rounded bar, the others as circles
            Box(
                modifier = Modifier
                    .size(
                        width = if (isActive) activeIndicatorWidth else inactiveIndicatorSize,
                        height = inactiveIndicatorSize
                    )
                    .background(
                        color = if (isActive) activeColor else inactiveColor,
                        shape = if (isActive) RoundedCornerShape(4.dp) else CircleShape
                    )
            )
        }
    }
}
