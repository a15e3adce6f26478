package mobile.android.tribun.tribun_me.screen.detail.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mobile.android.tribun.tribun_me.R
import mobile.android.tribun.tribun_me.data.response.feeds.Post
import mobile.android.tribun.tribun_me.utils.getValueOrEmpty
import mobile.android.tribun.tribun_me.utils.constant.FeedsStatsUser

// The more-actions button of the feed detail: an edit icon for the user's own post,
// a spinner or a menu for a followed owner, and a spinner or a follow button otherwise.
@Composable
internal fun FeedsMoreActionsButton(
    post: Post?,
    isFollowUpdating: Boolean,
    onFollowClick: () -> Unit,
    onClickAction: (String, FeedsStatsUser) -> Unit
) {
    // A null post counts as neither the user's own nor followed, so it falls through to the Follow
    // button. The own-post check runs first, so an own post shows only the edit icon even if its
    // owner is marked followed.
    val isMyPost = post?.isMyPost == true
    val isFollowed = post?.owner?.isFollowed ?: false

    // On an own post, the edit icon sends the post's xid with MyPost.
    if (isMyPost) {
        Icon(
            painter = painterResource(id = R.drawable.ic_edit_tribunme),
            contentDescription = "Edit post",
            modifier = Modifier
                .padding(start = 12.dp)
                .size(24.dp)
                .clickable { onClickAction(getValueOrEmpty(post?.xid), FeedsStatsUser.MyPost) }
        )
    } else if (isFollowed) {
        Box {
            // The menu's open flag is remembered above the spinner switch, so it survives while a
            // follow update runs. It is dropped once this branch is left.
            var isDropdownShown by remember { mutableStateOf(false) }

            // While a follow update runs, the spinner replaces both the icon and its menu, so the
            // menu cannot be used until the update ends.
            if (isFollowUpdating) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .size(24.dp),
                    color = Color(0xFF0066B3),
                    strokeWidth = 2.dp
                )
            } else {
                Icon(
                    painter = painterResource(id = R.drawable.ic_edit_tribunme),
                    contentDescription = "Menu options",
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .size(24.dp)
                        .clickable { isDropdownShown = true }
                )

                // The menu sits in the same Box as the icon so that it is anchored to the icon.
                DropdownMenu(
                    expanded = isDropdownShown,
                    onDismissRequest = { isDropdownShown = false },
                    modifier = Modifier
                        .width(223.dp)
                        .background(Color(0xFFF9F9FA)),
                    tonalElevation = 0.dp
                ) {
                    // The label and the action sent on click test the same isMuted value. The menu
                    // closes before the action is sent.
                    DropdownMenuItem(
                        text = {
                            Text(
                                text = if (post?.owner?.isMuted == true) {
                                    "Unmute account"
                                } else {
                                    "Mute account"
                                },
                                style = TextStyle(
                                    fontFamily = MontserratFontFamily,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Medium,
                                    color = Color(0xFF070321)
                                )
                            )
                        },
                        onClick = {
                            isDropdownShown = false
                            onClickAction(
                                getValueOrEmpty(post?.xid),
                                if (post?.owner?.isMuted == true) {
                                    // The owner is muted now, so the click asks to unmute.
                                    FeedsStatsUser.UNMUTE
                                } else {
                                    FeedsStatsUser.MUTE
                                }
                            )
                        },
                        leadingIcon = {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_mute),
                                contentDescription = "Mute user",
                                tint = Color.Black
                            )
                        }
                    )
                }
            }
        }
    } else {
        if (isFollowUpdating) {
            // The spinner sits in a fixed 64×24 dp slot with the 20 dp indicator centred.
            Box(
                modifier = Modifier
                    .padding(start = 12.dp)
                    .height(24.dp)
                    .width(64.dp),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = Color(0xFF0066B3),
                    strokeWidth = 2.dp
                )
            }
        } else {
            // No post id is passed here, so the caller of onFollowClick must know which owner to
            // follow.
            Button(
                onClick = onFollowClick,
                shape = CircleShape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFF0066B3),
                    contentColor = Color.White
                )
            ) {
                Text(
                    text = "Follow",
                    style = TextStyle(
                        fontFamily = MontserratFontFamily,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        color = Color.White
                    )
                )
            }
        }
    }
}
