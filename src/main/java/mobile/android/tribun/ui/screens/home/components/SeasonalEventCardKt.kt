/*
 * Shows one entry of the view model's seasonal event list as a card: a cover banner, a row of
 * category chips overlapping it, and an article slider with dot indicators for the chosen
 * category. When the entry changes, articles for its first category are requested. A chip tap
 * records an analytics event, moves the selection, shows a shimmer and requests that category's
 * articles. The view model holds one article result for all categories. The card copies it into
 * local state only when the result's xid matches the selected category, which is also what ends
 * the loading shimmer.
 */
package mobile.android.tribun.ui.screens.home.components

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.google.accompanist.pager.rememberPagerState
import mobile.android.tribun.R
import mobile.android.tribun.rememberAppState
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.model.SeasonalArticle
import mobile.android.tribun.shared.analytics.SegmentMeta
import mobile.android.tribun.shared.analytics.WidgetAction
import mobile.android.tribun.shared.analytics.WidgetMeta
import mobile.android.tribun.shared.analytics.trackWidgetExploration
import mobile.android.tribun.shared.ui.components.ShimmerBox
import mobile.android.tribun.shared.ui.theme.BackgroundGrey as backgroundGrey
import mobile.android.tribun.shared.ui.theme.BlueTribun as blueTribun
import mobile.android.tribun.shared.ui.theme.DividerBorder as dividerBorder
import mobile.android.tribun.shared.ui.theme.GrayYoung as grayYoung
import mobile.android.tribun.shared.ui.theme.InActive as inActive
import mobile.android.tribun.shared.ui.theme.white
import mobile.android.tribun.ui.screens.home.HomeViewModel
import mobile.android.tribun.ui.screens.home.widgets.DotIndicator
import mobile.android.tribun.ui.screens.home.widgets.SlideSeasonalEvent
import mobile.android.tribun.viewmodels.AnalyticsViewModel
import nbs.nucleo.android_tribun_player.utils.getValueOrEmpty
import nbs.nucleo.android_tribun_player.utils.getValueOrZero
import androidx.compose.runtime.LaunchedEffect

/**
 * seasonalEventIndex picks which entry of seasonalEvent.list this card shows. The view models come
 * from Hilt by default, so several cards on one screen can read the same article state.
 */
