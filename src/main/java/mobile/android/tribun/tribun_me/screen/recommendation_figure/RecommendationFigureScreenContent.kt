/*
 * Supplies the parts of the recommended-figures screen: a title, a round back button, and a
 * LazyListScope extension that adds one row per figure plus an optional spinner row. The follow
 * action for each row checks the login state from RecommendationFigureViewModel at tap time. A
 * logged-in user triggers toggleFollow with the figure's xid; otherwise goToLogin is called.
 * Per-row loading state comes from a map keyed by xid that the caller supplies.
 */
package mobile.android.tribun.tribun_me.screen.recommendation_figure

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mobile.android.tribun.tribun_me.R
import mobile.android.tribun.tribun_me.data.response.feeds.RecommendationFigureItem
import mobile.android.tribun.tribun_me.screen.feeds.component.RecommendationFigureItemComponent
import mobile.android.tribun.tribun_me.screen.recommendation_figure.viewmodel.RecommendationFigureViewModel
import mobile.android.tribun.tribun_me.utils.orFalse
import mobile.android.tribun.tribun_me.utils.pagination.PaginationState

/** True while a further page of figures is loading. */
internal fun isPaginatingFor(paginationState: PaginationState): Boolean =
    paginationState == PaginationState.Paginating

@Composable
internal fun recommendationFigureTitle() {
    // The title is fixed text with a 24 sp line height, matching the other top-bar titles.
    Text(
        text = "Rekomendasi Figur",
        style = TextStyle(
            color = Color(0xFF25282B),
            fontSize = 16.sp,
            fontWeight = FontWeight.W700,
            lineHeight = 24.sp
        )
    )
}

@Composable
internal fun recommendationFigureBackIcon(onBackClick: () -> Unit) {
    // The ripple is unbounded with a 16 dp radius, which is half of the 32 dp box. A tap therefore
    // shows a round ripple that fits the circle instead of a square one. The interaction source is
    // remembered so it survives recomposition.
    Box(
        modifier = Modifier
            .size(32.dp)
            .border(1.dp, Color.LightGray, CircleShape)
            .background(Color(0xFFF9F9FA), CircleShape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(radius = 16.dp, bounded = false),
                onClick = onBackClick
            ),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_back),
            contentDescription = "Back button",
            tint = Color(0xFF52575C),
        )
    }
}

/**
 * One row per figure with its follow button; a logged-out user is sent to login instead of
 * following. A spinner row follows the list while the next page loads.
 */
internal fun LazyListScope.recommendationFigureItems(
    recommendationFigures: List<RecommendationFigureItem>,
    onNavigateToProfile: (String) -> Unit,
    followUnfollowLoadingMap: Map<String, Boolean>,
    model: RecommendationFigureViewModel,
    goToLogin: () -> Unit,
    isPaginating: State<Boolean>,
) {
    // Login is checked when the tap happens, not when the row is built. The loading flag is passed
    // as a lambda, so the row reads followUnfollowLoadingMap only when it needs the value. A
    // figure with no entry in the map passes null to orFalse().
    items(recommendationFigures) { figure ->
        RecommendationFigureItemComponent(
            modifier = Modifier.padding(horizontal = 16.dp),
            onProfileClick = onNavigateToProfile,
            onFollowUnFollowClick = { xid ->
                if (model.getIsLogin()) model.toggleFollow(xid) else goToLogin()
            },
            data = figure,
            isFollowUnFollowRecommendationFigureLoadingProvider = {
                followUnfollowLoadingMap[figure.xid].orFalse()
            },
        )
    }
    // .value is read inside the list builder, so the lazy list re-runs the builder when paging
    // starts or stops. This adds or removes the spinner item after the last figure.
    if (isPaginating.value) {
        // The spinner is a separate list item, so it appears only after the last figure row.
        item {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = Color(0xFF0066B3),
                    strokeWidth = 2.dp
                )
            }
        }
    }
}
