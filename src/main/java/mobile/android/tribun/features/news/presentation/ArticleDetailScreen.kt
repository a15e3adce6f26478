/*
 * Shows one news article: it loads the article by URL or by id and section, then draws a header
 * image with a body panel on top that the user can drag between a half position below the header
 * and an expanded position under the top bar. Article state comes from the article view model,
 * while comments, bookmarks, the ads-free flag and loyalty rewards come from other view models
 * whose one-shot effects are collected into handler objects while the screen is composed. The
 * panel is set up in stages. The top bar, container and header each write their pixel size into
 * state, an effect builds the anchors once container and header are positive, and only then is the
 * body crossfaded in. The body list passes its scroll deltas and flings to the panel through a
 * nested-scroll connection, and ArticleBody reports one read when the list reaches its end.
 */
package mobile.android.tribun.features.news.presentation

import android.content.res.Configuration
import android.net.Uri
import android.widget.Toast
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import mobile.android.tribun.R
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.core.states.comment.CommentXListState
import mobile.android.tribun.core.viewmodels.comment.CommentViewModel
import mobile.android.tribun.features.bookmark.presentation.event.BookmarkEffect
import mobile.android.tribun.features.bookmark.presentation.BookmarkViewModel
import mobile.android.tribun.features.loyalty.presentation.event.LoyaltyRewardEvent
import mobile.android.tribun.features.loyalty.presentation.LoyaltyViewModel
import mobile.android.tribun.features.news.presentation.components.ArticleDetailShimmer
import mobile.android.tribun.features.news.presentation.components.AuthorEditor
import mobile.android.tribun.features.news.presentation.components.FloatingComment
import mobile.android.tribun.features.news.presentation.components.FontSettingContent
import mobile.android.tribun.features.news.presentation.components.FontSettingSheet
import mobile.android.tribun.features.news.presentation.components.HandleBar
import mobile.android.tribun.features.news.presentation.components.HeaderDetail
import mobile.android.tribun.features.news.presentation.components.LargeAdsSection
import mobile.android.tribun.features.news.presentation.components.NewsContent
import mobile.android.tribun.features.news.presentation.components.NewsTag
import mobile.android.tribun.features.news.presentation.components.RectangleAdsSection
import mobile.android.tribun.features.news.presentation.components.RelatedNewsByCategorySection
import mobile.android.tribun.features.news.presentation.components.TopBarArticleDetail
import mobile.android.tribun.features.news.presentation.components.TrendingTopicsTag
import mobile.android.tribun.features.news.presentation.constant.PanelArticleBody
import mobile.android.tribun.features.news.presentation.constant.coerceValid
import mobile.android.tribun.features.news.presentation.event.ArticleDetailEvent
import mobile.android.tribun.features.news.presentation.state.ArticleDetailLoadState
import mobile.android.tribun.features.news.presentation.state.ArticleDetailState
import mobile.android.tribun.model.NewsItem
import mobile.android.tribun.model.detail_news.Detail
import mobile.android.tribun.repositories.BookmarkRepository
import mobile.android.tribun.shared.ui.components.EmptyStateWidget
import mobile.android.tribun.ui.general.ContentLimitation
import mobile.android.tribun.ui.screens.detail.data.DetailNewsTrackEvent
import mobile.android.tribun.ui.screens.home.HomeViewModel
import mobile.android.tribun.viewmodels.AnalyticsViewModel
import mobile.android.tribun.viewmodels.UserMeViewModel

