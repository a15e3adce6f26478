/*
 * Draws a horizontally scrollable row of pill-shaped tabs, one for each TabItem, that follows and
 * drives a pager. The bar keeps no selection state of its own: every tab compares its index with
 * pagerState.currentPage to pick its colors. Tapping a tab launches an animated scroll of the
 * pager, and when the page changes the bar recomposes with the new highlight. A tab titled "Live
 * Update" gets a leading icon.
 */
package mobile.android.tribun.ui.screens.news.components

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
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.launch
import mobile.android.tribun.R
import mobile.android.tribun.shared.ui.theme.BlueTribun
import mobile.android.tribun.shared.ui.theme.DarkGrey
import mobile.android.tribun.shared.ui.theme.DividerBorder
import mobile.android.tribun.ui.general.news.TabItem

/**
 * Because the highlight comes from pagerState, swiping the pager updates the selected tab just as
 * a tap does.
 */
@Composable
fun SectionTabBar(
    data: List<TabItem>,
    pagerState: PagerState,
    setSelected: Unit? = null
) {

    // animateScrollToPage is a suspend function, so tap handlers launch it in this scope, which is
    // cancelled when the bar leaves composition.
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The empty indicator and divider lambdas remove the default underline and bottom line, so
        // only the background fill shows which tab is selected.
        ScrollableTabRow(
            selectedTabIndex = pagerState.currentPage,
            containerColor = Color.White,
            edgePadding = 0.dp,
            indicator = {},
            divider = {}
        ) {
            // Tab i maps to pager page i, so the order of data must match the pager's page order.
            data.forEachIndexed { index, item ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = {
                        coroutineScope.launch {
                            // For example, tapping the third tab animates the pager to page 2.
                            pagerState.animateScrollToPage(index)
                        }
                    },
                    modifier = Modifier
                        .height(37.dp)
                        .padding(2.dp)
                        .background(
                            if (pagerState.currentPage == index) BlueTribun else DividerBorder,
                            shape = RoundedCornerShape(20.dp)
                        ),
                    text = {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The match is exact and case-sensitive, so only a title of exactly
                            // "Live Update" gets the icon and the 5dp gap.
                            if (item.title == "Live Update") {
                                Icon(
                                    painter = painterResource(id = R.drawable.live),
                                    contentDescription = "live update",
                                    tint = if (pagerState.currentPage == index) Color.White else DarkGrey
                                )
                                Spacer(modifier = Modifier.width(5.dp))
                            }
                            // The text color uses the same check as the background: white on
                            // BlueTribun when selected, DarkGrey on DividerBorder otherwise.
                            Text(
                                text = item.title,
                                color = if (pagerState.currentPage == index) Color.White else DarkGrey,
                                textAlign = TextAlign.Center,
                            )
                        }
                    },
                )
            }
        }
    }


}
