/*
 * Compose pieces for showing a post in a list. FeedsPostItem lays out a FeedItem's post by
 * delegating the header, caption, media grid, tags and interaction row to the detail screen's
 * components. The other functions are smaller parts: the like count, the time-and-place line, the
 * owner's options sheet and launching a maps app. No state is kept here. Apart from the map
 * intent, actions go back through callbacks, often carrying a post or owner xid or the current
 * liked/reposted flag, and the caller does the work and recomposes with new data.
 */
package mobile.android.tribun.tribun_me.screen.feeds.component

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mobile.android.tribun.tribun_me.R
import mobile.android.tribun.tribun_me.data.response.feeds.FeedItem
import mobile.android.tribun.tribun_me.screen.detail.component.FeedDetailContentInteraction
import mobile.android.tribun.tribun_me.screen.detail.component.FeedsDetailContentTagPeople
import mobile.android.tribun.tribun_me.screen.detail.component.FeedsDetailHeader
import mobile.android.tribun.tribun_me.screen.detail.component.FeedsDetailItemContentText
import mobile.android.tribun.tribun_me.utils.constant.FeedsStatsUser
import mobile.android.tribun.tribun_me.utils.orFalse

/**
 * One post of the feed, search results or a profile: header with owner, time, place and the
 * follow/edit action, caption with clickable hashtags, media grid, tagged people and the like,
 * comment, repost and share row.
 */
@Composable
fun FeedsPostItem(
    modifier: Modifier = Modifier,
    post: FeedItem,
    onFollowClick: (String) -> Unit,
    onMediaClick: (Int) -> Unit,
    onLike: () -> Unit,
    onRepost: () -> Unit,
    onComment: () -> Unit,
    onClickPostDetail: () -> Unit,
    onLikeClick: (Boolean) -> Unit,
    onClickRepostedPost: () -> Unit,
    onRepostClick: (Boolean) -> Unit,
    onNavigateToProfile: () -> Unit,
    onClickUserName: (String) -> Unit,
    onClickTypeSearchResult: (String) -> Unit,
    isShowLoadingRepost: Boolean,
    followUnfollowOwnerAndLoadingMap: () -> Map<String, Boolean>,
    onSharePost: (String) -> Unit,
    onEdit: (String, FeedsStatsUser) -> Unit,
) {
    // A FeedItem without a post returns before any layout is emitted, so its list slot stays
    // empty.
    val detail = post.post ?: return
    // Missing ids become "". A post without an xid is then shared as "", and an owner without an
    // xid is looked up under the key "".
    val postXid = detail.xid.orEmpty()
    val ownerXid = detail.owner?.xid.orEmpty()

    Column(
        modifier = modifier.padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The follow-loading flag is read from the caller's map by owner xid during composition.
        // An absent key counts as false through orFalse. For example, the map {"u1" to true} with
        // owner "u1" marks the follow action as updating.
        FeedsDetailHeader(
            postDetail = detail,
            isFollowUpdating = followUnfollowOwnerAndLoadingMap()[ownerXid].orFalse(),
            onFollowClick = onFollowClick,
            onProfileClick = { onNavigateToProfile() },
            onClickAction = onEdit,
        )

        // isNullOrEmpty skips both a null and an empty caption, so no top padding is added for a
        // post without text.
        if (!detail.caption.isNullOrEmpty()) {
            FeedsDetailItemContentText(
                modifier = Modifier.padding(top = 8.dp),
                text = detail.caption,
                onClickText = onClickPostDetail,
                onClickHashtag = onClickTypeSearchResult,
            )
        }

        // With no media, neither the 8dp spacer nor the grid is composed. The grid reports taps as
        // an Int through onMediaClick.
        val media = detail.media.orEmpty()
        if (media.isNotEmpty()) {
            Spacer(modifier = Modifier.height(8.dp))
            FeedsAdaptiveImageGrid(media, onImageClick = onMediaClick)
        }

        // One tagged person opens that profile; several open the list of tagged people.
        val mentioned = detail.mentioned.orEmpty()
        // With no tagged people, a tap does nothing, because firstOrNull returns null.
        FeedsDetailContentTagPeople(
            mentioned.map { it.fullName },
            onClickTag = {
                if (mentioned.size > 1) onComment() else mentioned.firstOrNull()?.let { onClickUserName(it.xid) }
            },
        )

        // Like and repost callbacks receive the state before the tap, with null treated as false.
        // For example, an unliked post calls onLikeClick(false). Only the share control reflects a
        // loading flag from the caller. The comment control calls onClickRepostedPost.
        FeedDetailContentInteraction(
            detail = detail,
            isShareLoading = isShowLoadingRepost,
            isLikeUpdating = false,
            isRepostUpdating = false,
            onLikeClick = { onLikeClick(detail.isLiked.orFalse()) },
            onCommentClick = onClickRepostedPost,
            onRepostClick = { onRepostClick(detail.isReposted.orFalse()) },
            onShareClick = { onSharePost(postXid) },
            onPeopleWhoLikeClick = onLike,
            onPeopleWhoRepostedClick = onRepost,
        )
    }
}