/**
 * A non-blank url takes priority over id and section. The comment button always opens comments
 * with the raw route parameters, not with the loaded article's id.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
fun ArticleDetailScreen(
    appState: DorvanoAppState,
    modifier: Modifier = Modifier,
    id: Int? = null,
    section: String? = null,
    source: String? = null,
    url: String? = null,
    viewModel: ArticleViewModel = hiltViewModel(),
    homeViewModel: HomeViewModel = hiltViewModel(),
    analyticsViewModel: AnalyticsViewModel = hiltViewModel(),
    commentViewModel: CommentViewModel = hiltViewModel(),
    userMeViewModel: UserMeViewModel = hiltViewModel(),
    bookmarkViewModel: BookmarkViewModel = hiltViewModel(),
    loyaltyViewModel: LoyaltyViewModel = hiltViewModel()
) {
//    Preparing State Data
    val state by viewModel.state.collectAsStateWithLifecycle()
    val hasAdsFreeBenefit by userMeViewModel.hasAdsFreeBenefit.collectAsStateWithLifecycle()
    val listCommentState by commentViewModel.stateListCommentX.collectAsStateWithLifecycle()
    // Any comment state other than Success, including loading or error, shows a count of 0.
    val totalComment = (listCommentState as? CommentXListState.Success)?.totalComment ?: 0
    val bookmarkedNewsIds by bookmarkViewModel.bookmarkedNewsIds.collectAsStateWithLifecycle()

//    Preparing Service n Helper
    val context = LocalContext.current
    val systemUiController = rememberSystemUiController()

    // Re-runs whenever url, section or id changes. If url is blank and either id or section is
    // missing, no load event is sent and the screen stays in whatever load state the view model
    // starts with.
    LaunchedEffect(url, section, id) {
        analyticsViewModel.trackScreen(
            "DetailRecommendationScreen",
            "DetailRecommendationScreen"
        )
        homeViewModel.loadTrendingTag()
        if (!url.isNullOrBlank()) {
            // The url is percent-decoded before it is handed to the view model.
            val keyDecoded = Uri.decode(url)
            viewModel.onEvent(ArticleDetailEvent.LoadByUrl(keyDecoded))
        } else if (id != null && !section.isNullOrBlank()) {
            viewModel.onEvent(ArticleDetailEvent.LoadById(id, section))
        }
    }

    val detail = state.data.detail
    // Keyed on the article's id and site, so loading comments and logging the view happen once for
    // each distinct article, not on every state emission. It reads state again instead of the
    // captured detail and returns early while no article is loaded yet.
    LaunchedEffect(detail?.id, detail?.site) {
        val d = state.data.detail ?: return@LaunchedEffect
        // Requests page 1 with 10 comments per page for this article.
        commentViewModel.loadListCommentX(
            d.site,
            d.id.toLong(),
            1,
            10
        )
        DetailNewsTrackEvent(analyticsViewModel).onArticleViewContentEvent(
            d,
            source,
            "Article Interest"
        )
    }

    LaunchedEffect(detail?.id) {
        val d = state.data.detail ?: return@LaunchedEffect
        // Writes into a shared field on BookmarkRepository each time a new article id arrives, so
        // any code reading it afterwards sees the article that was opened most recently.
        BookmarkRepository.selectedNews =
            NewsItem(
                d.foto,
                d.id,
                d.publishDate,
                d.sectionTitle,
                d.site,
                d.subtitle,
                "",
                d.title,
                d.url
            )
    }

    // Handle EARNING Effects
    LaunchedEffect(Unit) {
        // Each of these three collectors lives as long as the composition. collectLatest cancels
        // the handling of an effect still in progress when a newer one arrives.
        bookmarkViewModel.effect.collectLatest(BookmarkEffectHandler(appState)::handle)
    }

    LaunchedEffect(Unit) {
        viewModel.effect.collectLatest(ArticleDetailEffectHandler(context, appState)::handle)
    }

    LaunchedEffect(Unit) {
        loyaltyViewModel.rewardEvent.collectLatest(LoyaltyRewardEventHandler(context, appState)::handle)
    }

//    Preparing Listener n UI Interaction
    val pagerState = rememberPagerState(initialPage = 0)
    // The sheet has no half-open state, and confirmValueChange accepts every transition.
    val bottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { true }
    )
    val decay = rememberSplineBasedDecay<Float>()

    val configuration = LocalConfiguration.current
    val isLandscape = remember(configuration.orientation) {
        configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }
    // The aspect ratio is width over height, so the portrait header is taller than it is wide and
    // the landscape header is wide.
    val headerAspect = if (isLandscape) 16f / 9f else 5f / 6f

//    Preparing Control
    val overlapHeaderBy = if (isLandscape) 32.dp else 48.dp
    val minGapBelowHeader = if (isLandscape) 8.dp else 12.dp
    val handleWidth = if (isLandscape) 72.dp else 64.dp

    val density = LocalDensity.current

    // simpan status terakhir secara konsisten
    val savedValue = rememberSaveable { mutableStateOf(PanelArticleBody.Half) }

//    PanelArticleBody State
    val containerH = remember { mutableFloatStateOf(0f) }
    val headerHPx = remember { mutableFloatStateOf(0f) }
    val topBarH = remember { mutableFloatStateOf(0f) }
    // Created once without anchors, so its offset has no value until updateAnchors runs. That is
    // why it is only rendered behind anchorsReady. With anchors at 700 and 168, the distance is
    // 532 and the positional threshold is 266, so a drag released more than 266 px from its start
    // settles on the other anchor. A fling faster than 300 dp/s also switches anchors.
    val panelState = remember {
        AnchoredDraggableState(
            initialValue = savedValue.value,
            positionalThreshold = { distance: Float -> distance * 0.5f },
            velocityThreshold = { with(density) { 300.dp.toPx() } },
            snapAnimationSpec = tween(240),
            decayAnimationSpec = decay
        )
    }
    val anchorsReady = remember { mutableStateOf(false) }
    // Starts at NaN so the first computed half position never compares equal to it, and the first
    // anchor install always runs.
    val lastHalfY = remember { mutableFloatStateOf(Float.NaN) }
    // The nested-scroll object below is remembered only once per panelState, so it reads the flag
    // through this updated state to see the current value rather than the one it captured.
    val currentAnchorsReady by rememberUpdatedState(anchorsReady.value)

    // Lets the list drive the panel before and after its own scrolling
    val nested = remember(panelState) {
        object : NestedScrollConnection {
            /**
             * A negative y means the content is being pushed up. The panel takes the delta first,
             * so an upward drag expands the panel before the list scrolls. dispatchRawDelta
             * returns only what the panel used, and it stops at the anchors. For example, with the
             * panel 24 px above its expanded anchor and a delta of -100, it consumes -24 and the
             * list scrolls the other -76.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                val delta = available.y
                return if (currentAnchorsReady && delta < 0f) {
                    Offset(0f, panelState.dispatchRawDelta(delta))
                } else {
                    Offset.Zero
                }
            }

            /**
             * Only a downward remainder that the list could not use, which means the list is
             * already at its top, moves the panel back toward the half anchor.
             */
            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
                val delta = available.y
                return if (currentAnchorsReady && delta > 0f) {
                    Offset(0f, panelState.dispatchRawDelta(delta))
                } else {
                    Offset.Zero
                }
            }

            /**
             * After a fling, the panel snaps to an anchor using the leftover velocity. It reports
             * all of that velocity as consumed, so no parent receives it.
             */
            override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
                if (!currentAnchorsReady) return Velocity.Zero
                panelState.settle(available.y)
                return available
            }
        }
    }

    // 56 dp stands in for the expanded anchor until the top bar has been measured.
    val topBarHeightPx = with(density) { 56.dp.toPx() }
    // Re-created when the measured top bar height changes. Because the anchor effect runs only
    // once, any later change here does not move installed anchors.
    val expandedYPx = remember(topBarH.floatValue, topBarHeightPx) {
        mutableFloatStateOf(
            if (topBarH.floatValue > 0f) {
                topBarH.floatValue
            } else {
                topBarHeightPx
            }
        )
    }
    val minGapPx = remember(minGapBelowHeader, density) {
        mutableFloatStateOf(with(density) { minGapBelowHeader.toPx() })
    }
    val overlapPx = remember(overlapHeaderBy, density) {
        mutableFloatStateOf(with(density) { overlapHeaderBy.toPx() })
    }
    // Once true, canInit stays false for the rest of the composition. Later runs of the anchor
    // effect, such as after an orientation key change, return early and keep the first anchors.
    val readyOnce = remember { mutableStateOf(false) }

    // anchors are set up once, after container and header are measured
    val canInit =
        !readyOnce.value && containerH.floatValue > 0f && headerHPx.floatValue > 0f

    // status bar transparan
    DisposableEffect(Unit) {
        // While the screen is shown, the status bar is transparent with dark icons. On dispose it
        // is set to transparent again without passing darkIcons.
        systemUiController.setStatusBarColor(Color.Transparent, darkIcons = true)
        onDispose { systemUiController.setStatusBarColor(Color.Transparent) }
    }

    // Copies each settled panel value into saveable state, so the last position survives state
    // restoration and becomes the target for the anchors.
    LaunchedEffect(panelState.currentValue) { savedValue.value = panelState.currentValue }

    // clamp Y minimal di bawah header, lalu pasang anchors
    LaunchedEffect(canInit, isLandscape) {
        if (!canInit) return@LaunchedEffect
        // The expanded anchor is the top bar height, or the 56 dp fallback if the top bar has not
        // been measured.
        val expandedY = expandedYPx.floatValue

        // Collapsed position from the current header metrics, gap and overlap
        val collapsedY =
            (headerHPx.floatValue + minGapPx.floatValue - overlapPx.floatValue)
                .coerceIn(expandedY, containerH.floatValue - 1f)
        if (collapsedY != lastHalfY.floatValue) {
            // Installs both anchors and passes the saved value through coerceValid as the target,
            // so the panel opens at the last position the user left it in.
            panelState.updateAnchors(
                DraggableAnchors {
                    PanelArticleBody.Half at collapsedY
                    PanelArticleBody.Expanded at expandedY
                },
                savedValue.value.coerceValid()
            )
            lastHalfY.floatValue = collapsedY
            // The first flag lets the body render and the nested scroll act. The second stops this
            // setup from running again.
            anchorsReady.value = true
            readyOnce.value = true
        }
    }

