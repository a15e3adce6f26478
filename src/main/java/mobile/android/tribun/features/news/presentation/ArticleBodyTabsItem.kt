/*
 * Builds a LazyListScope block that adds a single list item: a round tab row above a horizontal
 * pager, then a 12dp gap. Both the tabs and the pager receive the same PagerState. Each page's
 * content is chosen by the id of the listTabDetailNews entry at that position.
 */
package mobile.android.tribun.features.news.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState

import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.news.presentation.state.ArticleDetailState
import mobile.android.tribun.ui.general.NewsItemCard
import mobile.android.tribun.ui.general.news.PrimaryRoundTabs
import mobile.android.tribun.ui.screens.detail.components.VideoLocalExperience
import mobile.android.tribun.ui.screens.detail.components.VideoViralList
import mobile.android.tribun.ui.screens.detail.data.listTabDetailNews

@OptIn(ExperimentalPagerApi::class)
private fun article_ArticleBodyTabsItem(
    pagerState: PagerState,
    state: ArticleDetailState,
    appState: DorvanoAppState,
): LazyListScope.() -> Unit = {
    item {
        Column {
            PrimaryRoundTabs(
                tabItems = listTabDetailNews.toList(),
                pagerState = pagerState,
            )

            // The page count comes from the same listTabDetailNews used for the tabs, so page
            // positions match tab indices. getOrNull yields null for a position outside the list,
            // which falls to the else branch.
            HorizontalPager(
                count = listTabDetailNews.size,
                state = pagerState,
            ) { position ->
                when (listTabDetailNews.getOrNull(position)?.id) {
                    "video_viral" -> VideoViralList(pagerState = pagerState)
                    "video_local_experience" -> VideoLocalExperience()
                    "related_news" -> Column {
                        // A null related list draws an empty page. Each card's click handler is
                        // remembered against item and appState, so it is rebuilt only when one of
                        // them changes.
                        state.data.related?.forEach { item ->
                            NewsItemCard(
                                news = item,
                                modifier = Modifier,
                                onClick = remember(item, appState) { ArticleBodyBookmarkAction(item, appState) },
                            )
                        }
                    }
                    // Unknown tab: 1dp placeholder
                    else -> Box(modifier = Modifier.height(1.dp)) {}
                }
            }
        }

        // The Spacer sits after the Column inside the same list item.
        Spacer(modifier = Modifier.height(12.dp))
    }
}
