package mobile.android.tribun.ui.screens.detail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.ui.general.NewsItemCard
import mobile.android.tribun.ui.general.news.PrimaryRoundTabs
import mobile.android.tribun.ui.screens.detail.components.VideoLocalExperience
import mobile.android.tribun.ui.screens.detail.components.VideoViralList
import mobile.android.tribun.ui.screens.detail.data.listTabDetailNews
import mobile.android.tribun.ui.screens.detail.state.DetailNewsState

/**
 * List item with the tabs under the article (related news, viral videos, local experience videos)
 * and their pager. dirty is the Compose change mask the list builder passes along; it is not read.
 */
@OptIn(ExperimentalPagerApi::class)
class PagerItem(
    private val pagerState: PagerState,
    private val stateDelegate: State<DetailNewsState>,
    private val appState: DorvanoAppState,
    private val dirty: Int
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Column {
            // Tabs and pager share pagerState, so the selected tab and the page shown stay in step.
            PrimaryRoundTabs(tabItems = listTabDetailNews.toList(), pagerState = pagerState)
            HorizontalPager(count = listTabDetailNews.size, state = pagerState) { position ->
                when (listTabDetailNews.getOrNull(position)?.id) {
                    "video_viral" -> VideoViralList(pagerState = pagerState)
                    "video_local_experience" -> VideoLocalExperience()
                    "related_news" -> Column {
                        // A null related list leaves the page empty.
                        stateDelegate.value.detail.related?.forEach { item ->
                            NewsItemCard(
                                news = item,
                                modifier = Modifier,
                                onClick = remember(item, appState) { BookmarkNewsClick(item, appState) }
                            )
                        }
                    }
                    else -> Box(modifier = Modifier.height(1.dp)) {}
                }
            }
        }
        Spacer(modifier = Modifier.height(12.dp))
    }
}
