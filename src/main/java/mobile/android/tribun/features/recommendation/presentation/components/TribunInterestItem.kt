package mobile.android.tribun.features.recommendation.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import mobile.android.tribun.features.news.domain.model.ArticleInterest

/**
 * One article of the recommendation feed, drawn by RecommendationCard. The click hands over the
 * article's id with the article.
 */
@Composable
fun TribunInterestItem(
    model: ArticleInterest,
    onBookmarkToggle: (ArticleInterest) -> Unit,
    onShare: (ArticleInterest) -> Unit,
    isShareLoading: Boolean,
    isBookmarked: Boolean,
    onClick: (Int, ArticleInterest) -> Unit,
    modifier: Modifier = Modifier,
) {
    RecommendationCard(
        data = model,
        modifier = modifier,
        onClick = { onClick(it.id, it) },
        onBookmarkToggle = onBookmarkToggle,
        onShare = onShare,
        isLoading = isShareLoading,
        isBookmarked = isBookmarked,
    )
}