//    Preparing View Data
    val insets = WindowInsets(0.dp)

//    Layout
    Scaffold(
        topBar = {
            TopBarArticleDetail(
                modifier = Modifier.onGloballyPositioned {
                    // The top bar height becomes the expanded anchor, provided it is measured
                    // before the one-time anchor setup runs.
                    topBarH.floatValue = it.size.height.toFloat()
                },
                onBack = { appState.navigateBack() },
                fontSetting = {
                    viewModel.onEvent(ArticleDetailEvent.SetSheetVisible(true))
                    appState.coroutineScope.launch { bottomSheetState.show() }
                },
                onBookmark = BookmarkToggleAction(bookmarkViewModel, rememberUpdatedState(state), analyticsViewModel),
                onShare = { viewModel.onEvent(ArticleDetailEvent.Share) },
                isLoading = state.isSharing,
                isBookmarked = state.data.detail?.id in bookmarkedNewsIds
            )
        },
        floatingActionButton = {
            FloatingComment(totalComment) {
                appState.openComment(id, section, url)
            }
        },
        contentWindowInsets = insets,
        containerColor = Color.Transparent
    ) { pv ->

        Box(
            modifier
                .fillMaxSize()
                .padding(
                    bottom = pv.calculateBottomPadding()
                )
                .onSizeChanged {
                    // The container height is measured after the Scaffold's bottom padding and
                    // sets the lower bound for the half anchor.
                    containerH.floatValue = it.height.toFloat()
                }, contentAlignment = Alignment.TopStart
        ) {
            // Any other load state draws nothing in this box, though the font sheet and
            // ContentLimitation below are still drawn.
            when (state.loadState) {
                is ArticleDetailLoadState.Loading -> {
                    ArticleDetailShimmer()
                }

                is ArticleDetailLoadState.Empty -> {
                    EmptyStateWidget(
                        image = painterResource(R.drawable.not_available),
                        title = stringResource(R.string.title_content_not_available),
                        message = stringResource(R.string.message_content_not_available)
                    )
                }

                is ArticleDetailLoadState.Error -> {
                    EmptyStateWidget(
                        image = painterResource(R.drawable.something_went_wrong),
                        title = stringResource(R.string.title_something_went_wrong),
                        message = stringResource(R.string.message_something_went_wrong)
                    )
                }

                is ArticleDetailLoadState.Success -> {
                    // onMeasured supplies the header height used for the half anchor. The trailing
                    // lambda builds a NewsItem from the current article and opens it, and does
                    // nothing while no article is loaded.
                    HeaderDetail(
                        aspect = headerAspect,
                        bottomPad = if (isLandscape) 24.dp else 48.dp,
                        onMeasured = {
                            headerHPx.floatValue = it
                        },
                        data = detail
                    ) {
                        val d = detail ?: return@HeaderDetail
                        appState.openDetail(
                            NewsItem(
                                d.foto,
                                d.id,
                                d.publishDate,
                                d.sectionTitle,
                                d.site,
                                d.subtitle,
                                "",
                                d.title,
                                d.url
                            )
                        )
                    }

//                    Anchored Draggable Iniliation
                    Crossfade(
                        targetState = anchorsReady.value && containerH.floatValue > 0f && headerHPx.floatValue > 0f,
                        animationSpec = tween(140),
                        label = "detail-ready"
                    ) { ready ->
                        if (ready) {
                            // The offset is read inside the offset lambda, so it is applied at
                            // layout time and a drag moves the box without recomposing the body.
                            // anchoredDraggable lets the user drag the box directly, while the
                            // list's own scrolling goes through the nested connection.
                            Box(
                                Modifier
                                    .fillMaxSize()
                                    .offset { IntOffset(0, panelState.requireOffset().roundToInt()) }
                                    .anchoredDraggable(panelState, Orientation.Vertical)
                            ) {
                                ArticleBody(
                                    appState = appState,
                                    homeViewModel = homeViewModel,
                                    state = state,
                                    pagerState = pagerState,
                                    detail = detail,
                                    hasAdsFreeBenefit = hasAdsFreeBenefit,
                                    nested = nested,
                                    handleWidth = handleWidth,
                                    overlapHeaderBy = overlapHeaderBy,
                                    onReadPercent = { detail?.id?.let { loyaltyViewModel.onArticleRead(it) } }
                                )
                            }
                        }
                    }
                }

                else -> {}
            }

//        Preparing Bottom Sheet
            if (state.isSheetVisible) {
                FontSettingSheet(
                    sheetState = bottomSheetState,
                    onDismiss = {
                        appState.coroutineScope.launch { bottomSheetState.hide() }
                        viewModel.onEvent(ArticleDetailEvent.SetSheetVisible(false))
                    }
                ) {
                    FontSettingContent(
                        fontSize = state.fontIndicator,
                        onFontSizeChange = { size ->
                            viewModel.onEvent(ArticleDetailEvent.SetFontIndicator(size))
                            analyticsViewModel.trackEvent("font_setting", mapOf("fontSizeSlider" to size.toString()))
                        },
                        onDismiss = {
                            appState.coroutineScope.launch { bottomSheetState.hide() }
                            viewModel.onEvent(ArticleDetailEvent.SetSheetVisible(false))
                        }
                    )
                }
            }

            // Drawn last in the Box, so it sits above the header, panel and sheet.
            ContentLimitation(appState = appState)
        }
    }
}

