/*
 * Lays out the news detail panel that sits beneath the video area, pushed down by the viewer
 * height when the video is expanded and by the video height otherwise. A local expanded flag
 * decides whether the article content is shown in full; NewsContentContainer flips it through its
 * trailing callback, and SeeMoreGradient receives its value. While expanded, a nested scroll
 * connection handed to the container adds up upward drag deltas and collapses the content once the
 * sum drops below -20, resetting on any zero or downward delta. The connection only observes
 * scrolling and consumes none of it.
 */
package mobile.android.tribun.tribun_me.screen.detail.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.floor
import org.koin.androidx.compose.koinViewModel

@Composable
fun FeedsDetailContentComponent(
    modifier: Modifier = Modifier,
    isVideoExpanded: Boolean,
    newsData: NewsData,
    categoryColor: Color,
    categoryText: String,
    formattedDate: String,
    videoHeight: Int,
    viewerHeight: Int,
    hashtagOnClick: () -> Unit,
    navigateToDetailNews: (String) -> Unit,
    viewModel: TribunMeViewModel = koinViewModel()
) {
    // Starts collapsed on first composition and survives recomposition; it is written both by the
    // scroll connection and by the toggle callback.
    val isExpandedContent = remember { mutableStateOf(false) }
    // Only passed on to SeeMoreGradient; nothing in this function reads it.
    val interactionSource = remember { MutableInteractionSource() }

    val availableHeight =
        if (isVideoExpanded) {
            viewerHeight
        } else {
            videoHeight
        }

    // Track total scroll amount
    val totalScrollAmount = remember { mutableLongStateOf(0L) }
    // Track scroll direction
    var scrollingUp = remember { false }

    val nestedScrollConnection =
        object : NestedScrollConnection {
            override fun onPreScroll(
                available: Offset,
                source: NestedScrollSource,
            ): Offset {
                // Deltas are only counted while the content is expanded, so while collapsed the
                // running total keeps whatever value it last held.
                if (isExpandedContent.value) {
                    // Calculate scroll amount
                    val scrollAmount = floor(available.y).toLong()
                    // Update total scroll amount
                    setLongStateValue(totalScrollAmount, totalScrollAmount.value + scrollAmount)

                    // Only check for shrinking logic if scrolling up
                    if (scrollAmount < 0) {
                        scrollingUp = true
                    } else {
                        // Any non-negative delta clears the total. Because the delta is floored, a
                        // fractional upward delta such as -0.6 becomes -1 and still counts as upward.
                        scrollingUp = false
                        // Reset total scroll when scrolling down
                        setLongStateValue(totalScrollAmount, 0)
                    }

                    // If total upward scroll exceeds threshold, collapse content
                    if (scrollingUp && totalScrollAmount.value < -20) {
                        // Example: upward deltas of -8, -7 and -6 give totals of -8, -15 and -21;
                        // the third is below -20, so the content collapses and the total returns
                        // to 0. A +3 delta between them would have reset the total to 0 and
                        // restarted the count.
                        isExpandedContent.value = false
                        setLongStateValue(totalScrollAmount, 0)
                    }
                }

                // Returning zero consumes none of the delta, so the inner scrollable still scrolls
                // by the full amount.
                return Offset.Zero
            }
        }

    // The top padding places the rounded panel just below the video or viewer area with a 4 dp
    // gap, converting the height through px2dp first.
    Box(
        modifier =
            modifier
                .padding(top = availableHeight.px2dp.dp + 4.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .background(MaterialTheme.colorScheme.background),
    ) {
        NewsContentContainer(
            newsData,
            isExpandedContent.value,
            isVideoExpanded,
            navigateToDetailNews,
            nestedScrollConnection,
            hashtagOnClick,
        ) {
            // Each call from the container flips the content between collapsed and expanded.
            isExpandedContent.value = !isExpandedContent.value
        }

        SeeMoreGradient(
            isExpandedContent.value,
            interactionSource,
        )
    }
}

/**
 * Every change to the scroll total goes through this helper, which sets the state's longValue.
 */
private fun setLongStateValue(
    longState: MutableLongState,
    value: Long,
) {
    longState.longValue = value
}
