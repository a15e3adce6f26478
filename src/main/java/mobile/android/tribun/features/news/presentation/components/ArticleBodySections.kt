package mobile.android.tribun.features.news.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.R
import mobile.android.tribun.features.news.presentation.navigation.NewsRoute
import mobile.android.tribun.features.news.presentation.state.ArticleDetailState
import mobile.android.tribun.model.NewsItem
import mobile.android.tribun.model.detail_news.Detail
import mobile.android.tribun.shared.ads.GAMCustomSizeBanner
import mobile.android.tribun.ui.general.NewsItemCard
import mobile.android.tribun.ui.general.news.PrimaryRoundTabs
import mobile.android.tribun.ui.screens.detail.components.AuthorAndEditor
import mobile.android.tribun.ui.screens.detail.components.TagNews
import mobile.android.tribun.ui.screens.detail.components.VideoLocalExperience
import mobile.android.tribun.ui.screens.detail.components.VideoViralList
import mobile.android.tribun.ui.screens.detail.data.listTabDetailNews
import mobile.android.tribun.ui.screens.home.HomeViewModel
import mobile.android.tribun.ui.screens.home.components.CardTrending
import mobile.android.tribun.ui.widgets.gam.SizeGAM

/*
 * The blocks of the article body list (ArticleBody in ArticleDetailScreen), built on the same
 * pieces the older detail screen uses.
 */

/** The grab handle on top of the draggable article panel: a grey pill [width] wide. */
@Composable
fun HandleBar(width: Dp) {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Box(
            modifier = Modifier
                .padding(vertical = 6.dp)
                .width(width)
                .height(4.dp)
                .background(Color(0xFFD9D9D9), RoundedCornerShape(2.dp))
        )
    }
}

/**
 * The trending tags HomeViewModel.loadTrendingTag fetched, as a row of chips; a tap hands the tag's
 * alias to [onTagClick]. Nothing is drawn while the list loads.
 */
@Composable
fun TrendingTopicsTag(homeViewModel: HomeViewModel, onTagClick: (String) -> Unit) {
    val state by homeViewModel.stateTrendingList.collectAsState()
    if (state.isLoading) return
    LazyRow(modifier = Modifier.padding(start = 11.dp)) {
        items(state.list) { item ->
            CardTrending(item = item) { onTagClick(item.alias.orEmpty()) }
        }
    }
}

/** A large banner ad slot (section ad unit 1) under an optional [title]. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun LargeAdsSection(title: String, channel: String, widjet: String, sectionSpot: String) {
    Column(modifier = Modifier.fillMaxWidth()) {
        if (title.isNotBlank()) {
            Text(
                text = title,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp)
            )
        }
        GAMCustomSizeBanner(
            size = SizeGAM.LARGE_BANNER,
            adUnitId = stringResource(R.string.GAM_ZONE_1_SECTION)
        )
    }
}

/** A medium-rectangle ad slot (section ad unit 2). */
@Suppress("UNUSED_PARAMETER")
@Composable
fun RectangleAdsSection(channel: String, widjet: String, sectionSpot: String) {
    GAMCustomSizeBanner(
        size = SizeGAM.MEDIUM_RECTANGLE,
        adUnitId = stringResource(R.string.GAM_ZONE_2_SECTION)
    )
}

/**
 * The article text at the state's font size; links tapped in it open as a news route built from
 * the URL. With no detail the text is empty.
 */
@Composable
fun NewsContent(state: ArticleDetailState, detail: Detail?, appState: DorvanoAppState) {
    NewsContentWidget(
        appState = appState,
        htmlString = detail?.fulltexts ?: "",
        contentType = detail?.subtitle,
        fontSize = state.fontSizeSp.sp,
        onLinkClick = { url -> appState.navigateWithStack(NewsRoute.Builder.buildByUrl(url)) }
    )
}

/** Writer and editor names of the article; missing names count as empty. */
@Composable
fun AuthorEditor(detail: Detail?) {
    AuthorAndEditor(detail?.writtenBy ?: "", detail?.editorBy ?: "")
}

/** The article's tags as a scrolling row; a tap hands the tag's alias to [onTagClick]. */
@Composable
fun NewsTag(detail: Detail?, onTagClick: (String) -> Unit) {
    val tagging = detail?.tagging ?: emptyList()
    LazyRow(modifier = Modifier.padding(horizontal = 10.dp)) {
        items(tagging) { tag ->
            TagNews(tag) { onTagClick(it.alias) }
        }
    }
}

/**
 * The tabs under the article (related news, viral video, local experience video) and their pager;
 * a related article tapped goes to [onItemClick].
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun RelatedNewsByCategorySection(
    pagerState: PagerState,
    state: ArticleDetailState,
    onItemClick: (NewsItem) -> Unit
) {
    Column {
        PrimaryRoundTabs(tabItems = listTabDetailNews.toList(), pagerState = pagerState)
        HorizontalPager(count = listTabDetailNews.size, state = pagerState) { position ->
            when (listTabDetailNews.getOrNull(position)?.id) {
                "video_viral" -> VideoViralList(pagerState = pagerState)
                "video_local_experience" -> VideoLocalExperience()
                "related_news" -> Column {
                    state.data.related?.forEach { item ->
                        NewsItemCard(news = item, onClick = onItemClick)
                    }
                }
                else -> Box(modifier = Modifier.height(1.dp))
            }
        }
    }
}