/**
 * A lazy list of the article's sections that also drives the panel through the nested connection.
 * ArticleBody owns its own list state, so the scroll position is kept only while it stays
 * composed.
 */
@Composable
fun ArticleBody(
    appState: DorvanoAppState,
    homeViewModel: HomeViewModel,
    state: ArticleDetailState,
    pagerState: PagerState,
    detail: Detail?,
    hasAdsFreeBenefit: Boolean,
    nested: NestedScrollConnection,
    handleWidth: Dp,
    overlapHeaderBy: Dp,
    onReadPercent: () -> Unit = { }
) {
    // Bottom padding for the navigation bar is added to the list's end padding, because the
    // Scaffold passes zero insets.
    val bottomPadding = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    val listState = rememberLazyListState()

    // Scroll listener
    LaunchedEffect(detail?.id) {
        if (detail == null) return@LaunchedEffect
        var readCounted = false
        snapshotFlow { listState.canScrollBackward && !listState.canScrollForward }
            .distinctUntilChanged()
            .collect { reachedEnd ->
                // Counting Read
                if (reachedEnd && !readCounted) {
                    readCounted = true
                    onReadPercent()
                }
            }
    }

    // The nested connection sees every scroll of this list, which is how upward drags expand the
    // panel first.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
            .nestedScroll(nested),
        state = listState,
        contentPadding = PaddingValues(top = 12.dp, bottom = 12.dp + bottomPadding)
    ) {
        // Stable keys keep each section's item state tied to that section when the ad items appear
        // or disappear.
        item(key = "handle-bar") {
            HandleBar(width = handleWidth)
        }

        item(key = "trending-tag") {
            TrendingTopicsTag(
                homeViewModel = homeViewModel,
                onTagClick = {
                    appState.openWebTagView(it)
                }
            )
            Spacer(Modifier.height(10.dp))
        }

        // Ad items are left out entirely for users with the ads-free benefit, and the following
        // sections move up.
        if (!hasAdsFreeBenefit) {
            item(key = "ads-large") {
                LargeAdsSection(
                    title = "",
                    channel = "kanal",
                    widjet = "ArticleBody",
                    sectionSpot = "TERATAS"
                )
                Spacer(Modifier.height(10.dp))
            }
        }

        item(key = "news-content") {
            Spacer(Modifier.height(10.dp))
            NewsContent(
                state = state,
                detail = detail,
                appState = appState
            )
            Spacer(Modifier.height(10.dp))
        }

        item(key = "author-editor") {
            AuthorEditor(
                detail = detail
            )
            Spacer(Modifier.height(10.dp))
        }

        if (!hasAdsFreeBenefit) {
            item(key = "ads-rectangle") {
                RectangleAdsSection(
                    channel = "kanal",
                    widjet = "ArticleBody",
                    sectionSpot = "TERATAS"
                )
                Spacer(Modifier.height(10.dp))
            }
        }

        item(key = "news-tag") {
            NewsTag(
                detail = detail,
                onTagClick = {
                    appState.openWebTagView(it)
                }
            )
            Spacer(Modifier.height(10.dp))
        }

        item(key = "related-news") {
            RelatedNewsByCategorySection(
                pagerState = pagerState,
                state = state,
                onItemClick = {
                    appState.openDetail(it)
                }
            )
            Spacer(Modifier.height(10.dp))
        }

        // Adds empty space at the end of the list equal to the overlap that the half anchor pulls
        // over the header.
        item(key = "spacer-overlap") {
            Spacer(Modifier.height(overlapHeaderBy))
        }
    }
}
