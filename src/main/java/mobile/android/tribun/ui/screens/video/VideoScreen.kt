/*
 * Renders the video screen as a trending tag row, a tab strip and a horizontal pager with one
 * VideoSectionList per tab. The tabs are a fixed "Semua" tab followed by the loaded video
 * sections. On entry it asks the view models for the ads config, the trending tags and the
 * sections, and shows a shimmer until sections are present. The pager's current page drives
 * VideoViewModel.updateSection and the analytics calls, while sectionTo can move the pager to a
 * tab once the tabs exist. Every page shares the same two paging lists collected from
 * VideoViewModel.
 */
package mobile.android.tribun.ui.screens.video

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.flow.first
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.services.ConnectivityAwareContainer
import mobile.android.tribun.shared.analytics.ScreenAnalyticsConstants
import mobile.android.tribun.shared.ui.components.ShimmerVideoList
import mobile.android.tribun.ui.general.news.PrimaryRoundTabs
import mobile.android.tribun.ui.general.news.TabItem
import mobile.android.tribun.ui.screens.home.HomeViewModel
import mobile.android.tribun.ui.screens.home.components.TrendingTagList
import mobile.android.tribun.ui.screens.video.components.VideoSectionList
import mobile.android.tribun.viewmodels.AnalyticsViewModel
import mobile.android.tribun.viewmodels.VideoViewModel

/**
 * sectionTo is matched against tab ids; null or "none" leaves the pager where it is.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun VideoScreen(
    modifier: Modifier = Modifier,
    sectionTo : String ?= null,
    viewModel: VideoViewModel = hiltViewModel(),
    homeViewModel: HomeViewModel = hiltViewModel(),
    analyticsViewModel: AnalyticsViewModel = hiltViewModel(),
    appState: DorvanoAppState
){
    // Page 0 is always the "Semua" tab, so unless sectionTo moves the pager, the first
    // updateSection call uses the id "semua".
    val pagerState = rememberPagerState(initialPage = 0)
    val stateSection by viewModel.stateVideoSectionList.collectAsState()
    val showAdsVideo by viewModel.showAdsVideo
    val videoList = viewModel.videoPagingFlow.collectAsLazyPagingItems()
    val liveList = viewModel.livePagingFlow.collectAsLazyPagingItems()
    val selectedSectionVid by viewModel.selectedSectionVid.collectAsState()

    // derivedStateOf makes readers recompose only when the page index changes, not on every scroll
    // offset frame.
    val currentPage by remember { derivedStateOf { pagerState.currentPage } }
    // Remembered outside the loading branch, so it survives the shimmer replacing the tabs. When
    // the page effect below restarts on the same page, the guard stops it from repeating the
    // section update and analytics.
    val lastExecutedPage = remember { mutableStateOf<Int?>(null) }

    // Keyed on Unit, so this runs once each time VideoScreen enters composition.
    LaunchedEffect(Unit) {
        viewModel.fetchAdsConfig()
    }

    LaunchedEffect(Unit) {
        homeViewModel.loadTrendingTag()
        viewModel.loadSection()
    }

    // Reruns whenever the selected category changes. An empty id or "home" additionally loads the
    // live and viral lists on HomeViewModel.
    LaunchedEffect(selectedSectionVid.categoryXid) {
        if (selectedSectionVid.categoryXid.isEmpty() || selectedSectionVid.categoryXid == "home") {
            homeViewModel.loadVideoLiveList()
            homeViewModel.loadVideoViral()
        }
    }

    // onRetry repeats the trending tag and section loads and refreshes both paging lists. It does
    // not call fetchAdsConfig again.
    ConnectivityAwareContainer(
        content = {
            if (stateSection.isLoading || stateSection.list.isEmpty()) {
                ShimmerVideoList(count = 5)
            } else {
                // Sections with a null name are dropped, so tab indices do not line up with
                // section indices. For example, sections A, B (no name) and C give the tabs Semua,
                // A and C, and page 2 is C.
                val tabs = listOf(
                    TabItem(
                        title = "Semua",
                        id = "semua",
                    )
                ) + stateSection.list.mapNotNull { section ->
                    section.name?.let { name ->
                        TabItem(
                            title = name,
                            id = section.xid,
                            orientationId = section.videoOrientation?.id?.toString()
                        )
                    }
                }

                // Jump to the requested section once the tabs are known; unknown ids fall back to the first tab
                LaunchedEffect(sectionTo) {
                    // "none" means no jump is requested. The pager has no pages until its first
                    // layout, which comes after this effect starts: wait for them, then jump.
                    if (sectionTo != null && sectionTo != "none") {
                        snapshotFlow { pagerState.pageCount }.first { it > 0 }
                        // An id that matches no tab gives -1, which becomes 0, so the pager goes
                        // to "Semua".
                        val index = tabs.indexOfFirst { it.id == sectionTo }.takeIf { it >= 0 } ?: 0
                        pagerState.animateScrollToPage(index)
                    }
                }

                // Indexes tabs by the pager page, which relies on the pager count below being
                // tabs.size.
                LaunchedEffect(currentPage) {
                    if (lastExecutedPage.value != currentPage) {
                        lastExecutedPage.value = currentPage
                        // A null id or orientation is passed on as an empty string.
                        viewModel.updateSection(
                            tabs[currentPage].id ?: "",
                            tabs[currentPage].orientationId ?: ""
                        )
                        // segmentType is "Live" only when the tab id is exactly "LIVE"; every
                        // other tab, including "Semua", is reported as "Video".
                        analyticsViewModel.trackEvent(
                            "page_navigation",
                            mapOf(
                                "segmentPage" to "Video Page",
                                "segmentType" to if (tabs[currentPage].id == "LIVE") "Live" else "Video",
                                "segmentName" to tabs[currentPage].title
                            )
                        )

                        // Screen tracking is skipped only for a tab with a null id.
                        tabs[currentPage].id?.let { sectionId ->
                            analyticsViewModel.trackScreen(
                                ScreenAnalyticsConstants.VIDEO.SCREEN_NAME.SECTION(sectionId),
                                "VideoScreen"
                            )
                        }
                    }
                }

                Box(modifier = modifier.background(color = Color.White)) {
                    Column(
                        modifier = Modifier.background(color = Color.White),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        TrendingTagList(homeViewModel, appState)
                        Spacer(modifier = Modifier.height(4.dp))

                        // The tabs and the pager share pagerState, so a tap on a tab scrolls the
                        // pager and a swipe moves the highlighted tab.
                        PrimaryRoundTabs(
                            tabItems = tabs.toList(),
                            pagerState = pagerState
                        )

                        // The page count comes from the same tabs list, which keeps page indices
                        // valid for tabs[currentPage] above.
                        HorizontalPager(
                            count = tabs.size,
                            state = pagerState,
                        ) { page ->
                            val sectionId = tabs.toList()[page].id

                            // Keying on the section id makes a page's composed state follow its
                            // section rather than its position if the tab list changes.
                            key(sectionId) {
                                Column(
                                    modifier = Modifier.fillMaxSize().background(color = Color.White),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    // All pages receive the same videoList and liveList objects;
                                    // only the section string differs between them.
                                    VideoSectionList(
                                        appState = appState,
                                        section = sectionId.orEmpty(),
                                        adsEnable = showAdsVideo,
                                        lsVideo = videoList,
                                        lsVideoLive = liveList
                                    )
                                }
                            }
                        }
                    }
                }
            }
        },
        onRetry = {
            homeViewModel.loadTrendingTag()
            viewModel.loadSection()
            liveList.refresh()
            videoList.refresh()
        }
    )
}
