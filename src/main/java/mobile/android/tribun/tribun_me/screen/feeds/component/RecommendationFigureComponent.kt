/*
 * Shows a feed section of recommended figures, driven by a result provider: a shimmer while
 * loading, a header with a "see all" link and up to three figure rows on success, and nothing in
 * any other state. The public composable picks the branch and hands the list to the private layout
 * composable. Follow/unfollow loading flags come in as a lambda over a map keyed by each figure's
 * xid. Each row gets its own remembered lambda that looks up only its own key, so the map is read
 * when the row calls it rather than here.
 */
package mobile.android.tribun.tribun_me.screen.feeds.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mobile.android.tribun.tribun_me.base.Result
import mobile.android.tribun.tribun_me.data.response.feeds.RecommendationFigureItem
import mobile.android.tribun.tribun_me.utils.orFalse

@Composable
fun RecommendationFigureComponent(
    modifier: Modifier = Modifier,
    followUnfollowRecommendationFigureLoadingProvider: () -> Map<String, Boolean>,
    recommendationFiguresResultProvider: () -> Result<List<RecommendationFigureItem>?>,
    goToProfile: (String) -> Unit,
    onFollowUnFollowClick: (String) -> Unit,
    onSeeMoreFiguresClick: () -> Unit
) {
    // The provider is called here during composition, so each recomposition of this function takes
    // the latest result.
    val recommendationFiguresResultState by rememberUpdatedState(recommendationFiguresResultProvider())
    // Any Result other than Loading or Success draws nothing, so the whole section, header
    // included, vanishes.
    when (recommendationFiguresResultState) {
        is Result.Loading -> {
            // The vertical padding matches the 16dp padding of the content column, so the section
            // keeps its spacing when the shimmer is replaced by the content.
            RecommendationFigureShimmer(
                modifier = modifier.padding(vertical = 16.dp),
                isFullScreen = false
            )
        }
        is Result.Success -> {

            // A delegated property cannot be smart-cast, so the explicit cast is needed. Null data
            // becomes an empty list, so a Success holding null still shows the header, with no
            // rows.
            val recommendationFigures = (recommendationFiguresResultState as Result.Success<List<RecommendationFigureItem>?>).data.orEmpty()

            RecommendationFigureContent(
                modifier = modifier,
                recommendationFigures = recommendationFigures,
                followUnFollowRecommendationFigureState = followUnfollowRecommendationFigureLoadingProvider,
                onFollowUnFollowClick = onFollowUnFollowClick,
                onSeeMoreClick = onSeeMoreFiguresClick,
                onProfileClick = goToProfile
            )
        }
        else -> {}
    }
}

@Composable
private fun RecommendationFigureContent(
    modifier: Modifier = Modifier,
    recommendationFigures: List<RecommendationFigureItem>,
    followUnFollowRecommendationFigureState: () -> Map<String, Boolean>,
    onFollowUnFollowClick: (String) -> Unit,
    onSeeMoreClick: () -> Unit,
    onProfileClick: (String) -> Unit
) {

    // The caller's modifier is applied only to this outer column; the inner rows use fresh
    // modifiers.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {

            Text(
                text = "Rekomendasi Figur",
                style = TextStyle(
                    color = Color(0xFF25282B),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W700,
                    lineHeight = 24.sp
                ),
                textAlign = TextAlign.Center,
            )

            // Only this text is clickable, so "see all" taps go to onSeeMoreClick and never to a
            // profile.
            Text(
                text = "Lihat Semua",
                modifier = Modifier.clickable(onClick = onSeeMoreClick),
                style = TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 18.sp,
                ),
                color = Color(0xFF0066B3)
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // At most three rows are shown. With 5 figures, rows 1–3 appear; with 2, both appear;
            // with none, only the header remains.
            recommendationFigures.take(3).forEach { recommendationFigure ->
                val followUnFollowRecommendationFigureState = remember(followUnFollowRecommendationFigureState, recommendationFigure) {
                    { followUnFollowRecommendationFigureState()[recommendationFigure.xid].orFalse() }
                }

                // Both click callbacks are forwarded unchanged, so every row shares the same
                // handlers.
                RecommendationFigureItemComponent(
                    onProfileClick = onProfileClick,
                    onFollowUnFollowClick = onFollowUnFollowClick,
                    data = recommendationFigure,
                    isFollowUnFollowRecommendationFigureLoadingProvider = followUnFollowRecommendationFigureState
                )
            }
        }

    }

}
