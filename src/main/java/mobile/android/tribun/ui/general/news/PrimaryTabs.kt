/*
 * Draws a horizontally scrollable row of rounded, pill-shaped tabs that both follows and drives a
 * pager. No selection is stored here: each recomposition compares every tab's index with
 * pagerState.currentPage. Swipes in the pager therefore move the highlight, and taps move the
 * pager. Background, icon and text colors all come from that comparison.
 */
package mobile.android.tribun.ui.general.news

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.launch
import mobile.android.tribun.R
import mobile.android.tribun.shared.ui.theme.BlueTribun as blueTribun
import mobile.android.tribun.shared.ui.theme.DarkGrey as darkGrey
import mobile.android.tribun.shared.ui.theme.DividerBorder as dividerBorder
import mobile.android.tribun.shared.ui.theme.TribunRedOld as tribunRedOld

/**
 * A tab's list index is used directly as its page number, so the pager's pages should match
 * tabItems in count and order.
 */
@Composable
fun PrimaryRoundTabs(
    height: Dp = 37.dp,
    tabItems: List<TabItem>,
    pagerState: PagerState
) {

    // scrollToPage suspends, so tap handlers need a scope tied to this composition to run it.
    val scope = rememberCoroutineScope()
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The empty indicator and divider lambdas drop the default underline and bottom line,
        // which leaves background color as the only sign of selection.
        ScrollableTabRow(
            selectedTabIndex = pagerState.currentPage,
            containerColor = Color.White,
            edgePadding = 0.dp,
            indicator = { },
            divider = { },
        ) {
            tabItems.forEachIndexed { index, tabItem ->
                val selected = index == pagerState.currentPage
                // The id is matched case-insensitively, so "live" and "Live" also count.
                val isLiveSelected = tabItem.id.equals("LIVE", ignoreCase = true) && selected
                // The background is red for a selected LIVE tab, blue for any other selected tab
                // and the divider color otherwise. For example, with currentPage 2 only the tab at
                // index 2 is colored.
                Tab(
                    selected = selected, onClick = {
                        scope.launch {
                            // This jumps straight to the page without animating.
                            pagerState.scrollToPage(index)
                        }
                    },
                    modifier = Modifier
                        .height(height)
                        .padding(2.dp)
                        .background(
                            if (isLiveSelected) tribunRedOld else if (selected) blueTribun else dividerBorder,
                            shape = RoundedCornerShape(20.dp)
                        ),
                    text = {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // This check compares the title exactly, not the id, so only a tab
                            // titled "Live Update" gets the icon.
                            if (tabItem.title == "Live Update") {
                                Icon(
                                    painter = painterResource(id = R.drawable.live),
                                    contentDescription = "live update",
                                    tint = if (pagerState.currentPage == index) Color.White else darkGrey,
                                )
                                // This gap is added only together with the icon.
                                Spacer(Modifier.width(5.dp))
                            }
                            // The text is white on the selected tab and dark grey otherwise,
                            // matching the icon tint.
                            Text(
                                text = tabItem.title,
                                color = if (pagerState.currentPage == index) Color.White else darkGrey,
                                textAlign = TextAlign.Center
                            )
                        }

                    },

                )
            }
        }
    }
}