@Composable
fun SeasonalEventCard(
    appState: DorvanoAppState = rememberAppState(),
    viewModel: HomeViewModel = hiltViewModel(),
    analyticsViewModel: AnalyticsViewModel = hiltViewModel(),
    seasonalEventIndex: Int = 0
) {
    val seasonalEventState by viewModel.seasonalEvent.collectAsState()
    val seasonalEventArticleState by viewModel.seasonalEventArticle.collectAsState()
    // Index into the entry's categories of the highlighted chip. It is reset to 0 whenever a new
    // entry arrives.
    var localSelectedIndex by remember { mutableIntStateOf(0) }
    // Articles actually drawn in the slider. It changes only when a matching response arrives or
    // when a chip tap clears it.
    var localArticles by remember { mutableStateOf<List<SeasonalArticle>>(emptyList()) }
    // True from a load request until a response with the selected category's xid arrives. While
    // true, a shimmer replaces the slider and dots.
    var isLocalLoading by remember { mutableStateOf(false) }

    // An index past the end gives null, so the card renders nothing instead of throwing.
    val data = seasonalEventState.list.getOrNull(seasonalEventIndex)
    // One pager state is passed to both the slider and the dot indicator, so the dots follow the
    // visible page.
    val pagerState = rememberPagerState(0)
    // Keyed on the entry, so this runs on first composition and again when the entry changes. If
    // there are no categories or the first xid is null, no request is made and the loading flag is
    // left as it was.
    LaunchedEffect(data) {
        val firstXid=data?.categories?.getOrNull(0)?.xid
        firstXid?.let {
            localSelectedIndex=0
            isLocalLoading=true
            viewModel.loadSeasonalEventArticle(it)
        }
    }

    // Runs on each new article result. A result for a category other than the one now selected is
    // ignored. For example, if chip 1 is selected and a late result for chip 0 arrives, the
    // shimmer stays on until chip 1's result comes.
    LaunchedEffect(seasonalEventArticleState.list) {
        val currentXid= data?.categories?.getOrNull(localSelectedIndex)?.xid
        if(currentXid==seasonalEventArticleState.list?.xid){
            localArticles = seasonalEventArticleState.list?.articles.getValueOrEmpty()
            isLocalLoading=false
        }
    }

    data?.let { dataItem ->
        when {
            // While the event list itself is loading, only a 100dp shimmer is shown, whatever the
            // article state.
            seasonalEventState.isLoading -> {
                ShimmerBox(
                    Modifier
                        .fillMaxWidth()
                        .height(100.dp)
                        .padding(horizontal = 10.dp)
                )
            }
            else -> {
                val listCategories = dataItem.categories
                // Because let is inline, this return leaves SeasonalEventCard itself, so an entry
                // with no categories draws nothing at all.
                if (listCategories.isNullOrEmpty()) return
                data.let { innerData ->
                    if (seasonalEventState.list.isEmpty()) return@let

                    val categoryItem = listCategories.firstOrNull()
                    // The key joins the event index and the first category xid. The one-time view
                    // tracking is therefore separate for each card and category, and
                    // rememberSaveable keeps the flag across recreation.
                    val keyInContext = "${seasonalEventIndex}_${categoryItem?.xid}"
                    var initialTracked by rememberSaveable(keyInContext) { mutableStateOf(false) }

                     // Sends a single VIEW_CATEGORY event for the first category when the card is
                     // first shown. The event sends the category name and the event name, and a
                     // null name becomes an empty string.
                     LaunchedEffect(categoryItem?.xid) {
                             if (!initialTracked && categoryItem != null) {
                                 trackWidgetExploration(
                                     analyticsViewModel,
                                     WidgetAction.VIEW_CATEGORY,
                                     SegmentMeta("Homepage", "Seasonal Widget - ${categoryItem.name.orEmpty()}", "View Category"),
                                     WidgetMeta(categoryItem.name.orEmpty(), "Homepage", "", innerData.name)
                                 )

                             // The flag is set after sending, so later recompositions or a restart
                             // of this effect with the same key do not send the event again.
                             initialTracked = true
                         }
                     }
                    Column(modifier = Modifier.background(Color.White)){
                        Column(
                            modifier = Modifier
                                .padding(start = 10.dp, end = 10.dp, top = 16.dp, bottom = 20.dp)
                                .background(backgroundGrey,RoundedCornerShape(15.dp))
                                .border(1.dp, dividerBorder, shape = RoundedCornerShape(15.dp))
                        ) {
                            Box(modifier = Modifier.fillMaxWidth()){
                                // Cover banner with no placeholder and a fallback drawable on
                                // error. It uses memory and disk caching, so the image is not
                                // fetched again on each recomposition.
                                AsyncImage(
                                    model = ImageRequest.Builder(LocalContext.current)
                                        .data(data.cover?.url)
                                        .error(R.drawable.broken)
                                        .placeholder(null)
                                        .memoryCachePolicy(CachePolicy.ENABLED)
                                        .diskCachePolicy(CachePolicy.ENABLED)
                                        .build(),
                                    contentDescription = "bannerAdvertise",
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(83.dp)
                                        .clip(RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp))
                                        .clickable {
                                            // The cover URL is percent-encoded so that its slashes
                                            // and query characters stay inside one route argument.
                                            appState.navigateWithStack("PREVIEW_IMAGE/${Uri.encode(data.cover?.url)}")
                                        },
                                    contentScale = ContentScale.FillWidth
                                )
                                // The 40dp offset pulls the chip card down over the bottom of the
                                // 83dp banner. An offset does not change the space the layout
                                // reserves, which is why a 55dp spacer follows the box.
                                Card(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 16.dp, vertical = 10.dp)
                                        .offset(y = 40.dp)
                                        .border(1.dp, dividerBorder, shape = RoundedCornerShape(10.dp)),
                                    colors = CardDefaults.cardColors(
                                        containerColor = Color.White
                                    )
                                ) {
                                    LazyRow(modifier = Modifier.fillMaxWidth()) {
                                        items(listCategories.size.getValueOrZero()) { index ->
                                            val item = listCategories[index]
                                            val isSelected = index == localSelectedIndex

                                            // A selected chip gets a near-black fill and border.
                                            // Other chips use the grey background and divider
                                            // colour.
                                            Box(
                                                modifier = Modifier
                                                    .padding(start = 16.dp, top = 14.dp, bottom = 14.dp)
                                                    .background(if (isSelected) Color(0xFF050505) else backgroundGrey, RoundedCornerShape(10.dp))
                                                    .border(1.dp, if(isSelected) Color(0xFF050505) else dividerBorder, RoundedCornerShape(10.dp))
                                                    .clickable {
                                                        // A chip whose xid is null ignores taps: nothing is
                                                        // tracked and no load is started.
                                                        item.xid?.let { xid ->
                                                            trackWidgetExploration(
                                                                analyticsViewModel,
                                                                WidgetAction.VIEW_CATEGORY,
                                                                SegmentMeta(
                                                                    "Homepage",
                                                                    "Seasonal Widget - ${item.name.orEmpty()}",
                                                                    "View Category"
                                                                ),
                                                                WidgetMeta(
                                                                    item.name.orEmpty(),
                                                                    "Homepage",
                                                                    "",
                                                                    innerData.name
                                                                )
                                                            )
                                                            // The selection changes before the request, so the
                                                            // result effect compares the incoming xid against
                                                            // the new category.
                                                            localSelectedIndex = index
                                                            isLocalLoading=true
                                                            // Clearing old articles stops the previous
                                                            // category's items from showing once loading ends
                                                            // with a result that is still empty.
                                                            if(localArticles.isNotEmpty()){
                                                                localArticles= emptyList()
                                                            }
                                                            viewModel.loadSeasonalEventArticle(xid)
                                                        }
                                                    }
                                            ) {
                                                Text(
                                                    text = item.name.getValueOrEmpty(),
                                                    color = if (isSelected) white else inActive,
                                                    fontSize = 14.sp,
                                                    fontWeight = FontWeight.Bold,
                                                    style = MaterialTheme.typography.bodyLarge,
                                                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp)
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                            // Reserves space for the part of the chip card that the offset pushes
                            // below the banner box.
                            Spacer(modifier = Modifier.height(55.dp))
                            Box(){
                                // The shimmer covers the time between a chip tap, or a new entry,
                                // and the arrival of the matching result.
                                if(isLocalLoading){
                                    ShimmerBox(Modifier
                                        .fillMaxWidth()
                                        .height(230.dp)
                                        .padding(horizontal = 16.dp)
                                        .clip(RoundedCornerShape(10.dp)))
                                }else{
                                    // activeMenuXid receives the whole current article result from
                                    // the view model, not only its xid, and it may belong to a
                                    // category other than the one selected.
                                    SlideSeasonalEvent(
                                        state = appState,
                                        data = localArticles,
                                        pagerState = pagerState,
                                        activeMenuXid = seasonalEventArticleState.list
                                    )
                                }
                            }
                            // Dots appear only for a loaded, non-empty list, with one dot per
                            // article. For example, three articles give three dots, and the active
                            // dot is widened to 16dp.
                            if (localArticles.isNotEmpty() && !isLocalLoading) {
                                DotIndicator(
                                    pagerState = pagerState,
                                    pageCount = localArticles.size,
                                    activeColor = blueTribun,
                                    inactiveColor = Color.LightGray,
                                    activeIndicatorWidth = 16.dp,
                                    indicatorSpacing = 8.dp,
                                    inactiveIndicatorSize = 8.dp
                                )
                            }

                            Spacer(modifier = Modifier.height(10.dp))
                        }
                        // The divider sits outside the rounded grey panel, so it spans the full
                        // width under the card.
                        HorizontalDivider(
                            modifier = Modifier,
                            thickness = DividerDefaults.Thickness,
                            color = grayYoung
                        )
                    }

                }
            }
        }
    }
}
