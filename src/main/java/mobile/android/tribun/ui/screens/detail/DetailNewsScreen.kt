/*
 * Renders one news article's detail screen. It collects state from several view models and starts
 * loading either by URL or by id and section. While loading it shows a spinner, redirects when no
 * article arrives, and otherwise lays the body out inside a modal bottom sheet. A scroll fraction
 * derived from the list layout drives loyalty reporting. BottomSheetSettingFont keeps font edits
 * in a local value and hands that value to fontSizeAdjustment only when its button is pressed.
 */
package mobile.android.tribun.ui.screens.detail

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.core.states.comment.CommentXListState
import mobile.android.tribun.core.viewmodels.comment.CommentViewModel
import mobile.android.tribun.features.loyalty.presentation.LoyaltyViewModel
import mobile.android.tribun.model.NewsItem
import mobile.android.tribun.model.detail_news.DetailNews
import mobile.android.tribun.rememberAppState
import mobile.android.tribun.repositories.BookmarkRepository
import mobile.android.tribun.shared.ui.theme.BlueTribun
import mobile.android.tribun.ui.screens.detail.state.DetailNewsState
import mobile.android.tribun.ui.screens.home.HomeViewModel
import mobile.android.tribun.viewmodels.AnalyticsViewModel
import mobile.android.tribun.viewmodels.UserMeViewModel

