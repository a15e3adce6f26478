/*
 * Shows a block of recommended articles. RecommendationSection collects the article state, the ids
 * of shares in progress and the bookmarked ids from its view models. It also forwards one-off
 * effects from three view models to handler functions. It then chooses what to draw from the
 * state: nothing while loading or on error, an interest banner when empty, and on success the list
 * goes to RecommendationSectionContent. That composable lays the articles out in two-column rows
 * under a header with a see-all button. User actions travel back up as lambdas that either
 * navigate through appState or call view model methods.
 */
package mobile.android.tribun.features.recommendation.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.bookmark.presentation.BookmarkViewModel
import mobile.android.tribun.features.loyalty.presentation.LoyaltyViewModel
import mobile.android.tribun.features.news.domain.model.ArticleInterest
import mobile.android.tribun.features.news.presentation.navigation.NewsRoute
import mobile.android.tribun.features.recommendation.domain.model.toNewsItem
import mobile.android.tribun.features.recommendation.presentation.components.MediaSpec
import mobile.android.tribun.features.recommendation.presentation.components.RecommendationCard
import mobile.android.tribun.features.recommendation.presentation.components.RecommendationCardStyle
import mobile.android.tribun.features.recommendation.presentation.constant.ActionStyle
import mobile.android.tribun.features.recommendation.presentation.navigation.RecommendationRoute
import mobile.android.tribun.features.recommendation.presentation.state.RecommendationState
import mobile.android.tribun.shared.analytics.trackInterestProperty
import mobile.android.tribun.shared.ui.components.EqualHeightRow
import mobile.android.tribun.shared.ui.components.InterestBanner
import mobile.android.tribun.shared.ui.theme.interFont
import mobile.android.tribun.shared.ui.theme.TribunPrimary as tribunPrimary
import mobile.android.tribun.viewmodels.AnalyticsViewModel

/**
 * All four view models default to hiltViewModel(), so callers normally pass only appState and
 * title. A null title is replaced by a fixed heading on success.
 */
@Composable
fun RecommendationSection(
    appState: DorvanoAppState,
    title: String?,
    modifier: Modifier = Modifier,
    viewModel: RecommendationViewModel = hiltViewModel(),
    bookmarkViewModel: BookmarkViewModel = hiltViewModel(),
    analyticsViewModel: AnalyticsViewModel = hiltViewModel(),
    loyaltyViewModel: LoyaltyViewModel = hiltViewModel(),
) {

    // The context is read once during composition and handed to the effect handlers below.
    val context = LocalContext.current

    // Each of these three states stops collecting while the lifecycle is below STARTED. Any new
    // value recomposes this function, which rebuilds the success lambdas with the latest
    // sharingIds and bookmarkedNewsIds.
    val articleState by viewModel.articleState.collectAsStateWithLifecycle()
    val sharingIds by viewModel.sharingIds.collectAsStateWithLifecycle()
    val bookmarkedNewsIds by bookmarkViewModel.bookmarkedNewsIds.collectAsStateWithLifecycle()

    // Keying on Unit starts this collector once when the section enters composition and cancels it
    // when the section leaves. The handler passed to collectLatest is the function returned by
    // recommendationEffect(context). If a newer effect arrives before the handler finishes,
    // collectLatest cancels the unfinished handling.
    LaunchedEffect(Unit) {
        viewModel.effect.collectLatest(
            recommendationEffect(
                context
            )
        )
    }

    // This is the same one-shot collector pattern for bookmark effects. The handler gets appState
    // rather than the context.
    LaunchedEffect(Unit) {
        bookmarkViewModel.effect.collectLatest(
            bookmarkEffect(appState = appState)
        )
    }

    // Loyalty reward events are collected the same way. The handler receives both the context and
    // appState.
    LaunchedEffect(Unit) {
        loyaltyViewModel.rewardEvent.collectLatest(
            rewardEffect(
                context,
                appState
            )
        )
    }

    // Binding articleState to a local val lets the when branches smart-cast it, which a delegated
    // property does not allow.
    when (val uiState = articleState) {
        is RecommendationState.Loading -> {}

        is RecommendationState.Error -> {}

        is RecommendationState.Empty -> InterestBanner(
            onClick = {
                appState.coroutineScope.launch {
                    // interestBannerAction is launched on appState.coroutineScope instead of a
                    // composition-scoped coroutine.
                    interestBannerAction(
                        analyticsViewModel,
                        viewModel,
                        appState
                    )
                }
            }
        )

        is RecommendationState.Success -> {
            val data = uiState.data
            // A null meta gives an empty list. The content composable then skips interest tracking
            // until non-empty sections arrive.
            val sections = uiState.meta?.map { it.alias } ?: emptyList()
            val heading = title ?: "Rekomendasi Untuk Anda"

            // onShare starts the share and also reports the article id to the loyalty view model,
            // so each share tap makes both calls. Card clicks navigate by article id, with the
            // article's site as the section.
            RecommendationSectionContent(
                title = heading,
                items = data,
                onSeeAll = {
                    appState.navigateWithStack(
                        RecommendationRoute.RecommendationFeed.route
                    )
                },
                onClick = { article ->
                    appState.navigateWithStack(
                        NewsRoute.Builder.buildById(
                            id = article.id,
                            section = article.site
                        )
                    )
                },
                onBookmarkToggle = { article ->
                    bookmarkViewModel.toggleNews(article.toNewsItem())
                },
                onShare = { article ->
                    viewModel.share(article)
                    loyaltyViewModel.onArticleShared(article.id)
                },
                isShareLoading = { id -> id in sharingIds },
                isBookmarked = { id -> bookmarkedNewsIds.contains(id) },
                sections = sections,
                analyticsViewModel = analyticsViewModel,
                modifier = modifier
            )
        }
    }
}


