package mobile.android.tribun.tribun_me.screen.detail.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mobile.android.tribun.tribun_me.R
import mobile.android.tribun.tribun_me.data.response.feeds.Post
import mobile.android.tribun.tribun_me.screen.feeds.component.FeedsPostLikeAndRepostText
import mobile.android.tribun.tribun_me.screen.feeds.component.LikeButtonAndCount
import mobile.android.tribun.tribun_me.utils.getValueOrZero

// Draws the interaction section of a feed detail: the like, comment and repost
// counts, followed by the like, comment, repost and share buttons.
@Composable
internal fun FeedDetailContentInteraction(
    modifier: Modifier = Modifier,
    detail: Post,
    isShareLoading: Boolean,
    isLikeUpdating: Boolean,
    isRepostUpdating: Boolean,
    onLikeClick: () -> Unit = {},
    onCommentClick: () -> Unit = {},
    onRepostClick: () -> Unit = {},
    onShareClick: () -> Unit = {},
    onPeopleWhoLikeClick: () -> Unit,
    onPeopleWhoRepostedClick: () -> Unit
) {

    // A null flag is treated as not liked or not reposted, so the button shows its neutral grey.
    val isLiked = detail.isLiked ?: false
    val isReposted = detail.isReposted ?: false
    // Counts arrive as strings. remember(detail) re-parses them only when a different Post
    // instance is passed in.
    val totalComments = remember(detail) { detail.totalComments?.toIntOrNull().getValueOrZero() }
    val totalReposts = remember(detail) {
        detail.totalReposts?.toIntOrNull().getValueOrZero()
    }
    // A missing or non-numeric like count becomes 0, which hides the like summary below.
    val totalLikes = remember(detail) {
        detail.totalLikes?.toIntOrNull() ?: 0
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // When there are no likes, the summary is omitted instead of showing 0.
            if (totalLikes != 0){
                LikeButtonAndCount(
                    totalLikes = totalLikes,
                    onPeopleWhoLikeClick = onPeopleWhoLikeClick
                )
            }

            // The weighted spacer keeps the comment and repost counts at the right edge, even when
            // the like summary is absent.
            Spacer(Modifier.weight(1f))

            FeedsPostLikeAndRepostText(
                comments = totalComments,
                reposts = totalReposts,
                onCommentClick = onCommentClick,
                onPeopleWhoRepostedClick = onPeopleWhoRepostedClick
            )
        }

        HorizontalDivider(
            modifier = Modifier
                .padding(vertical = 10.dp),
            thickness = 1.dp,
            color = Color.LightGray,
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {

            // Blue marks a post the user has liked; grey is the default.
            InteractionButton(
                text = "Suka",
                iconRes = R.drawable.ic_like_feeds,
                iconTint = if (isLiked) Color(0xFF0066B3) else Color(0xFF52575C),
                textColor = if (isLiked) Color(0xFF0066B3) else Color(0xFF52575C),
                isLoading = isLikeUpdating,
                onClick = onLikeClick
            )

            // Comment has no loading state, so this button stays clickable at all times.
            InteractionButton(
                text = "Komentar",
                iconRes = R.drawable.ic_comment_feed,
                iconTint = Color.Gray,
                textColor = Color.Gray,
                onClick = onCommentClick
            )

            // Green marks a post the user has reposted. Taps are blocked while isRepostUpdating is
            // true.
            InteractionButton(
                text = "Repost",
                iconRes = R.drawable.ic_repost_feed,
                iconTint = if(isReposted) Color(0xFF5E9F03) else Color(0xFF52575C),
                textColor = Color(if (isReposted) 0xFF5E9F03 else 0xFF52575C),
                isLoading =  isRepostUpdating,
                onClick = onRepostClick
            )

            InteractionButton(
                text = "Bagikan",
                iconRes = R.drawable.ic_share_feed,
                iconTint = Color.Gray,
                textColor = Color.Gray,
                isLoading =  isShareLoading,
                onClick = onShareClick
            )
        }
    }
}

@Composable
private fun InteractionButton(
    text: String,
    iconRes: Int,
    iconTint: Color,
    textColor: Color,
    showProgressBar: Boolean = false,
    isLoading: Boolean = false,
    onClick: () -> Unit
) {
    // While isLoading is true the whole column ignores taps, so a like, repost or share cannot
    // fire again until the caller clears its flag.
    Column(
        modifier = Modifier
            .wrapContentSize()
            .clickable(enabled = !isLoading, onClick = onClick),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        if (isLoading){
            // The empty box keeps a fixed 24dp slot in place of the icon. The spinner inside it is
            // drawn only when showProgressBar is also true.
            Box(
                modifier = Modifier.padding(vertical = 6.dp)
                    .size(24.dp)
            ){
                if (showProgressBar) {
                    CircularProgressIndicator(modifier = Modifier.fillMaxSize())
                }
            }
        }else{
            Icon(
                painter = painterResource(id = iconRes),
                tint = iconTint,
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .padding(vertical = 6.dp),
            )
        }

        Text(
            text = text,
            style = MaterialTheme.typography.labelSmall.copy(
                color = textColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal
            )
        )
    }
}