/**
 * The screen loads by URL only when url is non-empty and section is empty, and by id and section
 * only in the reverse case. When both are empty or both are set, no load starts from here, and the
 * screen shows whatever detailState already holds.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalPagerApi::class)
@Composable
fun DetailNewsScreen(
    modifier: Modifier = Modifier,
    detailViewModel: DetailNewsViewModel = hiltViewModel(),
    homeViewModel: HomeViewModel = hiltViewModel(),
    analyticsViewModel: AnalyticsViewModel = hiltViewModel(),
    commentViewModel: CommentViewModel = hiltViewModel(),
    appState: DorvanoAppState = rememberAppState(),
    id: Int,
    section: String,
    source: String?,
    url: String,
    currentItem: (DetailNews) -> Unit,
    bottomSheetState: ModalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden
    ),
    userMeViewModel: UserMeViewModel = hiltViewModel(),
    loyaltyViewModel: LoyaltyViewModel = hiltViewModel()
) {
    val detailState by detailViewModel.stateDetailNews.collectAsState()
    val fontSizeState by detailViewModel.fontSizeState.collectAsState()
    val isSheetVisible by detailViewModel.isSheetVisible.collectAsState()
    val hasAdsFreeBenefit = userMeViewModel.hasAdsFreeBenefit.collectAsState().value
    val commentListState by commentViewModel.stateListCommentX.collectAsState()
    // Any comment state other than Success, such as loading or an error, counts as zero comments.
    val totalComment = (commentListState as? CommentXListState.Success)?.totalComment ?: 0

    val pagerState = rememberPagerState(initialPage = 0)

    val listState = rememberLazyListState()
    // Keying on id resets the flag to false for a different article, while rememberSaveable keeps
    // it across configuration changes so one article's progress flag survives rotation.
    val isReadProgressSent = rememberSaveable(id) { mutableStateOf(false) }

    val context = LocalContext.current

    // Keyed on Unit, collection starts once per entry into composition and stops when the screen
    // leaves. collectLatest cancels an unfinished readArticleReward call when a newer event
    // arrives.
    LaunchedEffect(Unit) {
        loyaltyViewModel.rewardEvent.collectLatest { event ->
            readArticleReward(event, context, appState)
        }
    }

    LaunchedEffect(Unit) {
        analyticsViewModel.trackScreen("DetailNewsScreen", "NewsScreen")
        homeViewModel.loadTrendingTag()
        detailViewModel.loadDataFontSize()
    }

    // Comments are requested only once the loaded article has a site, with fixed arguments 1 and
    // 10. The request runs again whenever the detail object changes.
    LaunchedEffect(detailState.detail) {
        val siteValue = detailState.detail.detail?.site
        if (siteValue != null) {
            commentViewModel.loadListCommentX(siteValue, id.toLong(), 1, 10)
        }
    }

    // Keyed on the whole detailState, this reruns on every state change, including loading
    // toggles. Each run reassigns the same article to the shared BookmarkRepository.selectedNews,
    // and the seventh NewsItem field is always an empty string.
    LaunchedEffect(detailState) {
        val currentDetails = detailState.detail.detail
        if (currentDetails != null) {
            val selectedNews = NewsItem(
                currentDetails.foto,
                currentDetails.id,
                currentDetails.publishDate,
                currentDetails.sectionTitle,
                currentDetails.site,
                currentDetails.subtitle,
                "",
                currentDetails.title,
                currentDetails.url
            )
            // Send to bookmark repository
            BookmarkRepository.selectedNews = selectedNews
        }
    }

    LaunchedEffect(url, section, id) {
        if (url.isNotEmpty() && section.isEmpty()) {
            // The URL is decoded before the lookup, so an encoded navigation argument such as one
            // containing %2F reaches loadDetailNewsByUrl as a plain slash.
            val urlDecode = Uri.decode(url)
            detailViewModel.loadDetailNewsByUrl(urlDecode)
        } else if (url.isEmpty() && section.isNotEmpty()) {
            detailViewModel.loadDetailNews(id, section)
        }
    }

    Surface(
        modifier =
            modifier
                .background(Color.White)
                .fillMaxSize()
    ) {
        if (detailState.isLoading) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(modifier = Modifier.size(50.dp))
            }
        } else {
            val detail = detailState.detail.detail
            // navigateAndPopUp is called directly in composition rather than in an effect, so it
            // runs on each recomposition that finds loading finished with no article.
            if (detail == null) {
                appState.navigateAndPopUp("CONTENT_NOT_FOUND", "DETAIL_NEWS")
            } else {
                // Keyed on detailState.detail, the view is tracked when a new detail object
                // arrives, not on font or sheet changes. A null source is sent as an empty string.
                LaunchedEffect(detailState.detail) {
                    trackArticleView(analyticsViewModel, detail, source.orEmpty())
                }
                // currentItem is invoked during composition, so callers receive the detail on
                // every recomposition of this branch, not just once.
                currentItem(detailState.detail)
                // The value recalculates on each scroll because it reads listState.layoutInfo. The
                // last list item is skipped. Each other visible item adds its size minus any
                // positive offset, while an item scrolled partly above the top counts its full
                // size. The sum is divided by the viewport height, with totalHeight serving only
                // as a zero guard. For example, with a 1000 px viewport, item 0 at offset 0 and
                // size 600, and item 1 at offset 600 and size 800 out of three items, the result
                // is (600 + 200) / 1000 = 0.8. Results are clamped to 0..1.
                val scrollProgress = remember {
                    derivedStateOf {
                        val layoutInfo = listState.layoutInfo
                        val totalItems = layoutInfo.totalItemsCount
                        if (totalItems == 0) return@derivedStateOf 0f

                        val viewportHeight = layoutInfo.viewportEndOffset - layoutInfo.viewportStartOffset
                        if (viewportHeight <= 0) return@derivedStateOf 0f

                        val visibleItems = layoutInfo.visibleItemsInfo
                        var viewedPixels = 0
                        var totalHeight = 0

                        for (item in visibleItems) {
                            if (item.index < totalItems - 1) {
                                totalHeight += item.size
                                viewedPixels +=
                                    item.size - if (item.offset >= 0) item.offset else 0
                            }
                        }

                        val progress = if (totalHeight > 0) {
                            viewedPixels.toFloat() / viewportHeight.toFloat()
                        } else 0f

                        progress.coerceIn(0f, 1f)
                    }
                }

                // Reports reading progress for loyalty rewards, once per article
                LaunchedEffect(scrollProgress.value, detail.id) {
                    // Because the key includes the progress float, each change restarts the effect
                    // and cancels the previous run. Both the saved flag and the live progress
                    // state are handed over.
                    sendReadLoyalty(
                        loyaltyViewModel,
                        detail,
                        isReadProgressSent,
                        scrollProgress
                    )
                }

                val shape =
                    RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)

                // The sheet content and the body share bottomSheetState, so the body can open the
                // sheet that DetailNewsSheetContent fills. The caller's modifier is passed to the
                // sheet content as well.
                ModalBottomSheetLayout(
                    sheetContent = {
                        DetailNewsSheetContent(
                            bottomSheetState = bottomSheetState,
                            modifier = modifier,
                            state = detailState
                        )
                    },
                    sheetState = bottomSheetState,
                    sheetShape = shape
                ) {
                    DetailNewsBody(
                        appState = appState,
                        bottomSheetState = bottomSheetState,
                        detailViewModel = detailViewModel,
                        homeViewModel = homeViewModel,
                        detail = detail,
                        hasAdsFreeBenefit = hasAdsFreeBenefit,
                        fontSizeState = fontSizeState,
                        isSheetVisible = isSheetVisible,
                        pagerState = pagerState,
                        listState = listState,
                        state = detailState,
                        id = id,
                        section = section,
                        url = url,
                        totalComment = totalComment
                    )
                }
            }
        }
    }
}

/**
 * With valueRange -4..5 and steps = 8, the slider has ten stops at whole numbers: the range of 9
 * splits into 9 intervals of 1, giving -4, -3 and so on up to 5. The tap targets move by the same
 * unit.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BottomSheetSettingFont(
    appState: DorvanoAppState = rememberAppState(),
    bottomSheetState: ModalBottomSheetState,
    detailViewModel: DetailNewsViewModel = hiltViewModel(),
    analyticsViewModel: AnalyticsViewModel = hiltViewModel(),
    state: DetailNewsState
) {
    val fontSizeState by detailViewModel.fontSizeIndicatorState.collectAsState()
    // remember has no key, so the value is captured only at first composition. Later emissions of
    // fontSizeIndicatorState do not overwrite an unsaved edit while the sheet stays composed.
    val tempFontSize = remember { mutableFloatStateOf(fontSizeState) }
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Text("Ukuran Font", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each tap lowers the size by 1, never below the slider's lower bound of -4.
            Text(
                "A",
                modifier = Modifier.clickable(
                    onClick = {
                        tempFontSize.floatValue =
                            (tempFontSize.floatValue - 1f).coerceAtLeast(-4f)
                    }
                ), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall
            )
            Slider(
                value = tempFontSize.floatValue,
                onValueChange = {
                    tempFontSize.floatValue = it
                },
                valueRange = -4f..5f,
                steps = 8,
                modifier = Modifier.fillMaxWidth(0.95f)
            )
            // Each tap raises the size by 1, never above the slider's upper bound of 5.
            Text(
                "A",
                modifier = Modifier.clickable(onClick = {
                    tempFontSize.floatValue =
                        (tempFontSize.floatValue + 1f).coerceAtMost(5f)
                }),
                fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineLarge
            )
        }

        val buttonColors = ButtonDefaults.buttonColors(
            containerColor = BlueTribun
        )

        Button(
            onClick = {
                appState.coroutineScope.launch {
                    // The call runs in appState.coroutineScope rather than a composition-bound
                    // scope. tempFontSize is passed as the state object itself, so the callee
                    // reads its value when it runs.
                    fontSizeAdjustment(
                        state,
                        analyticsViewModel,
                        detailViewModel,
                        bottomSheetState,
                        tempFontSize
                    )
                }
            }, modifier = Modifier
                .fillMaxWidth()
                .padding(start = 0.dp, top = 0.dp, end = 8.dp, bottom = 0.dp),
            colors = buttonColors
        ) {
            ButtonLabel()
        }

        Spacer(modifier = Modifier.height(10.dp))
    }
}
