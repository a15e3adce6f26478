/*
 * Lazy-list item that renders the recommendation figures block at full width with 16dp horizontal
 * padding. It keeps no state of its own: follow-loading flags and the figures result are passed
 * through as provider lambdas rather than read here. Every click is forwarded to the navigation or
 * actionable actions, so this class only wires data and callbacks together.
 */
package mobile.android.tribun.tribun_me.screen.feeds

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import mobile.android.tribun.tribun_me.base.Result
import mobile.android.tribun.tribun_me.data.response.feeds.RecommendationFigureItem
import mobile.android.tribun.tribun_me.screen.feeds.component.RecommendationFigureComponent
import mobile.android.tribun.tribun_me.screen.feeds.model.FeedsActionableAction
import mobile.android.tribun.tribun_me.screen.feeds.model.FeedsNavigationAction

class RecommendationFiguresItem(
    private val feedsNavigationAction: FeedsNavigationAction,
    private val feedsActionableAction: FeedsActionableAction,
    private val followUnfollowRecommendationFigureLoadingProvider: () -> Map<String, Boolean>,
    private val recommendationFiguresResultProvider: () -> Result<List<RecommendationFigureItem>?>,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override operator fun invoke(scope: LazyItemScope) {
        // The LazyItemScope argument is not used.
        RecommendationFigureComponent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp,
                    vertical = 0.dp
                ),
            followUnfollowRecommendationFigureLoadingProvider = followUnfollowRecommendationFigureLoadingProvider,
            recommendationFiguresResultProvider = recommendationFiguresResultProvider,
            goToProfile = feedsNavigationAction.onNavigateToOtherProfile,
            onFollowUnFollowClick = feedsActionableAction.toggleFollowRecommendationFigure,
            onSeeMoreFiguresClick = feedsNavigationAction.onNavigateToMorecommendationFigures
        )
    }
}
