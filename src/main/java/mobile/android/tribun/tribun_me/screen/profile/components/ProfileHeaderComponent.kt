/*
 * Renders the top of a profile from a UserTribunMeProfileResponse: the name row, three counters
 * and, for another user's profile, a follow control. The component holds no state. The caller
 * passes isFollowUpdating while a follow request runs and receives taps through two callbacks. The
 * follower and following counters report which tab to open, and the button reports a
 * follow/unfollow toggle. Counts come as strings and are parsed and formatted in ProfileCount.
 */
package mobile.android.tribun.tribun_me.screen.profile.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mobile.android.tribun.tribun_me.R
import mobile.android.tribun.tribun_me.data.response.profile.UserTribunMeProfileResponse
import mobile.android.tribun.tribun_me.screen.profile.model.FollowersFollowingTabOption
import mobile.android.tribun.tribun_me.utils.formatNumberComment
import mobile.android.tribun.tribun_me.utils.orFalse

/**
 * Name, verified mark, post/follower/following counts and, on another user's profile, the follow
 * button. Tapping a follower or following count opens that list.
 */
@Composable
fun ProfileHeaderComponent(
    modifier: Modifier = Modifier,
    response: UserTribunMeProfileResponse,
    onFollowerOrFollowingClick: (FollowersFollowingTabOption) -> Unit,
    onClickFollowUnfollow: () -> Unit,
    isFollowUpdating: Boolean,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The name has no line limit, so a long name wraps inside the row and the verified mark
        // stays beside it.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = response.getDisplayFullName(),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = Color(0xFF25282B),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W700,
                ),
            )
            // The mark and the 4 dp gap before it appear only when isKOL.orFalse() is true.
            if (response.isKOL.orFalse()) {
                Spacer(Modifier.width(4.dp))
                Icon(
                    painter = painterResource(R.drawable.ic_verified),
                    contentDescription = "Verified",
                    modifier = Modifier.size(16.dp),
                    tint = Color(0xFF1DA1F2),
                )
            }
        }

        Spacer(Modifier.height(16.dp))
        // statistic may be null. Each counter then receives null, which ProfileCount shows as the
        // formatted value of 0.
        val statistic = response.statistic
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            // The post count has no click modifier, so only the two counts after it open a list.
            ProfileCount(count = statistic?.totalPosts, label = "Postingan")
            // The clickable modifier is passed in, and ProfileCount puts it before its 8 dp
            // padding, so the padding is part of the tap area.
            ProfileCount(
                count = statistic?.totalFollowers,
                label = "Pengikut",
                modifier = Modifier.clickable { onFollowerOrFollowingClick(FollowersFollowingTabOption.Followers) },
            )
            ProfileCount(
                count = statistic?.totalFollowings,
                label = "Mengikuti",
                modifier = Modifier.clickable { onFollowerOrFollowingClick(FollowersFollowingTabOption.Following) },
            )
        }

        // The follow area is skipped whenever isMe.orFalse() is true, so a user's own profile
        // shows only the counts.
        if (!response.isMe.orFalse()) {
            Spacer(Modifier.height(16.dp))
            val isFollowing = response.isFollowing.orFalse()
            // While a follow request is running, the button is replaced by a spinner in a 40 dp
            // high box. That matches Material3's default button height, so the header does not
            // jump and the button cannot be tapped again.
            if (isFollowUpdating) {
                Box(
                    modifier = Modifier.height(40.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = Color(0xFF0066B3),
                        strokeWidth = 2.dp,
                    )
                }
            } else {
                // The colours swap with the state. When following, the button is white with blue
                // text and a 1 dp blue border. When not following, it is solid blue with white
                // text and no border.
                Button(
                    onClick = onClickFollowUnfollow,
                    modifier = Modifier.fillMaxWidth(),
                    shape = CircleShape,
                    border = if (isFollowing) BorderStroke(1.dp, Color(0xFF0066B3)) else null,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = if (isFollowing) Color.White else Color(0xFF0066B3),
                        contentColor = if (isFollowing) Color(0xFF0066B3) else Color.White,
                    ),
                ) {
                    Text(
                        text = if (isFollowing) "Following" else "Follow",
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }
    }
}

/**
 * Shows one counter as a bold number above a grey label. The caller's modifier goes first, so its
 * click area covers the 8 dp padding.
 */
@Composable
private fun ProfileCount(count: String?, label: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The count string is parsed as a Long, and null or non-numeric text becomes 0. For
        // example, "1200" passes 1200 to formatNumberComment, while "1.2K" or null pass 0.
        Text(
            text = formatNumberComment(count?.toLongOrNull() ?: 0L),
            style = TextStyle(
                color = Color(0xFF25282B),
                fontSize = 16.sp,
                fontWeight = FontWeight.W700,
            ),
        )
        Text(
            text = label,
            style = TextStyle(
                color = Color(0xFFA0A4A8),
                fontSize = 12.sp,
                fontWeight = FontWeight.W400,
            ),
        )
    }
}