/**
 * This composable is pure layout. It receives the loading and bookmark status as id lookups
 * instead of the sets themselves.
 */
@Composable
private fun RecommendationSectionContent(
    title: String,
    items: List<ArticleInterest>,
    modifier: Modifier = Modifier,
    onSeeAll: () -> Unit = {},
    onClick: (ArticleInterest) -> Unit = {},
    onBookmarkToggle: (ArticleInterest) -> Unit = {},
    onShare: (ArticleInterest) -> Unit = {},
    isShareLoading: (Int) -> Boolean,
    isBookmarked: (Int) -> Boolean,
    sections: List<String>,
    analyticsViewModel: AnalyticsViewModel,
) {
    // Articles are paired into rows. For example, 5 items give [[a,b],[c,d],[e]], so only the last
    // row can hold a single article. The result is recomputed only when items changes.
    val rows = remember(items) { items.chunked(2) }
    // rememberSaveable keeps the flag across configuration changes and saved-state restores.
    // Because of that, interest tracking fires at most once for this saved instance rather than on
    // every recomposition or rotation.
    var hasTracked by rememberSaveable { mutableStateOf(false) }

    // This effect restarts whenever sections changes. An empty list waits without setting the
    // flag, so a later non-empty list can still be tracked once.
    LaunchedEffect(sections) {
        if (!hasTracked && sections.isNotEmpty()) {
            trackInterestProperty(analyticsViewModel, sections)
            hasTracked = true
        }
    }

    // The background is a vertical gradient from the primary color to a fixed second color.
    // Vertical padding of 16dp and horizontal padding of 12dp are then applied inside it.
    Column(
        modifier = modifier
            .background(
                Brush.verticalGradient(
                    colors = listOf(
                        tribunPrimary,
                        Color(0xFF9654A0)
                    )
                )
            )
            .padding(vertical = 16.dp)
            .padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // SpaceBetween pushes the title to the start and the see-all button to the end. The title
        // is cut to one ellipsized line.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Text(
                text = title,
                color = MaterialTheme.colorScheme.onPrimary,
                style = MaterialTheme.typography.titleLarge.copy(
                    fontFamily = interFont,
                    fontWeight = FontWeight.W700,
                    fontSize = 20.sp
                ),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )

            // The button keeps 12dp of horizontal padding but no vertical padding, so the header
            // row stays as tall as the title.
            TextButton(
                onClick = onSeeAll,
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 0.dp)
            ) {
                RecommendationSeeAllLabel()
            }
        }

        // An 8dp gap separates the header from the first row.
        Spacer(Modifier.height(8.dp))

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Each row is keyed by the id of its first article, so its composition state follows
            // that article when the list changes. chunked never yields an empty chunk, so first()
            // always has an element.
            rows.forEach { pair ->
                key(pair.first().id) {

                    // Both cells build the same card, with 4:3 media and dropdown actions. Their
                    // loading and bookmark flags are looked up by article id each time the row
                    // composes. The right cell returns early and stays empty for a single-article
                    // row.
                    EqualHeightRow(
                        spacing = 12.dp,
                        left = {
                            val article = pair[0]
                            RecommendationCard(
                                data = article,
                                modifier = Modifier.fillMaxWidth(),
                                onClick = onClick,
                                onBookmarkToggle = onBookmarkToggle,
                                onShare = onShare,
                                isLoading = isShareLoading(article.id),
                                isBookmarked = isBookmarked(article.id),
                                actionStyle = ActionStyle.Dropdown,
                                style = RecommendationCardStyle(
                                    media = MediaSpec.Ratio(
                                        value = 4f / 3f
                                    )
                                )
                            )
                        },
                        right = {
                            // The last row may hold a single article
                            val article = pair.getOrNull(1) ?: return@EqualHeightRow
                            RecommendationCard(
                                data = article,
                                modifier = Modifier.fillMaxWidth(),
                                onClick = onClick,
                                onBookmarkToggle = onBookmarkToggle,
                                onShare = onShare,
                                isLoading = isShareLoading(article.id),
                                isBookmarked = isBookmarked(article.id),
                                actionStyle = ActionStyle.Dropdown,
                                style = RecommendationCardStyle(
                                    media = MediaSpec.Ratio(
                                        value = 4f / 3f
                                    )
                                )
                            )

                        }
                    )
                    // The 12dp spacer follows every row, including the last one.
                    Spacer(Modifier.height(12.dp))
                }
            }
        }
    }
}