/**
 * The like count under a post with the like icon; tapping it lists the people who liked.
 */
@Composable
fun LikeButtonAndCount(
    modifier: Modifier = Modifier,
    totalLikes: Int,
    onPeopleWhoLikeClick: () -> Unit,
) {
    // The whole row is the tap target, and it opens the list of likers rather than toggling the
    // like.
    Row(
        modifier = modifier.clickable(onClick = onPeopleWhoLikeClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_like_feeds),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = Color(0xFF0066B3),
        )
        Spacer(Modifier.width(4.dp))
        // The count is the plain integer, so 1500 shows as "1500" with no abbreviation.
        Text(
            text = "$totalLikes",
            style = TextStyle(
                color = Color(0xFFA0A4A8),
                fontSize = 12.sp,
                fontWeight = FontWeight.W400,
            ),
        )
    }
}

/**
 * "2 jam lalu • Place" under the owner's name; the place part, shown only when set, opens the map.
 */
@Composable
fun PostTimeAgoAndLocationText(
    modifier: Modifier = Modifier,
    timeAgo: String,
    location: String,
    onClick: () -> Unit,
) {
    // One style is shared by both texts so the time and the place match.
    val style = TextStyle(
        color = Color(0xFFA0A4A8),
        fontSize = 12.sp,
        fontWeight = FontWeight.W400,
        lineHeight = 18.sp,
    )
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = timeAgo, style = style, maxLines = 1)
        // With an empty location, the separator and place are left out and only the time shows.
        // Only the place part is clickable, and it ellipsizes when it is long.
        if (location.isNotEmpty()) {
            Text(
                text = " • $location",
                modifier = Modifier.clickable(onClick = onClick),
                style = style,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/**
 * Opens the post's place in a maps app through a geo: URI.
 */
fun initiateMapIntent(latitude: Double, longitude: Double, context: Context) {
    // Interpolating a Double is locale-independent, so the coordinates always use '.', for example
    // "geo:-6.2,106.8?q=-6.2,106.8". The q part places a marker at the same point.
    val uri = Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude")
    // FLAG_ACTIVITY_NEW_TASK allows starting from a Context that is not an Activity.
    val intent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // When no installed app resolves the geo: intent, nothing is started and nothing is reported.
    if (intent.resolveActivity(context.packageManager) != null) {
        context.startActivity(intent)
    }
}

/**
 * Options for the user's own post: edit while it may still be edited, delete, and share when the
 * caller offers it.
 */
@Composable
fun BottomSheetEditFeedsContent(
    modifier: Modifier = Modifier,
    isEditable: Boolean,
    onEdit: () -> Unit,
    onDelete: (() -> Unit)? = null,
    onShare: (() -> Unit)? = null,
    onDismiss: () -> Unit = {},
) {
    // The base style for every option. Delete turns red and Cancel grey through copy.
    val textStyle = TextStyle(
        color = Color(0xFF25282B),
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
    )
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Edit appears only when isEditable. Delete and Share appear only when their lambdas are
        // passed, and both default to null.
        if (isEditable) {
            Text(
                text = "Edit",
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onEdit)
                    .padding(vertical = 12.dp),
                style = textStyle,
            )
        }
        onDelete?.let {
            Text(
                text = "Hapus",
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = it)
                    .padding(vertical = 12.dp),
                style = textStyle.copy(color = Color(0xFFE53935)),
            )
        }
        onShare?.let {
            Text(
                text = "Bagikan",
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = it)
                    .padding(vertical = 12.dp),
                style = textStyle,
            )
        }
        // Cancel is always shown. Its default onDismiss is empty, so the sheet closes only if the
        // caller passes a handler that closes it.
        Text(
            text = "Batal",
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onDismiss)
                .padding(vertical = 12.dp),
            style = textStyle.copy(color = Color(0xFFA0A4A8)),
        )
    }
}
