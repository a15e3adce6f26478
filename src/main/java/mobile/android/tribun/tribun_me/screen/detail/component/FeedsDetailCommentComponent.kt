/*
 * Renders one comment in a feed detail screen: an avatar, a shaded bubble holding the name,
 * relative time and caption, and below it an action row with like and reply buttons and a like
 * count. FeedsDetailCommentComponent reads every shown value from a nullable CommentItem, falling
 * back to empty text, false or zero. It keeps no state of its own and passes taps back to the
 * caller through onLikeClick and onReplyComment. The private CommentButton draws each action pill
 * and drops repeated taps by comparing each tap against the last accepted one.
 */
package mobile.android.tribun.tribun_me.screen.detail.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mobile.android.tribun.tribun_me.components.TribunMeAvatarIcon
import mobile.android.tribun.tribun_me.data.response.comment.CommentItem
import mobile.android.tribun.tribun_me.utils.formatRelativeTime

/**
 * Minimum gap in milliseconds between accepted taps on one CommentButton; taps at 0, 200 and 350
 * ms run onClick at 0 and 350.
 */
private const val DEBOUNCE_DURATION = 300L

@Composable
fun FeedsDetailCommentComponent(
    modifier: Modifier = Modifier,
    onLikeClick: () -> Unit = {},
    index: Int = 0,
    item : CommentItem? = null,
    isReply: Boolean = false,
    onReplyComment: (String, String) -> Unit = { _, _ -> Unit },
) {
    Column(
        modifier = modifier.padding(bottom = 16.dp).fillMaxWidth()
    ) {
        // The divider separates top-level comments, so it is skipped for the first item (index 0)
        // and for every reply.
        if (!isReply) if (index != 0) HorizontalDivider(color = Color.LightGray)
        Spacer(Modifier.height(12.dp))
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // A missing item or user gives an empty name and avatar URL, which are passed to the
            // avatar as they are.
            val displayName = item?.user?.displayFullName ?: ""
            val avatarUrl = item?.user?.avatar?.url ?: ""

            TribunMeAvatarIcon(userName = displayName, avatarUrl = avatarUrl)
            Spacer(Modifier.width(8.dp))
            Column {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(8.dp))
                        .background(Color(0xFFF9F9FA))
                        .padding(8.dp)
                ) {
                    Row (
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Weight with fill = false lets the name shrink and ellipsize only when
                        // the row is full, so the time label after it stays visible.
                        Text(
                            text = displayName,
                            modifier = Modifier.weight(1f, fill = false),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.ExtraBold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        // Calling toString on the nullable timestamp turns a missing value into
                        // the text null before formatRelativeTime sees it.
                        Text(
                            text = " • " + item?.createdAt.toString().formatRelativeTime(),
                            color = Color.Gray,
                            fontSize = 16.sp,
                            maxLines = 1
                        )
                    }

                    FeedsDetailItemContentText(
                        Modifier.padding(top = 4.dp),
                        item?.caption ?: "",
                        color = Color(0xFF52575C)
                    )
                }
                Spacer(Modifier.height(4.dp))
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The tint follows item.isLiked, so the caller must pass an updated item for
                    // the button to change colour after a like.
                    CommentButton(
                        text = "Suka",
                        isLiked = item?.isLiked ?: false,
                        onClick = { onLikeClick() }
                    )

                    Spacer(Modifier.width(8.dp))
                    // Replies get no reply button; onReplyComment receives the comment xid and the
                    // author's display name, each empty when missing.
                    if (!isReply)
                        CommentButton(
                            text = "Balas",
                            isLiked = false,
                            onClick = { onReplyComment(item?.xid ?: "", item?.user?.displayFullName ?: "")}
                        )
                    

                    // The weighted box takes the rest of the row width, which pushes the like
                    // count to the right edge.
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.CenterEnd,
                    ) {
                        // The label is shown for any count other than 0, and a missing count
                        // prints as 0.
                        if (item?.totalLikes != 0) {
                            Text(
                                text = "${item?.totalLikes ?: 0} Suka",
                                color = Color.Gray,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Pill-shaped action whose text and faint background turn blue when isLiked and grey otherwise.
 */
@Composable
private fun CommentButton(
    modifier: Modifier = Modifier,
    text: String = "",
    isLiked: Boolean = false,
    onClick: () -> Unit = {},
) {
    val color = if(isLiked) Color(0xFF0066B3) else Color(0xFF52575C)
    // Remembered so the last accepted tap time survives recomposition; starting at 0 lets the
    // first tap pass.
    val lastClickTime = remember { mutableLongStateOf(0L) }
    // Clipping before clickable keeps the ripple inside the rounded shape.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(40.dp))
            .clickable {
                // Ignore taps that arrive within the debounce window of the last accepted one
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime.longValue >= DEBOUNCE_DURATION) {
                    // Only accepted taps move the timestamp, so taps every 100 ms run onClick at
                    // 0, 300 and 600 ms.
                    lastClickTime.longValue = currentTime
                    onClick()
                }
            }
            .background(color.copy(alpha = 0.1f))
            .padding(8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = text,
            color = color,
            fontSize = 14.sp,
            fontWeight = FontWeight.ExtraBold
        )
    }
}
