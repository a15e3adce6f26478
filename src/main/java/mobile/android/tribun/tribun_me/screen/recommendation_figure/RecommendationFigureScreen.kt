/*
 * Shows a paged list of recommended figures inside a white scaffold with a title and back button.
 * It collects three view-model flows (figures, per-owner follow loading map, pagination state) and
 * asks the view model for its first load once the screen enters composition. The pagination state
 * picks what is drawn: a shimmer while loading, nothing when empty, an error view with retry on
 * failure, and otherwise the list. In the list state, scrolling can trigger loadMoreData through
 * PaginationLazyList.
 */
package mobile.android.tribun.tribun_me.screen.recommendation_figure

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import mobile.android.tribun.tribun_me.common_screen.TribunMeNetworkErrorView
import mobile.android.tribun.tribun_me.common_screen.TribunMeUnexpectedErrorView
import mobile.android.tribun.tribun_me.data.service.ApiException
import mobile.android.tribun.tribun_me.screen.feeds.component.RecommendationFigureShimmer
import mobile.android.tribun.tribun_me.screen.recommendation_figure.viewmodel.RecommendationFigureViewModel
import mobile.android.tribun.tribun_me.utils.isNetworkError
import mobile.android.tribun.tribun_me.utils.pagination.PaginationLazyList
import mobile.android.tribun.tribun_me.utils.pagination.PaginationState

@Composable
fun RecommendationFigureScreen(
    modifier: Modifier = Modifier,
    model: RecommendationFigureViewModel = hiltViewModel(),
    onNavigateToProfile: (String) -> Unit,
    onBackClick: () -> Unit,
    goToLogin: () -> Unit = {},
) {
    // Lifecycle-aware collection stops reading the flows while the lifecycle is below started, so
    // hidden screens do not recompose.
    val recommendationFigures by model.recommendationFigures.collectAsStateWithLifecycle()
    val followUnfollowLoadingMap by model.followUnfollowOwnerAndLoadingMap.collectAsStateWithLifecycle()
    val paginationState by model.paginationState.collectAsStateWithLifecycle()
    // With a Unit key the effect runs once each time this screen enters composition, not on every
    // recomposition.
    LaunchedEffect(key1 = Unit) {
        model.fetchDataForTheFirstTime()
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { recommendationFigureTitle() },
                modifier = Modifier.padding(16.dp),
                navigationIcon = { recommendationFigureBackIcon(onBackClick) },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White),
            )
        }, containerColor = Color.White

    ) { paddingValue ->
        when (paginationState) {
            is PaginationState.Loading -> {
                // The caller's modifier is applied only to this shimmer; the other branches build
                // their own modifiers.
                RecommendationFigureShimmer(
                    modifier = modifier
                        .padding(paddingValue)
                        .fillMaxSize()
                        .padding(horizontal = 16.dp),
                    isSeeMoreVisibility = false
                )
            }

            is PaginationState.Empty -> {}
            is PaginationState.Failure -> {
                // The explicit cast is needed because a delegated property cannot be smart-cast by
                // the when check.
                val throwable = (paginationState as PaginationState.Failure).throwable
                if (throwable !is ApiException) {
                    TribunMeUnexpectedErrorView(
                        modifier = Modifier.fillMaxSize(),
                        onRetry = { model.retry() }
                    )
                } else {
                    // The network view is chosen only when the ApiException wraps a non-null cause
                    // that isNetworkError accepts; an ApiException with no cause falls through to
                    // the unexpected-error view.
                    if (throwable.throwable != null && throwable.throwable.isNetworkError()) {
                        TribunMeNetworkErrorView(
                            modifier = Modifier.fillMaxSize(),
                            onRetry = { model.retry() }
                        )
                    } else {
                        TribunMeUnexpectedErrorView(
                            modifier = Modifier.fillMaxSize(),
                            onRetry = {
                                model.retry()
                            }
                        )
                    }
                }
            }

            else -> {
                // remember has no key, but derivedStateOf reads the delegated paginationState
                // inside its block, so it still recomputes whenever that state changes.
                val isPaginating = remember {
                    derivedStateOf {
                        isPaginatingFor(paginationState)
                    }
                }
                // This list state lives only while this branch is composed; moving to Loading or
                // Failure and back starts at the top again.
                val lazyListState = rememberLazyListState()
                // The same lazyListState is shared with the LazyColumn below so the helper can
                // watch its scroll position; threshold 5 is handed to the helper unchanged.
                PaginationLazyList(
                    resultType = paginationState,
                    lazyState = lazyListState,
                    threshold = 5,
                ) {
                    model.loadMoreData()
                }
                LazyColumn(
                    modifier = Modifier
                        .padding(paddingValue)
                        .fillMaxSize(),
                    state = lazyListState,
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // The whole view model and the follow loading map are passed down so each item
                    // can act on follow state itself.
                    recommendationFigureItems(
                        recommendationFigures = recommendationFigures,
                        onNavigateToProfile = onNavigateToProfile,
                        followUnfollowLoadingMap = followUnfollowLoadingMap,
                        model = model,
                        goToLogin = goToLogin,
                        isPaginating = isPaginating
                    )
                }
            }
        }
    }
}
