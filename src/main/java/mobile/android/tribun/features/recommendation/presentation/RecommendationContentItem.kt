/*
 * Renders one slot of the recommendation list, either an ad banner or an article card. When
 * showAds is on, every blockSize-th slot is an ad, and article positions shift back by the number
 * of ads before them. RecommendationContentTypeKey and RecommendationItemKey use the same test, so
 * keys, content types and rendered content line up.
 */
package mobile.android.tribun.features.recommendation.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import mobile.android.tribun.features.news.domain.model.ArticleInterest
import mobile.android.tribun.features.recommendation.presentation.components.RecommendationCard
import mobile.android.tribun.shared.ads.GAMCustomSizeBanner
import mobile.android.tribun.ui.widgets.gam.SizeGAM
import mobile.android.tribun.shared.ui.components.AdPlaceholder

class RecommendationContentItem(
    private val blockSize: Int,
    private val adUnitIds: List<String>,
    private val items: LazyPagingItems<ArticleInterest>,
    private val onClick: (ArticleInterest) -> Unit,
    private val onBookmarkToggle: (ArticleInterest) -> Unit,
    private val onShare: (ArticleInterest) -> Unit,
    private val isShareLoading: (Int) -> Boolean,
    private val isBookmarked: (Int) -> Boolean,
    private val showAds: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(p1: LazyItemScope, index: Int) {
        // With blockSize 5 and ads shown, slots 4, 9 and 14 are ads. Slot 6 maps to article 5 and
        // slot 3 to article 3. blockSize must not be zero.
        val isAd = showAds.value && (index + 1) % blockSize == 0
        // Every blockSize-th slot is an ad, so content indices skip the ads before them
        val contentIndex = if (showAds.value) index - (index / blockSize) else index
        if (isAd) {
            // Ad slots cycle through adUnitIds in order, so slot 4 uses the first unit and slot 9
            // the second. The list must not be empty, or the modulo throws.
            val adUnitId = adUnitIds[(index / blockSize) % adUnitIds.size]
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
            ) {
                Box(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(width = 320.dp, height = 100.dp)
                ) {
                    // The placeholder sits beneath the banner at the same size, so it stays
                    // visible until the banner draws over it.
                    AdPlaceholder(
                        modifier = Modifier.matchParentSize()
                    )
                    GAMCustomSizeBanner(
                        modifier = Modifier.matchParentSize(),
                        adUnitId = adUnitId,
                        size = SizeGAM.LARGE_BANNER
                    )
                }
            }
            return
        }

        // Unlike peek, indexing LazyPagingItems records an access at this position, which can
        // trigger loading of further pages. The result is null while the position is not yet
        // loaded.
        val item = items[contentIndex]
        if (item != null) {
            RecommendationCard(
                data = item,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                onClick = onClick,
                onBookmarkToggle = onBookmarkToggle,
                onShare = onShare,
                isLoading = isShareLoading(item.id),
                isBookmarked = isBookmarked(item.id)
            )
        } else {
            Spacer(Modifier.height(8.dp))
        }
    }
}
